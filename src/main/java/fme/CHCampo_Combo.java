package fme;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo showing a table's designations; the field holds the chosen one's code.
 */
class CHCampo_Combo extends CHCampo {
  CTabela tabela;
  JComboBox<String> combo;
  private boolean a_mostrar = false;

  CHCampo_Combo(String name, CTabela tabela, JComboBox<String> combo, CBRegisto registo) {
    super(name, registo);
    this.tabela = tabela;
    this.combo = combo;
    tabela._populateComboBox(combo);
    combo.addActionListener(e -> {
      // Showing a value, or the list being refilled, is not the user's choice. A refill ends with
      // one selection: the value still listed, or the empty item when the new list dropped it,
      // which empties the field as the user would.
      if (a_mostrar || CTabela.a_encher) return;
      String antes = v;
      extract();
      if (!v.equals(antes)) changed();
    });
  }

  /** Shows the value, added to the list when the list lacks it, so that it is kept. */
  void setStringValue(String s) {
    super.setStringValue(s);
    String d = tabela.getDesign(v);
    a_mostrar = true;
    if (((DefaultComboBoxModel<String>) combo.getModel()).getIndexOf(d) < 0) combo.addItem(d);
    combo.setSelectedItem(d);
    a_mostrar = false;
  }

  void extract() {
    Object d = combo.getSelectedItem();
    v = d == null ? "" : tabela.lookup(1, d.toString(), 0);
  }
}
