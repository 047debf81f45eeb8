package fme;

/**
 * A block of the form that XMLParser saves and reads under its tag.
 */
abstract class XMLDataHandler {
  String tag = "";
  /** Only blocks started when a parser is made are saved and read by it. */
  boolean started = false;
  boolean enabled = true;

  /** A handler for a child element, or null when this block reads it itself. */
  XMLDataHandler getHandler(String path) {
    return null;
  }

  void xmlBegin(String path) {
  }

  void xmlEnd(String path) {
  }

  void xmlValue(String path, String tag, String v) {
  }

  String xmlPrintBegin() {
    return "<" + tag + ">\n";
  }

  String xmlPrint() {
    return "";
  }

  String xmlPrintEnd() {
    return "</" + tag + ">\n";
  }

  /** One element with its value escaped. */
  static String xmlElement(String nome, String v) {
    StringBuilder sb = new StringBuilder();
    for (char c : v.toCharArray()) {
      if (c == '&') sb.append("&amp;");
      else if (c == '<') sb.append("&lt;");
      else if (c == '>') sb.append("&gt;");
      else if (c > 255) sb.append("&#").append((int) c).append(';');
      else sb.append(c);
    }
    return "<" + nome + ">" + sb + "</" + nome + ">\n";
  }
}
