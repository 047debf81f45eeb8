/*
 * Starts the program through Programa.iniciar and checks the window: visible, working folder made,
 * three tabs with the page captions in order, the tabless PG11 page still registered, and the five
 * Ficheiro items in menu order. A second test checks that the application year field, empty after
 * start, is filled by CBData.Promotor.init with VLD_ANO_CAND.ano_inicial.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JMenu;

import org.junit.Test;

public class ArranqueTest {
  @Test
  public void janelaMostraPaginasEMenu() throws Exception {
    fmeFrame f = Programa.iniciar();
    assertTrue(f.isVisible());
    assertTrue(fmeMain.TempFolder.isDirectory());
    // Four pages are registered but PG11 has no tab, hence three.
    assertEquals(3, fmeFrame.Paginas.getTabCount());
    assertEquals("2 - Identificação do Promotor", fmeFrame.Paginas.getTitleAt(0));
    assertEquals("5 - Caracterização da Operação", fmeFrame.Paginas.getTitleAt(1));
    assertEquals("6 - Localização dos Investimentos", fmeFrame.Paginas.getTitleAt(2));
    assertNotNull(fmeFrame.Paginas.getPage("PG11_CaractOperacao"));
    JMenu m = f.getJMenuBar().getMenu(0);
    assertEquals("Ficheiro", m.getText());
    String[] itens = {"Abrir...", "Guardar...", "Imprimir", "Validar", "Limpar página"};
    assertEquals(itens.length, m.getItemCount());
    for (int i = 0; i < itens.length; i++) assertEquals(itens[i], m.getItem(i).getText());
  }

  @Test
  public void anoDeCandidaturaSemeado() throws Exception {
    Programa.iniciar();
    // Limpar página has emptied it; the registo's init, as at the start, seeds it.
    assertEquals("", Programa.pg2().getjTextField_AnoCand().getText());
    CBData.Promotor.init();
    assertEquals(String.valueOf(CFLib.VLD_ANO_CAND.ano_inicial), Programa.pg2().getjTextField_AnoCand().getText());
  }
}
