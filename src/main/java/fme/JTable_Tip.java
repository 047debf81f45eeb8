/*
 * A JTable made with a fixed count of empty rows and columns and tied to a panel, whose tooltip is
 * the text of the cell under the mouse.
 */
package fme;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;

/** A table whose cells show their text as tooltip. */
class JTable_Tip extends JTable {
  private static final long serialVersionUID = 1L;
  CBTabela tab = null;
  JPanel panel;

  JTable_Tip(int rows, int cols, JPanel panel) {
    super(rows, cols);
    this.panel = panel;
  }

  public String getToolTipText(MouseEvent e) {
    int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
    Object v = r < 0 || c < 0 ? null : getValueAt(r, c);
    // A point off any cell (index -1), a non-string value or an empty string all give null, and
    // Swing then shows no tooltip.
    return v instanceof String && ((String) v).length() > 0 ? (String) v : null;
  }
}
