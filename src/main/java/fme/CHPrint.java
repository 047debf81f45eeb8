package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Prints one page: the header on top, the page's content scaled to the paper and a footer line.
 * A page taller than the paper goes on over further sheets.
 */
public class CHPrint {
  private final DefaultFrame page;
  public int dx_expand, margem_x, margem_y;
  public String header, footer_medida, footer_pag, footer_promotor;
  private int orientation, to_width;

  public CHPrint(DefaultFrame page) {
    this.page = page;
    start();
  }

  public void start() {
    dx_expand = to_width = 0;
    margem_x = margem_y = 20;
    orientation = PageFormat.PORTRAIT;
    header = footer_medida = footer_pag = footer_promotor = "";
  }

  /** Printed width, in points, of the whole page (its width plus dx_expand). */
  public void scaleToWidth(int points) {
    to_width = points;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public void print_page() {
    PrinterJob job = PrinterJob.getPrinterJob();
    PageFormat pf = job.defaultPage();
    pf.setOrientation(orientation);
    job.setPrintable((Printable) page, pf);
    try {
      if (job.printDialog()) job.print();
    } catch (PrinterException e) {
      JOptionPane.showMessageDialog(null, "Erro ao imprimir: " + e.getMessage());
    }
  }

  public int print(Graphics g, PageFormat pf, int index) {
    lay(page);
    Container c = page.getContentPane();
    // Widens each scroll pane and its parents up to the page, so a wide table shows whole, and
    // makes them taller by what the view hides, so every row shows.
    Map<Component, Dimension> grow = new LinkedHashMap<>(), sizes = new LinkedHashMap<>();
    Map<JScrollPane, Point> pos = new LinkedHashMap<>();
    scan(page, grow, pos);
    grow.forEach((k, d) -> {
      sizes.put(k, k.getSize());
      k.setSize(k.getWidth() + d.width, k.getHeight() + d.height);
    });
    pos.forEach((sp, p) -> {
      sp.getViewport().setViewPosition(new Point());
      lay(sp);
      sp.validate();
    });
    Graphics2D g2 = (Graphics2D) g.create();
    try {
      double x0 = pf.getImageableX() + margem_x, y0 = pf.getImageableY() + margem_y;
      double w = pf.getImageableWidth() - 2 * margem_x, h = pf.getImageableHeight() - 2 * margem_y;
      Font hf = new Font("SansSerif", Font.BOLD, 10), ff = hf.deriveFont(Font.PLAIN, 8f);
      FontMetrics hm = g.getFontMetrics(hf), fm = g.getFontMetrics(ff);
      double top = y0 + hm.getHeight() + 6, avail = y0 + h - fm.getHeight() - 4 - top;
      int pw = Math.max(1, c.getWidth());
      double s = Math.min(to_width > 0 ? to_width : pw, w) / pw;
      if (index >= Math.max(1, (int) Math.ceil(c.getHeight() * s / avail - 1e-6))) return Printable.NO_SUCH_PAGE;

      g.setColor(Color.black);
      g.setFont(hf);
      text(g, header, x0, y0 + hm.getAscent(), 0);
      g.setFont(ff);
      double fy = y0 + h - fm.getDescent();
      text(g, footer_medida, x0, fy, 0);
      text(g, footer_promotor, x0 + w / 2, fy, 1);
      text(g, footer_pag, x0 + w, fy, 2);

      g2.clip(new Rectangle2D.Double(x0, top, w, avail));
      g2.translate(x0, top - index * avail);
      g2.scale(s, s);
      c.printAll(g2);
      return Printable.PAGE_EXISTS;
    } finally {
      g2.dispose();
      sizes.forEach(Component::setSize);
      pos.forEach((sp, p) -> {
        lay(sp);
        sp.validate();
        sp.getViewport().setViewPosition(p);
      });
    }
  }

  /** Each scroll pane and its parents up to the page: widened once by dx_expand, taller by each view's hidden part. */
  private void scan(Container k, Map<Component, Dimension> grow, Map<JScrollPane, Point> pos) {
    for (Component c : k.getComponents()) {
      if (c instanceof JScrollPane sp) {
        pos.put(sp, sp.getViewport().getViewPosition());
        Component v = sp.getViewport().getView();
        int dy = v == null ? 0 : Math.max(0, v.getPreferredSize().height - sp.getViewport().getHeight());
        for (Component p = sp; p != null; p = p == page ? null : p.getParent())
          grow.merge(p, new Dimension(dx_expand, dy), (a, b) -> new Dimension(a.width, a.height + b.height));
      }
      if (c instanceof Container ct) scan(ct, grow, pos);
    }
  }

  /** Lays k out down to its leaves; validate alone does nothing while k has no peer. */
  private static void lay(Container k) {
    k.doLayout();
    for (Component c : k.getComponents()) if (c instanceof Container ct) lay(ct);
  }

  /** Draws s with x as its left edge (a 0), centre (1) or right edge (2). */
  private static void text(Graphics g, String s, double x, double y, int a) {
    if (s != null) g.drawString(s, (int) (x - a * g.getFontMetrics().stringWidth(s) / 2.0), (int) y);
  }
}
