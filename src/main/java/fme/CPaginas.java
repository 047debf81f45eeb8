package fme;

import java.util.HashMap;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * The pages of the form by name, each shown in a tab inside a scroll pane.
 */
class CPaginas extends JTabbedPane {
  private static final long serialVersionUID = 1L;
  private HashMap<String, DefaultFrame> paginas = new HashMap<String, DefaultFrame>();
  private HashMap<String, String> captions = new HashMap<String, String>();

  /** Registers a page; only a shown page gets a tab. */
  void add_page(String nome, String caption, DefaultFrame pag, boolean shown) {
    paginas.put(nome, pag);
    captions.put(nome, caption);
    if (shown) addTab(caption, new JScrollPane(pag));
  }

  DefaultFrame getPage(String nome) {
    return paginas.get(nome);
  }

  String getCaption(String nome) {
    return captions.get(nome);
  }

  /** The caption of the page on the current tab. */
  String getCaption() {
    return getTitleAt(getSelectedIndex());
  }

  /** The page on the current tab. */
  Pagina_Base getCurrent() {
    return (Pagina_Base) ((JScrollPane) getSelectedComponent()).getViewport().getView();
  }
}
