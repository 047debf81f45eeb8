package fme;

import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

/** The running program, started once for all tests as fmeMain starts it. */
class Programa {
  static fmeFrame frame = null;
  static final String[] PAGINAS = {"PG2_Promotor", "PG5_Localizacao", "PG6_LocalInvestimentos"};

  /** Starts the program if needed; then every page is emptied as Limpar página does. */
  static fmeFrame iniciar() throws Exception {
    if (frame == null) {
      fmeMain.main(new String[0]);
      for (Frame f : Frame.getFrames()) if (f instanceof fmeFrame) frame = (fmeFrame) f;
    }
    for (String p : PAGINAS) ((Pagina_Base) fmeFrame.Paginas.getPage(p)).clear_page();
    return frame;
  }

  static Frame_PG2_Promotor pg2() {
    return (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
  }

  static Frame_PG5_Localizacao pg5() {
    return (Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
  }

  static Frame_PG6_LocalInvestimentos pg6() {
    return (Frame_PG6_LocalInvestimentos) fmeFrame.Paginas.getPage("PG6_LocalInvestimentos");
  }

  /** The user types the text and leaves the field. */
  static void escrever(JTextField f, String texto) {
    f.setText(texto);
    for (FocusListener l : f.getFocusListeners()) l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
  }
}
