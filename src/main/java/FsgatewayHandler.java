/*
 * SAX content handler extended with callbacks for fshosts start and end and for each fshost's
 * attributes.
 */
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public interface FsgatewayHandler extends ContentHandler {
	
	void start_fshosts(Attributes atts) throws SAXException;
	
	void end_fshosts() throws SAXException;
    
	void handle_fshost(Attributes atts) throws SAXException;

}
