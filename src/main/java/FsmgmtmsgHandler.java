/*
 * SAX content handler with extra callbacks for the management message: its fsmgmtmsg root, a
 * header, and an x25lines container holding x25line elements. Each start_ and handle_ method
 * receives the element's attributes, and each end_ method marks a closing tag.
 */
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public interface FsmgmtmsgHandler extends ContentHandler {
    public void start_x25lines(Attributes atts) throws SAXException;

    public void end_x25lines() throws SAXException;

    public void handle_x25line(Attributes atts) throws SAXException;

    /* Header element */
    public void start_header(Attributes atts) throws SAXException;

    public void end_header() throws SAXException;

    /* Root element */
    public void start_fsmgmtmsg(Attributes atts) throws SAXException;

    public void end_fsmgmtmsg() throws SAXException;

}
