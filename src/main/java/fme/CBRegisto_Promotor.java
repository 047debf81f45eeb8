/*
 * Binds the promoter identification page to a list of named fields, reacts when those fields
 * change, and reports which required ones are still empty. The constructor looks up page
 * PG2_Promotor and links it back to this register. It then fills Campos with text, combo and
 * option fields tied to the page's widgets, and calls init to seed the application year. on_update
 * is one handler keyed by field tag: IVA choices toggle the IVA columns on page 11, the
 * beneficiary type drives the ZIF checkboxes here and the ZIF button on page 5, and the
 * municipality and district fields keep each other and the NUTS fields in step. on_xml maps three
 * coded fields to table lookups for export, and validar collects error messages into a
 * CHValid_Grp.
 */
package fme;

import javax.swing.JCheckBox;

// Caixa de dialogos
// Promotor

class CBRegisto_Promotor extends CBRegisto {

    /**
     * Returns the same page key that the constructor passes to fmeFrame.Paginas.getPage.
     */
    public String getPagina() {
        return "PG2_Promotor";
    }


    /**
     * Stays null when the page lookup fails. on_update and validar dereference it without a null
     * check, so they assume the constructor got past its early return.
     */
    Frame_PG2_Promotor PAG = null;
    /**
     * True until init has run its first on_update for ano_candid.
     */
    boolean firstTimeUpdate = true;

