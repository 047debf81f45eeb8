package fme;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * A table block: rows of values by column name, shown by its handler's JTable and saved as one
 * element per non-empty row.
 */
class CBTabela extends XMLDataHandler {
  CHTabColModel[] cols;
  /** The rows; a row may also hold values of names that are not columns. */
  Vector<LinkedHashMap<String, String>> dados = new Vector<LinkedHashMap<String, String>>();
  CHTabHandler handler = null;
  GroupableTableHeaderUI ui = null;
  private int n_inicial = 1;
  /** The row a file being read fills. */
  int xml_row = -1;

  public String getPagina() {
    return "";
  }

  /** n empty rows, now and after clear(). */
  void init_dados(int n) {
    n_inicial = n;
    dados.clear();
    for (int i = 0; i < n; i++) dados.add(new LinkedHashMap<String, String>());
  }

  void init_handler(JTable_Tip j) {
    handler = new CHTabHandler(this, j);
  }

  String getColValue(String col, int row) {
    String v = dados.get(row).get(col);
    return v == null ? "" : v;
  }

  void setColValue(String col, int row, String v) {
    dados.get(row).put(col, v);
  }

  double getMax(String col) {
    double m = 0;
    for (int i = 0; i < dados.size(); i++) m = Math.max(m, _lib.to_double(getColValue(col, i)));
    return m;
  }

  boolean isRowEmpty(int row) {
    for (CHTabColModel c : cols) if (getColValue(c.name, row).length() > 0) return false;
    return true;
  }

  boolean isEmpty() {
    for (int i = 0; i < dados.size(); i++) if (!isRowEmpty(i)) return false;
    return true;
  }

  boolean isColEmpty(String col) {
    for (int i = 0; i < dados.size(); i++) if (getColValue(col, i).length() > 0) return false;
    return true;
  }

  /** An error for each empty column marked "R" in the mask; none for an empty row. */
  TabError[] isIncompletAll(int row, String mask) {
    if (isRowEmpty(row)) return null;
    Vector<TabError> v = new Vector<TabError>();
    for (int i = 0; i < cols.length && i < mask.length(); i++)
      if (mask.charAt(i) == 'R' && getColValue(cols[i].name, row).length() == 0) {
        TabError e = new TabError(row, i, cols[i].name);
        e.caption = cols[i].caption;
        v.add(e);
      }
    return v.toArray(new TabError[0]);
  }

  /** A value typed by the user: refused when its column's validator says so, else kept and passed to on_update. */
  void editar(int row, int col, String v) {
    CHTabColModel c = cols[col];
    if (c.validador != null && !c.validador.valido(v)) {
      JOptionPane.showMessageDialog(null, c.validador.msg, "Erro", JOptionPane.ERROR_MESSAGE);
      return;
    }
    String old = getColValue(c.name, row);
    setColValue(c.name, row, v);
    on_update(c.name, row, v, old);
    updateUI();
  }

  /** Spreadsheet text (rows by line, cells by tab) typed in from the selected cell, rows added as needed. */
  void paste_clipboard() {
    handler.stop_editing();
    String s;
    try {
      s = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    } catch (Exception e) {
      return;
    }
    int r0 = Math.max(0, handler.j.getSelectedRow()), c0 = Math.max(0, handler.j.getSelectedColumn());
    String[] linhas = s.split("\r?\n");
    for (int i = 0; i < linhas.length; i++) {
      while (dados.size() <= r0 + i) dados.add(new LinkedHashMap<String, String>());
      String[] cel = linhas[i].split("\t", -1);
      for (int k = 0; k < cel.length && c0 + k < handler.j.getColumnCount(); k++) {
        int col = handler.j.convertColumnIndexToModel(c0 + k);
        if (cols[col].editable) handler.setValueAt(cel[k], r0 + i, col);
      }
    }
    updateUI();
  }

  private int selecionada() {
    handler.stop_editing();
    return handler.j.getSelectedRow();
  }

  private boolean selecionar(int row) {
    updateUI();
    handler.j.setRowSelectionInterval(row, row);
    return true;
  }

  /** An empty row above the selected one, or at the end. */
  boolean on_ins_row() {
    int sr = selecionada();
    if (sr < 0) sr = dados.size();
    dados.add(sr, new LinkedHashMap<String, String>());
    return selecionar(sr);
  }

  boolean on_del_row() {
    int sr = selecionada();
    if (sr < 0) return false;
    dados.remove(sr);
    if (dados.isEmpty()) dados.add(new LinkedHashMap<String, String>());
    return selecionar(Math.min(sr, dados.size() - 1));
  }

  boolean on_up_row() {
    int sr = selecionada();
    if (sr < 1) return false;
    dados.add(sr - 1, dados.remove(sr));
    return selecionar(sr - 1);
  }

  /** A copy of the selected row below it. */
  boolean on_copy_row() {
    int sr = selecionada();
    if (sr < 0) return false;
    dados.add(sr + 1, new LinkedHashMap<String, String>(dados.get(sr)));
    return selecionar(sr + 1);
  }

  public void clear() {
    if (handler != null) handler.stop_editing();
    init_dados(n_inicial);
    updateUI();
  }

  /** Shows the rows again, keeping the selected cell. */
  void updateUI() {
    if (handler == null) return;
    int sr = handler.j.getSelectedRow(), sc = handler.j.getSelectedColumn();
    handler.fireTableDataChanged();
    if (sr >= 0 && sr < dados.size()) handler.j.setRowSelectionInterval(sr, sr);
    if (sc >= 0) handler.j.setColumnSelectionInterval(sc, sc);
  }

  /** Called after each edit by the user. */
  void on_update(String col, int row, String v, String old) {
  }

  // Fill a filtered combo column for the edited row (see CHTabHandler.set_col_comboF).
  void _filter_populate_tipologia(SteppedComboBox c, int row) {
  }

  void _filter_populate_freguesias(SteppedComboBox c, int row) {
  }

  void _filter_populate_subregiao(SteppedComboBox c, int row) {
  }

  String xmlPrint() {
    handler.stop_editing();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < dados.size(); i++) {
      if (isRowEmpty(i)) continue;
      sb.append("<linha>\n");
      for (String k : dados.get(i).keySet()) if (getColValue(k, i).length() > 0) sb.append(xmlElement(k, getColValue(k, i)));
      sb.append("</linha>\n");
    }
    return sb.toString();
  }

  /** Each row element read fills the next row, from the first. */
  void xmlBegin(String path) {
    if (!path.endsWith("/linha")) return;
    xml_row++;
    while (dados.size() <= xml_row) dados.add(new LinkedHashMap<String, String>());
  }

  void xmlValue(String path, String tag, String v) {
    if (xml_row >= 0) setColValue(tag, xml_row, v);
  }

  void xmlEnd(String path) {
    if (path.endsWith("/linha")) updateUI();
  }
}
