import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * This interface declares methods for specialization
 * classes from ContentHandler. 
 * @see ContentHandler
 */

public interface FsCardsHandler extends ContentHandler
{
  /**
   * Hooks for the fscards root and the fscard elements. FsCardsHandlerImpl leaves these empty and
   * does its work in startElement.
   */
  public void start_fscards(  Attributes meta) throws SAXException;
  public void end_fscards() throws SAXException;
  public void handle_fscard(Attributes meta) throws SAXException;
};
