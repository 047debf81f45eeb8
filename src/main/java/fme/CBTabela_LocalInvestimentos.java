/*
 * Backs the investment-locations page: a 28-column table model whose rows are edited through the
 * page's JTable, using combo, check and text editors under a two-row grouped header. When a cell
 * changes, on_update fills code columns from the chosen descriptions and keeps the local numbering
 * in nr_pred. It also spreads one tipologia across every row of a local and checks the
 * parcel-number format. After area or PROF edits it recomputes the NUTS2, NUTS3 and PROF with the
 * largest summed intervention area and writes them into CBData.RegistoLocalizacao when that record
 * is started. The validar, validar2 and validarGEO methods each stop cell editing first and then
 * append messages to a shared CHValid_Grp.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_LocalInvestimentos extends CBTabela{

	@Override
	public String getPagina(){return "PG6_LocalInvestimentos";}

	
	/**
	 * Page frame looked up by tag in the constructor; when the page registry returns null the
	 * constructor stops before building any columns.
	 */
	Frame_PG6_LocalInvestimentos PAG = null;

	/**
	 * Accumulator pairing a group key with a summed area; the area is parsed once with
	 * _lib.to_double and held as a double, but add and biggerThan read the other group's area back
	 * through its text form.
	 */
	class AreaAgrupada{
		String _nome = "";
		double _area = 0;
		public AreaAgrupada(String nome, String area){
			_nome = nome; 
			_area = _lib.to_double(area);
		}
		public String getName() {
			return _nome;
		}
		public String getArea() {
			return _lib.to_string(_area);
		}
		/**
		 * Adds the other group's area to this one and returns the new total as text; the argument
		 * is not changed. Example: 2.5 plus 1.5 leaves this group at 4.
		 */
		public String add(AreaAgrupada m) {
			_area += _lib.to_double(m.getArea());
			return _lib.to_string(_area);
		}
		/**
		 * Matches on the exact, case-sensitive name only; areas are ignored, which is what lets
		 * indexOf find the group a row belongs to.
		 */
		boolean isEqual(AreaAgrupada m){
			if(m.getName().equals(_nome))return true;
			return false;
		}
		/**
		 * Strictly greater, so in the max searches of onUpdateConcelho a later group that only
		 * ties never replaces an earlier one.
		 */
		boolean biggerThan(AreaAgrupada t) {
			if(_area  > _lib.to_double(t.getArea()))return true;
			return false;
		}
	}
	CBTabela_LocalInvestimentos(){
		tag="PG6_LocalInvestimentos";
		PAG = (Frame_PG6_LocalInvestimentos) fmeFrame.Paginas.getPage(tag);		
		// The frame's static reference is set before the null check, so the frame points at this
		// table even when its page could not be found.
		Frame_PG6_LocalInvestimentos.localInvestimentos = this;

		if (PAG == null) return;
		// started is raised only once the page exists, just before the columns are built.
		started = true;

		// Column positions here are the indices that handler.set_col_* and the header use. The _d
		// columns hold displayed descriptions, while concelho, freguesia, tipo_invest and
		// form_explora_c hold the codes that on_update derives from them.
		cols = new CHTabColModel[28];
		cols[0] = new CHTabColModel("nrlocal","N.º do<br>Local",3,true,true,CFLib.VLD_INT);
		cols[1] = new CHTabColModel("tipo_invest_d","<html>Tipologia do<br>Investimento</html>",3,true,true,null);
		cols[2] = new CHTabColModel("concelho_d","Concelho",3,true,true,null);
		cols[3] = new CHTabColModel("freguesia_d","Freguesia",3,true,true,null);
		cols[4] = new CHTabColModel("registo_d","Tipo de registo",3,true,true,null);
		cols[5] = new CHTabColModel("nrartigo","Descrição",3,true,true,null);
		cols[6] = new CHTabColModel("form_explora","Forma Exploração",3,true,true,null);
		cols[7] = new CHTabColModel("ocup_agri","Ocupação Agrícola",3,true,true,null);
		cols[8] = new CHTabColModel("ano_agri","Ano da última cultura",3,true,true,CFLib.VLD_ANO);
		cols[9] = new CHTabColModel("nrparcel","N.º de parcelário",3,true,true,null);
		cols[10] = new CHTabColModel("areainterv","Área de Intervenção",3,true,true,null);

		cols[11] = new CHTabColModel("principal_d","<html>Espécie<br>Principal</html>",3,true,true,null);
		cols[12] = new CHTabColModel("prof","PROF",3,false,true,null);
		cols[13] = new CHTabColModel("subreg_prof","Sub-Região<br>homogénea do<br>PROF",3,true,true,null);
		cols[14] = new CHTabColModel("reg_flor","Regime Florestal",3,true,true,null);
		cols[15] = new CHTabColModel("zif","ZIF",3,true,true,null);
		cols[16] = new CHTabColModel("emparcela","<html>Perímetro de<br> emparcelamento</html>",3,true,true,null);
		cols[17] = new CHTabColModel("regadio","<html>Regadio<br>colectivo</html>",3,true,true,null);
		cols[18] = new CHTabColModel("ren","REN",3,true,true,null);
		cols[19] = new CHTabColModel("area_proteg","Área Protegida",3,true,true,null);
		cols[20] = new CHTabColModel("zona_c","Zona especial<br>de conservação",3,true,true,null);
		cols[21] = new CHTabColModel("zona_e","Zona de protecção<br>especial",3,true,true,null);
		cols[22] = new CHTabColModel("pres_selva","Presença<br>de fauna<br>selvagem",3,true,true,null);

		
		cols[23] = new CHTabColModel("form_explora_c","Forma de<br>exploração",3,true,false,null);
		cols[24] = new CHTabColModel("tipo_invest","<html>Tipologia do<br>Investimento</html>",3,true,false,null);
		cols[25] = new CHTabColModel("concelho","Concelho",3,true,false,null);
		cols[26] = new CHTabColModel("freguesia","Freguesia",3,true,false,null);
		cols[27] = new CHTabColModel("ran","RAN",3,true,true,null);

		
		// The handler is bound to the page table here; every handler call below depends on this
		// having run first.
		init_dados(12);init_handler(PAG.getJTable_Tip());
		PAG.getJTable_Tip().tab=this;
		PAG.getJTable_Tip().setName("localinv_Tabela");
		PAG.getJTable_Tip().addKeyListener(new TableKeyListener(this));

		// The handler width comes from the scroll pane's width less 21.
		handler.width = PAG.getJScrollPane().getWidth() - 21;
		handler.set_col_text(7,0.14,"C");
		// Check-box columns 14–15 and 17–21; column 16 between them is set as text further down.
		for(int k=14;k<16;k++)handler.set_col_check(k,0.15);
		for(int k=17;k<22;k++)handler.set_col_check(k,0.15);
		handler.set_col_text(0,0.095,"C");
		
		// Columns 1, 3 and 13 draw from the F1 tables, whose rows the _filter_populate_* methods
		// below narrow per row; the other combos use full tables.
		handler.set_col_comboF (1, .25 , "C" 	,CTabelas.LocalInv_TipologiaF1,1,240);
		handler.set_col_comboS(2,0.2	, "L", CTabelas.Concelhos,1,180);
		handler.set_col_comboF(3,0.2	, "L", CTabelas.FreguesiasF1,1,230);
		handler.set_col_comboS(4		, 0.25,  "C", CTabelas.TipoRegisto,1,120);	
		handler.set_col_text(5		, 0.2,  "L");
		handler.set_col_comboS(6		, 0.2,  "L", CTabelas.FormExploracao,1,130);	
		handler.set_col_comboS(7		, 0.22,  "L", CTabelas.CaractLocais_OcupacaoAgri,1,120);	
		
		handler.set_col_comboS(8,0.1, "C", CTabelas.Anos,1,52);
		handler.set_col_text(9		, 0.25,  "C");
		handler.set_col_text(10		, 0.25,  "L");
		
		handler.set_col_comboS(11,0.2, "L", CTabelas.CaractLocais_Especie,1,130);	
		handler.set_col_text(12		, 0.18,  "C");
		handler.set_col_comboF(13,0.2	, "L", CTabelas.LocalInv_SubRegF1,1,230);	
		handler.set_col_text(16,0.2	, "C");

		handler.set_col_check(18,0.16);		//ren
		handler.set_col_check(19,0.18);		//AP
		handler.set_col_check(20,0.18);
		handler.set_col_check(22,0.16);

		handler.set_col_text(26,0.25,	 "L");
		handler.set_col_check(27,0.16);
		
		ui = new GroupableTableHeaderUI();
		// Two header rows. The entry at column 2, row 0 spans five columns, covering 2 to 6, which
		// get their own titles on row 1; every other entry spans both rows.
		ui.setH(2, PAG.getJTable_Tip());
		ui.add_col(0, 0, 1, 2, "N.º do<br>Local");
		ui.add_col(1, 0, 1, 2, "Tipologia do<br>Investimento");
		ui.add_col(2, 0, 5, 1, "Prédios rústicos objecto do investimento");
		ui.add_col(2, 1, 1, 1, 		"Concelho");
		ui.add_col(3, 1, 1, 1, 		"Freguesia");
		ui.add_col(4, 1, 1, 1, 		"<html>Tipo de<br> registo</html>");
		ui.add_col(5, 1, 1, 1, 		"Descrição");
		ui.add_col(6, 1, 1, 1, 		"Forma de<br>exploração");

		ui.add_col(7, 0, 1, 2, 		"Ocupação agrícola");
		ui.add_col(8, 0, 1, 2, 		"Ano da última<br>cultura agrícola");
		ui.add_col(9, 0, 1, 2,			"<html>N.º de parcelário/<br>n.º P3 PINV</html>");
		ui.add_col(10, 0, 1, 2,		"Área da<br>intervenção");
		ui.add_col(11, 0, 1, 2,		"<html>Espécie/<br>Esp. Princinpal</html>");
		ui.add_col(12, 0, 1, 2,			"PROF");
		ui.add_col(13, 0, 1, 2,			"Sub-Região<br>homogénea do<br>PROF");
		ui.add_col(14, 0, 1, 2,		"Regime Florestal");
		ui.add_col(15,0, 1, 2,		"ZIF");
		ui.add_col(16,0, 1, 2,		"<html>Perímetro de<br>emparcelamento</html>");
		ui.add_col(17, 0, 1, 2, 		"<html>Regadio<br>colectivo</html>");
		ui.add_col(18, 0, 1, 2,		"REN");
		ui.add_col(19, 0, 1, 2,		"Área Protegida");
		ui.add_col(20,0, 1, 2,		"ZEC");
		ui.add_col(21,0, 1, 2,		"ZPE");
		ui.add_col(22,0, 1, 2,		"Presença<br>de fauna<br>selvagem");
		ui.add_col(23,0, 1, 2,		"RAN");
		
		PAG.getJTable_Tip().getTableHeader().setUI( ui );
	}

	/**
	 * Returns the code of the first row whose nrlocal equals l exactly and whose description is
	 * filled, by looking the description up in column 1 and reading column 0; returns "" when no
	 * row qualifies. "1" and "01" do not match.
	 */
	String getTipologiaFromLocal(String l){
		for (int i=0;i<dados.size();i++){
			if(getColValue("nrlocal",i).equals(l) && !getColValue("tipo_invest_d", i).equals("")){
			return CTabelas.LocalInv_Tipologia.lookup(1, getColValue("tipo_invest_d", i), 0);
			}
		}
		return "";
	}
	
	/**
	 * Three passes over all rows, each grouping rows by a key and summing areainterv per group,
	 * then storing the key of the largest group. The keys are column 5 of the Concelhos row for
	 * nuts2, column 2 for nuts3, and the raw prof value for prof. Example: keys A, B, A with areas
	 * 3, 2 and 1 give A=4 and B=2, so A is stored.
	 */
	void onUpdateConcelho(){
		   Vector<AreaAgrupada> drap = new   Vector<AreaAgrupada>();
		   int pos = -1;
		   AreaAgrupada m = null;
		   for(int i=0;i<dados.size();i++){
		   	String d =  getColValue("concelho_d",i);
		   		d = CTabelas.Concelhos.lookup(1, d, 5);
		   	m = new AreaAgrupada(d, getColValue("areainterv",i));
		   	if (drap.isEmpty()){
		   		drap.add(m);
		   	}
		   	else{
		   		pos = indexOf(m,drap);
		   		if (pos!=-1){
		   			drap.elementAt(pos).add(m);
		   		}
		   		else{
		   			drap.add(m);
		   		}
		   	}
		   }
		   if (!drap.isEmpty()){
		   // The maximum search is seeded with the first group; with strict comparison, the
		   // earliest of several equal totals wins.
		   AreaAgrupada big = drap.firstElement();
		   for(AreaAgrupada t : drap){
		   	if(t.biggerThan(big))big=t;
		   }
		   //Obter biggerThan desta drap
		   if(CBData.RegistoLocalizacao.started){
			   // The winning key is turned into its NUTS2 designation before it is stored.
			   CBData.RegistoLocalizacao.getByName("nuts2").setStringValue(CTabelas.NUTS2.getDesign(big.getName()));
		   }
		   }
		   
		   //----------------------NUTS
		   Vector<AreaAgrupada> nuts = new   Vector<AreaAgrupada>();
		   pos = -1;
		   m = null;
		   for(int i=0;i<dados.size();i++){
		   	String d =  getColValue("concelho_d",i);
		   		d = CTabelas.Concelhos.lookup(1, d, 2);
		   	m = new AreaAgrupada(d, getColValue("areainterv",i));
		   	if (nuts.isEmpty()){
		   		nuts.add(m);
		   	}
		   	else{
		   		pos = indexOf(m,nuts);
		   		if (pos!=-1){
		   			nuts.elementAt(pos).add(m);
		   		}
		   		else{
		   			nuts.add(m);
		   		}
		   	}
		   }
		   if (!nuts.isEmpty()){
		   AreaAgrupada big = nuts.firstElement();
		   for(AreaAgrupada t : nuts){
		   	if(t.biggerThan(big))big=t;
		   }
		   if(CBData.RegistoLocalizacao.started){
				   // The NUTS3 designation of the winning key is stored the same way.
				   CBData.RegistoLocalizacao.getByName("nuts3").setStringValue(CTabelas.NUTS3.getDesign(big.getName()));
		   }
		   }
		   //----------------------PROF
		   Vector<AreaAgrupada> prof = new   Vector<AreaAgrupada>();
		   pos = -1;
		   m = null;
		   for(int i=0;i<dados.size();i++){
		   	// PROF groups use the cell value directly, with no table lookup, and the winner is
		   	// stored as is.
		   	String d =  getColValue("prof",i);
		   	m = new AreaAgrupada(d, getColValue("areainterv",i));
		   	if (prof.isEmpty()){
		   		prof.add(m);
		   	}
		   	else{
		   		pos = indexOf(m,prof);
		   		if (pos!=-1){
		   			prof.elementAt(pos).add(m);
		   		}
		   		else{
		   			prof.add(m);
		   		}
		   	}
		   }
		   if (!prof.isEmpty()){
		   AreaAgrupada big = prof.firstElement();
		   for(AreaAgrupada t : prof){
		   	if(t.biggerThan(big))big=t;
		   }
		   if(CBData.RegistoLocalizacao.started){
		   	CBData.RegistoLocalizacao.getByName("prof").setStringValue(big.getName());
		   }
		   }
	}
	/**
	 * Linear search by name through isEqual; returns the position of the first match, or -1 when v
	 * is empty or has no group of that name.
	 */
	int indexOf(AreaAgrupada t,Vector<AreaAgrupada> v){
	   	int count = 0;
	   	for(AreaAgrupada t1: v){
	   		if (t.isEqual(t1))return count;
	   		count++;
	   	}
	   	return -1;
	   }
	/**
	 * The seven fields checked are the ones that feed the flag string below. If none is filled,
	 * the filtered table is cleared instead. Either way the combo is then populated with the row's
	 * current description as the selection.
	 */
	void _filter_populate_tipologia(SteppedComboBox cboFiltered,int row){
			String tipologia_d = getColValue("tipo_invest_d", row);
			if((!CBData.RegistoLocalizacao.getByName("subaccao_op2").isEmpty())
			|| (!CBData.RegistoLocalizacao.getByName("subaccao_op3").isEmpty())
			|| (!CBData.RegistoLocalizacao.getByName("subaccao_op4").isEmpty())
			|| (!CBData.RegistoLocalizacao.getByName("florAgro").isEmpty())
			|| (!CBData.RegistoLocalizacao.getByName("florAban").isEmpty())
			|| (!CBData.RegistoLocalizacao.getByName("florFlor").isEmpty())
			|| (!CBData.RegistoLocalizacao.getByName("agroFlor").isEmpty())
				){
		String sub = "";
		for (int i =0;i<dados.size();i++){
			if ((i!=row)){
				if(getColValue("nrlocal", i).equals(getColValue("nrlocal", row)) && !getColValue("tipo_invest", i).equals("")){
				sub=CTabelas.LocalInv_Tipologia.lookup(0, getColValue("tipo_invest", i), 2);
				}
			}
		}
// Each filled field adds its own decimal digit. Example: subaccao_op2 and florAban give 10 +
// 100000 = 100010, which is padded to "00100010" and used as the filter on column 3. The lowest
// digit is always 0.
long filter = 0;
			if(!CBData.RegistoLocalizacao.getByName("subaccao_op2").isEmpty())filter+=10;
			
		if (!CBData.RegistoLocalizacao.getByName("subaccao_op3").isEmpty())	{
			filter +=100;
		}
		
		if (!CBData.RegistoLocalizacao.getByName("subaccao_op4").isEmpty())	{
			filter +=1000;
		}
		if (!CBData.RegistoLocalizacao.getByName("florAgro").isEmpty())	{
			filter +=10000;
		}
		if (!CBData.RegistoLocalizacao.getByName("florAban").isEmpty())	{
			filter +=100000;
		}
		if (!CBData.RegistoLocalizacao.getByName("florFlor").isEmpty())	{
			filter +=1000000;
		}
		if (!CBData.RegistoLocalizacao.getByName("agroFlor").isEmpty())	{
			filter +=10000000;
		}
		
		StringBuilder sb =  new StringBuilder();
		sb.append(filter);
		
		// At most 11111110 can be reached, which is already eight digits, so padding only ever
		// adds leading zeros.
		while(sb.length()<8){
			sb.insert(0, "0");
		}
		CTabelas.LocalInv_TipologiaF1.set_filterProd(3, sb.toString());
		
		}
			else CTabelas.LocalInv_TipologiaF1.clear_combo();
			CTabelas.LocalInv_TipologiaF1._populateComboBox(cboFiltered, tipologia_d);

		}
	/**
	 * Turns the row's concelho description into its code (column 1 to column 0) and limits the
	 * parish table to rows whose column 2 holds that code. With no concelho chosen the table is
	 * cleared, then the combo is refilled with the current freguesia selected.
	 */
	void _filter_populate_freguesias(SteppedComboBox c, int row) {
		String freguesia = getColValue("freguesia_d", row);
		String concelho = CTabelas.Concelhos.lookup(1, getColValue("concelho_d", row), 0);
		if(concelho.length()==0){
			CTabelas.FreguesiasF1.clear_combo();	
		}
		else
		CTabelas.FreguesiasF1.set_filter(2, concelho);
		CTabelas.FreguesiasF1._populateComboBox(c, freguesia);
	}

	/**
	 * Same pattern for sub-regions: the PROF description is looked up in column 1 and column 2 is
	 * read, which is the value the sub-region table is filtered on in its column 2.
	 */
	void _filter_populate_subregiao(SteppedComboBox c, int row) {
		String subreg = getColValue("subreg_prof", row);
		String prof = CTabelas.PROF.lookup(1, getColValue("prof", row), 2);
		
		if(prof.length()==0){
			CTabelas.LocalInv_SubRegF1.clear_combo();
		}
		else CTabelas.LocalInv_SubRegF1.set_filter(2, prof);
		CTabelas.LocalInv_SubRegF1._populateComboBox(c, subreg);
	}
	/**
	 * Toggles editing of column 7, ocup_agri, through the handler's table, which the constructor
	 * pointed back at this object.
	 */
	public void setEnabledCulturaAgri(boolean state){
		handler.j.tab.cols[7].editable=state;
		
	}

	@Override
	boolean on_del_row() {
		// Renumbering runs only when the base class reports that the row was actually removed;
		// otherwise false is passed straight back.
		if(!super.on_del_row())return false;
	numerarPredio();
	analisar();
	return true;
	}
	
	@Override
	boolean on_up_row() {
		// Moving a row changes row order, and nr_pred follows row order within a local, so the
		// numbers are rebuilt.
		if(!super.on_up_row())return false;
	numerarPredio();
	return true;
	}
	
	@Override
	boolean on_copy_row() {
		// A copied row duplicates its nrlocal, so nr_pred must be recounted to keep numbers unique
		// within each local.
		if(!super.on_copy_row())return false;
		numerarPredio();
		return true;
		}
	
	void on_set_geo() {
		CBData.on_set_geo(this);
		// Both geo assignment and clear re-evaluate the page's promoter-local controls afterwards.
		PAG.enable_PromLocal();
	}
	 
	@Override
	public void clear(){
		super.clear();
		PAG.enable_PromLocal();
	}
	
	/**
	 * Writes into nr_pred a running count per local, in row order. Example: nrlocal values 1, 2, 1
	 * give nr_pred 1, 1, 2. The array is sized from the truncated largest nrlocal, and rows whose
	 * nrlocal is blank or below 1 keep their old nr_pred.
	 */
	private void numerarPredio(){
		int[] loc = new int[(int)getMax("nrlocal")];
				int local = 0;
				for (int i=0;i<dados.size();i++){
					local=(int)_lib.to_double(getColValue("nrlocal",i));
					if(local>0){
					setColValue("nr_pred",i,_lib.to_string((++loc[local-1])));
				}
				}
	}

	private void analisar(){
		
		
	}
	
	/**
	 * Dispatches on the edited column's name, with v as the new value; several branches can run
	 * for one edit only where the names overlap.
	 */
	@Override
	void on_update(String colname,int nRow, String v, String x) {
		//Actualizar a drap na página principal sempre que alterar a área de intervenção
		if(colname.equals("areainterv") || colname.equals("prof")){
			// Intervention area and PROF are the inputs of the NUTS and PROF totals, so any change
			// to them recomputes all three.
			onUpdateConcelho();
		}

		//Coluna-Nº parcelar
		if (colname.equalsIgnoreCase("nrparcel")&& !v.equalsIgnoreCase("")){
			if (v.length()!=13 && v.length()!=17){
				JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos","Erro", JOptionPane.ERROR_MESSAGE);
				setColValue("nrparcel", nRow, "");
			}else if (v.length()==13 && !_lib.is_digitsOnly(v)){
				JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos","Erro", JOptionPane.ERROR_MESSAGE);
				setColValue("nrparcel", nRow, "");
			}else if (v.length()==17){
				// split drops trailing empty pieces and splits on every hyphen, so
				// "1234567890123-001" passes, while a 17-character string with two hyphens or a
				// trailing hyphen yields the wrong piece count and is rejected.
				String[] valor = v.split("-");
				if (valor.length!=2 || valor[0].length()!=13 || valor[1].length()!=3){
					JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos","Erro", JOptionPane.ERROR_MESSAGE);
					setColValue("nrparcel", nRow, "");
				}else if(!_lib.is_digitsOnly(valor[0]) || !_lib.is_digitsOnly(valor[1])){
					JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos","Erro", JOptionPane.ERROR_MESSAGE);
					setColValue("nrparcel", nRow, "");
				}
			}
		}
		//-Zona de conservação/Zona de protecção especial
		if ((colname.equalsIgnoreCase("zona_c") || colname.equalsIgnoreCase("zona_e")) && !getColValue("zona_c",nRow).equalsIgnoreCase("1")){
			getColValue("zona_e",nRow).equalsIgnoreCase("1");
		}
		//REN
		if (colname.equalsIgnoreCase("ren")){
			getColValue("ren",nRow).equalsIgnoreCase("1");
		}
		//Área Protegida
		if (colname.equalsIgnoreCase("area_proteg")){
			getColValue("area_proteg",nRow).equalsIgnoreCase("1");
		}
		// A change of local can change both the grouping and the order within a local, so nr_pred
		// is rebuilt for every row.
		if(colname.equalsIgnoreCase("nrlocal"))numerarPredio();
		// The concelho code is read from column 0 after matching the description in column 1. Only
		// a real change clears the parish pair and resets prof, which comes from column 6 of the
		// Concelhos row looked up in PROF column 2, reading column 1. Reselecting the same
		// concelho keeps the chosen parish.
		if(colname.equals("concelho_d")){
				String concelho = CTabelas.Concelhos.lookup(1, v, 0);
				if(!concelho.equals(getColValue("concelho",nRow))){
				setColValue("concelho", nRow, concelho);
				setColValue("freguesia_d", nRow, "");
				setColValue("freguesia", nRow, "");
				setColValue("prof", nRow, CTabelas.PROF.lookup(2, CTabelas.Concelhos.lookup(1, v, 6),1));
				}
		}
		
		if(colname.equals("freguesia_d")){
			// A blank parish clears the code as well, so the two columns never disagree.
			if(v.equalsIgnoreCase("")){
				setColValue("freguesia_d", nRow, "");
				setColValue("freguesia", nRow, "");
			}else{
			// The code is looked up in the full Freguesias table, not the filtered F1 one the
			// combo shows.
			final String freguesia = CTabelas.Freguesias.lookup(1, v, 0);
			setColValue("freguesia", nRow, freguesia);
			}
		}
		if(colname.equalsIgnoreCase("form_explora")){
			v.equalsIgnoreCase("Conta Própria");
			
			// The stored code is column 0 of the matching FormExploracao row, or blank when the
			// choice is cleared; validar2 reads this code.
			if (!v.equalsIgnoreCase("")){
				setColValue("form_explora_c", nRow, CTabelas.FormExploracao.lookup(1, v, 0));
			}else setColValue("form_explora_c", nRow, "");
			
			boolean found01 = false;
			boolean found02 = false;
			boolean found06 = false;
			boolean found05 = false;
			boolean found07 = false;
			boolean found03 = false;
			boolean found04 = false;
			
			for(int i=0;i<dados.size();i++){
				if (getColValue("form_explora_c",i).equalsIgnoreCase("01"))found01=true;
				if (getColValue("form_explora_c",i).equalsIgnoreCase("02"))found02=true;
				if (getColValue("form_explora_c",i).equalsIgnoreCase("06"))found06=true;
				if (getColValue("form_explora_c",i).equalsIgnoreCase("05"))found05=true;
				if (getColValue("form_explora_c",i).equalsIgnoreCase("07"))found07=true;
				if (getColValue("form_explora_c",i).equalsIgnoreCase("03"))found03=true;
				if (getColValue("form_explora_c",i).equalsIgnoreCase("04"))found04=true;
			}
			if(!found04 && found02){
				CBData.Promotor.getByName("tipologia").v.equalsIgnoreCase("005");
			}
			
		}
		
		// The code is stored on the edited row, and then the description and code are copied to
		// every row sharing its nrlocal, so a local has one tipologia. If the edited row's nrlocal
		// is blank, only that row changes.
		if(colname.equals("tipo_invest_d")){
			//Valor correspondente em tipo de investimento
			final String tipologia = CTabelas.LocalInv_Tipologia.lookup(1, v, 0);
			setColValue("tipo_invest", nRow,tipologia );
		analisarTipo();
			String loc =getColValue("nrlocal", nRow);
			for (int i=0;i<dados.size();i++){
				if(!getColValue("nrlocal", i).equals("")){
					if(getColValue("nrlocal", i).equals(loc)){
						setColValue("tipo_invest_d", i, v);
						setColValue("tipo_invest", i,tipologia );
					}
				}
			}
			
		}
		if(colname.equals("geo_dir")){
			// Any non-empty geo_dir marks the row with geo "1"; validarGEO counts these marks per
			// local.
			setColValue("geo",nRow,(v.length()==0?"":"1"));
		}
		
	}//Fim LocalInv on_update
	
	private void analisarTipo(){
boolean isBeneficiacao = false;
boolean isReconversao = false;
boolean isInstalac = false;
if(isEmpty())return;
String code = "";
		for (int i =0; i<dados.size();i++){//Cada local
			
			if(isRowEmpty(i) || isColEmpty("tipo_invest_d"))continue;
		code = getColValue("tipo_invest", i);

			if(code.equals("03"))isBeneficiacao=true;
			else if (code.equals("01"))isReconversao=true;
			else if (code.equals("05"))isInstalac=true;
			}
		}
	
	/**
	 * Exact, case-sensitive linear match; an empty vector gives false.
	 */
	private boolean exists(Vector<String> v,String s){
		for(String str: v){
			if(str.equals(s))return true;
		}
		return false;
	}

	/**
	 * Empties the tipologia of the rows whose code is listed.
	 */
	void clearTipologia(Vector<String> v){
		for (int i=0;i<dados.size();i++){
			// Matching is on the stored code in tipo_invest, not the description; the table is
			// repainted once after the loop.
			if(exists(v,getColValue("tipo_invest", i))){
				setColValue("tipo_invest_d", i, "");
				setColValue("tipo_invest", i, "");
			}
		}
		updateUI();
	}
	
	/**Error Manager*/ 
	CHValid_Grp validar(CHValid_Grp err_list){
		// Ending the current cell edit first means values typed but not yet committed are also
		// checked. A null err_list gets a new group, so callers can chain the validators.
		handler.stop_editing(); 
		if(err_list==null) err_list=new CHValid_Grp(this,"Localização de Investimentos");
		if (this.isEmpty())err_list.add_msg(new CHValid_Msg(getPagina(),"Lista vazia"));
		for(int i=0;i<dados.size();i++){
				// Each row is checked against its own mask, because the required columns depend on
				// its tipologia code.
				String mask = getMask(i);
				TabError[] e= isIncompletAll(i,mask);
				for (int ii=0;e!=null && ii < e.length;ii++)	err_list.add_msg(new CHValid_Msg(e[ii]));
			if(getColValue("tipo_invest",i).equalsIgnoreCase("05")||getColValue("tipo_invest",i).equalsIgnoreCase("08")||getColValue("tipo_invest",i).equalsIgnoreCase("06")){
				getColValue("nrparcel",i).isEmpty();
			}
			}//for
		return err_list;}

	CHValid_Grp validar2(CHValid_Grp err_list){
		handler.stop_editing(); 
		if(err_list==null) err_list=new CHValid_Grp(this,"Localização de Investimentos");
		for(int i=0;i<dados.size();i++){
				// Only rows with an exploration code other than "01" need the owner's name and
				// NIF; rows with a blank code are skipped.
				if(!getColValue("form_explora_c",i).equalsIgnoreCase("") && !getColValue("form_explora_c",i).equalsIgnoreCase("01")){
					if (getColValue("nome_prop",i).equalsIgnoreCase(""))err_list.add_msg(new CHValid_Msg(new TabError(i,26,"nome_prop"),"Linha %L Nome do Proprietário - %o "));  
				if (getColValue("nif",i).equalsIgnoreCase(""))err_list.add_msg(new CHValid_Msg(new TabError(i,27,"nif"),"Linha %L NIF - %o "));
			}
			}//for
		return err_list;}



	/**
	 * Every local from 1 to the largest nrlocal must have exactly one row with geo "1". Example:
	 * nrlocal 1, 1, 2 with geo set on both local-1 rows gives counts [2, 0], reporting local 1 as
	 * having more than one GEO and local 2 as missing it.
	 */
	CHValid_Grp validarGEO(CHValid_Grp err_list){
		handler.stop_editing(); 
		if(err_list==null) err_list=new CHValid_Grp(this,"GEO");
		int local = -1;
		// Holds one slot per local from 1 up to the rounded largest nrlocal. A number with no rows
		// at all is still reported as missing its GEO. Locals below 1 are skipped.
		int [] locs = new int [(int)_lib.round(getMax("nrlocal")) ];
		for(int i=0;i<dados.size();i++){
				if(!getColValue("nrlocal",i).equals("")){	
					// Here the local number is rounded, so "2.6" counts as local 3, whereas
					// numerarPredio truncates.
					local = (int)_lib.round(_lib.to_double(getColValue("nrlocal",i)));
					if(local>0 && getColValue("geo",i).equals("1"))locs[local-1]++;
			}}
		for (int i=0;i<locs.length;i++){
			if (locs[i]==0)err_list.add_msg(new CHValid_Msg("geo","Local "+(i+1) +" GEO - Preenchimento obrigatório"));
			else if (locs[i]>1)err_list.add_msg(new CHValid_Msg("geo","Local "+(i+1) +" não pode ter mais do que um GEO"));
		}
	
	return err_list; }

	
	/**
	 * One character per column by position. Positions 0–6 and 9–13 are always R. Positions 7 and 8
	 * (ocupação agrícola and ano da última cultura) are R only for tipo_invest codes 05 and 08 and
	 * dashes otherwise. Every later position is a dash.
	 */
	private String getMask(int nRow){
	
		StringBuffer mask = new StringBuffer("RRRRRRR");
		if(getColValue("tipo_invest", nRow).equalsIgnoreCase("05") || getColValue("tipo_invest", nRow).equalsIgnoreCase("08")){
			mask.append("RR");
				}
				else{
			mask.append("--");	
			}
		mask.append("RRRRR-------------------");
		return mask.toString();
	}
	
}
