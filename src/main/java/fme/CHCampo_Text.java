package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * A text field, checked by its validator when the user leaves it.
 */
class CHCampo_Text extends CHCampo {
  JTextField field;
  CFLib.Validador validador;

  CHCampo_Text(String name, JTextField field, CFLib.Validador validador) {
    this(name, field, validador, null);
  }

  CHCampo_Text(String name, JTextField field, CFLib.Validador validador, CBRegisto registo) {
    super(name, registo);
    this.field = field;
    this.validador = validador;
    field.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        sair();
      }
    });
  }

  /** A refused value is taken back with a message; a kept change reaches the block. */
  void sair() {
    String s = field.getText().trim();
    if (s.equals(v)) return;
    if (validador != null && !validador.valido(s)) {
      field.setText(v);
      JOptionPane.showMessageDialog(null, validador.msg, "Erro", JOptionPane.ERROR_MESSAGE);
      return;
    }
    v = s;
    changed();
  }

  void setStringValue(String s) {
    super.setStringValue(s);
    field.setText(v);
  }

  void extract() {
    v = field.getText().trim();
  }
}
