/*
 * A fixed-size Swing page showing the investment-location table in a scroll pane, with a
 * clipboard-paste button and a "GEO" button that is enabled only while a table row is selected.
 * Widgets are built lazily by getter methods: initialize pulls in the content pane, which builds
 * the header and the main panel, which in turn builds the scroll pane and table. Clearing,
 * validation and pasting are handed to CBData.LocalInvestimentos. The GEO button calls the static
 * localInvestimentos field, so that field must be non-null by the time the button is clicked.
 * print_page creates the CHPrint handler that print later delegates to, so print_page has to run
 * first.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Frame_PG6_LocalInvestimentos extends DefaultFrame implements Pagina_Base{
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
  public  final static int box_left = 14;
  public  final static int box_width = 610;

  public  final static int one_width = 43;

   public  final static int all_width = 127;

  public  String ambito = null;

  /**
   * Missing "ambito" becomes an empty string, so ambito is non-null after this call; a non-String
   * value would fail the cast with ClassCastException.
   */
  public void set_params(HashMap pars) {
   super.set_params(pars);
   ambito = pars.get("ambito")==null?"":(String)pars.get("ambito");
  }

  /**
   * Reported by getPreferredSize; initialize sets the actual size separately to 670x495, so the
   * two heights differ.
   */
  private int my_height = 470;
  private int my_width = 670;
  private JPanel jPanel_Header = null;
  private JLabel jLabel_title = null;
  private JButton jButton_PromLocalGEO1 = null;
  private JTable_Tip jTable_localInv = null;
  private JPanel jPanel = null;
  private JLabel jLabel_Hist = null;
  private JScrollPane jScrollPane = null;
  private JButton jButton_localInvExcel = null;
  public static CBTabela_LocalInvestimentos localInvestimentos = null;

  public  Frame_PG6_LocalInvestimentos() {
    super();
    initialize();
  }
    public Dimension getPreferredSize() {
    return new Dimension(my_width, my_height);
  }

  private void initialize() {
    this.setSize(670, 495);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
  }

  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      jContentPane.setSize(new Dimension(655, 613));
      jContentPane.add(getJPanel_Header(), null);
      jContentPane.add(getJPanel(), null);
      }
    return jContentPane;
  }

public void print_page() {
 String info = fmeFrame.Paginas.getCaption();

 print_handler = new CHPrint(this);
 print_handler.start();
    // dx_expand is how much wider the table is than its scroll pane, plus 50, so the print covers
    // the hidden columns; e.g. table 900 and pane 609 give 341.
    print_handler.dx_expand = jTable_localInv.getWidth()-jScrollPane.getWidth()+50;

  // With header 640 and dx_expand 341, w is 981 and the page is scaled to (int)(0.68*981) = 667.
  int w = jPanel_Header.getWidth()+print_handler.dx_expand;
  print_handler.scaleToWidth((int)(0.68*w));

    print_handler.margem_y = 10;
  print_handler.margem_x = 10;
    print_handler.setOrientation(PageFormat.LANDSCAPE);


 print_handler.header = _lib.get_titulo(info);
 print_handler.footer_medida = "Formulário PRODER";
 print_handler.footer_pag = _lib.get_pagina(info);

 // The footer carries the promoter's "nome" value from CBData.Promotor.
 print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

 print_handler.print_page();
}
/**
 * print_handler is only assigned in print_page, so this delegation works only after print_page has
 * run.
 */
