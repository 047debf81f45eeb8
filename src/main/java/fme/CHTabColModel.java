package fme;

/** A column of a table: its name, caption, whether it can be edited and shown, and its validator. */
class CHTabColModel {
  String name;
  String caption;
  int tipo;
  boolean editable;
  boolean visible;
  CFLib.Validador validador;

  CHTabColModel(String name, String caption, int tipo, boolean editable, boolean visible, CFLib.Validador validador) {
    this.name = name;
    this.caption = caption;
    this.tipo = tipo;
    this.editable = editable;
    this.visible = visible;
    this.validador = validador;
  }
}
