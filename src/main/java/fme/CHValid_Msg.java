package fme;

/**
 * One validation message. "%o" reads "Preenchimento obrigatório" and "%L" the row's number.
 */
class CHValid_Msg {
  String field;
  String text;
  TabError error;

  CHValid_Msg(String field, String text) {
    this.field = field;
    this.text = text;
  }

  CHValid_Msg(TabError e, String text) {
    this(e.name, text);
    error = e;
  }

  /** The column's caption, without its HTML, names the missing cell. */
  CHValid_Msg(TabError e) {
    this(e, "Linha %L " + e.caption.replace("<br>", " ").replaceAll("<[^>]*>", "") + " - %o");
  }

  String getText() {
    String t = text.replace("%o", "Preenchimento obrigatório");
    return error == null ? t : t.replace("%L", String.valueOf(error.row + 1));
  }
}
