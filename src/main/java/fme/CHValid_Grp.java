package fme;

import java.util.Vector;

/**
 * A titled group of validation messages and of other groups.
 */
class CHValid_Grp {
  Object owner;
  String title;
  Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
  Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

  CHValid_Grp(Object owner, String title) {
    this.owner = owner;
    this.title = title;
  }

  CHValid_Grp(String title) {
    this(null, title);
  }

  void add_msg(CHValid_Msg m) {
    msgs.add(m);
  }

  void add_grp(CHValid_Grp g) {
    if (g != null) grps.add(g);
  }

  int count() {
    int n = msgs.size();
    for (CHValid_Grp g : grps) n += g.count();
    return n;
  }

  /** The messages under the titles of the groups that hold any; a note when there are none. */
  String texto() {
    if (count() == 0) return "O formulário não tem erros.";
    StringBuilder sb = new StringBuilder();
    for (CHValid_Grp g : grps) g.texto(sb, "");
    return sb.toString();
  }

  private void texto(StringBuilder sb, String margem) {
    if (count() == 0) return;
    sb.append(margem).append(title).append('\n');
    for (CHValid_Msg m : msgs) sb.append(margem).append("   ").append(m.getText()).append('\n');
    for (CHValid_Grp g : grps) g.texto(sb, margem + "   ");
  }
}
