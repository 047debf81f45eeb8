/*
 * Exercises the page-6 grid, a JTable_Tip over CBTabela_LocalInvestimentos, through the routes a
 * user takes: setValueAt on cells, the combo editors, key presses sent to the TableKeyListener,
 * the paste button, a real mouse click made by Robot, and GEO attachment. Each test empties the
 * pages with Programa.iniciar and selects page 6 first. Columns are named by model index and
 * converted to the view index, since four code columns are hidden, and results are read back from
 * the model by column name.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

public class TabelaTest {
  JTable_Tip j;
  CBTabela_LocalInvestimentos tab;

  @Before
  public void iniciar() throws Exception {
    Programa.iniciar();
    // Tab 2 holds page 6; umCliqueAbreALista needs the grid on screen to click it.
    fmeFrame.Paginas.setSelectedIndex(2);
    j = Programa.pg6().getJTable_Tip();
    tab = CBData.LocalInvestimentos;
  }

  /** The user types or chooses a value in a cell of the model's column. */
  void editar(int row, int col, Object v) {
    // Converts the model column to the view index that setValueAt takes; for model column 27, RAN,
    // that is 23.
    j.setValueAt(v, row, j.convertColumnIndexToView(col));
  }

  String val(String col, int row) {
    return tab.getColValue(col, row);
  }

  /** The items the cell's combo offers when the user opens it. */
  int opcoes(int row, int col) {
    assertTrue(j.editCellAt(row, j.convertColumnIndexToView(col)));
    // Minus one, so a combo holding a single item counts as offering nothing; the edit is then
    // cancelled, so no value is written and the next call can open another cell.
    int n = ((SteppedComboBox) j.getEditorComponent()).getItemCount() - 1;
    j.getCellEditor().cancelCellEditing();
    return n;
  }

  void tecla(int row, int code, int mods) {
    j.setRowSelectionInterval(row, row);
    // A KEY_PRESSED with no character, given only to the TableKeyListener; the row selected first
    // is the row the shortcut acts on.
    KeyEvent e = new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, mods, code, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener l : j.getKeyListeners()) if (l instanceof TableKeyListener) l.keyPressed(e);
  }

  @Test
  public void grelhaComecaVaziaComCabecalhoAgrupado() {
    // A new grid shows 12 blank rows while the model still reports itself empty.
    assertEquals(12, j.getRowCount());
    assertTrue(tab.isEmpty());
    // The four hidden code columns are out of the view: RAN, model column 27, is the last shown.
    assertEquals(24, j.getColumnCount());
    assertEquals(27, j.convertColumnIndexToModel(23));
    // Column 1 is a quarter of the handler's width, truncated to an int.
    assertEquals((int) (0.25 * tab.handler.width), j.getColumnModel().getColumn(1).getWidth());
    assertTrue(j.getTableHeader().getUI() instanceof GroupableTableHeaderUI);
    assertTrue(j.getTableHeader().getPreferredSize().height >= 2 * j.getRowHeight());
  }

  @Test
  public void combosFiltrados() {
    // Tipologia: nothing ticked on page 5 lists nothing; 2.3.2.1 with reabilitação lists its rows.
    assertEquals(0, opcoes(0, 1));
    Programa.pg5().getJCheckBox_SubAccao2321().doClick();
    Programa.pg5().getJCheckBox_ReabilitaPovoa().doClick();
    assertEquals(3, opcoes(0, 1));
    // The concelho combo lists the whole Concelhos table; the freguesia combo stays empty until a
    // concelho is chosen.
    assertEquals(CTabelas.Concelhos.dados.size(), opcoes(0, 2));
    assertEquals(0, opcoes(0, 3));
    editar(0, 2, "Águeda");
    assertEquals(7, opcoes(0, 3));
    // Column 13 offers 3 for Águeda and 2 for Beja, so it is filtered by concelho as well.
    assertEquals(3, opcoes(0, 13));
    editar(0, 2, "Beja");
    assertEquals(2, opcoes(0, 13));
  }

  @Test
  public void umCliqueAbreALista() throws Exception {
    // A real click on arriving at page 6: the page takes the focus as the list opens.
    Robot robot = new Robot();
    robot.waitForIdle();
    Rectangle r = j.getCellRect(1, j.convertColumnIndexToView(2), true);
    Point p = j.getLocationOnScreen();
    robot.mouseMove(p.x + r.x + r.width / 2, p.y + r.y + r.height / 2);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.waitForIdle();
    Thread.sleep(500);
    assertTrue(j.isEditing() && ((SteppedComboBox) j.getEditorComponent()).isPopupVisible());
    // Leaving the page ends the edit.
    fmeFrame.Paginas.setSelectedIndex(1);
    assertFalse(j.isEditing());
  }

  @Test
  public void regrasDasColunas() {
    // A concelho fills its code and prof; choosing the same concelho keeps the freguesia, while a
    // different one clears both freguesia fields and changes prof.
    editar(0, 2, "Águeda");
    assertEquals("0101", val("concelho", 0));
    assertEquals("PROF Centro Litoral", val("prof", 0));
    editar(0, 3, "Agadão");
    assertEquals("010101", val("freguesia", 0));
    editar(0, 2, "Águeda");
    assertEquals("Agadão", val("freguesia_d", 0));
    editar(0, 2, "Arganil");
    assertEquals("", val("freguesia_d", 0));
    assertEquals("", val("freguesia", 0));
    assertEquals("PROF Pinhal Interior Norte", val("prof", 0));

    // Prédios number the repeats of each local down the grid: the second row with local 1 is its
    // prédio 2.
    editar(0, 0, "1");
    editar(1, 0, "2");
    editar(2, 0, "1");
    // Typed locals 1, 2, 1 give prédios 1, 1, 2.
    assertEquals("1", val("nr_pred", 1));
    assertEquals("2", val("nr_pred", 2));
    // Row 2, the other row of local 1, takes row 0's tipologia while row 1, local 2, stays empty:
    // rows of one local share it.
    editar(0, 1, "Reconversão de povoamentos");
    assertEquals("01", val("tipo_invest", 2));
    assertEquals("Reconversão de povoamentos", val("tipo_invest_d", 2));
    assertEquals("", val("tipo_invest", 1));

    // Both the bare 13-digit parcel and the form with a -001 suffix are kept as typed.
    editar(0, 9, "1234567890123");
    editar(1, 9, "1234567890123-001");
    assertEquals("1234567890123", val("nrparcel", 0));
    assertEquals("1234567890123-001", val("nrparcel", 1));

    // Combo text is stored as its code, here 01; reg_flor holds 1 when ticked and is empty, not 0,
    // when unticked.
    editar(0, 6, "Conta própria");
    assertEquals("01", val("form_explora_c", 0));
    editar(0, 14, Boolean.TRUE);
    assertEquals("1", val("reg_flor", 0));
    editar(0, 14, Boolean.FALSE);
    assertEquals("", val("reg_flor", 0));
  }

  @Test
  public void maiorAreaDefineNutsEProfDaPagina5() {
    editar(0, 2, "Águeda");
    editar(1, 2, "Arganil");
    editar(2, 2, "Lousã");
    // Areas are summed by region: Arganil 4 plus Lousã 7 gives 11 for Pinhal Interior Norte
    // against Águeda's 10, so that region wins until Águeda's 12 turns it to Baixo Vouga.
    editar(0, 10, "10");
    editar(1, 10, "4");
    editar(2, 10, "7");
    assertEquals("Centro", CBData.RegistoLocalizacao.getByName("nuts2").v);
    assertEquals("Pinhal Interior Norte", Programa.pg5().getJTextField_NutsIIID().getText());
    assertEquals("PROF Pinhal Interior Norte", CBData.RegistoLocalizacao.getByName("prof").v);
    editar(0, 10, "12");
    assertEquals("Baixo Vouga", CBData.RegistoLocalizacao.getByName("nuts3").v);
    assertEquals("PROF Centro Litoral", CBData.RegistoLocalizacao.getByName("prof").v);
  }

  @Test
  public void linhasPeloTecladoENumeracaoDosPredios() {
    editar(0, 0, "1");
    editar(1, 0, "2");
    // Ctrl+D duplicates row 0 below it: 13 rows, and the copy keeps local 1 and, as its second
    // row, becomes prédio 2.
    tecla(0, KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK);
    assertEquals(13, tab.dados.size());
    assertEquals("1", val("nrlocal", 1));
    assertEquals("2", val("nr_pred", 1));
    // Ctrl+Up swaps row 2 with row 1 and the selection moves with it.
    tecla(2, KeyEvent.VK_UP, KeyEvent.CTRL_DOWN_MASK);
    assertEquals("2", val("nrlocal", 1));
    assertEquals(1, j.getSelectedRow());
    // Locals 1, 2, 1 give prédios 1, 1, 2.
    assertEquals("1", val("nr_pred", 0));
    assertEquals("1", val("nr_pred", 1));
    assertEquals("2", val("nr_pred", 2));
    // Insert adds an empty row at the selected index, pushing the others down.
    tecla(1, KeyEvent.VK_INSERT, 0);
    assertEquals(14, tab.dados.size());
    assertTrue(tab.isRowEmpty(1));
    // Delete removes row 0, leaving 13 rows; the remaining local-1 row, at index 2, is now prédio
    // 1.
    tecla(0, KeyEvent.VK_DELETE, 0);
    assertEquals("", val("nrlocal", 0));
    assertEquals("2", val("nrlocal", 1));
    assertEquals("1", val("nr_pred", 2));
    // Nothing above the first row.
    j.setRowSelectionInterval(0, 0);
    assertFalse(tab.on_up_row());
    // While a cell is being typed into, Delete is the text's.
    j.editCellAt(0, 0);
    tecla(0, KeyEvent.VK_DELETE, 0);
    // Still 13 rows: with an editor open the shortcut removed nothing.
    assertEquals(13, tab.dados.size());
    j.getCellEditor().cancelCellEditing();
  }

  @Test
  public void colaLinhasDaFolhaDeCalculo() {
    // Tab separates columns and newline rows; pasted at row 10, the third line lands on row 12, so
    // one row is added; Benfeita under Arganil gets code 060104 and a prof as when typed.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("1\t\tÁgueda\n2\t\tArganil\tBenfeita\n3"), null);
    j.changeSelection(10, 0, false, false);
    Programa.pg6().jButton_copyexcel_mouseClicked(null);
    assertEquals(13, tab.dados.size());
    assertEquals("1", val("nrlocal", 10));
    assertEquals("0101", val("concelho", 10));
    assertEquals("PROF Pinhal Interior Norte", val("prof", 11));
    assertEquals("060104", val("freguesia", 11));
    assertEquals("3", val("nrlocal", 12));
    // From a combo cell being edited, the paste starts at that cell.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("Coimbra\tBarril de Alva"), null);
    // The paste begins at the editing cell, row 8, column 2, so concelho and freguesia fill while
    // nrlocal in column 0 stays empty.
    j.changeSelection(8, 2, false, false);
    j.editCellAt(8, 2);
    Programa.pg6().jButton_copyexcel_mouseClicked(null);
    assertEquals("", val("nrlocal", 8));
    assertEquals("0603", val("concelho", 8));
    assertEquals("060103", val("freguesia", 8));
    assertEquals("PROF Centro Litoral", val("prof", 8));
  }

  /**
   * Depth-first search for a button by exact text; a match inside a nested container is searched
   * for twice, once to test and once to return it.
   */
  JButton botao(Container c, String texto) {
    for (Component k : c.getComponents()) {
      if (k instanceof JButton && texto.equals(((JButton) k).getText())) return (JButton) k;
      if (k instanceof Container && botao((Container) k, texto) != null) return botao((Container) k, texto);
    }
    return null;
  }

  @Test
  public void geoDoLocalSeleccionado() throws Exception {
    JButton geo = botao(Programa.pg6().getContentPane(), "GEO");
    j.clearSelection();
    // GEO is disabled with no row selected and enabled once one is.
    assertFalse(geo.isEnabled());
    j.setRowSelectionInterval(0, 0);
    assertTrue(geo.isEnabled());

    editar(0, 0, "1");
    editar(1, 0, "3");
    File shp = File.createTempFile("local", ".shp");
    // Attaching to row 0 sets geo to 1, stores a folder in geo_dir and copies the shp into it
    // under the temp area's candidatura_isolada.
    CBData.anexar_geo(tab, 0, new File[] {shp});
    String dir = val("geo_dir", 0);
    assertEquals("1", val("geo", 0));
    assertTrue(new File(fmeMain.tempFile("candidatura_isolada"), dir + File.separator + shp.getName()).exists());
    // With only local 1's GEO attached, the test expects missing-GEO messages for locals 2 and 3.
    assertEquals("Local 2 GEO - Preenchimento obrigatório|Local 3 GEO - Preenchimento obrigatório", mensagens());
    // The duplicate carries row 0's GEO, so local 1 has two and that message comes first.
    tecla(0, KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK);
    assertTrue(mensagens().startsWith("Local 1 não pode ter mais do que um GEO"));
    // Validar shows them with page 6's; a local 0 has no GEO to count.
    tecla(0, KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK);
    editar(1, 0, "0");
    String t = fmeFrame.validar().texto();
    assertTrue(t.indexOf("Local 1 não pode ter mais do que um GEO") > t.indexOf("6 - Localização dos Investimentos"));
    assertTrue(t.contains("Local 2 GEO - Preenchimento obrigatório"));
    Files.delete(shp.toPath());
  }

  /**
   * Joins the texts of validarGEO's messages with |, in their order.
   */
  String mensagens() {
    StringBuilder sb = new StringBuilder();
    for (CHValid_Msg m : tab.validarGEO(null).msgs) sb.append(sb.length() > 0 ? "|" : "").append(m.getText());
    return sb.toString();
  }
}
