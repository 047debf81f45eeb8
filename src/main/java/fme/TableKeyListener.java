package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The row keys of a table: Insert adds an empty row above the selected one, Delete removes it,
 * Ctrl+Up moves it up and Ctrl+D copies it below.
 */
class TableKeyListener extends KeyAdapter {
  CBTabela tab;

  TableKeyListener(CBTabela tab) {
    this.tab = tab;
  }

  /** While a cell is being typed into, the keys are the text's. */
  public void keyPressed(KeyEvent e) {
    if (tab.handler.j.isEditing()) return;
    boolean ctrl = e.isControlDown();
    if (e.getKeyCode() == KeyEvent.VK_INSERT) tab.on_ins_row();
    else if (e.getKeyCode() == KeyEvent.VK_DELETE) tab.on_del_row();
    else if (ctrl && e.getKeyCode() == KeyEvent.VK_UP) tab.on_up_row();
    else if (ctrl && e.getKeyCode() == KeyEvent.VK_D) tab.on_copy_row();
    else return;
    e.consume();
  }
}
