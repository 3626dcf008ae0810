/*
 * SAX content handler that turns the card description document into FsCardCfgs entries and a
 * configuration-mode bitmask. Only startElement acts on the document. An fscard element becomes an
 * addCard call built from defaults that its attributes override, and an fslicence element sets the
 * mode through FsCommonStatic.SetConfigMode. Text content is only traced, and every other
 * callback, including the start_fscards family, does nothing.
 */
import javax.swing.tree.DefaultMutableTreeNode;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class FsCardsHandlerImpl implements FsCardsHandler
{
  public final static boolean DEBUG = false;

  FsCardCfgs cardCfgs;
  DefaultMutableTreeNode node;
  private boolean bGatewayMode = false;

  public FsCardsHandlerImpl(DefaultMutableTreeNode node, FsCardCfgs cardCfgs, boolean bGatewayMode)
  {
    this.node = node;
    this.cardCfgs = cardCfgs;
    this.bGatewayMode = bGatewayMode;
  }
  
  public void start_fscards(  Attributes meta) throws SAXException {} 
  public void end_fscards() throws SAXException {}
  public void handle_fscard(Attributes meta) throws SAXException {}

  /**
   * characters
   *
   * @param ch char[]
   * @param start int
   * @param length int
   * @throws SAXException
   */
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    // Character data is only traced; card values come from attributes alone.
    FsTrace.traceln("  Element Data: " + new String(ch, start, length));
  }

  /**
   * endDocument
   *
   * @throws SAXException
   */
  public void endDocument() throws SAXException {}

  /**
   * endElement
   *
   * @param namespaceURI String
   * @param localName String
   * @param qName String
   * @throws SAXException
   */
  public void endElement(String namespaceURI, String localName, String qName) throws SAXException {}

  /**
   * endPrefixMapping
   *
   * @param prefix String
   * @throws SAXException
   */
  public void endPrefixMapping(String prefix) throws SAXException {}

  /**
   * ignorableWhitespace
   *
   * @param ch char[]
   * @param start int
   * @param length int
   * @throws SAXException
   */
  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {}

  /**
   * processingInstruction
   *
   * @param target String
   * @param data String
   * @throws SAXException
   */
  public void processingInstruction(String target, String data) throws SAXException {}

  /**
   * setDocumentLocator
   *
   * @param locator Locator
   */
  public void setDocumentLocator(Locator locator) {}

  /**
   * skippedEntity
   *
   * @param name String
   * @throws SAXException
   */
  public void skippedEntity(String name) throws SAXException {}

  /**
   * startDocument
   *
   * @throws SAXException
   */
  public void startDocument() throws SAXException {}

  /**
   * Called for each element start; fscard and fslicence are handled and all other elements are
   * ignored.
   */
  public void startElement(String namespaceURI, String localName,
                           String qName, 
                           Attributes atts) throws SAXException
  {
    // Matching uses qName, so a namespace-prefixed element name does not match.
    if (qName.equals("fscard"))
    {
      // Defaults stand in for any attribute the element omits; for example, a card with no ports
      // attribute gets zero ports.
      String type = "T??";
      String serial = "?000000?";
      int nports = 0;
      String baseDeviceId = "?";
      String devPrefix = "sync";
      int genXOT = 0;
      int l2LAP = 0;    // N/A
      int comms = FsCardCfg.cCOMMS_HDLC;
    
      for (int i = 0; i < atts.getLength(); i++)
      {
        // Names are compared case-sensitively, and unrecognised attributes are ignored.
        String name = atts.getQName(i);
        String value = atts.getValue(i);

        // The try is per attribute, so a malformed number is traced, that field keeps its default
        // and the loop goes on; for example, ports="x" leaves nports at 0.
        try
        {
          if (name.equals("type")) 
          {
            type = value;
          }
          if (name.equals("serial")) 
          {
            serial = value;
          }
          if (name.equals("ports")) 
          {
            nports = Integer.parseInt(value);
          }
          if (name.equals("deviceId")) 
          {
            baseDeviceId = value;
          }
          if (name.equals("device")) 
          {
            devPrefix = value;
          }
          if (name.equals("genXOT")) 
          {
            genXOT = Integer.parseInt(value);
          }
          if (name.equals("l2LAP")) 
          {
            l2LAP = Integer.parseInt(value);
          }
          if (name.equals("comms")) 
          {
            comms = Integer.parseInt(value);
          }
        }
        catch (NumberFormatException ne)
        {
          FsTrace.traceln(ne.getLocalizedMessage());
        }
      }
      
      // in gateway mode, skip XOT cards
      if ((bGatewayMode == false) || (genXOT == 0))
      {
        // In gateway mode a card is added only if genXOT is 0; otherwise every card is added.
        cardCfgs.addCard(type, devPrefix, serial, nports, baseDeviceId, genXOT, l2LAP, comms);
      }
    }
    
    else if (qName.equals("fslicence"))
    {
      // Counts missing from the element stay 0, which sets no mode bit.
      int nGw = 0;
      int nXot = 0;
      int nGp = 0;
      int nPos = 0;
      int nSms = 0;
      int nSession = 0;

      int nConfigMode = 0;

      // Same per-attribute parsing as for fscard, except that each name and value is traced first.
      for (int i = 0; i < atts.getLength(); i++)
      {
        String name = atts.getQName(i);
        String value = atts.getValue(i);
        FsTrace.traceln("name=" + name + " value=" + value);
        try
        {
          if (name.equals("gw")) 
          {
            nGw = Integer.parseInt(value);
          }
          if (name.equals("xot")) 
          {
            nXot = Integer.parseInt(value);
          }
          if (name.equals("gp")) 
          {
            nGp = Integer.parseInt(value);
          }
          if (name.equals("pos")) 
          {
            nPos = Integer.parseInt(value);
          }
          if (name.equals("sms")) 
          {
            nSms = Integer.parseInt(value);
          }
          if (name.equals("sessions")) 
          {
            nSession = Integer.parseInt(value);
          }
        }
        catch (NumberFormatException ne)
        {
          FsTrace.traceln(ne.getLocalizedMessage());
        }
      }
      // Each bit needs both counts to be exactly 1: gw=1, xot=1, pos=1 gives 4 | 0x10 = 0x14,
      // while gw=2 gives 0.
      if ((nGw == 1) && (nXot == 1)) nConfigMode |= 4;
      if ((nGw == 1) && (nGp == 1)) nConfigMode |= 8;
      if ((nGw == 1) && (nPos == 1)) nConfigMode |= 0x10;
      // The mode is set on every fslicence element, even when it is 0.
      FsCommonStatic.SetConfigMode(nConfigMode);
    }
    
    return;
  }

  public void startPrefixMapping(String prefix, String uri) throws SAXException {}
}
