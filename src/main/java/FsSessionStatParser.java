import org.xml.sax.EntityResolver;

/**
 * Parser of the session statistics replies of the device, in the manner of FsmgmtmsgParser.
 */
public class FsSessionStatParser extends FsmgmtmsgParser
{
    public FsSessionStatParser(FsSessionStatHandler handler, EntityResolver resolver)
    {
        super(handler, resolver);
    }
}
