package fme;

/**
 * A field of a block: its name and value, shown in an input.
 */
class CHCampo {
  String name;
  String v = "";
  CBRegisto registo;

  CHCampo(String name, CBRegisto registo) {
    this.name = name;
    this.registo = registo;
  }

  String getStringValue() {
    return v;
  }

  /** Sets the value and shows it; fires no on_update. */
  void setStringValue(String s) {
    v = s == null ? "" : s;
  }

  boolean isEmpty() {
    return v.length() == 0;
  }

  void clear() {
    setStringValue("");
  }

  /** Takes the value from the input. */
  void extract() {
  }

  /** Tells the block of a change made by the user. */
  void changed() {
    if (registo != null) registo.on_update(name);
  }
}
