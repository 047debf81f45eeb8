/*
 * Passes each mouse click it receives straight to the jButton_copyexcel_mouseClicked method of the
 * Frame_PG6_LocalInvestimentos page it was made with.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_localInv_jButton_copyexcel_mouseAdapter extends MouseAdapter {
  private Frame_PG6_LocalInvestimentos adaptee;

  Frame_localInv_jButton_copyexcel_mouseAdapter(Frame_PG6_LocalInvestimentos adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_copyexcel_mouseClicked(e);
  }
}
