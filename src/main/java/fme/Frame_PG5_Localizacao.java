/*
 * Builds the operation page from absolutely placed panels and stacks them vertically, so the
 * page's height follows whichever parts are open. The location and investment panels have fixed
 * heights; the two subacção panels start as one heading row each, with their inner panels and item
 * rows hidden. updateItemsLocation restacks the visible item rows, and updatePanelLocation
 * restacks the four panels and calls setThisSize. setThisSize updates the size that
 * getPreferredSize reports, so the surrounding scroll pane follows. Values are kept in
 * CBData.RegistoLocalizacao, which clear_page and validar_pg use.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Page 5; CBRegisto_Localizacao.on_update opens and closes its two subacção panels. */
public class Frame_PG5_Localizacao extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane, jPanel_Header, jPanel_local, jPanel_invest, jPanel_panel3, jPanel_subaccao2321;
  /**
   * jPanel_subaccaoAgricolas is the same object as items.get(0), the Terras agrícolas row.
   */
  JPanel jPanel_panel31, jPanel_subaccaoAgricolas;
  Vector<JPanel> items = new Vector<JPanel>();
  /**
   * Labels of the beneficiário question inside the agrícolas row, hidden at creation.
   */
  JLabel jLabel2, jLabel3, jLabel21, jLabel_pgf11;
  JCheckBox jCheckBox_SubAccao2321, jCheckBox_SubAccao2322, jCheckBox_PessoaSingularSim, jCheckBox_PessoaSingularNao,
      jCheckBox_PessoaColectivaSim, jCheckBox_PessoaColectivaNao;
  /**
   * Created here but never added to any panel, so they are never shown.
   */
  JCheckBox jCheckBox_ZIFClear = new JCheckBox(), jCheckBox_PessoaSingularClear = new JCheckBox(),
      jCheckBox_PessoaColectivaClear = new JCheckBox();
  private JCheckBox jCheckBox_ZIFNao, jCheckBox_ZIFSim, jCheckBox_PGFNao, jCheckBox_PGFSim, jCheckBox_PGFapresentado,
      jCheckBox_apoioQCA_Sim, jCheckBox_apoioQCA_Nao, jCheckBox_ReabilitaPovoa, jCheckBox_ReabilitaHabitat,
      jCheckBox_Refloresta, jCheckBox_ReflorestaPGF_AFN, jCheckBox_FlorestacaoAgricola, jCheckBox_FlorestaPGF_AFN,
      jCheckBox_FlorestacaoAbandonadas, jCheckBox_FlorestaPGF_AFNAbandonadas, jCheckBox_FlorestacaoFlorestais,
      jCheckBox_FlorestaPGF_AFNFlorestais, jCheckBox_FlorestacaoAgroFlorestais;
  private JTextField jTextField_desigFlorestal, jTextField_NutsIID, jTextField_NutsIIID, jTextField_Prof,
      jTextField_designZIF, jTextField_Diploma1, jTextField_Diploma2, jTextField_Diploma3, jTextField_Diploma4,
      jTextField_ZIF_PGFRef, jTextField_ZIF_PGFDim, jTextField_InvestimentoTotal, jTextField_DataInicioInvestimento,
      jTextField_DataFimInvestimento, jTextField_ReferenciaReflor, jTextField_DimensaoPGFReflor,
      jTextFieldNProdutores2321, jTextField_ReferenciaAgricola, jTextField_DimensaoPGFAgricola,
      jTextField_ReferenciaAbandonadas, jTextField_PGFAbandonadas, jTextField_ReferenciaFlorestais,
      jTextField_PGFFlorestais, jTextFieldNProdutores2322;
  private JComboBox<String> jComboBox_EspeciePrincipalReflor;
  private JButton jButtonZIF;
  /**
   * Starting size; the constructor's updatePanelLocation replaces the height with 604 (see there).
   */
  private int my_width = 670, my_height = 495;

  /**
   * Order matters: initialize builds every panel that the two update calls move, and without it
   * they would meet null panels.
   */
  public Frame_PG5_Localizacao() {
    super();
    initialize();
    updateItemsLocation();
    updatePanelLocation();
  }

  /** The size last given by setThisSize, so the scroll pane around the page follows it. */
  public Dimension getPreferredSize() {
    return new Dimension(my_width, my_height);
  }

  private void initialize() {
    setSize(my_width, my_height);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null);
  }

  /**
   * Adds the panels at their creation bounds. panel3 and panel31 both start at y 0 and get their
   * real places from updatePanelLocation.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel(null);
      jContentPane.add(getJPanel_Header());
      jContentPane.add(getJPanel_local());
      jContentPane.add(getJPanel_invest());
      jContentPane.add(getJPanel_panel3());
      jContentPane.add(getJPanel_panel31());
    }
    return jContentPane;
  }

  public void print_page() {
    print_retrato();
  }
  /**
   * print_handler is null until print_page has run.
   */
  public int print(Graphics g, PageFormat pf, int page) {
    return print_handler.print(g, pf, page);
  }
  /**
   * Resets the shared record, not the components; the two updates then run on the cleared values.
   */
  public void clear_page() {
    CBData.RegistoLocalizacao.clear();
    // closes the panels whose boxes were just emptied
    CBData.RegistoLocalizacao.on_update("a2321");
    CBData.RegistoLocalizacao.on_update("florAgro");
  }
  /**
   * Groups the record's validation under the caption registered as PG5_Localizacao.
   */
  public CHValid_Grp validar_pg() {
    CHValid_Grp valids = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG5_Localizacao"));
    valids.add_grp(CBData.RegistoLocalizacao.validar());
    return valids;
  }

  /** Sets the bounds of c (x, y, width and, when given, height; else 20) and returns it. */
  private static <T extends JComponent> T at(T c, int... b) {
    // Needs at least three values, and a fourth sets the height. at(c, 15, 50, 640, 275) gives a
    // 640 by 275 box at (15, 50); at(c, 5, 0, 300) gives a 300 by 20 one.
    c.setBounds(b[0], b[1], b[2], b.length > 3 ? b[3] : 20);
    return c;
  }

  /** Adds to p a label with text t, 20 high. */
  private static JLabel lab(JPanel p, String t, int x, int y, int w) {
    // Three bound values, so the label is 20 high.
    JLabel l = at(new JLabel(t), x, y, w);
    p.add(l);
    return l;
  }

  private JPanel getJPanel_Header() {
    if (jPanel_Header == null) {
      // The header stays at y 15; updatePanelLocation never moves it and starts the first panel at
      // 50, below it.
      jPanel_Header = at(new JPanel(null), 15, 15, 640, 25);
      jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Header.add(at(new JLabel("CARACTERIZAÇÃO DA OPERAÇÃO"), 6, 5, 328, 15));
    }
    return jPanel_Header;
  }

  private JPanel getJPanel_local() {
    if (jPanel_local == null) {
      // Labels are placed here, but each input gets its bounds in its own getter, so moving a row
      // means changing both.
      JPanel p = jPanel_local = at(new JPanel(null), 15, 50, 640, 275);
      p.setBorder(fmeFrame.bordo_gravado);
      lab(p, " Localização ", 15, 14, 521).setFont(fmeFrame.letra_titulo);
      lab(p, "Designação da exploração florestal:", 15, 40, 280);
      lab(p, "NUTS II:", 15, 65, 60);
      lab(p, "NUTS III:", 315, 65, 60);
      lab(p, "PROF:", 15, 90, 60);
      lab(p, "Inserção em ZIF:", 15, 115, 150);
      lab(p, "Designação da ZIF:", 15, 140, 150);
      lab(p, "Diploma de criação:", 15, 165, 150);
      lab(p, "N.º", 318, 165, 25);
      lab(p, "/", 409, 165, 10);
      lab(p, "Data:", 488, 165, 40);
      lab(p, "PGF aprovado:", 15, 190, 150);
      lab(p, "Referência do PGF:", 15, 215, 150);
      lab(p, "Dimensão do PGF (ha):", 360, 215, 160);
      // Adding a component moves nothing; its bounds were set when the getter made it.
      for (JComponent c : new JComponent[] {getJTextField_desigFlorestal(), getJTextField_NutsIID(),
          getJTextField_NutsIIID(), getJTextField_Prof(), getJCheckBox_ZIFNao(), getJCheckBox_ZIFSim(),
          getJTextField_designZIF(), getJTextField_Diploma1(), getJTextField_Diploma2(), getJTextField_Diploma3(),
          getJTextField_Diploma4(), getJCheckBox_PGFNao(), getJCheckBox_PGFSim(), getJCheckBox_PGFapresentado(),
          getJTextField_ZIF_PGFRef(), getJTextField_ZIF_PGFDim(), getJButtonZIF()})
        p.add(c);
    }
    return jPanel_local;
  }

  private JPanel getJPanel_invest() {
    if (jPanel_invest == null) {
      // Starts at y 335, which is 50 + 275 + 10, the same place updatePanelLocation gives it.
      JPanel p = jPanel_invest = at(new JPanel(null), 15, 335, 640, 150);
      p.setBorder(fmeFrame.bordo_gravado);
      lab(p, " Investimento ", 15, 14, 521).setFont(fmeFrame.letra_titulo);
      lab(p, "Apoio no QCA anterior:", 15, 40, 180);
      lab(p, "Investimento total (€):", 15, 65, 180);
      lab(p, "Data de início do investimento:", 15, 90, 230);
      lab(p, "Data de fim do investimento:", 15, 115, 230);
      for (JComponent c : new JComponent[] {getJCheckBox_apoioQCA_Sim(), getJCheckBox_apoioQCA_Nao(),
          getJTextField_InvestimentoTotal(), getJTextField_DataInicioInvestimento(), getJTextField_DataFimInvestimento()})
        p.add(c);
    }
    return jPanel_invest;
  }

  JPanel getJPanel_panel3() {
    if (jPanel_panel3 == null) {
      // Only 34 high, so just the heading box fits. The inner panel at y 34 lies outside these
      // bounds and cannot show until this panel is made taller.
      jPanel_panel3 = at(new JPanel(null), 15, 0, 640, 34);
      jPanel_panel3.setBorder(fmeFrame.bordo_gravado);
      jPanel_panel3.add(getJCheckBox_SubAccao2321());
      jPanel_panel3.add(getJPanel_subaccao2321());
    }
    return jPanel_panel3;
  }

  JPanel getJPanel_subaccao2321() {
    if (jPanel_subaccao2321 == null) {
      // Inner rows run from y 0 to 145 (the last row at 125, 20 high), within its 155 height.
      JPanel p = jPanel_subaccao2321 = at(new JPanel(null), 10, 34, 620, 155);
      lab(p, "Referência do PGF:", 5, 75, 150);
      lab(p, "Dimensão do PGF (ha):", 350, 75, 165);
      lab(p, "Espécie principal:", 200, 100, 130);
      lab(p, "N.º de produtores:", 5, 125, 150);
      for (JComponent c : new JComponent[] {getJCheckBox_ReabilitaPovoa(), getJCheckBox_ReabilitaHabitat(),
          getJCheckBox_Refloresta(), getJTextField_ReferenciaReflor(), getJTextField_DimensaoPGFReflor(),
          getJCheckBox_ReflorestaPGF_AFN(), getJComboBox_EspeciePrincipalReflor(), getJTextFieldNProdutores2321()})
        p.add(c);
      p.setVisible(false);
    }
    return jPanel_subaccao2321;
  }

  private JPanel getJPanel_panel31() {
    if (jPanel_panel31 == null) {
      // 35 high, which holds the heading row alone. Item rows placed at y 34 and below stay
      // outside it until this panel's height grows.
      jPanel_panel31 = at(new JPanel(null), 15, 0, 640, 35);
      jPanel_panel31.setBorder(fmeFrame.bordo_gravado);
      jPanel_panel31.add(getJCheckBox_SubAccao2322());
      // Column headings for the PGF inputs of the item rows, hidden at creation.
      jLabel_pgf11 = at(new JLabel("<html><table cellspacing=0 cellpadding=0><tr><td width=70>PGF AFN</td>"
          + "<td width=140>Referência PGF</td><td>Dimensão (ha)</td></tr></table></html>"), 306, 7, 320);
      jLabel_pgf11.setVisible(false);
      jPanel_panel31.add(jLabel_pgf11);
      // One item per row: the item's box, then its PGF inputs under the columns of jLabel_pgf11.
      JComponent[][] rows = {
        {getJCheckBox_FlorestacaoAgricola(), getJCheckBox_FlorestaPGF_AFN(), getJTextField_ReferenciaAgricola(),
            getJTextField_DimensaoPGFAgricola()},
        {getJCheckBox_FlorestacaoAbandonadas(), getJCheckBox_FlorestaPGF_AFNAbandonadas(),
            getJTextField_ReferenciaAbandonadas(), getJTextField_PGFAbandonadas()},
        {getJCheckBox_FlorestacaoFlorestais(), getJCheckBox_FlorestaPGF_AFNFlorestais(),
            getJTextField_ReferenciaFlorestais(), getJTextField_PGFFlorestais()},
        {getJCheckBox_FlorestacaoAgroFlorestais()}, {}};
      // Columns for the row components by position: the box from 5 to 290, the PGF AFN box from
      // 295 to 320, the reference from 365 to 500 and the dimension from 505 to 610. Rows with
      // fewer components use only the first columns; the empty fifth row gets its content below.
      int[] x = {5, 295, 365, 505}, w = {285, 25, 135, 105};
      for (JComponent[] r : rows) {
        // Every row starts at the same place, 28 high; updateItemsLocation moves the visible ones.
        JPanel p = at(new JPanel(null), 11, 34, 618, 28);
        // Components are added in column order, so within each of the first three rows index 0 is
        // the item's box and indexes 1 to 3 are its PGF inputs, which setPGFEnabled relies on.
        for (int i = 0; i < r.length; i++) p.add(at(r[i], x[i], 4, w[i]));
        p.setVisible(false);
        items.add(p);
        jPanel_panel31.add(p);
      }
      // Fills the fifth, empty row with the producer count; its field places itself at 160 in its
      // getter.
      lab(items.get(4), "N.º de produtores:", 9, 4, 150);
      items.get(4).add(getJTextFieldNProdutores2322());
      JPanel p = jPanel_subaccaoAgricolas = items.get(0);
      // The beneficiário question sits at y 30 to 100 inside a row only 28 high. Besides being
      // hidden, it stays clipped until that row panel is made taller.
      jLabel21 = lab(p, "Beneficiário das terras agrícolas:", 25, 30, 300);
      jLabel2 = lab(p, "Pessoa singular", 45, 55, 120);
      jLabel3 = lab(p, "Pessoa colectiva", 45, 80, 120);
      for (JComponent c : new JComponent[] {jLabel21, jLabel2, jLabel3, getJCheckBox_PessoaSingularNao(),
          getJCheckBox_PessoaSingularSim(), getJCheckBox_PessoaColectivaNao(), getJCheckBox_PessoaColectivaSim()}) {
        // Added after the four row components, so they take indexes from 4 up and leave
        // setPGFEnabled's indexes 1 to 3 unchanged.
        c.setVisible(false);
        p.add(c);
      }
    }
    return jPanel_panel31;
  }

  /** Stacks the visible items of jPanel_panel31 under its header row. */
  public void updateItemsLocation() {
    // 34 is just below the heading row. With items 0 and 4 visible, item 0 goes to 34 and item 4
    // to 34 + 28 = 62 at their current heights; hidden rows keep their old places. The height of
    // jPanel_panel31 is not changed here.
    int y = 34;
    for (JPanel p : items) if (p.isVisible()) {
      p.setLocation(p.getX(), y);
      y += p.getHeight();
    }
  }

  /** Stacks the page's panels by their current heights and fits the page to them. */
  public void updatePanelLocation() {
    // Trace at construction: local at 50, invest at 50 + 275 + 10 = 335, panel3 at 335 + 150 + 10
    // = 495, and panel31 at 495 + 34 + 10 = 539.
    int y = 50;
    for (JPanel p : new JPanel[] {jPanel_local, jPanel_invest, jPanel_panel3, jPanel_panel31}) {
      p.setLocation(15, y);
      y += p.getHeight() + 10;
    }
    // The page height is the bottom of the last panel plus 30, which is 539 + 35 + 30 = 604 at
    // construction; the width stays as it is.
    setThisSize(getWidth(), jPanel_panel31.getY() + jPanel_panel31.getHeight() + 30);
  }

  /**
   * Stores the size in my_width and my_height so getPreferredSize reports it. It sizes the frame
   * and the content pane, then revalidates so the enclosing scroll pane takes up the new height.
   * jContentPane must already be built.
   */
  public void setThisSize(int w, int h) {
    Dimension d = new Dimension(my_width = w, my_height = h);
    setSize(d);
    jContentPane.setSize(d);
    jContentPane.setPreferredSize(d);
    revalidate();
  }

  /** Enables or disables the PGF inputs of the 2.3.2.2 items: components 1 to 3 of the first three items. */
  public void setPGFEnabled(boolean b) {
    // Indexes 1 to 3 of rows 0 to 2 are the PGF AFN box, the reference and the dimension, by the
    // add order in getJPanel_panel31. The agro-florestais and producer rows are not touched.
    for (int i = 0; i < 3; i++) for (int j = 1; j < 4; j++) items.get(i).getComponent(j).setEnabled(b);
  }

  /**
   * Lays out and paints the page again, without restacking panels.
   */
  public void actframe() {
    revalidate();
    repaint();
  }

  // Localização
  JTextField getJTextField_desigFlorestal() { if (jTextField_desigFlorestal == null) jTextField_desigFlorestal = at(new JTextField(), 300, 40, 320); return jTextField_desigFlorestal; }
  /**
   * The NUTS and PROF fields are read-only; the user cannot type in them.
   */
  JTextField getJTextField_NutsIID() { if (jTextField_NutsIID == null) { jTextField_NutsIID = at(new JTextField(), 80, 65, 220); jTextField_NutsIID.setEditable(false); } return jTextField_NutsIID; }
  JTextField getJTextField_NutsIIID() { if (jTextField_NutsIIID == null) { jTextField_NutsIIID = at(new JTextField(), 380, 65, 240); jTextField_NutsIIID.setEditable(false); } return jTextField_NutsIIID; }
  JTextField getJTextField_Prof() { if (jTextField_Prof == null) { jTextField_Prof = at(new JTextField(), 80, 90, 540); jTextField_Prof.setEditable(false); } return jTextField_Prof; }
  JCheckBox getJCheckBox_ZIFNao() { if (jCheckBox_ZIFNao == null) jCheckBox_ZIFNao = at(new JCheckBox("Não"), 170, 115, 60); return jCheckBox_ZIFNao; }
  JCheckBox getJCheckBox_ZIFSim() { if (jCheckBox_ZIFSim == null) jCheckBox_ZIFSim = at(new JCheckBox("Sim"), 235, 115, 60); return jCheckBox_ZIFSim; }
  JTextField getJTextField_designZIF() { if (jTextField_designZIF == null) jTextField_designZIF = at(new JTextField(), 170, 140, 450); return jTextField_designZIF; }
  /**
   * The Diploma inputs share row y 165 with the labels N.º at 318, / at 409 and Data: at 488 from
   * getJPanel_local. The date field ends at 530 + 90 = 620.
   */
  JTextField getJTextField_Diploma1() { if (jTextField_Diploma1 == null) jTextField_Diploma1 = at(new JTextField(), 170, 165, 140); return jTextField_Diploma1; }
  JTextField getJTextField_Diploma2() { if (jTextField_Diploma2 == null) jTextField_Diploma2 = at(new JTextField(), 343, 165, 60); return jTextField_Diploma2; }
  JTextField getJTextField_Diploma3() { if (jTextField_Diploma3 == null) jTextField_Diploma3 = at(new JTextField(), 421, 165, 60); return jTextField_Diploma3; }
  /**
   * The tooltip shows the date format to type.
   */
  JTextField getJTextField_Diploma4() { if (jTextField_Diploma4 == null) { jTextField_Diploma4 = at(new JTextField(), 530, 165, 90); jTextField_Diploma4.setToolTipText("aaaa-mm-dd"); } return jTextField_Diploma4; }
  JCheckBox getJCheckBox_PGFNao() { if (jCheckBox_PGFNao == null) jCheckBox_PGFNao = at(new JCheckBox("Não"), 170, 190, 60); return jCheckBox_PGFNao; }
  JCheckBox getJCheckBox_PGFSim() { if (jCheckBox_PGFSim == null) jCheckBox_PGFSim = at(new JCheckBox("Sim"), 235, 190, 60); return jCheckBox_PGFSim; }
  JCheckBox getJCheckBox_PGFapresentado() { if (jCheckBox_PGFapresentado == null) jCheckBox_PGFapresentado = at(new JCheckBox("PGF entregue na AFN"), 320, 190, 200); return jCheckBox_PGFapresentado; }
  JTextField getJTextField_ZIF_PGFRef() { if (jTextField_ZIF_PGFRef == null) jTextField_ZIF_PGFRef = at(new JTextField(), 170, 215, 180); return jTextField_ZIF_PGFRef; }
  JTextField getJTextField_ZIF_PGFDim() { if (jTextField_ZIF_PGFDim == null) jTextField_ZIF_PGFDim = at(new JTextField(), 525, 215, 95); return jTextField_ZIF_PGFDim; }
  /**
   * Created disabled, under the PGF row at y 240.
   */
  JButton getJButtonZIF() { if (jButtonZIF == null) { jButtonZIF = at(new JButton("Anexar PGF"), 170, 240, 150); jButtonZIF.setEnabled(false); } return jButtonZIF; }

  // Investimento
  JCheckBox getJCheckBox_apoioQCA_Sim() { if (jCheckBox_apoioQCA_Sim == null) jCheckBox_apoioQCA_Sim = at(new JCheckBox("Sim"), 200, 40, 60); return jCheckBox_apoioQCA_Sim; }
  /**
   * Sim at 200 and Não at 265 in the Apoio no QCA anterior row.
   */
  JCheckBox getJCheckBox_apoioQCA_Nao() { if (jCheckBox_apoioQCA_Nao == null) jCheckBox_apoioQCA_Nao = at(new JCheckBox("Não"), 265, 40, 60); return jCheckBox_apoioQCA_Nao; }
  JTextField getJTextField_InvestimentoTotal() { if (jTextField_InvestimentoTotal == null) jTextField_InvestimentoTotal = at(new JTextField(), 200, 65, 150); return jTextField_InvestimentoTotal; }
  /**
   * Both date fields carry the same format tooltip as Diploma4.
   */
  JTextField getJTextField_DataInicioInvestimento() { if (jTextField_DataInicioInvestimento == null) { jTextField_DataInicioInvestimento = at(new JTextField(), 250, 90, 100); jTextField_DataInicioInvestimento.setToolTipText("aaaa-mm-dd"); } return jTextField_DataInicioInvestimento; }
  JTextField getJTextField_DataFimInvestimento() { if (jTextField_DataFimInvestimento == null) { jTextField_DataFimInvestimento = at(new JTextField(), 250, 115, 100); jTextField_DataFimInvestimento.setToolTipText("aaaa-mm-dd"); } return jTextField_DataFimInvestimento; }

  // Subacção 2.3.2.1
  JCheckBox getJCheckBox_SubAccao2321() { if (jCheckBox_SubAccao2321 == null) { jCheckBox_SubAccao2321 = at(new JCheckBox("Subacção 2.3.2.1 - Recuperação de povoamentos e habitats"), 10, 7, 600); jCheckBox_SubAccao2321.setFont(fmeFrame.letra_titulo); } return jCheckBox_SubAccao2321; }
  /**
   * Bounds are inside jPanel_subaccao2321, whose rows step by 25 from y 0.
   */
  JCheckBox getJCheckBox_ReabilitaPovoa() { if (jCheckBox_ReabilitaPovoa == null) jCheckBox_ReabilitaPovoa = at(new JCheckBox("Reabilitação de povoamentos"), 5, 0, 300); return jCheckBox_ReabilitaPovoa; }
  JCheckBox getJCheckBox_ReabilitaHabitat() { if (jCheckBox_ReabilitaHabitat == null) jCheckBox_ReabilitaHabitat = at(new JCheckBox("Recuperação de habitats"), 5, 25, 300); return jCheckBox_ReabilitaHabitat; }
  JCheckBox getJCheckBox_Refloresta() { if (jCheckBox_Refloresta == null) jCheckBox_Refloresta = at(new JCheckBox("Reflorestação"), 5, 50, 300); return jCheckBox_Refloresta; }
  JTextField getJTextField_ReferenciaReflor() { if (jTextField_ReferenciaReflor == null) jTextField_ReferenciaReflor = at(new JTextField(), 160, 75, 180); return jTextField_ReferenciaReflor; }
  JTextField getJTextField_DimensaoPGFReflor() { if (jTextField_DimensaoPGFReflor == null) jTextField_DimensaoPGFReflor = at(new JTextField(), 520, 75, 90); return jTextField_DimensaoPGFReflor; }
  JCheckBox getJCheckBox_ReflorestaPGF_AFN() { if (jCheckBox_ReflorestaPGF_AFN == null) jCheckBox_ReflorestaPGF_AFN = at(new JCheckBox("PGF entregue na AFN"), 5, 100, 190); return jCheckBox_ReflorestaPGF_AFN; }
  /**
   * Sits right of the Espécie principal label (200 to 330) in row 100.
   */
  JComboBox<String> getJComboBox_EspeciePrincipalReflor() { if (jComboBox_EspeciePrincipalReflor == null) jComboBox_EspeciePrincipalReflor = at(new JComboBox<String>(), 335, 100, 275); return jComboBox_EspeciePrincipalReflor; }
  JTextField getJTextFieldNProdutores2321() { if (jTextFieldNProdutores2321 == null) jTextFieldNProdutores2321 = at(new JTextField(), 160, 125, 80); return jTextFieldNProdutores2321; }

  // Subacção 2.3.2.2 (the items' boxes and PGF inputs are placed by getJPanel_panel31)
  JCheckBox getJCheckBox_SubAccao2322() { if (jCheckBox_SubAccao2322 == null) { jCheckBox_SubAccao2322 = at(new JCheckBox("Subacção 2.3.2.2 - Florestação"), 10, 7, 290); jCheckBox_SubAccao2322.setFont(fmeFrame.letra_titulo); } return jCheckBox_SubAccao2322; }
  /**
   * No bounds here; getJPanel_panel31 places these row components by their column.
   */
  JCheckBox getJCheckBox_FlorestacaoAgricola() { if (jCheckBox_FlorestacaoAgricola == null) jCheckBox_FlorestacaoAgricola = new JCheckBox("Terras agrícolas"); return jCheckBox_FlorestacaoAgricola; }
  JCheckBox getJCheckBox_FlorestaPGF_AFN() { if (jCheckBox_FlorestaPGF_AFN == null) jCheckBox_FlorestaPGF_AFN = new JCheckBox(); return jCheckBox_FlorestaPGF_AFN; }
  JTextField getJTextField_ReferenciaAgricola() { if (jTextField_ReferenciaAgricola == null) jTextField_ReferenciaAgricola = new JTextField(); return jTextField_ReferenciaAgricola; }
  JTextField getJTextField_DimensaoPGFAgricola() { if (jTextField_DimensaoPGFAgricola == null) jTextField_DimensaoPGFAgricola = new JTextField(); return jTextField_DimensaoPGFAgricola; }
  /**
   * Bounds are inside the agrícolas row panel, beside the Pessoa singular and Pessoa colectiva
   * labels at y 55 and 80.
   */
  JCheckBox getJCheckBox_PessoaSingularNao() { if (jCheckBox_PessoaSingularNao == null) jCheckBox_PessoaSingularNao = at(new JCheckBox("Não"), 170, 55, 60); return jCheckBox_PessoaSingularNao; }
  JCheckBox getJCheckBox_PessoaSingularSim() { if (jCheckBox_PessoaSingularSim == null) jCheckBox_PessoaSingularSim = at(new JCheckBox("Sim"), 235, 55, 60); return jCheckBox_PessoaSingularSim; }
  JCheckBox getJCheckBox_PessoaColectivaNao() { if (jCheckBox_PessoaColectivaNao == null) jCheckBox_PessoaColectivaNao = at(new JCheckBox("Não"), 170, 80, 60); return jCheckBox_PessoaColectivaNao; }
  JCheckBox getJCheckBox_PessoaColectivaSim() { if (jCheckBox_PessoaColectivaSim == null) jCheckBox_PessoaColectivaSim = at(new JCheckBox("Sim"), 235, 80, 60); return jCheckBox_PessoaColectivaSim; }
  JCheckBox getJCheckBox_FlorestacaoAbandonadas() { if (jCheckBox_FlorestacaoAbandonadas == null) jCheckBox_FlorestacaoAbandonadas = new JCheckBox("Terras agrícolas abandonadas"); return jCheckBox_FlorestacaoAbandonadas; }
  JCheckBox getJCheckBox_FlorestaPGF_AFNAbandonadas() { if (jCheckBox_FlorestaPGF_AFNAbandonadas == null) jCheckBox_FlorestaPGF_AFNAbandonadas = new JCheckBox(); return jCheckBox_FlorestaPGF_AFNAbandonadas; }
  JTextField getJTextField_ReferenciaAbandonadas() { if (jTextField_ReferenciaAbandonadas == null) jTextField_ReferenciaAbandonadas = new JTextField(); return jTextField_ReferenciaAbandonadas; }
  JTextField getJTextField_PGFAbandonadas() { if (jTextField_PGFAbandonadas == null) jTextField_PGFAbandonadas = new JTextField(); return jTextField_PGFAbandonadas; }
  JCheckBox getJCheckBox_FlorestacaoFlorestais() { if (jCheckBox_FlorestacaoFlorestais == null) jCheckBox_FlorestacaoFlorestais = new JCheckBox("Terras florestais"); return jCheckBox_FlorestacaoFlorestais; }
  JCheckBox getJCheckBox_FlorestaPGF_AFNFlorestais() { if (jCheckBox_FlorestaPGF_AFNFlorestais == null) jCheckBox_FlorestaPGF_AFNFlorestais = new JCheckBox(); return jCheckBox_FlorestaPGF_AFNFlorestais; }
  JTextField getJTextField_ReferenciaFlorestais() { if (jTextField_ReferenciaFlorestais == null) jTextField_ReferenciaFlorestais = new JTextField(); return jTextField_ReferenciaFlorestais; }
  JTextField getJTextField_PGFFlorestais() { if (jTextField_PGFFlorestais == null) jTextField_PGFFlorestais = new JTextField(); return jTextField_PGFFlorestais; }
  JCheckBox getJCheckBox_FlorestacaoAgroFlorestais() { if (jCheckBox_FlorestacaoAgroFlorestais == null) jCheckBox_FlorestacaoAgroFlorestais = new JCheckBox("Sistemas agro-florestais"); return jCheckBox_FlorestacaoAgroFlorestais; }
  /**
   * Bounds are inside the fifth row panel, at y 4 like the other row components.
   */
  JTextField getJTextFieldNProdutores2322() { if (jTextFieldNProdutores2322 == null) jTextFieldNProdutores2322 = at(new JTextField(), 160, 4, 80); return jTextFieldNProdutores2322; }
}
