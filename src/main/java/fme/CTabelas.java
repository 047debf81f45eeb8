/*
 * Holds the form's lookup tables as static fields, each read from its resource file when this
 * class is first used. A table whose resource is missing makes CTabela throw, and this class then
 * fails to initialise. A table read twice gives two separate objects over the same rows, so a
 * filter set on one leaves the other's list untouched.
 */
package fme;

/**
 * The lookup tables; the "F1" ones are separate copies that are filtered for one combo.
 */
class CTabelas {
  static CTabela Concelhos = new CTabela("Concelhos");
  /**
   * Own copy of the Concelhos rows, so its filter can differ from that of Concelhos.
   */
  static CTabela ConcelhosF1 = new CTabela("Concelhos");
  static CTabela Freguesias = new CTabela("Freguesias");
  static CTabela FreguesiasF1 = new CTabela("Freguesias");
  static CTabela NUTS2 = new CTabela("NUTS2");
  static CTabela NUTS3 = new CTabela("NUTS3");
  static CTabela Distritos = new CTabela("Distritos");
  static CTabela TipologiaBeneficiario = new CTabela("TipologiaBeneficiario");
  static CTabela EstadosCivis = new CTabela("EstadosCivis");
  static CTabela TipoRegisto = new CTabela("TipoRegisto");
  static CTabela FormExploracao = new CTabela("FormExploracao");
  static CTabela CaractLocais_OcupacaoAgri = new CTabela("OcupacaoAgri");
  static CTabela CaractLocais_Especie = new CTabela("Especies");
  static CTabela CaractLocais_EspeciePri = new CTabela("Especies");
  static CTabela Anos = new CTabela("Anos");
  static CTabela PROF = new CTabela("PROF");
  static CTabela LocalInv_SubRegF1 = new CTabela("SubRegioes");
  static CTabela LocalInv_Tipologia = new CTabela("Tipologias");
  static CTabela LocalInv_TipologiaF1 = new CTabela("Tipologias");
}
