package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** A combo box whose list can be wider than the box. */
class SteppedComboBox extends JComboBox<String> {
  private static final long serialVersionUID = 1L;
  private int popupWidth = 0;
  /** True while the list opens: the popup takes its width from getSize right after the event. */
  private boolean abrindo = false;

  SteppedComboBox() {
    addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        abrindo = true;
        SwingUtilities.invokeLater(() -> abrindo = false);
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
  }

  /** While the list opens, as wide as the popup width, never narrower than the box. */
  public Dimension getSize() {
    Dimension d = super.getSize();
    if (abrindo) d.width = Math.max(popupWidth, d.width);
    return d;
  }

  void setPopupWidth(int w) {
    popupWidth = w;
  }
}
