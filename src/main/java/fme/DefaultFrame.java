package fme;

import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Base of every page: an internal frame without title bar, shown inside the main window's tabs.
 */
public class DefaultFrame extends JInternalFrame {
  private static final long serialVersionUID = 1L;
  /** Made by the page's print_page and used by its print. */
  public CHPrint print_handler = null;

  public DefaultFrame() {
    super();
    if (getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) getUI()).setNorthPane(null);
    setVisible(true);
  }

  /** Prints the current page portrait at its own width, with the form's header and footer. */
  void print_retrato() {
    String info = fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.scaleToWidth(getWidth());
    print_handler.setOrientation(PageFormat.PORTRAIT);
    print_handler.header = _lib.get_titulo(info);
    print_handler.footer_medida = "Formulário PRODER";
    print_handler.footer_pag = _lib.get_pagina(info);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  /** Hook for pages that take parameters. */
  public void set_params(HashMap pars) {
  }
}
