import org.xml.sax.helpers.DefaultHandler;

/**
 * Base handler of the session statistics replies. It reads nothing itself: FsSessionStatSumHandler
 * extends it, and a reply to an unknown command gives the empty result.
 */
public class FsSessionStatHandler extends DefaultHandler
{
    public String getResult()
    {
        return "";
    }
}
