/*
 * Drives page 5 through its Swing controls and checks the panel heights and the RegistoLocalizacao
 * values that each action leaves. Programa.iniciar runs before every test and empties the pages,
 * so each test starts with blank fields and collapsed panels. Clicks go through doClick and dates
 * through Programa.escrever, which calls the field's focus-lost listeners, so the page's own
 * handlers run as they would for a user.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

public class LocalizacaoTest {
  Frame_PG5_Localizacao p;

  @Before
  public void iniciar() throws Exception {
    Programa.iniciar();
    p = Programa.pg5();
  }

  String v(String campo) {
    return CBData.RegistoLocalizacao.getByName(campo).v;
  }

  @Test
  public void subaccao2321AbreEFecha() {
    assertEquals(34, p.getJPanel_panel3().getHeight());
    p.getJCheckBox_SubAccao2321().doClick();
    assertEquals(200, p.getJPanel_panel3().getHeight());
    assertTrue(p.getJPanel_subaccao2321().isVisible());
    p.getJCheckBox_ReabilitaPovoa().doClick();
    assertFalse(CBData.RegistoLocalizacao.getByName("subaccao_op2").isEmpty());
    p.getJCheckBox_SubAccao2321().doClick();
    assertEquals(34, p.getJPanel_panel3().getHeight());
    assertFalse(p.getJPanel_subaccao2321().isVisible());
    assertEquals("", v("subaccao_op2"));
    assertFalse(p.getJCheckBox_ReabilitaPovoa().isSelected());
  }

  @Test
  public void subaccao2322FlorestacaoEPessoas() {
    int alto = p.getHeight();
    p.getJCheckBox_SubAccao2322().doClick();
    assertEquals(406, p.jPanel_panel31.getHeight());
    for (JPanel i : p.items) assertTrue(i.isVisible());
    assertTrue(p.getJTextField_ReferenciaAgricola().isEnabled());
    assertTrue(p.getHeight() > alto);
    assertFalse(p.jCheckBox_PessoaSingularSim.isVisible());
    p.getJCheckBox_FlorestacaoAgricola().doClick();
    assertEquals(180, p.jPanel_subaccaoAgricolas.getHeight());
    assertTrue(p.jCheckBox_PessoaSingularSim.isVisible() && p.jCheckBox_PessoaColectivaNao.isVisible());
    // The Sim boxes are exclusive: choosing one stores 1 for it and 0 for the other.
    p.jCheckBox_PessoaSingularSim.doClick();
    assertEquals("1", v("p_singular"));
    assertEquals("0", v("p_colectiva"));
    p.jCheckBox_PessoaColectivaSim.doClick();
    assertEquals("1", v("p_colectiva"));
    assertEquals("0", v("p_singular"));

    p.getJCheckBox_SubAccao2322().doClick();
    assertEquals(35, p.jPanel_panel31.getHeight());
    for (JPanel i : p.items) assertFalse(i.isVisible());
    assertFalse(p.getJTextField_ReferenciaAgricola().isEnabled());
    assertEquals("", v("florAgro"));
    assertEquals("", v("p_singular"));
    assertFalse(p.jLabel_pgf11.isVisible());
    // Opened again, Terras agrícolas is unticked and its person boxes stay closed.
    p.getJCheckBox_SubAccao2322().doClick();
    assertTrue(p.jLabel_pgf11.isVisible());
    assertEquals(28, p.jPanel_subaccaoAgricolas.getHeight());
    assertFalse(p.jCheckBox_PessoaSingularSim.isVisible());
  }

  @Test
  public void datasDoInvestimentoPassamOsAnos() {
    // Dates are typed as yyyy-mm-dd; leaving each field passes its year, 2025 and 2027, on to
    // EstruturaFinanc.
    Programa.escrever(p.getJTextField_DataInicioInvestimento(), "2025-01-10");
    Programa.escrever(p.getJTextField_DataFimInvestimento(), "2027-06-30");
    assertEquals(2025, CBData.EstruturaFinanc.anoIni);
    assertEquals(2027, CBData.EstruturaFinanc.anoFim);
  }

  @Test
  public void anexaDocumentoPGF() throws Exception {
    File doc = File.createTempFile("pgf", ".pdf");
    Files.write(doc.toPath(), new byte[] {1, 2, 3});
    CHCampo_DocButton b = (CHCampo_DocButton) CBData.RegistoLocalizacao.getByName("botaoAnexo");
    // The field's button is the same component as page 5's ZIF button.
    assertSame(p.getJButtonZIF(), b.button);
    b.anexar(doc);
    assertEquals(doc.getName(), v("botaoAnexo"));
    // anexar stores the file name as the value, and the same three bytes must be found at the temp
    // path for that name.
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(fmeMain.tempFile(doc.getName()).toPath()));
    doc.delete();
  }
}
