package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * A table header of several rows whose cells may span columns and rows. Column resizing is the
 * base UI's.
 */
public class GroupableTableHeaderUI extends BasicTableHeaderUI {
  static final int ROW_H = 30;
  private int rows = 1;
  private JTable table;
  /** viewCol, row, colSpan, rowSpan of each cell. */
  private final ArrayList<int[]> cells = new ArrayList<>();
  private final ArrayList<String> texts = new ArrayList<>();
  private final JLabel label = new JLabel();

  public GroupableTableHeaderUI() {
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setBorder(BorderFactory.createRaisedBevelBorder());
    label.setOpaque(true);
  }

  void setH(int rows, JTable table) {
    this.rows = rows;
    this.table = table;
  }

  void add_col(int viewCol, int row, int colSpan, int rowSpan, String text) {
    cells.add(new int[] {viewCol, row, colSpan, rowSpan});
    texts.add("<html><center>" + text.replace("<html>", "").replace("</html>", "") + "</center></html>");
  }

  @Override
  public void paint(Graphics g, JComponent c) {
    TableColumnModel cm = table.getColumnModel();
    int n = cm.getColumnCount();
    Rectangle clip = g.getClipBounds();
    label.setFont(header.getFont());
    label.setForeground(header.getForeground());
    label.setBackground(header.getBackground());
    for (int i = 0; i < cells.size(); i++) {
      int[] k = cells.get(i);
      if (k[0] >= n) continue;
      int x = 0, w = 0;
      for (int j = 0; j < Math.min(k[0] + k[2], n); j++) {
        int cw = cm.getColumn(j).getWidth();
        if (j < k[0]) x += cw; else w += cw;
      }
      Rectangle r = new Rectangle(x, k[1] * ROW_H, w, k[3] * ROW_H);
      if (clip != null && !clip.intersects(r)) continue;
      label.setText(texts.get(i));
      rendererPane.paintComponent(g, label, header, r.x, r.y, r.width, r.height, true);
    }
    rendererPane.removeAll();
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    return new Dimension(table.getColumnModel().getTotalColumnWidth(), rows * ROW_H);
  }

  @Override
  public Dimension getMinimumSize(JComponent c) {
    return high(super.getMinimumSize(c));
  }

  @Override
  public Dimension getMaximumSize(JComponent c) {
    return high(super.getMaximumSize(c));
  }

  private Dimension high(Dimension d) {
    d.height = rows * ROW_H;
    return d;
  }
}