    /**
     * When the page is not registered, returns before setting started and before adding any field,
     * so Campos stays empty. Everything after the early return relies on PAG being non-null.
     */
    CBRegisto_Promotor() {
        this.tag = "Promotor";

        this.PAG = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
        if (PAG == null)
            return;

        this.started = true;

        // Gives the page a back-reference to this register.
        PAG.CBRegisto_Promotor = this;

        // Value set shared by the yes/no option groups. The checkboxes of each group are added in
        // the same order as these values, the "Nao" box before the "Sim" box.
        String[] opt2 = {"0", "1"};

        // Fields built with this as the last argument receive a reference to this register, while
        // fields such as morada are constructed without one.
        Campos.add(new CHCampo_Text("ano_candid", PAG.getjTextField_AnoCand(), CFLib.VLD_INT, this));

        // The concelho combo is filled from ConcelhosF1, the table whose filter the distrito
        // branch of on_update sets and clears.
        Campos.add(new CHCampo_Combo("concelho", CTabelas.ConcelhosF1, PAG.getJComboBox_Concelho(), this));
        Campos.add(new CHCampo_Combo("distrito", CTabelas.Distritos, PAG.getJComboBox_Distrito(), this));
        Campos.add(new CHCampo_Combo("tipologia", CTabelas.TipologiaBeneficiario, PAG.getJComboBox_Beneficiario(), this));


        Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this));
        Campos.add(new CHCampo_Text("nifap", PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this));
        Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));

        Campos.add(new CHCampo_Text("morada", PAG.getJTextField_Morada(), null));

        Campos.add(new CHCampo_Text("localidade", PAG.getJTextField_Localidade(), null));
        Campos.add(new CHCampo_Text("cod_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL));
        Campos.add(new CHCampo_Text("loc_postal", PAG.getJTextField_LocPostal(), null));

        Campos.add(new CHCampo_Text("nuts_ii", PAG.getJTextField_Regiao(), null));
        Campos.add(new CHCampo_Text("nuts_ii_d", PAG.getJTextField_RegiaoD(), null));

        Campos.add(new CHCampo_Text("nuts_iii", PAG.getJTextField_NutsIII(), null));
        Campos.add(new CHCampo_Text("nuts_iii_d", PAG.getJTextField_NutsIIID(), null));


        Campos.add(new CHCampo_Text("telefone", PAG.getJTextField_Telefone(),null));
        Campos.add(new CHCampo_Text("telefax", PAG.getJTextField_Telefax(), null));
        Campos.add(new CHCampo_Text("email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL));
        Campos.add(new CHCampo_Text("url", PAG.getJTextField_URL(), null));
        Campos.add(new CHCampo_Combo("estadocivil", CTabelas.EstadosCivis, PAG.getComboEstadoCivil(), this));

        //Consultores
        CHCampo_Opt tc = new CHCampo_Opt("tem_cons", opt2, this);
        // Nao is added first to pair with "0" and Sim second to pair with "1", matching opt2.
        tc.addComponent(PAG.getJCheckBox_Consult_Nao());
        tc.addComponent(PAG.getJCheckBox_Consult_Sim());
        tc.dummy = PAG.jCheckBox_ConsultClear;
        Campos.add(tc);

        Campos.add(new CHCampo_Text("consultor_nif", PAG.getJTextField_ConsNIF(), CFLib.VLD_NIF));
        Campos.add(new CHCampo_Text("consultor_nome", PAG.getJTextField_ConsNome(), null));
        Campos.add(new CHCampo_Text("consultor_morada", PAG.getJTextField_ConsMorada(), null));
        Campos.add(new CHCampo_Text("consultor_cod_postal", PAG.getJTextField_ConsCodPostal(), CFLib.VLD_COD_POSTAL));

        Campos.add(new CHCampo_Text("consultor_loc_postal", PAG.getJTextField_ConsLocPostal(), null));
        Campos.add(new CHCampo_Text("consultor_contacto", PAG.getJTextField_ConsContacto(), null));
        Campos.add(new CHCampo_Text("consultor_telefone", PAG.getJTextField_ConsTelefone(), null));
        Campos.add(new CHCampo_Text("consultor_email", PAG.getJTextField_ConsEmail(), CFLib.VLD_EMAIL));


        //Técnico Responsável pela elaboração /acompanhamento
        Campos.add(new CHCampo_Text("tecnico_nome", PAG.getJTextField_NomeTecnico(), null));
        Campos.add(new CHCampo_Text("tecnico_habilitacoes", PAG.getJTextField_HabTecnico(), null));

        //Responsável pela operação
        Campos.add(new CHCampo_Text("resp_nome", PAG.getJTextField_RespNome(), null));
        Campos.add(new CHCampo_Text("resp_funcao", PAG.getJTextField_RespFunc(), null));
        Campos.add(new CHCampo_Text("resp_telefone", PAG.getJTextField_RespTelef(), null, this));
        Campos.add(new CHCampo_Text("resp_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this));

        //Entidade Pública ou privada
        CHCampo_Opt entidade = new CHCampo_Opt("entidade", opt2, this);
        entidade.addComponent(PAG.getJCheckBox_Privada1());
        entidade.addComponent(PAG.getJCheckBox_Publica1());
        entidade.dummy = PAG.jCheckBox_PessoaClear;
        Campos.add(entidade);

        //Regime não passivo de iva - Não tem NIPC
        CHCampo_Opt nPassIva = new CHCampo_Opt("NaoPassIva", new String[]{"1", "0"}, this);
        // NaoPassIva declares the values "1" and "0" but has only one visible checkbox on the
        // page. addDummy supplies a JCheckBox that never appears on the page.
        nPassIva.addComponent(PAG.getJCheckBox_NaoPassIva());
        nPassIva.addDummy(new JCheckBox());
        Campos.add(nPassIva);

        //Regime Geral de Iva
        String[] regIva = {"0", "1", "2", "3", "4", "5"};
        CHCampo_Opt sujPassivo = new CHCampo_Opt("regimeIva", regIva, this);
        sujPassivo.addComponent(PAG.getJCheckBox_RN());
        sujPassivo.addComponent(PAG.getJCheckBox_AR());
        sujPassivo.addComponent(PAG.getJCheckBox_PR());
        sujPassivo.addComponent(PAG.getJCheckBox_art9());
        sujPassivo.addComponent(PAG.getJCheckBox_art2());
        sujPassivo.addComponent(PAG.getJCheckBox_art53());
        sujPassivo.dummy = PAG.jCheckBox_IvaClear;
        Campos.add(sujPassivo);

        Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_Taxa(), CFLib.VLD_VALOR_S0, this));

        //Autorização utilização de dados
        CHCampo_Opt autoriza = new CHCampo_Opt("autoriza", new String[]{"1"}, this);
        // autoriza has the single value "1", so the field is either "1" or empty, and validar
        // reports it when it is empty.
        autoriza.addComponent(PAG.getJCheckBox_AutSim());
        autoriza.dummy = PAG.jCheckBox_AutClear;
        Campos.add(autoriza);

        //Adesão à ZIF
        CHCampo_Opt zif = new CHCampo_Opt("adesaoZIF", opt2, this);
        zif.addComponent(PAG.getJCheckBox_ZIFNao());
        zif.addComponent(PAG.getJCheckBox_ZIFSim());
        zif.dummy = PAG.jCheckBox_ClearZif;
        Campos.add(zif);

        // Runs last because init reads ano_candid through getByName, which needs the field to be
        // in Campos already.
        init();
    }


    void  init(){
        // Seeds the year with the initial year from CFLib.VLD_ANO_CAND and then runs the same
        // update path that a user edit would take.
        this.getByName("ano_candid").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
        this.on_update("ano_candid");
        firstTimeUpdate=false;
    }


    /**
     * Each tag is tested with its own if, so only the branches matching the tag run. The adesaoZIF
     * block at the end runs on every call, whatever the tag.
     */
    void on_update(String tag) {

        if (tag.equalsIgnoreCase("NaoPassIva")) {

            Frame_PG11_CaractOperacao PAG11 =
                    (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
            // Any "NaoPassIva" event hides the IVA columns on page 11, whatever the checkbox
            // state, and then the four dependent blocks are redrawn.
            PAG11.showIVA = false;
            CBData.CaractOperacao11.updateUI();
            CBData.CaractIntervencoes.updateUI();
            CBData.Caract3T.updateUI();
            CBData.elab.updateUI();

        }

             //Campo regime IVA
             if (tag.equalsIgnoreCase("regimeIva")) {
                 //Todas as opções que não NA - Regime especial agricultura
                 if (!getByName("regimeIva").v.equalsIgnoreCase("1") && !getByName("regimeIva").v.equalsIgnoreCase("2")
                         && !getByName("regimeIva").v.equalsIgnoreCase("3")) {
                     // Every regimeIva value other than "1", "2" and "3" hides IVA on page 11.
                     // That includes "0", "4", "5" and an empty value.
                     Frame_PG11_CaractOperacao PAG11 =
                             (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");

                     PAG11.showIVA=false;

                     CBData.CaractOperacao11.updateUI();
                     CBData.CaractIntervencoes.updateUI();
                     CBData.Caract3T.updateUI();
                     CBData.elab.updateUI();
                 }

                 else{
                     // Reached only for regimeIva values "1", "2" and "3". It sets showIVA to true
                     // and then redraws the same four blocks as the hide path.
                     Frame_PG11_CaractOperacao PAG11 =
                             (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
                     PAG11.showIVA=true;

                     CBData.CaractOperacao11.updateUI();
                     CBData.CaractIntervencoes.updateUI();
                     CBData.Caract3T.updateUI();
                     CBData.elab.updateUI();
                 }




             }

             //Tipologia de beneficiário
              if (tag.equalsIgnoreCase("tipologia")) {
                //Apenas usado para gestão de requerentes PGF
                if (this.getByName("tipologia").v.equalsIgnoreCase("003")) {
                    Frame_PG5_Localizacao f5 = (Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
                     if (f5.getJCheckBox_PGFNao().isSelected()) {
                             if (this.getByName("tipologia").v.equalsIgnoreCase("011") || this.getByName("tipologia").v.equalsIgnoreCase("001")) {
                                 this.PAG.getComboEstadoCivil().setVisible(true);
                                 this.PAG.showLabelEstadoCivil(true);
                             }else {
                                 this.PAG.getComboEstadoCivil().setVisible(false);
                                 this.PAG.showLabelEstadoCivil(false);
                                 this.getByName("estadocivil").setStringValue("");
                             }
                     }
                }

                  if(this.getByName("tipologia").v.equalsIgnoreCase("004")||this.getByName("tipologia").v.equalsIgnoreCase("003")
                      ||  this.getByName("tipologia").v.equalsIgnoreCase("002") ||  this.getByName("tipologia").v.equalsIgnoreCase("008")
                       ||  this.getByName("tipologia").v.equalsIgnoreCase("009")){// Cooperativas=004
                     ;
                  }


                  if(this.getByName("tipologia").v.equalsIgnoreCase("005")){
                       CBData.LocalInvestimentos.on_update("form_explora",0,"","");
                  }else{
                      CBData.LocalInvestimentos.on_update("form_explora",0,"","");
                  }

                  if(this.getByName("tipologia").v.equalsIgnoreCase("011")) {
                      ;

                  }

                  //Se for cooperativa agrícola ou similar=004
                  if(this.getByName("tipologia").v.equalsIgnoreCase("004")) {
                     ;
                  }


                 //Se for pgf disponibilizar zif disponiveis
                 if(this.getByName("tipologia").v.equalsIgnoreCase("003")) {
                    // Beneficiary type "003" locks adesaoZIF to "0" and greys out both ZIF
                    // checkboxes. It may also enable the ZIF button on page 5.
                    Frame_PG5_Localizacao PAG5 = (Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
                    //Activar botão caso escolha de ZIFS esteja disabilitada
                     if(CBData.RegistoLocalizacao.getByName("zif_pgf").v.equalsIgnoreCase("0")  &&
                     CBData.RegistoLocalizacao.getByName("insercao_zif").v.equalsIgnoreCase("1")){
                         // The button is enabled only when zif_pgf is "0" and insercao_zif is
                         // already "1". insercao_zif is read here, before the final block of this
                         // same call can set it.
                         PAG5.getJButtonZIF().setEnabled(true);
                     }

                    // Example: choosing "003" sets adesaoZIF to "0", and the final block of this
                    // same call then sets insercao_zif in RegistoLocalizacao to "1".
                    this.getByName("adesaoZIF").setStringValue("0");
                    this.PAG.getJCheckBox_ZIFNao().setEnabled(false);
                    this.PAG.getJCheckBox_ZIFSim().setEnabled(false);
                 }else{
                      // Any other type re-enables both ZIF checkboxes, empties adesaoZIF so the
                      // user must choose again, and disables the ZIF button on page 5.
                      this.PAG.getJCheckBox_ZIFNao().setEnabled(true);
                      this.PAG.getJCheckBox_ZIFSim().setEnabled(true);
                      // Because adesaoZIF is now empty, the final block of this call leaves
                      // insercao_zif untouched.
                      this.getByName("adesaoZIF").clear();
                      Frame_PG5_Localizacao PAG5 = (Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
                      PAG5.getJButtonZIF().setEnabled(false);
                 }
                  this.PAG.repaint();
              }

        //Ano da candidatura
        if (tag.equals("ano_candid")) {
            int ano=0;
            try {
                ano=Integer.parseInt(this.PAG.getjTextField_AnoCand().getText());
            }
            catch(Exception e) {
            }
        }

        //Se alterar o campo concelho
        if (tag.equals("concelho")) {
            // NUTS II and NUTS III codes come from columns 5 and 2 of the Concelhos row keyed by
            // the municipality code. Their descriptions come from the NUTS2 and NUTS3 tables.
            String concelho = this.getByName("concelho").getStringValue();
            if (concelho.length() > 0) {
                String nuts_ii = CTabelas.Concelhos.lookup(0, concelho, 5);
                String nuts_iii = CTabelas.Concelhos.lookup(0, concelho, 2);
                // The district is the first two characters of the municipality code, so "1106"
                // yields "11". A one-character code would make substring throw
                // StringIndexOutOfBoundsException.
                this.getByName("distrito").setStringValue(concelho.substring(0, 2));
                this.getByName("nuts_ii").setStringValue(nuts_ii);
                this.getByName("nuts_ii_d").setStringValue(CTabelas.NUTS2.getDesign(nuts_ii));
                this.getByName("nuts_iii").setStringValue(nuts_iii);
                this.getByName("nuts_iii_d").setStringValue(CTabelas.NUTS3.getDesign(nuts_iii));
                CTabelas.Concelhos.lookup(0, concelho, 6);
            } else {
                // An empty municipality clears the four NUTS fields but leaves distrito as it was.
                this.getByName("nuts_iii_d").setStringValue("");
                this.getByName("nuts_iii").setStringValue("");
                this.getByName("nuts_ii_d").setStringValue("");
                this.getByName("nuts_ii").setStringValue("");
            }
        }
       //Se alterar o campo distrito
        if (tag.equals("distrito")) {
            String distrito = this.getByName("distrito").getStringValue();
            String concelho = this.getByName("concelho").getStringValue();

               // With no district chosen, the filter is removed and the municipality combo is
               // refilled with every entry.
               if (distrito.length() == 0){
                CTabelas.ConcelhosF1.clear_filter();
                CTabelas.ConcelhosF1._populateComboBox(this.PAG.getJComboBox_Concelho());

            } else {
                   // The combo is refiltered on column 3 only when no municipality is set or the
                   // set one belongs to another district. Example: with distrito "11", concelho
                   // "1106" leaves the combo as it is, while concelho "0301" refilters it to
                   // district "11".
                   if (concelho.length() == 0 || !distrito.equals(concelho.substring(0, 2)))
                  {
                    CTabelas.ConcelhosF1.set_filter(3, distrito);
                  CTabelas.ConcelhosF1._populateComboBox(this.PAG.getJComboBox_Concelho());
                  }
            }
          }



        //Com adesão a ZIF igual a "0", marcar inserção em ZIF na localização
        if (!this.getByName("adesaoZIF").isEmpty() &&
                this.getByName("adesaoZIF").v.equalsIgnoreCase("0")) {
                // Runs after every tag's branch: whenever adesaoZIF holds "0", insercao_zif on the
                // location register is set to "1".
                CBData.RegistoLocalizacao.getByName("insercao_zif").setStringValue("1");
        }


    }


    /**
     * XML
     * <p>
     * funções de lookup para a exportação para xml
     * do campo utilizado no parametro entre string (código) e o indice de tabela
     */
    String on_xml(String tag) {
        // Only these three coded fields are translated through on_xml_d; every other tag yields an
        // empty string. concelho is looked up in Concelhos, not in the filtered ConcelhosF1 that
        // feeds the combo.
        if (tag.equals("concelho")) {
            return on_xml_d(tag, CTabelas.Concelhos);
        }
        if (tag.equals("distrito")) {
            return on_xml_d(tag, CTabelas.Distritos);
        }
        if (tag.equals("tipologia")) {
            return on_xml_d(tag, CTabelas.TipologiaBeneficiario);
        }
        return "";
    }

    /**
     * extract runs first, and most checks then test a field with isEmpty and add one message per
     * empty field. Three checks read widget state instead: entidade, the visibility of estado
     * civil, and the consultant block. The IVA check passes when either NaoPassIva or regimeIva
     * has a value, and fails only when both are empty.
     */
    CHValid_Grp validar() {

        CHValid_Grp err_list = new CHValid_Grp(this, "Identificação do Promotor");

        this.extract();

        if (getByName("autoriza").isEmpty()) err_list.add_msg(new CHValid_Msg("autoriza", "Autorização de dados - %o"));
        if (getByName("ano_candid").isEmpty()) err_list.add_msg(new CHValid_Msg("ano_candid", "Ano de Candidatura - %o"));
        // The XOR fails when both boxes or neither box is ticked. Privada alone or Publica alone
        // passes, but both ticked still produces the entidade message.
        if(!(this.PAG.getJCheckBox_Privada1().isSelected() ^ this.PAG.getJCheckBox_Publica1().isSelected())) err_list.add_msg(new CHValid_Msg("entidade","Entidade - %o"));
        if (getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));
        if(getByName("nifap").isEmpty()) err_list.add_msg(new CHValid_Msg("nifap", "Nifap - %o"));
        if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
        if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada", "Morada (Sede Social) - %o"));
        if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
        if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
        if (getByName("loc_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("loc_postal", "Código Postal (localidade) - %o"));

        if (getByName("distrito").isEmpty()) err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
        if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
        //o telefone é obrigatório nos dois groups, promotor e consultor
        if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));

        if (getByName("email").isEmpty())    err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
        if (getByName("tipologia").isEmpty()) err_list.add_msg(new CHValid_Msg("tipologia", "Tipologia de Beneficiário - %o"));
        // Required for every beneficiary type. For "003" on_update has already forced it to "0",
        // so this check passes.
        if (getByName("adesaoZIF").isEmpty()) err_list.add_msg(new CHValid_Msg("adesaoZIF", "Adesão a ZIF - %o"));

        //Campo regime IVA
        //Não passivo de Iva
        if (getByName("NaoPassIva").isEmpty() && getByName("regimeIva").isEmpty())
            err_list.add_msg(new CHValid_Msg("regimeIva", "Regime de Iva - %o"));

        //Campo estado civil
        if (this.PAG.getComboEstadoCivil().isVisible()){
            // Civil status is required only while its combo is visible, and the tipologia branch
            // of on_update is where that visibility is switched.
            if (getByName("estadocivil").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("estadocivil", "Estado Civil - %o"));
            }
        }


        //Responsável pela operação
        if (getByName("resp_nome").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_nome", "Nome (Responsável da Operação - %o"));
        if (getByName("resp_funcao").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_funcao", "Função (Responsável da Operação - %o"));
        if (getByName("resp_telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_telefone", "Telefone (Responsável da Operação - %o"));
        if (getByName("resp_email").isEmpty()) err_list.add_msg(new CHValid_Msg("resp_email", "Email (Responsável da Operação - %o"));

        //Consultores
        if (getByName("tem_cons").isEmpty()) err_list.add_msg(new CHValid_Msg("tem_cons", "Entidade Consultora - %o"));

        //Se tem consultor tem que preencher os dados do mesmo
        if (this.PAG.getJCheckBox_Consult_Sim().isSelected()) {
            // This block runs only while the Sim checkbox is ticked, read from the widget rather
            // than from tem_cons. It also makes the two tecnico fields required, so without a
            // consultant those fields may stay empty.
            if (getByName("consultor_nif").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_nif", "Nº de Identificação Fiscal (Consultor)- %o"));
            if (getByName("consultor_nome").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_nome", "Nome ou Designação (Consultor)- %o"));
            if (getByName("consultor_morada").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_morada", "Morada (Sede Social) (Consultor)- %o"));
            if (getByName("consultor_cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_cod_postal", "Código Postal (Consultor)- %o"));
            if (getByName("consultor_loc_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_loc_postal", "Código Postal (Localidade) (Consultor)- %o"));

            if (getByName("consultor_contacto").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_contacto", "Contacto (Consultor)- %o"));
            if (getByName("consultor_telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_telefone", "Telefones(s) (Consultor)- %o"));
            if (getByName("consultor_email").isEmpty()) err_list.add_msg(new CHValid_Msg("consultor_email", "Email (Consultor)- %o"));
            if (getByName("tecnico_nome").isEmpty()) err_list.add_msg(new CHValid_Msg("tecnico_nome", "Nome do técnico responsável pela elaboração/acompanhamento (Consultor)- %o"));
            if (getByName("tecnico_habilitacoes").isEmpty()) err_list.add_msg(new CHValid_Msg("tecnico_habilitacoes", "Habilitações do responsável pela elaboração do pedido de apoio (Consultor)- %o"));
        }
        return err_list;
    }


}
