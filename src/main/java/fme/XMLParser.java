/*
 * Loads and saves the form's data as XML and packs or unpacks the working temp folder as a zip
 * archive. A list of path-to-handler pairs, built from the CBData sections that have started,
 * drives both directions. While reading, a stack tracks the current handler: a begin event pushes
 * a matching registered or sub-handler, and otherwise it is forwarded; an end event pops the top
 * when its path matches. Saving walks the same list recursively, emitting each enabled section and
 * its direct children. Static helpers check that the expected XML and geo files exist, rebuild the
 * geo folder list from the XML text, zip or unzip the folder, and open an archive, accepting it
 * only when the component matches.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;


class XMLParser
{
 /**
  * Order matters: xmlBegin uses the first entry whose path matches, and xmlSave emits children in
  * this order.
  */
 Vector<xml_tag_handler> tlist = new Vector<xml_tag_handler>();
 /**
  * The top entry receives forwarded events. xmlBegin and xmlEnd peek without checking, so the
  * first element seen must match a registered path.
  */
 Stack<xml_tag_handler> stk = new Stack<xml_tag_handler>();
  CBData cdata;

 /**
  * Pairs an absolute element path with the handler that owns it.
  */
 class xml_tag_handler
 {
  public String path;
  public XMLDataHandler handler;
  xml_tag_handler(String p, XMLDataHandler h)  {path=p; handler=h;}
 }

 XMLParser(CBData cd)
 {
  // Section paths hang off this root; e.g. a tag of Form registers Params under "//Form/Params".
  String dt = "//"+cd.tag;
  
  cdata = cd;
  tlist.add(new xml_tag_handler("//AgroInd",cd));
  tlist.add(new xml_tag_handler(dt,cd));
  // Only sections whose started flag is set are registered; elements of other sections fall
  // through to the current handler as ordinary events.
  if( CBData.Params.started )					tlist.add(new xml_tag_handler(dt+"/Params",CBData.Params));
  if( CBData.Promotor.started )					tlist.add(new xml_tag_handler(dt+"/Promotor",CBData.Promotor));
  if( CBData.ElegOperacao.started )				tlist.add(new xml_tag_handler(dt+"/ElegOperacao",CBData.ElegOperacao));
  if( CBData.CaractOperacao.started )			tlist.add(new xml_tag_handler(dt+"/PG4_ElegOperacao",CBData.CaractOperacao));
  if( CBData.RegistoLocalizacao.started )		tlist.add(new xml_tag_handler(dt+"/PG5_Localizacao1",CBData.RegistoLocalizacao));
  if( CBData.LocalInvestimentos.started )		tlist.add(new xml_tag_handler(dt+"/PG6_LocalInvestimentos",CBData.LocalInvestimentos));
  if( CBData.Intervencoes.started )				tlist.add(new xml_tag_handler(dt+"/PG7_Intervencoes",CBData.Intervencoes));
  if( CBData.IntervencoesConfor.started )		tlist.add(new xml_tag_handler(dt+"/PG8_IntervencoesConfor",CBData.IntervencoesConfor));
  if( CBData.Caract_Locais.started )			tlist.add(new xml_tag_handler(dt+"/Caract_Locais",CBData.Caract_Locais));
  if( CBData.Caract_Especies.started )			tlist.add(new xml_tag_handler(dt+"/Caract_Especies",CBData.Caract_Especies));
  if( CBData.Caract_Preparacao.started )		tlist.add(new xml_tag_handler(dt+"/Caract_Preparacao",CBData.Caract_Preparacao));
  if( CBData.Caract_Instalacao.started )		tlist.add(new xml_tag_handler(dt+"/Caract_Instalacao",CBData.Caract_Instalacao));
  if( CBData.Caract_InstalacaoAprov.started )	tlist.add(new xml_tag_handler(dt+"/Caract_InstalacaoAprov",CBData.Caract_InstalacaoAprov));
  if( CBData.CaractInvestimento.started )		tlist.add(new xml_tag_handler(dt+"/CaractInvestimento",CBData.CaractInvestimento));
  if( CBData.CaractInvestimento2.started )		tlist.add(new xml_tag_handler(dt+"/CaractInvestimento2",CBData.CaractInvestimento2));
  if( CBData.CaractInvestimento3.started )		tlist.add(new xml_tag_handler(dt+"/CaractInvestimento3",CBData.CaractInvestimento3));

  if( CBData.CaractOperacao11.started )			tlist.add(new xml_tag_handler(dt+"/CaractOperacao11",CBData.CaractOperacao11));
  if( CBData.CaractIntervencoes.started )		tlist.add(new xml_tag_handler(dt+"/CaractIntervencoes",CBData.CaractIntervencoes));
  if( CBData.Caract3T.started )					tlist.add(new xml_tag_handler(dt+"/Caract3T",CBData.Caract3T));

  if( CBData.elab.started )						tlist.add(new xml_tag_handler(dt+"/elab",CBData.elab));
  if( CBData.PremioManutencao.started )			tlist.add(new xml_tag_handler(dt+"/PremioManutencao",CBData.PremioManutencao));
  if( CBData.PremioRendimento.started )			tlist.add(new xml_tag_handler(dt+"/PremioRendimento",CBData.PremioRendimento));

  if( CBData.DescInd.started )					tlist.add(new xml_tag_handler(dt+"/DescInd",CBData.DescInd));
  if( CBData.RegistoPremios.started )			tlist.add(new xml_tag_handler(dt+"/RegistoPremios",CBData.RegistoPremios));
  if( CBData.EstruturaFinanc.started )			tlist.add(new xml_tag_handler(dt+"/PG13_EstruturaFinanc",CBData.EstruturaFinanc));
  if( CBData.Doc1.started )						tlist.add(new xml_tag_handler(dt+"/Doc1",CBData.Doc1));
  if( CBData.Doc3.started )						tlist.add(new xml_tag_handler(dt+"/Doc3",CBData.Doc3));
 }

 public void xmlBegin( String path )
 {
  int i;

  for(i=0; i < tlist.size(); i++)
  {
   String s = tlist.elementAt(i).path;
   if( path.equals(s) )
   {
    stk.push(tlist.elementAt(i));
    return;
   }
  }

  // A sub-handler supplied by the current handler is pushed under this path so that its matching
  // end event pops it; these entries are never added to tlist, so xmlSave does not see them.
  XMLDataHandler h = stk.peek().handler.getHandler(path);
  if( h!=null )
  {
   xml_tag_handler xtg = new xml_tag_handler(path,h);
   stk.push(xtg);
   return;
  }

  // The path is neither registered nor claimed as a sub-handler, so it belongs to the current
  // handler.
  stk.peek().handler.xmlBegin(path);
 }

 public void xmlEnd( String path )
 {
   String s = stk.peek().path;
   // The top is popped only when the closing path equals the path it was pushed with; every other
   // end event goes to the current handler.
   if( path.equals(s) ) { stk.pop(); return;}

   stk.peek().handler.xmlEnd(path);
 }

 public void xmlValue( String path, String tag, String v )
 {
  // Values that arrive before any registered element has begun are dropped.
  if(stk.size()<1) return;
  stk.peek().handler.xmlValue(path,tag,v);
 }

  public String xmlSave( String path )
  {

 	int i;
  String xml="";

  for(i=0; i < tlist.size(); i++)
  {
   String s = tlist.elementAt(i).path;
   if( path.equals(s) ) break;
  }
  // "?" marks an unregistered path; a registered but disabled section yields an empty string, and
  // its children are skipped with it.
  if( i == tlist.size() ) return "?";
  if( !tlist.elementAt(i).handler.enabled ) return "";

  xml+= tlist.elementAt(i).handler.xmlPrintBegin();

  xml+= tlist.elementAt(i).handler.xmlPrint();

  for(int k=0; k < tlist.size(); k++)
  {
   String s = tlist.elementAt(k).path;
   // Selects direct children only; e.g. with path "//F", "//F/Params" qualifies (last slash at 3 =
   // length 3), while "//F/Params/X" is left to the recursive call and "//F" itself is excluded.
   if(s.startsWith(path) && s.lastIndexOf('/')==path.length()) xml += xmlSave(s);
  }

  xml+= tlist.elementAt(i).handler.xmlPrintEnd();
  return xml;
 }

  // SAX parser that does not resolve external entities
  private static SAXParser newParser() throws Exception
  {
   SAXParserFactory factory = SAXParserFactory.newInstance();
   factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
   factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
   return factory.newSAXParser();
  }

	public void loadFromTemp( String nome )
	{
		try
		{
      // A missing file is reported like a parse error: the exception is printed and the method
      // returns normally.
      File xml = fmeMain.tempFile(nome+".xml");
			if(!xml.exists()) throw new IOException();

			SAXParser p = newParser();
			p.parse(xml,new CParse());
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public void saveInTemp( String path,String nome ) throws Exception
	{
		// The writer uses ISO-8859-1 to match the encoding declared in the header line.
		try(FileOutputStream fos = new FileOutputStream(fmeMain.tempFile(nome+".xml"));
            OutputStreamWriter out = new OutputStreamWriter(fos, "ISO-8859-1"))
		{
			out.write("<?xml version='1.0' encoding='ISO-8859-1'?>\n");
			out.write(xmlSave(path));
			out.flush();
		}
	}

  public boolean saveInFile(File file)
  {
   try
   {
    // The steps run in order: write the XML into the temp folder, verify that every expected file
    // is present, then zip the folder. Any failure shows a dialog and returns false.
    saveInTemp("//AgroInd","candidatura_isolada");
    check_out(fmeMain.TempFolder,fmeMain.arquivo);
    zip(fmeMain.TempFolder,file);
    return true;
   }

   catch(Exception e)
   {
    e.printStackTrace();
    JOptionPane.showMessageDialog(null,"Erro '"+e.getMessage()+"' ao guardar o ficheiro.");
    return false;
   }
  }



  /**
   * Message used for every missing-file case in check_out and check_in.
   */
  private static final String MISSING_ERROR = "Esta candidatura está danificada";
  private static final String GEO_OPEN  = "<geo_dir>";
  private static final String GEO_CLOSE = "</geo_dir>";

  /**
   * Builds the child path by joining the absolute directory path and the relative path with the
   * platform separator.
   */
  private static File getFile(File dir,String path) { return new File(dir.getAbsolutePath()+File.separator+path); }


  /**
   * Each candidate needs entrada.xml. If it has folders, the directory entrada must also exist,
   * along with each GeoDir subfolder and every file listed in it; elements that are not GeoDir are
   * skipped.
   */
  public static void check_out(File dir,Vector<Candidat> zip) throws Exception
  {
   for( int i=0; i<zip.size(); i++)
   {
    Candidat cand = zip.elementAt(i);

    if(!getFile(dir,cand.entrada+".xml").exists()) throw new IOException(MISSING_ERROR);

    if( cand.pasta==null || cand.pasta.size()==0 ) continue;

    if(!getFile(dir,cand.entrada).exists()) throw new IOException(MISSING_ERROR);

    for(int j=0; j<cand.pasta.size(); j++)
    {
     if(!(cand.pasta.elementAt(j) instanceof GeoDir)) continue;
     GeoDir pasta = (GeoDir) cand.pasta.elementAt(j);
     String path = cand.entrada+File.separator+pasta.nome;
     String slash = path+File.separator;

     if(!getFile(dir,path).exists()) throw new IOException(MISSING_ERROR);

     for(int k=0; k<pasta.geo.length; k++) if(!getFile(dir,slash+pasta.geo[k]).exists()) throw new IOException(MISSING_ERROR);
    }
   }
  }

  public static void check_in(Vector<Candidat> zip,File dir,String[] need) throws Exception
  {
   // The vector is cleared first, so a missing file part-way through leaves it holding only the
   // entries read so far.
   zip.clear();
   for(int i=0; i<need.length; i++)
   {
    String entrada = need[i];

    if(!getFile(dir,entrada+".xml").exists()) throw new IOException(MISSING_ERROR);

    StringBuffer xml = new StringBuffer();
    try(FileReader in = new FileReader(getFile(dir,entrada+".xml")))
    {
     char[] data = new char[2048];
     int count;
     while((count=in.read(data))!=-1) xml.append(data,0,count);
    }

    Vector pasta=new Vector();

    int p=0;
    // Scans the raw text for name tags; e.g. "<geo_dir>a</geo_dir>" gives nome "a". Empty names
    // are skipped, and names whose folder does not exist are skipped silently.
    while((p=xml.indexOf(GEO_OPEN,p))!=-1)
    {
     int q=xml.indexOf(GEO_CLOSE,(p+=GEO_OPEN.length()));
     String nome=xml.substring(p,q);
     p=q+GEO_CLOSE.length();
     if(nome.equals("")) continue;

     if(getFile(dir,entrada+File.separator+nome).exists())
     {
      // The recorded file names are those present in the folder at this moment, not names taken
      // from the XML.
      File[] list = getFile(dir,entrada+File.separator+nome).listFiles();
      String[] geo = new String[list.length];

      for (int j=0; j<list.length; j++) {geo[j]=list[j].getName();}

      pasta.addElement(new GeoDir(nome,geo));
     }
    }
    zip.addElement(new Candidat(need[i],pasta));
   }
  }


  private static void saveInZip(ZipOutputStream out,File source,String soFar) throws Exception
  {
   if(!source.isDirectory())
   {
    // The entry name is the path relative to the zipped folder, built from soFar with the platform
    // separator.
    out.putNextEntry(new ZipEntry(soFar+source.getName()));
    try(InputStream in = new FileInputStream(source))
    {
     byte[] data = new byte[2048];
     int count;
     while((count=in.read(data))!=-1) out.write(data,0,count);
    }
   }
   else
   {
    File[] list = source.listFiles();
    String soNew = soFar+source.getName()+File.separator;
    for (int i=0; i<list.length; i++) saveInZip(out,list[i],soNew);
   }
  }

  public static void zip(File dir,File zip) throws Exception
  {
   // The archive is written to a ".temp" sibling and only then replaces the target; the old file
   // is deleted before the rename, and a failed rename raises IOException.
   File temp = new File(zip.getCanonicalPath()+".temp");
   try(ZipOutputStream out = new ZipOutputStream(new FileOutputStream(temp)))
   {
    File[] list = dir.listFiles();
    // The folder itself is not stored: each of its children becomes a top-level entry.
    for (int i=0; i<list.length; i++) saveInZip(out,list[i],"");
   }
   if(zip.exists()) zip.delete();
   if(!temp.renameTo(zip)) throw new IOException();
  }



  public static void unzip(File zip,File dir) throws Exception
  {
   // Canonical prefix ending in a separator, used for the containment test below.
   String tempSlash = dir.getCanonicalPath()+File.separator;

   try(ZipInputStream in = new ZipInputStream(new FileInputStream(zip)))
   {
    ZipEntry entry;
    while ((entry=in.getNextEntry())!=null)
    {
     File target = new File(tempSlash+entry.getName());
     // entries that would land outside the target folder are skipped
     if(!target.getCanonicalPath().startsWith(tempSlash)) continue;

     if(entry.isDirectory()) target.mkdirs();
     else
     {
      File par = target.getParentFile();
      // Parent folders are created on demand, since the archive may contain no directory entry for
      // them or list that entry later.
      if(!par.exists()) par.mkdirs();

      try(OutputStream out = new FileOutputStream(target))
      {
       byte[] data = new byte[2048];
       int count;
       while((count=in.read(data))>0) out.write(data,0,count);
      }
     }
    }
   }
  }


  public static void Open(File file) throws Exception
  {
   if (!file.exists())
   {
    JOptionPane.showMessageDialog(null,file.getCanonicalPath()+"\nO ficheiro não foi encontrado!");
    return;
   }

   unzip(file,fmeMain.TempFolder);
   String tempSlash = fmeMain.TempFolder.getCanonicalPath()+File.separator;


   File xml;
   // Only candidatura_isolada.xml is accepted. The unzipped files remain in the temp folder even
   // when the file is rejected.
   if((xml=new File(tempSlash+"candidatura_isolada"+".xml")).exists())
   {
    SAXParser p = newParser();
    p.parse(xml,new CParse());
    // The file is accepted only when CBData.componente, compared after parsing, equals
    // fmeMain.componente; otherwise control reaches the format exception.
    if(CBData.componente.equals(fmeMain.componente)) return;
   }
   throw new Exception("Formato de ficheiro inadequado, utilize outro formulário.");
  }
}
