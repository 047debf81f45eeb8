/*
 * Checks the form-wide report from fmeFrame.validar, the row checks of the page-6 grid, and the
 * clear-page item of the first menu. Each test empties the pages through Programa.iniciar and
 * edits the grid by model column. Messages are found by text and by position within the report, so
 * the order of the sections is part of what is checked.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JMenu;

import org.junit.Before;
import org.junit.Test;

public class ValidarTest {
  fmeFrame f;
  JTable_Tip j;

  @Before
  public void iniciar() throws Exception {
    f = Programa.iniciar();
    j = Programa.pg6().getJTable_Tip();
  }

  void editar(int row, int col, String v) {
    j.setValueAt(v, row, j.convertColumnIndexToView(col));
  }

  @Test
  public void formularioVazioListaObrigatoriosPorPagina() {
    // Each heading is searched with its trailing newline; every required field must appear after
    // its own page's heading, and the headings run 2, 5, 6.
    String t = fmeFrame.validar().texto();
    int p2 = t.indexOf("2 - Identificação do Promotor\n"), p5 = t.indexOf("5 - Caracterização da Operação\n"),
        p6 = t.indexOf("6 - Localização dos Investimentos\n");
    assertTrue(p2 >= 0 && p2 < p5 && p5 < p6);
    // Searching from just past p2 finds a second Identificação do Promotor line inside page 2's
    // section.
    assertTrue(t.indexOf("Identificação do Promotor\n", p2 + 5) > p2);
    assertTrue(t.indexOf("Nome ou Designação Social - Preenchimento obrigatório") > p2);
    assertTrue(t.indexOf("Designação da exploração florestal - Preenchimento obrigatório") > p5);
    assertTrue(t.indexOf("Lista vazia") > p6);
    assertFalse(t.contains("(Consultor)"));
    // Consultor Sim adds the consultant's NIF to the required fields; a new empty group reports
    // that the form has no errors.
    Programa.pg2().getJCheckBox_Consult_Sim().doClick();
    assertTrue(fmeFrame.validar().texto().contains("Nº de Identificação Fiscal (Consultor)- Preenchimento obrigatório"));
    assertEquals("O formulário não tem erros.", new CHValid_Grp("Validação").texto());
  }

  String linha(int row) {
    StringBuilder sb = new StringBuilder();
    // Keeps only messages tied to a cell of the given row; their texts count rows from 1, so row 1
    // is Linha 2.
    for (CHValid_Msg m : CBData.LocalInvestimentos.validar(null).msgs) if (m.error != null && m.error.row == row) sb.append(m.getText()).append('|');
    return sb.toString();
  }

  @Test
  public void linhaIncompletaListaColunasEmFalta() {
    Programa.pg5().getJCheckBox_SubAccao2322().doClick();
    Programa.pg5().getJCheckBox_FlorestacaoAgricola().doClick();
    editar(1, 0, "1");
    editar(1, 1, "Florestação de terras agrícolas");
    editar(1, 2, "Águeda");
    String t = linha(1);
    assertTrue(t.contains("Linha 2 Freguesia - Preenchimento obrigatório|"));
    assertTrue(t.contains("Linha 2 Ocupação Agrícola - Preenchimento obrigatório|"));
    assertTrue(t.contains("Linha 2 Ano da última cultura - Preenchimento obrigatório|"));
    assertFalse(t.contains("N.º do Local"));
    assertFalse(t.contains("Concelho"));
    // Other tipologias do not ask for the agricultural columns; empty rows ask nothing.
    Programa.pg5().getJCheckBox_SubAccao2321().doClick();
    Programa.pg5().getJCheckBox_ReabilitaPovoa().doClick();
    editar(1, 1, "Reconversão de povoamentos");
    assertFalse(linha(1).contains("Ocupação Agrícola"));
    assertTrue(linha(1).contains("Linha 2 Área de Intervenção - Preenchimento obrigatório|"));
    assertEquals("", linha(0));
    // With a row filled, the first message is no longer Lista vazia.
    assertFalse(CBData.LocalInvestimentos.validar(null).msgs.get(0).getText().contains("Lista vazia"));
  }

  /**
   * Selects the tab, then clicks item 4 of the first menu; the test below shows that it empties
   * only that tab's page.
   */
  void limpar(int pagina) {
    fmeFrame.Paginas.setSelectedIndex(pagina);
    JMenu m = f.getJMenuBar().getMenu(0);
    m.getItem(4).doClick();
  }

  @Test
  public void limparPaginaEsvaziaApenasAPaginaCorrente() {
    editar(0, 0, "1");
    CBData.LocalInvestimentos.on_ins_row();
    Programa.escrever(Programa.pg2().getJTextField_Nome(), "Ana");
    Programa.pg5().getJCheckBox_SubAccao2321().doClick();
    // Tab 2 is page 6: the grid goes back to 12 empty rows despite the inserted row, while page
    // 2's name is kept.
    limpar(2);
    assertEquals(12, j.getRowCount());
    assertTrue(CBData.LocalInvestimentos.isEmpty());
    assertEquals("Ana", CBData.Promotor.getByName("nome").v);
    limpar(0);
    assertEquals("", Programa.pg2().getJTextField_Nome().getText());
    assertEquals("", CBData.Promotor.getByName("nome").v);
    limpar(1);
    assertFalse(Programa.pg5().getJCheckBox_SubAccao2321().isSelected());
    assertEquals(34, Programa.pg5().getJPanel_panel3().getHeight());
  }
}
