package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ImprimirTest {
  Frame_PG6_LocalInvestimentos p;

  /** Page 6 printed as its print_page sets the handler up, without the print dialog. */
  BufferedImage imprimir(int index, int[] resultado) throws Exception {
    CHPrint h = new CHPrint(p);
    h.start();
    h.dx_expand = p.getJTable_Tip().getWidth() - p.getJScrollPane().getWidth() + 50;
    h.scaleToWidth((int) (0.68 * (640 + h.dx_expand)));
    h.margem_x = h.margem_y = 10;
    h.setOrientation(PageFormat.LANDSCAPE);
    h.header = _lib.get_titulo(fmeFrame.Paginas.getCaption());
    h.footer_medida = "Formulário PRODER";
    h.footer_pag = _lib.get_pagina(fmeFrame.Paginas.getCaption());
    h.footer_promotor = CBData.Promotor.getByName("nome").v;
    p.print_handler = h;
    PageFormat pf = new PageFormat();
    pf.setOrientation(PageFormat.LANDSCAPE);
    BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, img.getWidth(), img.getHeight());
    // On the event thread, as the print job runs it, while the window stays on screen.
    SwingUtilities.invokeAndWait(() -> resultado[0] = p.print(g, pf, index));
    g.dispose();
    return img;
  }

  /** The first and last rows in which the two prints differ; -1 when they do not. */
  int[] diferenca(BufferedImage a, BufferedImage b) {
    int[] d = {-1, -1};
    for (int y = 0; y < a.getHeight(); y++)
      for (int x = 0; x < a.getWidth(); x++)
        if (a.getRGB(x, y) != b.getRGB(x, y)) {
          if (d[0] < 0) d[0] = y;
          d[1] = y;
        }
    return d;
  }

  /** Whether row y holds any ink, or black ink. */
  boolean tinta(BufferedImage a, int y, boolean preta) {
    for (int x = 0; x < a.getWidth(); x++) {
      Color c = new Color(a.getRGB(x, y));
      if (preta ? c.getRed() + c.getGreen() + c.getBlue() < 150 : !c.equals(Color.WHITE)) return true;
    }
    return false;
  }

  @Test
  public void pagina6ImpressaInteiraComCabecalhoERodape() throws Exception {
    Programa.iniciar();
    fmeFrame.Paginas.setSelectedIndex(2);
    p = Programa.pg6();
    p.getJTable_Tip().setValueAt("1", 0, 0);
    p.getJTable_Tip().setValueAt("Águeda", 0, 2);
    CBData.Promotor.getByName("nome").setStringValue("Ana");
    int[] r = new int[1];
    BufferedImage a = imprimir(0, r);
    assertEquals(Printable.PAGE_EXISTS, r[0]);
    // The last column, RAN, ticked in each of the three rows.
    for (int i = 0; i < 3; i++) p.getJTable_Tip().setValueAt(Boolean.TRUE, i, 23);
    int[] tabela = diferenca(a, imprimir(0, r));
    assertTrue(tabela[0] > 0);
    CBData.Promotor.getByName("nome").setStringValue("Bruno");
    BufferedImage c = imprimir(0, r);
    CBData.Promotor.getByName("nome").setStringValue("Ana");
    int[] rodape = diferenca(c, imprimir(0, r));
    assertTrue(rodape[0] > tabela[1]);
    // The header: the topmost ink is black text, above the page's grey panels.
    int y = 0;
    while (!tinta(a, y, false)) y++;
    assertTrue(y < tabela[0] && tinta(a, y, true));
    imprimir(1, r);
    assertEquals(Printable.NO_SUCH_PAGE, r[0]);
  }

  @Test
  public void pagina6ImprimeTodasAsLinhas() throws Exception {
    Programa.iniciar();
    fmeFrame.Paginas.setSelectedIndex(2);
    p = Programa.pg6();
    while (CBData.LocalInvestimentos.dados.size() < 25) CBData.LocalInvestimentos.on_ins_row();
    int[] r = new int[1];
    BufferedImage a = imprimir(0, r);
    p.getJTable_Tip().setValueAt("25", 24, 0);
    assertTrue(diferenca(a, imprimir(0, r))[0] > 0);
  }
}
