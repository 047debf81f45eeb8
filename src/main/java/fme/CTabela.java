package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A lookup table read from the resource tabelas/<nome>.txt (one row a line, columns split by ";"),
 * with a filtered list that fills combo boxes.
 */
class CTabela {
  /** True while a combo box is being refilled, so its fields ignore the changes. */
  static boolean a_encher = false;
  Vector<String[]> dados = new Vector<String[]>();
  Vector<String[]> filtro;

  CTabela(String nome) {
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        CTabela.class.getResourceAsStream("tabelas/" + nome + ".txt"), StandardCharsets.UTF_8))) {
      for (String l; (l = in.readLine()) != null;) if (l.length() > 0) dados.add(l.split(";", -1));
    } catch (Exception e) {
      throw new IllegalStateException("Tabela " + nome + " em falta", e);
    }
    filtro = dados;
  }

  /** Column out of the first row whose column in equals the value; "" when absent. */
  String lookup(int in, String value, int out) {
    for (String[] r : dados) if (r[in].equals(value)) return r[out];
    return "";
  }

  /** Column out of every row whose column in equals the value. */
  Vector<String> lookupMultiple(int in, String value, int out) {
    Vector<String> v = new Vector<String>();
    for (String[] r : dados) if (r[in].equals(value)) v.add(r[out]);
    return v;
  }

  String getDesign(String code) {
    return lookup(0, code, 1);
  }

  void set_filter(int col, String value) {
    filtro = new Vector<String[]>();
    for (String[] r : dados) if (r[col].equals(value)) filtro.add(r);
  }

  /** Keeps the rows whose digit string has a "1" where the given one has. */
  void set_filterProd(int col, String digits) {
    filtro = new Vector<String[]>();
    for (String[] r : dados)
      for (int i = 0; i < digits.length() && i < r[col].length(); i++)
        if (digits.charAt(i) == '1' && r[col].charAt(i) == '1') {
          filtro.add(r);
          break;
        }
  }

  void clear_filter() {
    filtro = dados;
  }

  /** Empties the filtered list. */
  void clear_combo() {
    filtro = new Vector<String[]>();
  }

  /** Refills the combo, keeping its choice when still listed. */
  void _populateComboBox(JComboBox<String> c) {
    _populateComboBox(c, (String) c.getSelectedItem());
  }

  /**
   * An empty first item, then the designations of the filtered list; then selects the given one, or
   * the empty item when the list lacks it.
   */
  void _populateComboBox(JComboBox<String> c, String selected) {
    a_encher = true;
    try {
      c.removeAllItems();
      c.addItem("");
      for (String[] r : filtro) c.addItem(r[1]);
    } finally {
      a_encher = false;
    }
    c.setSelectedIndex(Math.max(0, ((DefaultComboBoxModel<String>) c.getModel()).getIndexOf(selected)));
  }
}
