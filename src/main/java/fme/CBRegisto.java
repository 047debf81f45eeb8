package fme;

import java.util.Vector;

/**
 * A block of named fields, saved as one element per field.
 */
class CBRegisto extends XMLDataHandler {
  Vector<CHCampo> Campos = new Vector<CHCampo>();

  /** The name of the page the block belongs to. */
  String getPagina() {
    return "";
  }

  CHCampo getByName(String nome) {
    for (CHCampo c : Campos) if (c.name.equals(nome)) return c;
    return null;
  }

  /** Takes every value from its input. */
  void extract() {
    for (CHCampo c : Campos) c.extract();
  }

  void clear() {
    for (CHCampo c : Campos) c.clear();
  }

  /** Shows every value again in its input. */
  void updateUI() {
    for (CHCampo c : Campos) c.setStringValue(c.v);
  }

  /** Called after a field's value changed by an edit or by reading a file. */
  void on_update(String tag) {
  }

  /** Extra elements written after a field's element. */
  String on_xml(String tag) {
    return "";
  }

  /** The designation of a field's code as a "<tag>_d" element. */
  String on_xml_d(String tag, CTabela t) {
    return xmlElement(tag + "_d", t.getDesign(getByName(tag).v));
  }

  String xmlPrint() {
    extract();
    StringBuilder sb = new StringBuilder();
    for (CHCampo c : Campos) sb.append(xmlElement(c.name, c.v)).append(on_xml(c.name));
    return sb.toString();
  }

  /** A field's value is set, then on_update runs as after the user's edit. */
  void xmlValue(String path, String tag, String v) {
    CHCampo c = getByName(tag);
    if (c == null) return;
    c.setStringValue(v);
    on_update(tag);
  }
}
