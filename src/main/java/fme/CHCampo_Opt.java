package fme;

import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * Check boxes that answer one question: each added box stands for the value of the same rank.
 */
class CHCampo_Opt extends CHCampo {
  String[] values;
  Vector<JCheckBox> boxes = new Vector<JCheckBox>();
  /** The hidden box that stands for no answer. */
  JCheckBox dummy = null;

  CHCampo_Opt(String name, String[] values, CBRegisto registo) {
    super(name, registo);
    this.values = values;
  }

  void addComponent(JCheckBox box) {
    boxes.add(box);
    box.addActionListener(e -> {
      setStringValue(box.isSelected() ? values[boxes.indexOf(box)] : "");
      changed();
    });
  }

  void addDummy(JCheckBox box) {
    dummy = box;
  }

  /** Ticks the box of the value and unticks the others. */
  void setStringValue(String s) {
    super.setStringValue(s);
    for (int i = 0; i < boxes.size(); i++) boxes.get(i).setSelected(values[i].equals(v));
    if (dummy != null) dummy.setSelected(isEmpty());
  }
}
