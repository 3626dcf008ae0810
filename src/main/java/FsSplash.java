import java.awt.Frame;
import java.net.URL;

/**
 * Start-up window: the About picture with the version, shown non-modal while the console is
 * built, with the current step drawn by setText, and closed by dispose(). A null url takes the
 * bundled picture.
 */
public class FsSplash extends FsmgmtAbout
{
    public FsSplash(Frame parent, URL url, String szVersion)
    {
        super(parent, false, false, szVersion, url);
        // FsmgmtAbout makes itself modal; the start-up window must not block the start.
        setModal(false);
        setVisible(true);
    }
}
