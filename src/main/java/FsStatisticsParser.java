import org.xml.sax.EntityResolver;

/**
 * Parser of the statistics replies of the device, in the manner of FsmgmtmsgParser.
 */
public class FsStatisticsParser extends FsmgmtmsgParser
{
    public FsStatisticsParser(FsStatisticsHandler handler, EntityResolver resolver)
    {
        super(handler, resolver);
    }
}
