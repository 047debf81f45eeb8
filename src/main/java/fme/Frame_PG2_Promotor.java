/*
 * Lays out the promoter identification page at a fixed 670 by 1250 pixels with absolute
 * positioning. getJContentPane adds the header and six titled boxes, and put places each label and
 * input at coordinates inside its box. Each input is created once by its getter, so any caller
 * gets the same component that sits on the page. Values live in the shared CBData.Promotor record,
 * which clear_page and validar_pg work on. print_page must run before print, because print_retrato
 * creates the print_handler that print uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Page 2: the promoter's identification. CBRegisto_Promotor binds and listens to the inputs. */
public class Frame_PG2_Promotor extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed page size. The last box ends at 1160 + 75 = 1235, leaving 15 pixels below it, and the
   * 640-wide boxes at x 15 leave 15 pixels on the right of 670.
   */
  private int my_height = 1250;
  private int my_width = 670;
  private JPanel jContentPane = null;
  private JPanel jPanel_Header = null;
  /**
   * Kept from the put call for Estado civil so showLabelEstadoCivil can hide or show it.
   */
  private JLabel jLabel_EstadoCivil = null;

  CBRegisto_Promotor CBRegisto_Promotor = null;

  // hidden boxes standing for "no answer"
  JCheckBox jCheckBox_ConsultClear = new JCheckBox();
  JCheckBox jCheckBox_PessoaClear = new JCheckBox();
  JCheckBox jCheckBox_IvaClear = new JCheckBox();
  JCheckBox jCheckBox_AutClear = new JCheckBox();
  JCheckBox jCheckBox_ClearZif = new JCheckBox();

  // inputs, each made by its getter below
  private JTextField tfAnoCand, tfNIF, tfNIFAP, tfNome, tfMorada, tfLocalidade, tfCodPostal,
      tfLocPostal, tfRegiao, tfRegiaoD, tfNutsIII, tfNutsIIID, tfTelefone, tfTelefax, tfEMail,
      tfURL, tfTaxa, tfConsNIF, tfConsNome, tfConsMorada, tfConsCodPostal, tfConsLocPostal,
      tfConsContacto, tfConsTelefone, tfConsEmail, tfNomeTecnico, tfHabTecnico, tfRespNome,
      tfRespFunc, tfRespTelef, tfRespEMail;
  private JComboBox<String> cbDistrito, cbConcelho, cbBeneficiario, cbEstadoCivil;
  private JCheckBox ckNaoPassIva, ckRN, ckAR, ckPR, ckart9, ckart2, ckart53, ckPrivada1,
      ckPublica1, ckConsult_Nao, ckConsult_Sim, ckZIFNao, ckZIFSim, ckAutSim;

  /**
   * DefaultFrame's constructor drops the title bar and makes the frame visible before initialize
   * builds the content.
   */
  public Frame_PG2_Promotor() {
    super();
    initialize();
  }

  /**
   * Reports the fixed size rather than a layout result, since the content uses absolute positions;
   * the scroll pane each page sits in uses it to decide how far to scroll.
   */
  public Dimension getPreferredSize() {
    return new Dimension(my_width, my_height);
  }

  /**
   * setBorder(null) removes the internal frame's border, so the content starts at the frame's
   * corner.
   */
  private void initialize() {
    this.setSize(my_width, my_height);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
  }

  /**
   * Built once. box adds each new panel to jContentPane, so every box call must come after
   * jContentPane is assigned here. Rows inside a box step by 25 pixels from y 40, below the title
   * at y 12. Each box starts 10 pixels under the previous one: 50 + 350 = 400, so the IVA box
   * starts at 410, then 595, 830, 940, 1075 and 1160.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.setSize(new Dimension(my_width, my_height));
      jContentPane.add(getJPanel_Header());

      JPanel p = box("Identificação", 50, 350);
      // put(p, text, x, lw, y, input, w): here the label runs from 15 to 135 and the year field
      // from 135 to 195.
      put(p, "Ano de candidatura", 15, 120, 40, getjTextField_AnoCand(), 60);
      put(p, "NIF", 215, 40, 40, getJTextField_NIF(), 100);
      put(p, "NIFAP", 375, 45, 40, getJTextField_NIFAP(), 100);
      put(p, "Nome ou designação social", 15, 160, 65, getJTextField_Nome(), 450);
      put(p, "Morada (sede social)", 15, 160, 90, getJTextField_Morada(), 450);
      put(p, "Localidade", 15, 160, 115, getJTextField_Localidade(), 450);
      put(p, "Código postal", 15, 160, 140, getJTextField_CodPostal(), 70);
      // With no text the label width is 0 and the field starts at x itself. That is 250, just
      // right of the postal code field, which ends at 15 + 160 + 70 = 245.
      put(p, null, 250, 0, 140, getJTextField_LocPostal(), 375);
      put(p, "Distrito", 15, 60, 165, getJComboBox_Distrito(), 200);
      put(p, "Concelho", 295, 65, 165, getJComboBox_Concelho(), 265);
      put(p, "NUTS II", 15, 60, 190, getJTextField_Regiao(), 50);
      // The NUTS II code field ends at 15 + 60 + 50 = 125; its description starts at 130 without a
      // label of its own.
      put(p, null, 130, 0, 190, getJTextField_RegiaoD(), 180);
      put(p, "NUTS III", 325, 60, 190, getJTextField_NutsIII(), 50);
      put(p, null, 440, 0, 190, getJTextField_NutsIIID(), 185);
      put(p, "Telefone", 15, 60, 215, getJTextField_Telefone(), 130);
      put(p, "Telefax", 225, 55, 215, getJTextField_Telefax(), 130);
      put(p, "E-mail", 15, 60, 240, getJTextField_EMail(), 240);
      put(p, "URL", 335, 35, 240, getJTextField_URL(), 255);
      put(p, "Tipologia de beneficiário", 15, 160, 265, getJComboBox_Beneficiario(), 450);
      // The only put call whose returned label is kept.
      jLabel_EstadoCivil = put(p, "Estado civil", 15, 160, 290, getComboEstadoCivil(), 200);
      put(p, "Entidade", 15, 160, 315, getJCheckBox_Privada1(), 100);
      put(p, null, 280, 0, 315, getJCheckBox_Publica1(), 100);

      p = box("Regime de IVA", 410, 175);
      // The IVA options carry their text on the box itself, so no label is placed. They sit in two
      // columns at 15 and 320, and the right column ends at 625 inside the 640-wide box.
      put(p, null, 15, 0, 40, getJCheckBox_NaoPassIva(), 300);
      put(p, null, 15, 0, 65, getJCheckBox_RN(), 300);
      put(p, null, 320, 0, 65, getJCheckBox_AR(), 305);
      put(p, null, 15, 0, 90, getJCheckBox_PR(), 300);
      put(p, null, 320, 0, 90, getJCheckBox_art9(), 305);
      put(p, null, 15, 0, 115, getJCheckBox_art2(), 300);
      put(p, null, 320, 0, 115, getJCheckBox_art53(), 305);
      put(p, "Taxa pro-rata", 15, 110, 140, getJTextField_Taxa(), 70);

      p = box("Entidade consultora", 595, 225);
      // Não sits at 15 + 180 = 195 and Sim at 260, both 60 wide.
      put(p, "Recorre a entidade consultora", 15, 180, 40, getJCheckBox_Consult_Nao(), 60);
      put(p, null, 260, 0, 40, getJCheckBox_Consult_Sim(), 60);
      put(p, "NIF", 15, 160, 65, getJTextField_ConsNIF(), 100);
      put(p, "Nome ou designação", 15, 160, 90, getJTextField_ConsNome(), 450);
      put(p, "Morada (sede social)", 15, 160, 115, getJTextField_ConsMorada(), 450);
      put(p, "Código postal", 15, 160, 140, getJTextField_ConsCodPostal(), 70);
      put(p, null, 250, 0, 140, getJTextField_ConsLocPostal(), 375);
      put(p, "Contacto", 15, 160, 165, getJTextField_ConsContacto(), 450);
      put(p, "Telefone", 15, 60, 190, getJTextField_ConsTelefone(), 130);
      put(p, "E-mail", 225, 50, 190, getJTextField_ConsEmail(), 350);

      p = box("Técnico responsável pela elaboração / acompanhamento", 830, 100);
      put(p, "Nome", 15, 160, 40, getJTextField_NomeTecnico(), 450);
      put(p, "Habilitações", 15, 160, 65, getJTextField_HabTecnico(), 450);

      p = box("Responsável pela operação", 940, 125);
      put(p, "Nome", 15, 160, 40, getJTextField_RespNome(), 450);
      put(p, "Função", 15, 160, 65, getJTextField_RespFunc(), 450);
      put(p, "Telefone", 15, 60, 90, getJTextField_RespTelef(), 130);
      put(p, "E-mail", 225, 50, 90, getJTextField_RespEMail(), 350);

      p = box("Adesão a ZIF", 1075, 75);
      put(p, "Adere a uma ZIF", 15, 160, 40, getJCheckBox_ZIFNao(), 60);
      put(p, null, 240, 0, 40, getJCheckBox_ZIFSim(), 60);

      p = box("Autorização de utilização de dados", 1160, 75);
      put(p, null, 15, 0, 40, getJCheckBox_AutSim(), 60);
      // A plain label passed as the input, so put sets its font and bounds like any field.
      put(p, null, 80, 0, 40, new JLabel(
          "Autorizo a utilização dos dados deste formulário para fins de gestão e estatística."), 545);
    }
    return jContentPane;
  }

  /**
   * Makes a titled panel 640 wide at y, adds it to the page and returns it; coordinates given to
   * put afterwards are relative to this panel.
   */
  private JPanel box(String title, int y, int h) {
    JPanel p = new JPanel(null);
    p.setBorder(fmeFrame.bordo_gravado);
    p.setBounds(15, y, 640, h);
    JLabel l = new JLabel(title);
    l.setFont(fmeFrame.letra_titulo);
    l.setBounds(15, 12, 600, 16);
    p.add(l);
    jContentPane.add(p);
    return p;
  }

  // a label lw wide at x (when text is given), then the input w wide
  private JLabel put(JPanel p, String text, int x, int lw, int y, JComponent c, int w) {
    // Stays null when text is null, so a caller that keeps the result needs a label text.
    JLabel l = null;
    if (text != null) {
      l = new JLabel(text);
      l.setFont(fmeFrame.letra);
      l.setBounds(x, y, lw, 20);
      p.add(l);
    }
    c.setFont(fmeFrame.letra);
    // The input starts at x + lw whatever the label's real text width, so lw decides the gap.
    c.setBounds(x + lw, y, w, 20);
    p.add(c);
    return l;
  }

  private JPanel getJPanel_Header() {
    if (jPanel_Header == null) {
      JLabel jLabel_title = new JLabel("IDENTIFICAÇÃO DO PROMOTOR");
      jLabel_title.setBounds(6, 5, 328, 15);
      jPanel_Header = new JPanel(null);
      jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Header.setBounds(15, 15, 640, 25);
      jPanel_Header.add(jLabel_title);
    }
    return jPanel_Header;
  }

  /**
   * Hides or shows only the label and leaves the combo untouched. jLabel_EstadoCivil exists once
   * the constructor has built the content.
   */
  void showLabelEstadoCivil(boolean b) {
    jLabel_EstadoCivil.setVisible(b);
  }

  public void print_page() {
    print_retrato();
  }
  /**
   * print_handler is null until print_page has run print_retrato, so this must be called after
   * print_page.
   */
  public int print(Graphics g, PageFormat pf, int page) {
    return print_handler.print(g, pf, page);
  }
  /**
   * Resets the shared record CBData.Promotor, not the components, and only then runs the updates
   * below so they see the emptied values.
   */
  public void clear_page() {
    CBData.Promotor.clear();
    // an empty distrito lists every concelho again; a cleared tipologia no longer locks adesão a ZIF
    CBData.Promotor.on_update("distrito");
    getJCheckBox_ZIFNao().setEnabled(true);
    getJCheckBox_ZIFSim().setEnabled(true);
  }
  /**
   * Groups the record's validation under the caption registered in the tab set as PG2_Promotor.
   */
  public CHValid_Grp validar_pg() {
    CHValid_Grp valids = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG2_Promotor"));
    valids.add_grp(CBData.Promotor.validar());
    return valids;
  }

  /**
   * Every getter makes its component on the first call and returns that same object afterwards, so
   * getJContentPane and any other caller share it. Font and bounds are set later by put, not here.
   */
  public JTextField getjTextField_AnoCand() {
    if (tfAnoCand == null) tfAnoCand = new JTextField();
    return tfAnoCand;
  }
  public JTextField getJTextField_NIF() {
    if (tfNIF == null) tfNIF = new JTextField();
    return tfNIF;
  }
  public JTextField getJTextField_NIFAP() {
    if (tfNIFAP == null) tfNIFAP = new JTextField();
    return tfNIFAP;
  }
  public JTextField getJTextField_Nome() {
    if (tfNome == null) tfNome = new JTextField();
    return tfNome;
  }
  public JTextField getJTextField_Morada() {
    if (tfMorada == null) tfMorada = new JTextField();
    return tfMorada;
  }
  public JTextField getJTextField_Localidade() {
    if (tfLocalidade == null) tfLocalidade = new JTextField();
    return tfLocalidade;
  }
  public JTextField getJTextField_CodPostal() {
    if (tfCodPostal == null) tfCodPostal = new JTextField();
    return tfCodPostal;
  }
  public JTextField getJTextField_LocPostal() {
    if (tfLocPostal == null) tfLocPostal = new JTextField();
    return tfLocPostal;
  }
  public JComboBox<String> getJComboBox_Distrito() {
    if (cbDistrito == null) cbDistrito = new JComboBox<String>();
    return cbDistrito;
  }
  public JComboBox<String> getJComboBox_Concelho() {
    if (cbConcelho == null) cbConcelho = new JComboBox<String>();
    return cbConcelho;
  }
  // NUTS codes and names: filled by the registo
  public JTextField getJTextField_Regiao() {
    // Assigning inside the parentheses lets the new field be made read-only in one statement; the
    // user cannot type in these four NUTS fields.
    if (tfRegiao == null) (tfRegiao = new JTextField()).setEditable(false);
    return tfRegiao;
  }
  public JTextField getJTextField_RegiaoD() {
    if (tfRegiaoD == null) (tfRegiaoD = new JTextField()).setEditable(false);
    return tfRegiaoD;
  }
  public JTextField getJTextField_NutsIII() {
    if (tfNutsIII == null) (tfNutsIII = new JTextField()).setEditable(false);
    return tfNutsIII;
  }
  public JTextField getJTextField_NutsIIID() {
    if (tfNutsIIID == null) (tfNutsIIID = new JTextField()).setEditable(false);
    return tfNutsIIID;
  }
  public JTextField getJTextField_Telefone() {
    if (tfTelefone == null) tfTelefone = new JTextField();
    return tfTelefone;
  }
  public JTextField getJTextField_Telefax() {
    if (tfTelefax == null) tfTelefax = new JTextField();
    return tfTelefax;
  }
  public JTextField getJTextField_EMail() {
    if (tfEMail == null) tfEMail = new JTextField();
    return tfEMail;
  }
  public JTextField getJTextField_URL() {
    if (tfURL == null) tfURL = new JTextField();
    return tfURL;
  }
  public JComboBox<String> getJComboBox_Beneficiario() {
    if (cbBeneficiario == null) cbBeneficiario = new JComboBox<String>();
    return cbBeneficiario;
  }
  /**
   * Its label is the one showLabelEstadoCivil hides.
   */
  public JComboBox<String> getComboEstadoCivil() {
    if (cbEstadoCivil == null) cbEstadoCivil = new JComboBox<String>();
    return cbEstadoCivil;
  }
  /**
   * The Entidade choices carry their own text, so put gets the label Entidade only for Privada and
   * null text for Pública, which it places at 280.
   */
  public JCheckBox getJCheckBox_Privada1() {
    if (ckPrivada1 == null) ckPrivada1 = new JCheckBox("Privada");
    return ckPrivada1;
  }
  public JCheckBox getJCheckBox_Publica1() {
    if (ckPublica1 == null) ckPublica1 = new JCheckBox("Pública");
    return ckPublica1;
  }

  public JCheckBox getJCheckBox_NaoPassIva() {
    if (ckNaoPassIva == null) ckNaoPassIva = new JCheckBox("Não sujeito passivo de IVA");
    return ckNaoPassIva;
  }
  public JCheckBox getJCheckBox_RN() {
    if (ckRN == null) ckRN = new JCheckBox("Regime normal");
    return ckRN;
  }
  public JCheckBox getJCheckBox_AR() {
    if (ckAR == null)
      ckAR = new JCheckBox("Regime forfetário dos produtores agrícolas");
    return ckAR;
  }
  public JCheckBox getJCheckBox_PR() {
    if (ckPR == null) ckPR = new JCheckBox("Pro-rata");
    return ckPR;
  }
  public JCheckBox getJCheckBox_art9() {
    if (ckart9 == null) ckart9 = new JCheckBox("Isenção (art.º 9.º do CIVA)");
    return ckart9;
  }
  public JCheckBox getJCheckBox_art2() {
    if (ckart2 == null) ckart2 = new JCheckBox("Não sujeito (art.º 2.º do CIVA)");
    return ckart2;
  }
  public JCheckBox getJCheckBox_art53() {
    if (ckart53 == null)
      ckart53 = new JCheckBox("Regime especial de isenção (art.º 53.º do CIVA)");
    return ckart53;
  }
  /**
   * Placed beside the Taxa pro-rata label, from 125 to 195.
   */
  public JTextField getJTextField_Taxa() {
    if (tfTaxa == null) tfTaxa = new JTextField();
    return tfTaxa;
  }

  /**
   * Não and Sim of the consultora question are two separate boxes.
   */
  public JCheckBox getJCheckBox_Consult_Nao() {
    if (ckConsult_Nao == null) ckConsult_Nao = new JCheckBox("Não");
    return ckConsult_Nao;
  }
  public JCheckBox getJCheckBox_Consult_Sim() {
    if (ckConsult_Sim == null) ckConsult_Sim = new JCheckBox("Sim");
    return ckConsult_Sim;
  }
  public JTextField getJTextField_ConsNIF() {
    if (tfConsNIF == null) tfConsNIF = new JTextField();
    return tfConsNIF;
  }
  public JTextField getJTextField_ConsNome() {
    if (tfConsNome == null) tfConsNome = new JTextField();
    return tfConsNome;
  }
  public JTextField getJTextField_ConsMorada() {
    if (tfConsMorada == null) tfConsMorada = new JTextField();
    return tfConsMorada;
  }
  public JTextField getJTextField_ConsCodPostal() {
    if (tfConsCodPostal == null) tfConsCodPostal = new JTextField();
    return tfConsCodPostal;
  }
  public JTextField getJTextField_ConsLocPostal() {
    if (tfConsLocPostal == null) tfConsLocPostal = new JTextField();
    return tfConsLocPostal;
  }
  public JTextField getJTextField_ConsContacto() {
    if (tfConsContacto == null) tfConsContacto = new JTextField();
    return tfConsContacto;
  }
  public JTextField getJTextField_ConsTelefone() {
    if (tfConsTelefone == null) tfConsTelefone = new JTextField();
    return tfConsTelefone;
  }
  public JTextField getJTextField_ConsEmail() {
    if (tfConsEmail == null) tfConsEmail = new JTextField();
    return tfConsEmail;
  }
  public JTextField getJTextField_NomeTecnico() {
    if (tfNomeTecnico == null) tfNomeTecnico = new JTextField();
    return tfNomeTecnico;
  }
  public JTextField getJTextField_HabTecnico() {
    if (tfHabTecnico == null) tfHabTecnico = new JTextField();
    return tfHabTecnico;
  }

  public JTextField getJTextField_RespNome() {
    if (tfRespNome == null) tfRespNome = new JTextField();
    return tfRespNome;
  }
  public JTextField getJTextField_RespFunc() {
    if (tfRespFunc == null) tfRespFunc = new JTextField();
    return tfRespFunc;
  }
  public JTextField getJTextField_RespTelef() {
    if (tfRespTelef == null) tfRespTelef = new JTextField();
    return tfRespTelef;
  }
  public JTextField getJTextField_RespEMail() {
    if (tfRespEMail == null) tfRespEMail = new JTextField();
    return tfRespEMail;
  }

  /**
   * clear_page turns these two back on after a reset.
   */
  public JCheckBox getJCheckBox_ZIFNao() {
    if (ckZIFNao == null) ckZIFNao = new JCheckBox("Não");
    return ckZIFNao;
  }
  public JCheckBox getJCheckBox_ZIFSim() {
    if (ckZIFSim == null) ckZIFSim = new JCheckBox("Sim");
    return ckZIFSim;
  }
  /**
   * Its text sits in the wide label placed beside it in the last box.
   */
  public JCheckBox getJCheckBox_AutSim() {
    if (ckAutSim == null) ckAutSim = new JCheckBox("Sim");
    return ckAutSim;
  }
}