public int print(Graphics g, PageFormat  pf, int page){
  return print_handler.print(g,pf,page);
}


  public void clear_page() {
     CBData.LocalInvestimentos.clear();
  }
  /**
   * The group is titled with this page's caption and holds two result groups: general validation
   * and GEO validation.
   */
  public CHValid_Grp validar_pg() {
    CHValid_Grp valids = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG6_LocalInvestimentos"));
    valids.add_grp(CBData.LocalInvestimentos.validar(null));
    valids.add_grp(CBData.LocalInvestimentos.validarGEO(null));
    return valids;
  }

  private JPanel getJPanel_Header() {
    if (jPanel_Header == null) {
        jLabel_title = new JLabel();
        jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
        jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
      jPanel_Header = new JPanel();
      jPanel_Header.setLayout(null);
      jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Header.setLocation(new Point(15, 15));
      jPanel_Header.setSize(new Dimension(640, 25));
      jPanel_Header.add(jLabel_title, null);
    }
    return jPanel_Header;
  }

  public JTable_Tip getJTable_Tip() {
    if (jTable_localInv == null) {
      // When reached through getJPanel, jPanel has already been assigned before the scroll pane is
      // built, so the table receives the panel rather than null.
      jTable_localInv = new JTable_Tip(60, 31, jPanel);
      jTable_localInv.setRowHeight(18);
      jTable_localInv.setFont(fmeFrame.letra);
        jTable_localInv.getSelectionModel().addListSelectionListener(
        new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            // Ignores intermediate events while a selection is still changing, so the button state
            // is updated once per settled selection.
            if(!e.getValueIsAdjusting()) enable_PromLocal();
          }
        }
      );
    }
    return jTable_localInv;
  }

  private JPanel getJPanel() {
    if (jPanel == null) {
        jLabel_Hist = new JLabel();
        jLabel_Hist.setText(" Localização dos Investimentos ");
        jLabel_Hist.setSize(new Dimension(521, 16));
        jLabel_Hist.setLocation(new Point(15, 14));
        jLabel_Hist.setFont(fmeFrame.letra_titulo);
      // jPanel is assigned before getJScrollPane is called below, which the table constructor
      // relies on to receive this panel.
      jPanel = new JPanel();
      jPanel.setLayout(null);
      jPanel.setBorder(fmeFrame.bordo_gravado);
      jPanel.setSize(new Dimension(640, 407));
      jPanel.setLocation(new Point(15, 50));
      jPanel.setName("Panel_Quadro");
      jPanel.add(jLabel_Hist, null);
      jPanel.add(getJScrollPane());
      jPanel.add(getJButton_localInvExcel(), null);
      jPanel.add(getJButton_PromLocalGEO1(), null);
    }
    return jPanel;
  }

  public JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      jScrollPane = new JScrollPane();
      jScrollPane.setAutoscrolls(true);
      jScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane.setSize(new Dimension(609, 347));
      jScrollPane.setName("j_ScrollPane");
      jScrollPane.setLocation(new Point(15, 45));
      jScrollPane.setViewportView(getJTable_Tip());
    }
    return jScrollPane;
  }

  public void enable_PromLocal() {
    int sr=jTable_localInv.getSelectedRow();
    // A selected index at or beyond the row count is treated like no selection (-1), so the GEO
    // button is disabled in both cases.
    if(sr>=jTable_localInv.getRowCount()) sr=-1;
    getJButton_PromLocalGEO1().setEnabled(sr>=0);
  }

  private JButton getJButton_PromLocalGEO1() {
    if (jButton_PromLocalGEO1 == null) {
      jButton_PromLocalGEO1 = new JButton("GEO");
        jButton_PromLocalGEO1.setBounds(new Rectangle(395, 11, 60, 22));
        jButton_PromLocalGEO1.setToolTipText("Anexar ficheiros GEO ao local seleccionado");
        jButton_PromLocalGEO1.setBorder(BorderFactory.createEtchedBorder());
        jButton_PromLocalGEO1.setEnabled(false);
        // The GEO button starts disabled and is enabled by enable_PromLocal when a row is
        // selected.
        jButton_PromLocalGEO1.addActionListener(e -> localInvestimentos.on_set_geo());
    }
    return jButton_PromLocalGEO1;
  }

  private JButton getJButton_localInvExcel() {
    if (jButton_localInvExcel == null) {
      jButton_localInvExcel = new JButton(fmeFrame.copyPastExcel);
        jButton_localInvExcel.setBounds(new Rectangle(360, 11, 30, 22));
        jButton_localInvExcel.setToolTipText("Colar Excel");
        jButton_localInvExcel.setBorder(BorderFactory.createEtchedBorder());
        // The adapter is given this page; jButton_copyexcel_mouseClicked below has package
        // visibility, so classes in package fme can reach it.
        jButton_localInvExcel.addMouseListener(new fme.Frame_localInv_jButton_copyexcel_mouseAdapter(this));
    }
    return jButton_localInvExcel;
  }

    void jButton_copyexcel_mouseClicked(MouseEvent e) {
        CBData.LocalInvestimentos.paste_clipboard();
    }
}
