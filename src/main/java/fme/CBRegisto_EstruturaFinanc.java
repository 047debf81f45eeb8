package fme;

/**
 * The financing block: its page is not part of this program; it keeps the investment's years.
 */
class CBRegisto_EstruturaFinanc extends CBRegisto {
  int anoIni = 0;
  int anoFim = 0;

  void on_update_limites(int anoIni, int anoFim) {
    this.anoIni = anoIni;
    this.anoFim = anoFim;
  }
}
