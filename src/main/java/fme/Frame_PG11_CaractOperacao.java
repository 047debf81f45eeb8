package fme;

/**
 * Page 11: its content is not part of this program; page 2's IVA rules set showIVA.
 */
public class Frame_PG11_CaractOperacao extends DefaultFrame {
  private static final long serialVersionUID = 1L;
  /** Whether the IVA columns of the operation's costs are shown. */
  public boolean showIVA = false;
}
