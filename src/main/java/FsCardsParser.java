import org.xml.sax.EntityResolver;

/**
 * Parser of the card file fscards.xml, in the manner of FsmgmtmsgParser.
 */
public class FsCardsParser extends FsmgmtmsgParser
{
    public FsCardsParser(FsCardsHandler handler, EntityResolver resolver)
    {
        super(handler, resolver);
    }
}
