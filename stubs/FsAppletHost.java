import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Stand-in for the browser that hosts the applet, which these machines lack: it does the
 * browser's part and no more. The page parameters come from the command line, the codebase and
 * document base are the device's web address, and the applet is shown in a window; init() and
 * start() run at once, stop() and destroy() when the window closes. There is no page to script.
 *
 * Start: java --limit-modules java.se -cp target/fsmgmt.jar FsAppletHost CODEBASE NAME=VALUE...
 */
public class FsAppletHost implements AppletStub, AppletContext
{
    private final URL codeBase;
    private final Map<String, String> parameters = new HashMap<String, String>();
    private final Applet applet;

    public FsAppletHost(Applet applet, URL codeBase, String[] parameters)
    {
        this.applet = applet;
        this.codeBase = codeBase;
        for (String parameter : parameters) {
            int equals = parameter.indexOf('=');
            this.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
        }
        applet.setStub(this);
    }

    public static void main(String[] args) throws Exception
    {
        final FsmgmtApplet applet = new FsmgmtApplet();
        new FsAppletHost(applet, new URL(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
        final JFrame frame = new JFrame("Applet host: " + applet.getClass().getName());
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.add(applet);
        frame.setSize(820, 700);
        applet.init();
        applet.start();
        frame.setVisible(true);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                frame.dispose();
                System.exit(0);
            }
        });
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return parameters.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext: one applet and no page around it
    public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
    public Image getImage(URL url) { return java.awt.Toolkit.getDefaultToolkit().getImage(url); }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void showStatus(String status) { FsTrace.traceln(status); }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.<String>emptyList().iterator(); }
}
