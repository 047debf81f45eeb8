/*
 * Checks page 2 and how its combos and checkboxes fill CBData.Promotor and change other pages.
 * Each test starts from Programa.iniciar, which empties the pages, and keeps page 5 at hand
 * because choices on page 2 lock, tick or enable controls there; regimeDeIvaDefineShowIVA also
 * reads page 11. The last test calls the CFLib validators directly, with no page involved.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

public class PromotorTest {
  Frame_PG2_Promotor p;
  Frame_PG5_Localizacao p5;

  @Before
  public void iniciar() throws Exception {
    Programa.iniciar();
    p = Programa.pg2();
    p5 = Programa.pg5();
  }

  /**
   * Stored value of a Promotor field: the code, not the name the combo shows, e.g. 0101 for
   * Águeda.
   */
  String v(String campo) {
    return CBData.Promotor.getByName(campo).v;
  }

  @Test
  public void concelhoPreencheDistritoENuts() {
    // Choosing a concelho by name stores its code and fills the distrito, here 01, the start of
    // 0101, with NUTS II and III codes and names.
    p.getJComboBox_Concelho().setSelectedItem("Águeda");
    assertEquals("0101", v("concelho"));
    assertEquals("01", v("distrito"));
    assertEquals("Aveiro", p.getJComboBox_Distrito().getSelectedItem());
    assertEquals("16", p.getJTextField_Regiao().getText());
    assertEquals("Centro", p.getJTextField_RegiaoD().getText());
    assertEquals("161", p.getJTextField_NutsIII().getText());
    assertEquals("Baixo Vouga", p.getJTextField_NutsIIID().getText());
  }

  @Test
  public void distritoFiltraConcelhos() {
    JComboBox<String> c = p.getJComboBox_Concelho();
    // Size of the unfiltered list, compared at the end once the distrito is cleared.
    int todos = c.getItemCount();
    c.setSelectedItem("Arouca");
    p.getJComboBox_Distrito().setSelectedItem("Coimbra");
    // Arouca is no longer listed: the concelho empties, and its NUTS with it.
    assertEquals("", v("concelho"));
    assertEquals("", p.getJTextField_RegiaoD().getText());
    // Coimbra leaves 5 items; the loop starts past the first, and each other item's code, looked
    // up through column 1 of Concelhos, must start with 06.
    assertEquals(5, c.getItemCount());
    for (int i = 1; i < c.getItemCount(); i++) assertTrue(CTabelas.Concelhos.lookup(1, c.getItemAt(i), 0).startsWith("06"));
    // A value read from a file shows although the list lacks it.
    CBData.Promotor.getByName("concelho").setStringValue("0101");
    assertEquals("Águeda", c.getSelectedItem());
    // Choosing the empty distrito removes the filter and restores the count taken at the start.
    p.getJComboBox_Distrito().setSelectedItem("");
    assertEquals(todos, c.getItemCount());
  }

  @Test
  public void tipologia003BloqueiaAdesaoEActivaAnexo() {
    // Page 5 is set to ZIF Sim and PGF Não first; tipologia 003 must then force adesão to 0 with
    // Não ticked, lock both boxes and enable page 5's attachment button.
    p5.getJCheckBox_ZIFSim().doClick();
    p5.getJCheckBox_PGFNao().doClick();
    p.getJComboBox_Beneficiario().setSelectedItem(CTabelas.TipologiaBeneficiario.getDesign("003"));
    assertEquals("0", v("adesaoZIF"));
    assertTrue(p.getJCheckBox_ZIFNao().isSelected());
    assertFalse(p.getJCheckBox_ZIFNao().isEnabled() || p.getJCheckBox_ZIFSim().isEnabled());
    assertTrue(p5.getJButtonZIF().isEnabled());
    // With PGF aprovado Não, estado civil is hidden.
    assertFalse(p.getComboEstadoCivil().isVisible());

    // Returning to 001 empties adesaoZIF, unlocks both boxes and disables the attachment button
    // again.
    p.getJComboBox_Beneficiario().setSelectedItem(CTabelas.TipologiaBeneficiario.getDesign("001"));
    assertEquals("", v("adesaoZIF"));
    assertTrue(p.getJCheckBox_ZIFNao().isEnabled() && p.getJCheckBox_ZIFSim().isEnabled());
    assertFalse(p5.getJButtonZIF().isEnabled());
  }

  @Test
  public void adesaoZifNaoMarcaInsercaoEmZif() {
    // insercao_zif belongs to page 5's data; ticking adesão Não on page 2 sets it to 1 and ticks
    // page 5's ZIF Sim.
    assertEquals("", CBData.RegistoLocalizacao.getByName("insercao_zif").v);
    p.getJCheckBox_ZIFNao().doClick();
    assertEquals("1", CBData.RegistoLocalizacao.getByName("insercao_zif").v);
    assertTrue(p5.getJCheckBox_ZIFSim().isSelected());
  }

  @Test
  public void regimeDeIvaDefineShowIVA() {
    Frame_PG11_CaractOperacao p11 = (Frame_PG11_CaractOperacao) fmeFrame.Paginas.getPage("PG11_CaractOperacao");
    p.getJCheckBox_AR().doClick();
    // AR gives regimeIva 1 and RN gives 0, unticking AR; for showIVA, AR and PR turn it on while
    // RN and NaoPassIva turn it off.
    assertEquals("1", v("regimeIva"));
    assertTrue(p11.showIVA);
    p.getJCheckBox_RN().doClick();
    assertEquals("0", v("regimeIva"));
    assertFalse(p.getJCheckBox_AR().isSelected());
    assertFalse(p11.showIVA);
    p.getJCheckBox_PR().doClick();
    assertTrue(p11.showIVA);
    p.getJCheckBox_NaoPassIva().doClick();
    assertFalse(p11.showIVA);
  }

  @Test
  public void validadoresDosCampos() {
    // 123456789 and 123456788 differ only in the last digit, so that digit is checked against the
    // others; eight digits fail outright.
    assertTrue(CFLib.VLD_NIF.valido("123456789"));
    assertFalse(CFLib.VLD_NIF.valido("123456788"));
    assertFalse(CFLib.VLD_NIF.valido("12345678"));
    // Postal codes need the hyphen; dates need yyyy-mm-dd order and a month no greater than 12.
    assertTrue(CFLib.VLD_COD_POSTAL.valido("3750-101"));
    assertFalse(CFLib.VLD_COD_POSTAL.valido("3750101"));
    assertTrue(CFLib.VLD_DATA.valido("2025-01-10"));
    assertFalse(CFLib.VLD_DATA.valido("2025-13-10"));
    assertFalse(CFLib.VLD_DATA.valido("10-01-2025"));
    assertTrue(CFLib.VLD_EMAIL.valido("a@b.pt"));
    assertFalse(CFLib.VLD_EMAIL.valido("a.b.pt"));
    // VLD_VALOR_S0 refuses zero where VLD_VALOR_0 accepts it; VLD_ANO_CAND refuses the year before
    // its ano_inicial.
    assertFalse(CFLib.VLD_VALOR_S0.valido("0"));
    assertTrue(CFLib.VLD_VALOR_0.valido("0"));
    assertFalse(CFLib.VLD_ANO_CAND.valido(String.valueOf(CFLib.VLD_ANO_CAND.ano_inicial - 1)));
    // An empty value is never refused: the required fields are Validar's.
    assertTrue(CFLib.VLD_INT.valido(""));
  }
}
