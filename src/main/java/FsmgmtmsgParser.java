import java.io.IOException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Non-validating SAX parser that hands the standard element events to its handler, which does
 * its work in startElement and endElement. The DTD a DOCTYPE names is not loaded, so a missing
 * DTD never empties a file. The other parsers of the console extend this one.
 */
public class FsmgmtmsgParser
{
    private ContentHandler handler;
    private EntityResolver resolver;

    public FsmgmtmsgParser(FsmgmtmsgHandler handler, EntityResolver resolver)
    {
        this((ContentHandler) handler, resolver);
    }

    protected FsmgmtmsgParser(ContentHandler handler, EntityResolver resolver)
    {
        this.handler = handler;
        this.resolver = resolver;
    }

    public void parse(InputSource input) throws IOException, SAXException, ParserConfigurationException
    {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        if (resolver != null) reader.setEntityResolver(resolver);
        reader.parse(input);
    }
}
