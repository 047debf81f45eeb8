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
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;
import javax.swing.text.View;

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

  /** The cell's area with rows of height h; null when its column is not shown. */
  private Rectangle area(int[] k, int h) {
    TableColumnModel cm = table.getColumnModel();
    int n = cm.getColumnCount();
    if (k[0] >= n) return null;
    int x = 0, w = 0;
    for (int j = 0; j < Math.min(k[0] + k[2], n); j++) {
      int cw = cm.getColumn(j).getWidth();
      if (j < k[0]) x += cw; else w += cw;
    }
    return new Rectangle(x, k[1] * h, w, k[3] * h);
  }

  /** The height of a row: at least ROW_H, and enough for each caption wrapped in its cell's width. */
  private int rowH() {
    int h = ROW_H;
    label.setFont(header.getFont());
    for (int i = 0; i < cells.size(); i++) {
      Rectangle r = area(cells.get(i), 0);
      if (r != null) h = Math.max(h, (int) Math.ceil((mostrar(i, r.width) + 6) / cells.get(i)[3]));
    }
    return h;
  }

  /** Gives the label caption i, wrapped in the width of its cell; returns the text's height. */
  private float mostrar(int i, int width) {
    label.setText(texts.get(i));
    View v = (View) label.getClientProperty(BasicHTML.propertyKey);
    v.setSize(Math.max(1, width - 4), 0);
    return v.getPreferredSpan(View.Y_AXIS);
  }

  @Override
  public void paint(Graphics g, JComponent c) {
    Rectangle clip = g.getClipBounds();
    int h = rowH();
    label.setForeground(header.getForeground());
    label.setBackground(header.getBackground());
    for (int i = 0; i < cells.size(); i++) {
      Rectangle r = area(cells.get(i), h);
      if (r == null || clip != null && !clip.intersects(r)) continue;
      mostrar(i, r.width);
      rendererPane.paintComponent(g, label, header, r.x, r.y, r.width, r.height, true);
    }
    rendererPane.removeAll();
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    return new Dimension(table.getColumnModel().getTotalColumnWidth(), rows * rowH());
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
    d.height = rows * rowH();
    return d;
  }
}
