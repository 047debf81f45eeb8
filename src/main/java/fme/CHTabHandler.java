package fme;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a CBTabela in its JTable: the model, the columns' widths, renderers and editors.
 */
class CHTabHandler extends AbstractTableModel {
  private static final long serialVersionUID = 1L;
  CBTabela tab;
  JTable_Tip j;
  /** The width that the columns' fractions are taken of. */
  int width = 0;
  /** Per column: 'T' text or combo, 'C' check box. */
  private char[] tipo;

  CHTabHandler(CBTabela tab, JTable_Tip j) {
    this.tab = tab;
    this.j = j;
    tipo = new char[tab.cols.length];
    Arrays.fill(tipo, 'T');
    j.setModel(this);
    j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    j.getTableHeader().setReorderingAllowed(false);
    // An edit ends when the table is hidden (another page shown), so the next click starts a new one.
    j.addHierarchyListener(e -> { if (!j.isShowing()) stop_editing(); });
    for (int c = tab.cols.length - 1; c >= 0; c--)
      if (!tab.cols[c].visible) j.removeColumn(j.getColumnModel().getColumn(j.convertColumnIndexToView(c)));
  }

  public int getRowCount() {
    return tab.dados.size();
  }

  public int getColumnCount() {
    return tab.cols.length;
  }

  public String getColumnName(int c) {
    return tab.cols[c].caption;
  }

  public Class<?> getColumnClass(int c) {
    return tipo[c] == 'C' ? Boolean.class : String.class;
  }

  public boolean isCellEditable(int r, int c) {
    return tab.cols[c].editable;
  }

  public Object getValueAt(int r, int c) {
    String v = tab.getColValue(tab.cols[c].name, r);
    return tipo[c] == 'C' ? Boolean.valueOf(v.equals("1")) : v;
  }

  public void setValueAt(Object o, int r, int c) {
    tab.editar(r, c, o instanceof Boolean ? ((Boolean) o ? "1" : "") : String.valueOf(o).trim());
  }

  /** The shown column of a model column, sized to its fraction of width; null when hidden. */
  private TableColumn coluna(int col, double fraction, String align) {
    int v = j.convertColumnIndexToView(col);
    if (v < 0) return null;
    TableColumn tc = j.getColumnModel().getColumn(v);
    tc.setPreferredWidth((int) (fraction * width));
    tc.setWidth((int) (fraction * width));
    if (align != null) {
      DefaultTableCellRenderer r = new DefaultTableCellRenderer();
      r.setHorizontalAlignment(align.equals("C") ? JLabel.CENTER : align.equals("R") ? JLabel.RIGHT : JLabel.LEFT);
      tc.setCellRenderer(r);
    }
    return tc;
  }

  void set_col_text(int col, double fraction, String align) {
    tipo[col] = 'T';
    coluna(col, fraction, align);
  }

  /** A check box column holding "1" or "". */
  void set_col_check(int col, double fraction) {
    tipo[col] = 'C';
    coluna(col, fraction, null);
  }

  /** A combo of the table's designations. */
  void set_col_comboS(int col, double fraction, String align, CTabela t, int shown, int popup) {
    SteppedComboBox c = combo(col, fraction, align, popup);
    if (c != null) {
      t._populateComboBox(c, "");
      coluna(col, fraction, null).setCellEditor(new DefaultCellEditor(c));
    }
  }

  /** A combo filled for the edited row by the table's filter of that column (1, 3 or 13). */
  void set_col_comboF(int col, double fraction, String align, CTabela t, int shown, int popup) {
    final SteppedComboBox c = combo(col, fraction, align, popup);
    if (c == null) return;
    coluna(col, fraction, null).setCellEditor(new DefaultCellEditor(c) {
      private static final long serialVersionUID = 1L;

      public Component getTableCellEditorComponent(JTable t, Object value, boolean s, int row, int column) {
        if (col == 1) tab._filter_populate_tipologia(c, row);
        else if (col == 3) tab._filter_populate_freguesias(c, row);
        else tab._filter_populate_subregiao(c, row);
        return super.getTableCellEditorComponent(t, value, s, row, column);
      }
    });
  }

  private SteppedComboBox combo(int col, double fraction, String align, int popup) {
    tipo[col] = 'T';
    if (coluna(col, fraction, align) == null) return null;
    SteppedComboBox c = new SteppedComboBox();
    c.setPopupWidth(popup);
    c.setFont(j.getFont());
    return c;
  }

  /** Commits the edit in progress. */
  void stop_editing() {
    if (j.isEditing()) j.getCellEditor().stopCellEditing();
  }
}
