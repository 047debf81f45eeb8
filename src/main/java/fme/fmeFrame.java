/*
 * Builds the main window: it registers four pages with CPaginas, then initializes CBData, then
 * adds a Ficheiro menu whose items save, open, print, validate or clear. Opening an existing file
 * empties the working folder and the pages in ordem before reading, and empties them again if
 * reading or checking fails. Validation collects one group per page in ordem. Paginas is static
 * and replaced by each new window, so the static abrir and validar act on the latest one.
 */
package fme;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * The main window: the pages in tabs and the Ficheiro menu.
 */
public class fmeFrame extends JFrame {
  private static final long serialVersionUID = 1L;
  static CPaginas Paginas = null;
  static Font letra = new Font("Dialog", Font.PLAIN, 11);
  static Font letra_titulo = new Font("Dialog", Font.BOLD, 12);
  static Border bordo_gravado = BorderFactory.createEtchedBorder();
  /** The Excel button's art is missing: a blank placeholder icon. */
  static Icon copyPastExcel = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  /**
   * The pages that limpar clears and validar checks, in this order; PG11_CaractOperacao is
   * registered but left out of both.
   */
  private static final String[] ordem = {"PG2_Promotor", "PG5_Localizacao", "PG6_LocalInvestimentos"};

  public fmeFrame() {
    super("Formulário de candidatura");
    Paginas = new CPaginas();
    Paginas.add_page("PG2_Promotor", "2 - Identificação do Promotor", new Frame_PG2_Promotor(), true);
    Paginas.add_page("PG5_Localizacao", "5 - Caracterização da Operação", new Frame_PG5_Localizacao(), true);
    Paginas.add_page("PG6_LocalInvestimentos", "6 - Localização dos Investimentos", new Frame_PG6_LocalInvestimentos(), true);
    // With false the page is registered without a tab of its own: the window shows three tabs, yet
    // getPage still finds it.
    Paginas.add_page("PG11_CaractOperacao", "11 - Caracterização da Operação", new Frame_PG11_CaractOperacao(), false);
    // The blocks look their pages up, so they come after the pages are registered.
    CBData.init();

    JMenu menu = new JMenu("Ficheiro");
    item(menu, "Abrir...", () -> abrir());
    item(menu, "Guardar...", () -> guardar());
    // Imprimir and Limpar página act on the selected tab's page only, while Validar covers every
    // page in ordem.
    item(menu, "Imprimir", () -> Paginas.getCurrent().print_page());
    item(menu, "Validar", () -> mostrar(validar()));
    item(menu, "Limpar página", () -> Paginas.getCurrent().clear_page());
    JMenuBar barra = new JMenuBar();
    barra.add(menu);
    setJMenuBar(barra);
    setContentPane(Paginas);
    setSize(new Dimension(720, 640));
    setDefaultCloseOperation(EXIT_ON_CLOSE);
  }

  private void item(JMenu menu, String texto, Runnable r) {
    JMenuItem i = new JMenuItem(texto);
    i.addActionListener(e -> r.run());
    menu.add(i);
  }

  private File escolher(boolean abrir) {
    JFileChooser fc = new JFileChooser();
    int r = abrir ? fc.showOpenDialog(this) : fc.showSaveDialog(this);
    // Cancel or closing the dialog gives null, which guardar and abrir take as doing nothing.
    return r == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
  }

  private void guardar() {
    File f = escolher(false);
    if (f != null) new XMLParser(new CBData()).saveInFile(f);
  }

  private void abrir() {
    File f = escolher(true);
    if (f == null) return;
    try {
      abrir(f);
    } catch (Exception e) {
      // Only the message is shown; for an existing file the static abrir has already emptied the
      // form again.
      JOptionPane.showMessageDialog(this, e.getMessage());
    }
  }

  /**
   * Empties the working folder and every page, then reads the file into them; a file refused leaves
   * them empty. A file that does not exist is only reported, the form left as it was.
   */
  static void abrir(File f) throws Exception {
    // No limpar on this path, so the form on screen is kept when the file is absent.
    if (!f.exists()) {
      XMLParser.Open(f);
      return;
    }
    limpar();
    // Cleared before reading so a file that sets no componente does not carry over the previous
    // form's value.
    CBData.componente = "";
    try {
      XMLParser.Open(f);
      // Either call may refuse the file; a wrong componente and a missing candidatura_isolada.xml
      // entry both end in the same message.
      XMLParser.check_in(fmeMain.arquivo, fmeMain.TempFolder, new String[] {"candidatura_isolada"});
    } catch (Exception e) {
      // Clears folder and pages a second time so nothing of a half-read file remains, then
      // rethrows for the caller to report.
      limpar();
      throw e;
    }
  }

  private static void limpar() {
    apagar(fmeMain.TempFolder, false);
    for (String p : ordem) ((Pagina_Base) Paginas.getPage(p)).clear_page();
  }

  /**
   * Deletes depth-first; with tambem false the folder itself stays, so TempFolder remains usable,
   * and listFiles giving null for a plain file ends the recursion.
   */
  private static void apagar(File dir, boolean tambem) {
    File[] l = dir.listFiles();
    for (int i = 0; l != null && i < l.length; i++) apagar(l[i], true);
    if (tambem) dir.delete();
  }

  /** Every page's messages, grouped under the page's caption. */
  static CHValid_Grp validar() {
    CHValid_Grp todos = new CHValid_Grp("Validação");
    // Groups are added in ordem order, so the text lists pages 2, 5 and then 6.
    for (String p : ordem) todos.add_grp(((Pagina_Base) Paginas.getPage(p)).validar_pg());
    return todos;
  }

  private void mostrar(CHValid_Grp g) {
    JTextArea t = new JTextArea(g.texto(), 20, 60);
    t.setEditable(false);
    JOptionPane.showMessageDialog(this, new JScrollPane(t), "Validar", JOptionPane.INFORMATION_MESSAGE);
  }
}
