/*
 * Tests saving and opening the form, each starting the program afresh and keeping page 6's
 * investment table in j. One test fills pages 2 and 5, attaches a document and GEO files, saves a
 * zip, checks its XML and entries, reopens it and checks the fields and derived values, then saves
 * again. Others check that foreign files are refused and leave nothing behind, that the working
 * copy in the temp folder round-trips, and which sections are saved and where unregistered values
 * go.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;

public class FicheiroTest {
  JTable_Tip j;

  @Before
  public void iniciar() throws Exception {
    Programa.iniciar();
    j = Programa.pg6().getJTable_Tip();
  }

  void editar(int row, int col, Object v) {
    // Tests give model columns and this converts them to view indices, so they match the columns
    // that getColValue and the XML use.
    j.setValueAt(v, row, j.convertColumnIndexToView(col));
  }

  List<String> entradas(File zip) throws Exception {
    List<String> l = new ArrayList<String>();
    try (ZipFile z = new ZipFile(zip)) {
      // Separators are turned into '/' so the path checks below hold whatever the platform wrote.
      for (ZipEntry e : Collections.list(z.entries())) l.add(e.getName().replace(File.separatorChar, '/'));
    }
    return l;
  }

  @Test
  public void guardaEAbreOFormulario() throws Exception {
    Frame_PG2_Promotor p2 = Programa.pg2();
    Frame_PG5_Localizacao p5 = Programa.pg5();
    // The name mixes &, <, > and a non-ASCII letter: the XML must hold &amp;, &lt; and &gt;, while
    // Ç stays as it is because its code is below 256.
    Programa.escrever(p2.getJTextField_Nome(), "Silva & Filhos <Lda> Ção");
    p2.getJComboBox_Concelho().setSelectedItem("Águeda");
    p2.getJCheckBox_AutSim().doClick();
    p5.getJCheckBox_SubAccao2322().doClick();
    p5.getJCheckBox_FlorestacaoAgricola().doClick();
    p5.jCheckBox_PessoaSingularSim.doClick();
    p5.getJCheckBox_apoioQCA_Sim().doClick();
    File doc = File.createTempFile("pgf", ".pdf");
    ((CHCampo_DocButton) CBData.RegistoLocalizacao.getByName("botaoAnexo")).anexar(doc);
    editar(0, 0, "1");
    editar(0, 1, "Florestação de terras agrícolas");
    editar(0, 2, "Arganil");
    editar(0, 3, "Benfeita");
    editar(1, 0, "2");
    File shp = File.createTempFile("geo", ".shp");
    // Attaching to rows 0 and 1 makes two GEO folders, later checked as a pasta of size 2.
    CBData.anexar_geo(CBData.LocalInvestimentos, 0, new File[] {shp});
    CBData.anexar_geo(CBData.LocalInvestimentos, 1, new File[] {shp});
    // The folder name given to row 0 is read back so the XML and zip paths can be checked without
    // knowing how it is chosen.
    String dir = CBData.LocalInvestimentos.getColValue("geo_dir", 0);

    File zip = File.createTempFile("form", ".zip");
    assertTrue(new XMLParser(new CBData()).saveInFile(zip));
    // Read as ISO-8859-1, so Ç and Á compare as single characters.
    String xml = new String(Files.readAllBytes(fmeMain.tempFile("candidatura_isolada.xml").toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(xml.contains("<componente>" + fmeMain.componente + "</componente>"));
    assertTrue(xml.contains("<nome>Silva &amp; Filhos &lt;Lda&gt; Ção</nome>"));
    assertTrue(xml.contains("<concelho_d>Águeda</concelho_d>"));
    assertTrue(xml.contains("<autoriza>1</autoriza>"));
    assertTrue(xml.contains("<a2322>1</a2322>") && xml.contains("<optQCA>1</optQCA>"));
    // Splitting gives one more piece than matches, so this asserts exactly two rows: only the two
    // edited rows of the table are saved.
    assertEquals(2, xml.split("<linha>").length - 1);
    assertTrue(xml.contains("<geo_dir>" + dir + "</geo_dir>"));
    List<String> e = entradas(zip);
    assertTrue(e.contains("candidatura_isolada.xml"));
    assertTrue(e.contains(doc.getName()));
    assertTrue(e.contains("candidatura_isolada/" + dir + "/" + shp.getName()));

    // After the restart every value checked below must come back from the zip alone.
    Programa.iniciar();
    fmeFrame.abrir(zip);
    assertEquals("Silva & Filhos <Lda> Ção", p2.getJTextField_Nome().getText());
    assertEquals("Águeda", p2.getJComboBox_Concelho().getSelectedItem());
    // The test never sets this field; it follows from the concelho Águeda when the file is read.
    assertEquals("Baixo Vouga", p2.getJTextField_NutsIIID().getText());
    assertTrue(p5.getJCheckBox_SubAccao2322().isSelected());
    // Panel heights show that reading also reshaped page 5, not only ticked the boxes.
    assertEquals(406, p5.jPanel_panel31.getHeight());
    assertTrue(p5.getJCheckBox_FlorestacaoAgricola().isSelected());
    assertEquals(180, p5.jPanel_subaccaoAgricolas.getHeight());
    assertTrue(p5.jCheckBox_PessoaSingularSim.isSelected());
    assertEquals(doc.getName(), CBData.RegistoLocalizacao.getByName("botaoAnexo").v);
    assertEquals("Benfeita", j.getValueAt(0, 3));
    // The model column holds a code for the freguesia shown as Benfeita, and tipo_invest likewise
    // a code, not the caption.
    assertEquals("060104", CBData.LocalInvestimentos.getColValue("freguesia", 0));
    assertEquals("05", CBData.LocalInvestimentos.getColValue("tipo_invest", 0));
    // geo holds 1 for a row with attached files.
    assertEquals("1", CBData.LocalInvestimentos.getColValue("geo", 0));
    assertEquals("2", j.getValueAt(1, 0));
    // One entry, with both GEO folders.
    assertEquals(1, fmeMain.arquivo.size());
    assertEquals(2, fmeMain.arquivo.get(0).pasta.size());

    // Saved again, the GEO folder comes along.
    File zip2 = File.createTempFile("form", ".zip");
    assertTrue(new XMLParser(new CBData()).saveInFile(zip2));
    assertTrue(entradas(zip2).contains("candidatura_isolada/" + dir + "/" + shp.getName()));
    for (File f : new File[] {doc, shp, zip, zip2}) f.delete();
  }

  /**
   * Builds a zip with one entry holding xml in ISO-8859-1, to give abrir files it must refuse.
   */
  File zipCom(String entrada, String xml) throws Exception {
    File zip = File.createTempFile("outro", ".zip");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      out.putNextEntry(new ZipEntry(entrada));
      out.write(xml.getBytes(StandardCharsets.ISO_8859_1));
    }
    return zip;
  }

  @Test
  public void recusaFicheiroDeOutroFormulario() throws Exception {
    // The first has the right entry but another componente, the second the right componente under
    // another entry name; both must fail with the same message.
    File[] zips = {zipCom("candidatura_isolada.xml", "<AgroInd><componente>Outro</componente><Promotor><nome>Rui</nome></Promotor></AgroInd>"),
        zipCom("outro.xml", "<AgroInd><componente>" + fmeMain.componente + "</componente></AgroInd>")};
    for (File zip : zips) {
      try {
        fmeFrame.abrir(zip);
        fail();
      } catch (Exception e) {
        assertEquals("Formato de ficheiro inadequado, utilize outro formulário.", e.getMessage());
      }
      zip.delete();
      // Nothing of the refused file stays.
      assertEquals("", Programa.pg2().getJTextField_Nome().getText());
      // The refused open must also have emptied the working folder of what it extracted.
      assertEquals(0, fmeMain.TempFolder.list().length);
    }
    // The refused opens must not leave reading_xml set.
    assertFalse(CBData.reading_xml);
  }

  @Test
  public void copiaDeTrabalhoNaPastaTemporaria() throws Exception {
    Frame_PG5_Localizacao p5 = Programa.pg5();
    Programa.escrever(Programa.pg2().getJTextField_Nome(), "Ana");
    p5.getJCheckBox_SubAccao2322().doClick();
    p5.getJCheckBox_FlorestacaoAgricola().doClick();
    p5.jCheckBox_PessoaSingularSim.doClick();
    editar(0, 0, "4");
    XMLParser x = new XMLParser(new CBData());
    // Writes the form under //AgroInd to copia.xml in the working folder, which loadFromTemp later
    // reads back.
    x.saveInTemp("//AgroInd", "copia");
    Programa.escrever(Programa.pg2().getJTextField_Nome(), "Rui");
    p5.getJCheckBox_SubAccao2322().doClick();
    editar(1, 0, "3");
    x.loadFromTemp("copia");
    assertEquals("Ana", Programa.pg2().getJTextField_Nome().getText());
    assertTrue(p5.jCheckBox_PessoaSingularSim.isSelected());
    assertEquals("4", j.getValueAt(0, 0));
    // The file's rows replace the table's.
    assertEquals("", j.getValueAt(1, 0));
    // The table keeps its 12 rows while their contents are replaced.
    assertEquals(12, j.getRowCount());
    // A copy that cannot be written is reported, not taken as done.
    fmeMain.tempFile("pasta.xml").mkdir();
    try {
      x.saveInTemp("//AgroInd", "pasta");
      fail();
    } catch (IOException e) {
      fmeMain.tempFile("pasta.xml").delete();
    }
  }

  @Test
  public void encaminhamentoDasSeccoes() throws Exception {
    // A section that is not started is neither registered nor saved.
    String xml = new XMLParser(new CBData()).xmlSave("//AgroInd");
    assertTrue(xml.contains("<Promotor>") && xml.contains("<PG5_Localizacao1>") && xml.contains("<PG6_LocalInvestimentos>"));
    assertFalse(xml.contains("<Params>") || xml.contains("<PG13_EstruturaFinanc>"));
    // The values of an unregistered section reach the block on top: the root.
    Files.write(fmeMain.tempFile("seccoes.xml").toPath(),
        "<AgroInd><componente>A</componente><Params><componente>B</componente></Params></AgroInd>".getBytes());
    // The inner componente is read after the root's A, so B shows the unregistered Params value
    // went to the root.
    new XMLParser(new CBData()).loadFromTemp("seccoes");
    assertEquals("B", CBData.componente);
  }
}
