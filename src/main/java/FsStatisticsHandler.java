import org.xml.sax.helpers.DefaultHandler;

/**
 * Base handler of the statistics replies. It reads nothing itself: the handler of each command
 * extends it, and a reply to an unknown command gives the empty result.
 */
public class FsStatisticsHandler extends DefaultHandler
{
    public String getResult()
    {
        return "";
    }
}
