package fme;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a form's XML: passes each element's path, each leaf's value and each end to a parser made
 * for the blocks as they are now.
 */
class CParse extends DefaultHandler {
  private XMLParser parser = new XMLParser(new CBData());
  private String path = "/";
  private StringBuilder texto = new StringBuilder();
  private boolean folha = false;

  public void startDocument() {
    CBData.reading_xml = true;
    // The file's rows replace the table's, filled from the first.
    if (CBData.LocalInvestimentos != null) {
      CBData.LocalInvestimentos.clear();
      CBData.LocalInvestimentos.xml_row = -1;
    }
  }

  public void endDocument() {
    CBData.reading_xml = false;
  }

  /** A file that cannot be read ends the reading too. */
  public void fatalError(SAXParseException e) throws SAXException {
    CBData.reading_xml = false;
    throw e;
  }

  public void startElement(String uri, String local, String qName, Attributes atts) {
    path += "/" + qName;
    texto.setLength(0);
    folha = true;
    parser.xmlBegin(path);
  }

  public void characters(char[] ch, int start, int length) {
    texto.append(ch, start, length);
  }

  public void endElement(String uri, String local, String qName) {
    if (folha) parser.xmlValue(path, qName, texto.toString());
    folha = false;
    parser.xmlEnd(path);
    path = path.substring(0, path.lastIndexOf('/'));
  }
}
