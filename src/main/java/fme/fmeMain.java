package fme;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

/**
 * Starts the program: makes the working folder and opens the main window.
 */
public class fmeMain {
  /** Names this form; Abrir refuses files made by another one. */
  static final String componente = "AgroInd_LocalInvestimentos";
  /** The working copy of the open form: its XML, attached document and GEO folders. */
  static File TempFolder = null;
  /** The entries that XMLParser.check_out verifies before a save. */
  static Vector<Candidat> arquivo = new Vector<Candidat>();

  static File tempFile(String nome) {
    return new File(TempFolder, nome);
  }

  public static void main(String[] args) throws Exception {
    TempFolder = Files.createTempDirectory("fme").toFile();
    TempFolder.deleteOnExit();
    arquivo.add(new Candidat("candidatura_isolada", null));
    new fmeFrame().setVisible(true);
  }
}
