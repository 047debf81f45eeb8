package fme;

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

  /** Hook for pages that take parameters. */
  public void set_params(HashMap pars) {
  }
}
