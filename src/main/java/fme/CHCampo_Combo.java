package fme;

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
      // Refilling the list or showing a value is not the user's choice.
      if (a_mostrar || CTabela.a_encher) return;
      extract();
      changed();
    });
  }

  void setStringValue(String s) {
    super.setStringValue(s);
    a_mostrar = true;
    combo.setSelectedItem(tabela.getDesign(v));
    a_mostrar = false;
  }

  void extract() {
    Object d = combo.getSelectedItem();
    v = d == null ? "" : tabela.lookup(1, d.toString(), 0);
  }
}
