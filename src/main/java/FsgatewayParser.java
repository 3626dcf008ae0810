import org.xml.sax.EntityResolver;

/**
 * Parser of the gateway host settings of fsx25cfg.xml, in the manner of FsmgmtmsgParser.
 */
public class FsgatewayParser extends FsmgmtmsgParser
{
    public FsgatewayParser(FsgatewayHandler handler, EntityResolver resolver)
    {
        super(handler, resolver);
    }
}
