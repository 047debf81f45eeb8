package fme;

import java.awt.print.Printable;

/**
 * What the main window's menu asks of every page.
 */
interface Pagina_Base extends Printable {
  void print_page();

  void clear_page();

  CHValid_Grp validar_pg();
}
