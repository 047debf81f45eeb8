package fme;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** A combo box whose list can be wider than the box. */
class SteppedComboBox extends JComboBox<String> {
  private static final long serialVersionUID = 1L;
  private int popupWidth = 0;

  SteppedComboBox() {
    addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        Object p = getUI().getAccessibleChild(SteppedComboBox.this, 0);
        if (!(p instanceof JPopupMenu) || !(((JPopupMenu) p).getComponent(0) instanceof JScrollPane)) return;
        JScrollPane sp = (JScrollPane) ((JPopupMenu) p).getComponent(0);
        java.awt.Dimension d = sp.getPreferredSize();
        d.width = Math.max(popupWidth, getWidth());
        sp.setPreferredSize(d);
        sp.setMaximumSize(d);
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      }

      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
  }

  void setPopupWidth(int w) {
    popupWidth = w;
  }
}
