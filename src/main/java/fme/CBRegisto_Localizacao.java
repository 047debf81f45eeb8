/*
 * Links the PG5_Localizacao page's Swing components to named fields. It also keeps the page's
 * panels and dependent answers in step as those fields change, and checks the fields for
 * completeness. The constructor registers each field in Campos against a component of the page
 * object PAG, fetched from fmeFrame.Paginas. on_update then reacts to the tag of a changed field
 * by resizing and showing or hiding panels, clearing dependent fields, and passing values to
 * CBData.EstruturaFinanc and CBData.LocalInvestimentos. validar reads the same fields back by name
 * and gathers messages into a CHValid_Grp. on_update and validar both dereference PAG, so they
 * rely on the constructor having found the page.
 */
package fme;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

class CBRegisto_Localizacao extends CBRegisto{
    public String getPagina(){return "PG5_Localizacao";}

    /**
     * Page whose components back every field; it stays null when the lookup below finds no page.
     */
    Frame_PG5_Localizacao PAG=null;
    CBRegisto_Localizacao(){
        tag="PG5_Localizacao1";
        PAG=(Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
        // Returning here leaves Campos empty and started unset, so no field of this record is
        // bound to the screen.
        if (PAG==null) return;

        started=true;

        // Two-value groups get their components in the same order as these values, the No box
        // before the Yes box, and the code below tests the stored value against "0" and "1".
        final String[] option={"0","1"};
        // A box that stands alone takes "1" when ticked.
        final String[] tick={"1"};

        Campos.add(new CHCampo_Text("design_flor", PAG.getJTextField_desigFlorestal(),null,this));
        Campos.add(new CHCampo_Text("nuts2", PAG.getJTextField_NutsIID(), null, this));
        Campos.add(new CHCampo_Text("nuts3", PAG.getJTextField_NutsIIID(), null, this));
        Campos.add(new CHCampo_Text("prof", PAG.getJTextField_Prof(), null, this));

        CHCampo_Opt ins_zif=new CHCampo_Opt("insercao_zif",option,this);
        ins_zif.addComponent(PAG.getJCheckBox_ZIFNao());
        ins_zif.addComponent(PAG.getJCheckBox_ZIFSim());
        // The page's separate clear box is set as dummy for this group, as it is for the two
        // person-type groups further down.
        ins_zif.dummy=PAG.jCheckBox_ZIFClear;
        Campos.add(ins_zif);

        Campos.add(new CHCampo_Text("design_zif", PAG.getJTextField_designZIF(), null, this));
        Campos.add(new CHCampo_Text("zif_pgf_ref", PAG.getJTextField_ZIF_PGFRef(), null, this));
        // Of the PGF texts only the dimension carries a validator, CFLib.VLD_VALOR_S0; validar
        // separately demands it unless subaccao_op3 is the only component ticked.
        Campos.add(new CHCampo_Text("zif_pgf_dim", PAG.getJTextField_ZIF_PGFDim(), CFLib.VLD_VALOR_S0, this));

        CHCampo_Opt zif_pgf=new CHCampo_Opt("zif_pgf",option,this);
        zif_pgf.addComponent(PAG.getJCheckBox_PGFNao());
        zif_pgf.addComponent(PAG.getJCheckBox_PGFSim());
        Campos.add(zif_pgf);

        CHCampo_Opt zif_pgfapresenta=new CHCampo_Opt("zif_pgfapresenta",tick,this);
        zif_pgfapresenta.addComponent(PAG.getJCheckBox_PGFapresentado());
        Campos.add(zif_pgfapresenta);

        Campos.add(new CHCampo_Text("diploma1", PAG.getJTextField_Diploma1(), null, this));
        Campos.add(new CHCampo_Text("diploma2", PAG.getJTextField_Diploma2(), null, this));
        Campos.add(new CHCampo_Text("diploma3", PAG.getJTextField_Diploma3(), null, this));
        // The date uses CFLib.VLD_DATA, like investIni and investFim, whose values on_update
        // splits on "-" to read a year from the first part.
        Campos.add(new CHCampo_Text("data", PAG.getJTextField_Diploma4(), CFLib.VLD_DATA, this));

        // on_update keeps this group and p_colectiva exclusive: a "1" stored in one writes "0"
        // into the other.
        final CHCampo_Opt PessoaSingular=new CHCampo_Opt("p_singular",option,this);
        PessoaSingular.addComponent(PAG.getJCheckBox_PessoaSingularNao());
        PessoaSingular.addComponent(PAG.getJCheckBox_PessoaSingularSim());
        PessoaSingular.dummy=PAG.jCheckBox_PessoaSingularClear;
        Campos.add(PessoaSingular);

        final CHCampo_Opt PessoaColectiva=new CHCampo_Opt("p_colectiva",option,this);
        PessoaColectiva.addComponent(PAG.getJCheckBox_PessoaColectivaNao());
        PessoaColectiva.addComponent(PAG.getJCheckBox_PessoaColectivaSim());
        PessoaColectiva.dummy=PAG.jCheckBox_PessoaColectivaClear;
        Campos.add(PessoaColectiva);

        Campos.add(new CHCampo_Text("reflor_pgf", PAG.getJTextField_DimensaoPGFReflor(), null, this));
        Campos.add(new CHCampo_Text("reflor_ref", PAG.getJTextField_ReferenciaReflor(), null, this));
        CHCampo_Opt reflor_pgf_afn=new CHCampo_Opt("reflor_pgf_afn",tick,this);
        reflor_pgf_afn.addDummy(new JCheckBox());
        reflor_pgf_afn.addComponent(PAG.getJCheckBox_ReflorestaPGF_AFN());
        Campos.add(reflor_pgf_afn);
        // The principal species combo takes its choices from the CTabelas.CaractLocais_EspeciePri
        // table.
        Campos.add(new CHCampo_Combo("especie_2321",CTabelas.CaractLocais_EspeciePri,
                                     PAG.getJComboBox_EspeciePrincipalReflor(),this));

        // Components of subaction 2.3.2.1. on_update empties all three when the 2321 box is
        // cleared, and validar needs at least one of them when a2321 is set.
        CHCampo_Opt sub2=new CHCampo_Opt("subaccao_op2",tick,this);
        sub2.addComponent(PAG.getJCheckBox_ReabilitaPovoa());
        CHCampo_Opt sub3=new CHCampo_Opt("subaccao_op3",tick,this);
        sub3.addComponent(PAG.getJCheckBox_ReabilitaHabitat());
        CHCampo_Opt sub4=new CHCampo_Opt("subaccao_op4",tick,this);
        sub4.addComponent(PAG.getJCheckBox_Refloresta());
        Campos.add(sub2);
        Campos.add(sub3);
        Campos.add(sub4);

        CHCampo_Opt a2321=new CHCampo_Opt("a2321",tick,this);
        a2321.addComponent(PAG.getJCheckBox_SubAccao2321());
        Campos.add(a2321);

        CHCampo_Opt a2322=new CHCampo_Opt("a2322",tick,this);
        a2322.addComponent(PAG.getJCheckBox_SubAccao2322());
        Campos.add(a2322);

        CHCampo_Opt pgf_afn=new CHCampo_Opt("pgf_afn",tick,this);
        pgf_afn.addComponent(PAG.getJCheckBox_FlorestaPGF_AFN());
        Campos.add(pgf_afn);

        Campos.add(new CHCampo_Text("refAgri", PAG.getJTextField_ReferenciaAgricola(), null, this));
        Campos.add(new CHCampo_Text("dimAgri", PAG.getJTextField_DimensaoPGFAgricola(), null, this));
        // Ticking florAgro makes on_update enlarge the agricultural panel and show the person-type
        // boxes, which validar then requires.
        CHCampo_Opt florAgro=new CHCampo_Opt("florAgro",tick,this);
        florAgro.addComponent(PAG.getJCheckBox_FlorestacaoAgricola());
        Campos.add(florAgro);

        CHCampo_Opt florAban=new CHCampo_Opt("florAban",tick,this);
        florAban.addComponent(PAG.getJCheckBox_FlorestacaoAbandonadas());
        CHCampo_Opt pgf_afnAban=new CHCampo_Opt("pgf_afnAban",tick,this);
        pgf_afnAban.addComponent(PAG.getJCheckBox_FlorestaPGF_AFNAbandonadas());
        Campos.add(pgf_afnAban);

        Campos.add(florAban);
        Campos.add(new CHCampo_Text("refAban", PAG.getJTextField_ReferenciaAbandonadas(), null, this));
        Campos.add(new CHCampo_Text("dimAban", PAG.getJTextField_PGFAbandonadas(), null, this));

        CHCampo_Opt florFlor=new CHCampo_Opt("florFlor",tick,this);
        florFlor.addComponent(PAG.getJCheckBox_FlorestacaoFlorestais());
        CHCampo_Opt pgf_afnFlor=new CHCampo_Opt("pgf_afnFlor",tick,this);
        pgf_afnFlor.addComponent(PAG.getJCheckBox_FlorestaPGF_AFNFlorestais());

        Campos.add(florFlor);
        Campos.add(pgf_afnFlor);
        Campos.add(new CHCampo_Text("refFlor", PAG.getJTextField_ReferenciaFlorestais(), null, this));
        Campos.add(new CHCampo_Text("dimAFlor", PAG.getJTextField_PGFFlorestais(), null, this));

        CHCampo_Opt agroFlor=new CHCampo_Opt("agroFlor",tick,this);
        agroFlor.addComponent(PAG.getJCheckBox_FlorestacaoAgroFlorestais());
        CHCampo_Opt pgf_afnAgro=new CHCampo_Opt("pgf_afnAgro",option,this);

        Campos.add(agroFlor);
        Campos.add(pgf_afnAgro);

        CHCampo_Opt optQCA=new CHCampo_Opt("optQCA",option,this);
        optQCA.addDummy(new JCheckBox());
        optQCA.addComponent(PAG.getJCheckBox_apoioQCA_Nao());
        optQCA.addComponent(PAG.getJCheckBox_apoioQCA_Sim());
        Campos.add(optQCA);

        Campos.add(new CHCampo_Text("investTotal", PAG.getJTextField_InvestimentoTotal(), CFLib.VLD_VALOR_0, this));
        Campos.add(new CHCampo_Text("investIni", PAG.getJTextField_DataInicioInvestimento(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("investFim", PAG.getJTextField_DataFimInvestimento(), CFLib.VLD_DATA, this));

        // The attachment button is enabled or disabled by on_update on every update, and validar
        // queries it when a PGF is answered "0" for tipologia "003".
        CHCampo cpdocs=new CHCampo_DocButton("botaoAnexo",PAG.getJButtonZIF(),this);
        Campos.add(cpdocs);

        // Producer counts; validar requires each one only when its subaction box, a2321 or a2322,
        // is ticked.
        Campos.add(new CHCampo_Text("nprodutores2321", PAG.getJTextFieldNProdutores2321(), CFLib.VLD_NUM_0));
        Campos.add(new CHCampo_Text("nprodutores2322", PAG.getJTextFieldNProdutores2322(), CFLib.VLD_NUM_0));
    }

    /**
     * Called with the tag of the changed field. Most blocks act only on their own tag, but the
     * attachment-button block runs on every call, whatever the tag.
     */
    void on_update(String tag){
        // Only ticking this option triggers a page refresh; unticking leaves the layout as it is.
        if(tag.equalsIgnoreCase("florAban") && !this.getByName("florAban").isEmpty()){
            PAG.actframe();
        }

        // Ticked, the agricultural panel grows to 180 px and shows the person-type labels and
        // boxes; unticked, it shrinks to 28 px and hides them. Item and panel positions are
        // recomputed in both cases, because the panels below move with this height.
        if(tag.equalsIgnoreCase("florAgro")){
          if (!this.getByName("florAgro").isEmpty()){
                PAG.jPanel_subaccaoAgricolas.setSize(618, 180);
                PAG.jLabel3.setVisible(true);
                PAG.jLabel2.setVisible(true);
                PAG.jLabel21.setVisible(true);
                PAG.jCheckBox_PessoaSingularSim.setVisible(true);
                PAG.jCheckBox_PessoaSingularNao.setVisible(true);
                PAG.jCheckBox_PessoaColectivaSim.setVisible(true);
                PAG.jCheckBox_PessoaColectivaNao.setVisible(true);
                PAG.actframe();
          }else{
            PAG.jPanel_subaccaoAgricolas.setSize(618, 28);
            PAG.jLabel3.setVisible(false);
            PAG.jLabel2.setVisible(false);
            PAG.jLabel21.setVisible(false);
            PAG.jCheckBox_PessoaSingularSim.setVisible(false);
            PAG.jCheckBox_PessoaSingularNao.setVisible(false);
            PAG.jCheckBox_PessoaColectivaSim.setVisible(false);
            PAG.jCheckBox_PessoaColectivaNao.setVisible(false);

          }
            PAG.updateItemsLocation();
            PAG.updatePanelLocation();
        }

        // The other box is set to "0", not "1". So even if setStringValue leads back into
        // on_update for the other tag, that tag's test fails and the pair cannot bounce between
        // themselves.
        if(tag.equalsIgnoreCase("p_singular")
           && this.getByName("p_singular").v.equalsIgnoreCase("1"))
            this.getByName("p_colectiva").setStringValue("0");

        if(tag.equalsIgnoreCase("p_colectiva")
           && this.getByName("p_colectiva").v.equalsIgnoreCase("1"))
            this.getByName("p_singular").setStringValue("0");


        // The button is cleared and disabled while no document is attached, unless ZIF insertion
        // is "1" and the PGF answer is "0". Example: insercao_zif "1", zif_pgf "0", tipologia
        // "003" gives an enabled button. Once a document is attached, the first test fails, so the
        // attachment is never cleared here and tipologia "003" keeps the button enabled.
        if(this.getByName("botaoAnexo").isEmpty() &&
           (!(this.getByName("insercao_zif").v.equalsIgnoreCase("1")) ||
            !(this.getByName("zif_pgf").v.equalsIgnoreCase("0")))) {
          this.getByName("botaoAnexo").clear();
          PAG.getJButtonZIF().setEnabled(false);
        }else if(CBData.Promotor.getByName("tipologia").v.equalsIgnoreCase("003")){
          PAG.getJButtonZIF().setEnabled(true);
        }

        // Runs only once both dates are filled. The text before the first "-" is taken as the
        // year, so a value in YYYY-MM-DD form yields YYYY, and both years set the financing
        // structure's limits.
        if((tag.equalsIgnoreCase("investIni") || tag.equalsIgnoreCase("investFim") ) &&
           !this.getByName("investIni").isEmpty() && !this.getByName("investFim").isEmpty()){
          final int anoI=(int)_lib.to_double(this.getByName("investIni").v.split("-")[0]);
          final int anoF=(int)_lib.to_double(this.getByName("investFim").v.split("-")[0]);
          CBData.EstruturaFinanc.on_update_limites(anoI, anoF);
        }


        // Either subaction tag re-reads both boxes from the page, so changing one also re-applies
        // the layout of the other.
        if(tag.equals("a2321") || tag.equals("a2322")){
          if (PAG.jCheckBox_SubAccao2321.isSelected()){
            PAG.getJPanel_subaccao2321().setVisible(true);
            PAG.getJPanel_panel3().setSize(PAG.getJPanel_panel3().getWidth(),200);
            PAG.updatePanelLocation();
          }else{
            PAG.getJPanel_subaccao2321().setVisible(false);
            PAG.getJPanel_panel3().setSize(PAG.getJPanel_panel3().getWidth(),34);
            PAG.updatePanelLocation();
            this.getByName("subaccao_op2").setStringValue("");
            this.getByName("subaccao_op3").setStringValue("");
            this.getByName("subaccao_op4").setStringValue("");
          }
          if(PAG.jCheckBox_SubAccao2322.isSelected()){

            PAG.jLabel_pgf11.setVisible(true);
            for(JPanel p:PAG.items)p.setVisible(true);

            PAG.jPanel_panel31.setSize(PAG.jPanel_panel31.getWidth(),406);

            PAG.setThisSize(PAG.getWidth(), PAG.jPanel_panel31.getY()+PAG.jPanel_panel31.getHeight()+30);
            PAG.updateItemsLocation();

            PAG.updatePanelLocation();
            PAG.setPGFEnabled(true);
          }else{

            PAG.jLabel_pgf11.setVisible(false);
            for(JPanel p:PAG.items)p.setVisible(false);
            PAG.jPanel_panel31.setSize(PAG.jPanel_panel31.getWidth(),35);
            PAG.setThisSize(PAG.getWidth(), PAG.jPanel_panel31.getY()+PAG.jPanel_panel31.getHeight()+30);
            PAG.updatePanelLocation();
            PAG.setPGFEnabled(false);
            // The direct call re-runs the florAgro branch with the now empty value, which
            // collapses the agricultural panel and hides its person-type boxes.
            this.getByName("florAgro").setStringValue("");
            on_update("florAgro");
            if (!CBData.reading_xml){
              this.getByName("p_singular").clear();
              this.getByName("p_colectiva").clear();
            }
            this.getByName("florAban").setStringValue("");
            this.getByName("florFlor").setStringValue("");
            this.getByName("agroFlor").setStringValue("");
          }
          // Repaints the main window after the panel sizes and visibility above have changed.
          CBData.elab.updateUI();
        }

        // When one of these options becomes empty, the rows that
        // CTabelas.LocalInv_Tipologia.lookupMultiple returns for that tag's code are passed to
        // LocalInvestimentos.clearTipologia. Each tag below does the same with its own code.
        if(tag.equals("a2331_1") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"00000001",0);
          CBData.LocalInvestimentos.clearTipologia(v);
        }

        if(tag.equals("a2331_2") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"00000010",0);
          CBData.LocalInvestimentos.clearTipologia(v);

        }
        if(tag.equals("a2331_3") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"00000100",0);
          CBData.LocalInvestimentos.clearTipologia(v);

        }
        if(tag.equals("a2331_4") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"00001000",0);
          CBData.LocalInvestimentos.clearTipologia(v);

        }
        if(tag.equals("a2331_5") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"00010000",0);
          CBData.LocalInvestimentos.clearTipologia(v);

        }
        if(tag.equals("a2333_1") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"00100000",0);
          CBData.LocalInvestimentos.clearTipologia(v);
        }
        if(tag.equals("a2333_2") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"01000000",0);
          CBData.LocalInvestimentos.clearTipologia(v);
        }
        if(tag.equals("a2333_3") && this.getByName(tag).isEmpty()){
          Vector<String> v=CTabelas.LocalInv_Tipologia.lookupMultiple(3,"10000000",0);
          CBData.LocalInvestimentos.clearTipologia(v);
        }
    }
    /**
     * No tag contributes extra XML from this record; every tag gets an empty string.
     */
    String on_xml(String tag){
        return "";
    }

    /**
     * Every message names the field it refers to and is added to one group titled for this page.
     * Nothing stops early, so all failing checks are reported together.
     */
    CHValid_Grp validar(){
        CHValid_Grp err_list = new CHValid_Grp(this, "Caracterização da Operação");
        extract();

        if (this.getByName("design_flor").isEmpty()) err_list.add_msg(new CHValid_Msg("design_flor", "Designação da exploração florestal - %o"));
        if (this.getByName("insercao_zif").isEmpty()) err_list.add_msg(new CHValid_Msg("insercao_zif", "Inserção em ZIF - %o"));

        // The ZIF details are required according to the page's Yes box itself, not the stored
        // insercao_zif value.
        if (PAG.getJCheckBox_ZIFSim().isSelected() ){
          if (this.getByName("design_zif").isEmpty()) err_list.add_msg(new CHValid_Msg("design_zif", "Designação (Inserção em ZIF) - %o"));
          if (this.getByName("diploma1").isEmpty()) err_list.add_msg(new CHValid_Msg("diploma1", "Diploma de criação (Inserção em ZIF) - %o"));
          if (this.getByName("diploma2").isEmpty()) err_list.add_msg(new CHValid_Msg("diploma2", "Nº (Inserção em ZIF) - %o"));
          if (this.getByName("diploma3").isEmpty()) err_list.add_msg(new CHValid_Msg("diploma3", "/ (Inserção em ZIF) - %o"));
          if (this.getByName("data").isEmpty()) err_list.add_msg(new CHValid_Msg("data", "data: (Inserção em ZIF) - %o"));
        }

        // The PGF reference is required only when the approved-PGF answer is "1".
        if(this.getByName("zif_pgf_ref").isEmpty() && this.getByName("zif_pgf").v.equalsIgnoreCase("1"))
          err_list.add_msg(new CHValid_Msg("zif_pgf_ref", "Referência - %o"));

        // Reduces to: dimension empty and not the case where subaccao_op3 is the only ticked
        // component among op2, op3, op4, florAgro, florAban, florFlor and agroFlor. Example: only
        // op3 ticked gives no message; op3 with op2, or nothing ticked at all, gives one.
        if((this.getByName("zif_pgf_dim").isEmpty() && this.getByName("subaccao_op3").isEmpty()) ||
           (this.getByName("zif_pgf_dim").isEmpty() && !this.getByName("subaccao_op3").isEmpty() &&
            (!this.getByName("subaccao_op2").isEmpty() || (this.getByName("zif_pgf_dim").isEmpty() && !this.getByName("subaccao_op4").isEmpty())||
             (this.getByName("zif_pgf_dim").isEmpty()&&   !this.getByName("florAgro").isEmpty())   ||
             (this.getByName("zif_pgf_dim").isEmpty()&&   !this.getByName("florAban").isEmpty())   ||
             (this.getByName("zif_pgf_dim").isEmpty()&&   !this.getByName("florFlor").isEmpty())   ||
             (this.getByName("zif_pgf_dim").isEmpty()&&   !this.getByName("agroFlor").isEmpty()))))
          err_list.add_msg(new CHValid_Msg("zif_pgf_dim", "Dimensão do PGF - %o"));

        // Uses the same gate as the dimension check: the PGF answers are demanded unless
        // subaccao_op3 is the only ticked component.
        if(this.getByName("subaccao_op3").isEmpty() || (!this.getByName("subaccao_op3").isEmpty() &&
            ( !this.getByName("subaccao_op2").isEmpty() ||
             !this.getByName("subaccao_op4").isEmpty() ||
             !this.getByName("florAgro").isEmpty()     ||
             !this.getByName("florAban").isEmpty()     ||
             !this.getByName("florFlor").isEmpty()     ||
             !this.getByName("agroFlor").isEmpty() ))){
          if(CBData.Promotor.getByName("tipologia").v.equalsIgnoreCase("003")){
            if (this.getByName("zif_pgf").isEmpty()){
              err_list.add_msg(new CHValid_Msg("zif_pgf", "PGF Aprovado - %o"));
            }else if (this.getByName("zif_pgf").v.equalsIgnoreCase("0")) {
              this.getByName("botaoAnexo").isEmpty();//força teste de validação, é
            }                                      //actualizado o erro no grp doc do panel
          }else{
            // For other tipologias there is no attachment path; a "0" answer needs the
            // PGF-delivered box instead.
            if (this.getByName("zif_pgf").isEmpty()) err_list.add_msg(new CHValid_Msg("zif_pgf", "PGF Aprovado - %o"));
            if (this.getByName("zif_pgf").v.equalsIgnoreCase("0") &&
                this.getByName("zif_pgfapresenta").isEmpty())
                err_list.add_msg(
                  new CHValid_Msg("zif_pgfapresenta", "PGF entregue na AFN - %o"));
          }
        }

        // At least one subaction must be ticked. Each ticked subaction then needs at least one of
        // its own components.
        if(this.getByName("a2321").isEmpty() && this.getByName("a2322").isEmpty()){
          err_list.add_msg(new CHValid_Msg("a2321", "Nenhuma subAcção seleccionada"));
        }else{
          if (!this.getByName("a2321").isEmpty() && this.getByName("subaccao_op2").isEmpty() &&
                this.getByName("subaccao_op3").isEmpty() && this.getByName("subaccao_op4").isEmpty()){
              err_list.add_msg(new CHValid_Msg("a2321", "Componente da Subacção 2.3.2.1 - %o"));
          }
          if (!this.getByName("a2322").isEmpty() && this.getByName("florAgro").isEmpty() &&
                this.getByName("florAban").isEmpty() && this.getByName("florFlor").isEmpty() &&
                this.getByName("agroFlor").isEmpty()){
              err_list.add_msg(new CHValid_Msg("a2322", "Componente da Subacção 2.3.2.2 - %o"));
          }
          if(!this.getByName("a2322").isEmpty() && !this.getByName("florAgro").isEmpty() &&
             this.getByName("p_colectiva").isEmpty() && this.getByName("p_singular").isEmpty()){
              err_list.add_msg(new CHValid_Msg("florAgro", "Uma das opções da Florestação de Terras Agrícolas - %o"));
          }
        }

        // Both investment dates are always required, whatever subactions are chosen.
        if (this.getByName("investIni").isEmpty()) err_list.add_msg(new CHValid_Msg("investIni", "Data de Início de Investimento - %o"));
        if (this.getByName("investFim").isEmpty()) err_list.add_msg(new CHValid_Msg("investFim", "Data do Fim de Investimento - %o"));
        // These messages carry an empty field name, so they are not tied to the producer-count
        // fields they concern.
        if (!this.getByName("a2321").isEmpty() && this.getByName("nprodutores2321").isEmpty())
          err_list.add_msg(new CHValid_Msg("","Necessário preencher o número de produtores para a Subacção 2.3.2.1"));

        if (!this.getByName("a2322").isEmpty() && this.getByName("nprodutores2322").isEmpty())
          err_list.add_msg(new CHValid_Msg("","Necessário preencher o número de produtores para a Subacção 2.3.2.2"));

        return err_list;
    }
}
