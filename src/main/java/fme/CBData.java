package fme;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The root block of the saved XML, and the form's blocks.
 */
class CBData extends XMLDataHandler {
  /** The componente read from the last file opened. */
  static String componente = "";
  /** True while a file is being read. */
  static boolean reading_xml = false;

  static CBRegisto_Promotor Promotor;
  static CBRegisto_Localizacao RegistoLocalizacao;
  static CBTabela_LocalInvestimentos LocalInvestimentos;
  static CBRegisto_EstruturaFinanc EstruturaFinanc = new CBRegisto_EstruturaFinanc();

  // Sections whose pages are not part of this program: never started.
  static CBRegisto Params = new CBRegisto(), ElegOperacao = new CBRegisto(), CaractOperacao = new CBRegisto(),
      Intervencoes = new CBRegisto(), IntervencoesConfor = new CBRegisto(), Caract_Locais = new CBRegisto(),
      Caract_Especies = new CBRegisto(), Caract_Preparacao = new CBRegisto(), Caract_Instalacao = new CBRegisto(),
      Caract_InstalacaoAprov = new CBRegisto(), CaractInvestimento = new CBRegisto(),
      CaractInvestimento2 = new CBRegisto(), CaractInvestimento3 = new CBRegisto(),
      CaractOperacao11 = new CBRegisto(), CaractIntervencoes = new CBRegisto(), Caract3T = new CBRegisto(),
      elab = new CBRegisto(), PremioManutencao = new CBRegisto(), PremioRendimento = new CBRegisto(),
      DescInd = new CBRegisto(), RegistoPremios = new CBRegisto(), Doc1 = new CBRegisto(), Doc3 = new CBRegisto();

  CBData() {
    tag = "AgroInd";
  }

  /** Makes the blocks of the registered pages. */
  static void init() {
    RegistoLocalizacao = new CBRegisto_Localizacao();
    LocalInvestimentos = new CBTabela_LocalInvestimentos();
    Promotor = new CBRegisto_Promotor();
  }

  String xmlPrint() {
    return xmlElement("componente", fmeMain.componente);
  }

  void xmlValue(String path, String tag, String v) {
    if (tag.equals("componente")) componente = v;
  }

  /** Lets the user pick GEO files for the table's selected row. */
  static void on_set_geo(CBTabela t) {
    int row = t.handler.j.getSelectedRow();
    JFileChooser fc = new JFileChooser();
    fc.setMultiSelectionEnabled(true);
    if (row < 0 || fc.showOpenDialog(t.handler.j) != JFileChooser.APPROVE_OPTION) return;
    try {
      anexar_geo(t, row, fc.getSelectedFiles());
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Erro '" + e.getMessage() + "' ao anexar o GEO.");
    }
  }

  /**
   * Copies the files into candidatura_isolada/geo_dir of the working folder, the row's folder or a
   * new one, and sets the row's geo_dir as an edit would.
   */
  static void anexar_geo(CBTabela t, int row, File[] files) throws Exception {
    String old = t.getColValue("geo_dir", row);
    String dir = old;
    File base = fmeMain.tempFile("candidatura_isolada");
    for (int n = 1; dir.length() == 0; n++) if (!new File(base, "GEO_" + n).exists()) dir = "GEO_" + n;
    File pasta = new File(base, dir);
    pasta.mkdirs();
    for (File f : files) Files.copy(f.toPath(), new File(pasta, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    t.setColValue("geo_dir", row, dir);
    t.on_update("geo_dir", row, dir, old);
    t.updateUI();
  }
}
