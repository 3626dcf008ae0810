import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageProducer;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * About dialog that sizes itself so the client area exactly fits the splash image, then draws up
 * to two version strings over it.
 */
public class FsmgmtAbout extends JDialog {

    private Image splashImage;
    private int imgWidth;
    private int imgHeight;
    private URL url;

    /**
     * Creates new form About
     */
    public FsmgmtAbout(Frame parent, boolean modal, String szVersion, URL url) {
        // The parent and modal arguments are ignored here: the owner is the window holding the
        // applet's content pane, and only szVersion is stored.
        super(SwingUtilities.getWindowAncestor(FsmgmtApplet.pAppletParent), Dialog.ModalityType.DOCUMENT_MODAL);
        this.szVersion = szVersion;
        versionNumbers = new String[] { szVersion };

        // A null url falls back to the bundled About picture for the non-applet window.
        if (url != null)
            this.url = url;
        else
            this.url = getClass().getResource(FsCommonStatic.GetAboutPicturePath(false));

        tk = Toolkit.getDefaultToolkit();
        // This must run before sizing, because loadSplashImage is what sets imgWidth and
        // imgHeight.
        splashImage = loadSplashImage();

        initComponents();
        // The title is set after initComponents, which always sets its own fixed title.
        setAboutDlgTitle(false);

        // Size the About dialog a little larger than the image being displayed.
        // Subtract the borders from the size of the window so that window
        // dimensions = image dimensions.
        jPanel1.getBounds();
        jPanel1.getParent();
        // Insets are only real once the dialog is displayable, which the pack() in initComponents
        // ensures.
        Insets i = getInsets();
        // Example: a 400x300 image with insets left 4, right 4, top 30 and bottom 4 gives a
        // 408x334 window.
        setSize(imgWidth + i.left + i.right, imgHeight + i.top + i.bottom);
        // Now center the about dialog.

        xoffset = i.left;
        // paint draws the image at this offset so it sits just inside the border.
        yoffset = i.top;
        // Centering must follow setSize so that it uses the final size.
        centerParent();

    }

    /**
     * The single version string is wrapped in a one-element array for paint.
     */
    public FsmgmtAbout(Frame parent, boolean bAppletWindow, boolean modal, String szVersion, URL url) {
        super(parent, modal);
        versionNumbers = new String[1];
        this.bAppletWindow = bAppletWindow;
        versionNumbers[0] = szVersion;
        if (url != null)
            this.url = url;
        else
            this.url = getClass().getResource(FsCommonStatic.GetAboutPicturePath(bAppletWindow));

        tk = Toolkit.getDefaultToolkit();
        splashImage = loadSplashImage();

        initComponents();
        setAboutDlgTitle(bAppletWindow);

        // Size the About dialog a little larger than the image being displayed.
        // Subtract the borders from the size of the window so that window
        // dimensions = image dimensions.
        jPanel1.getBounds();
        jPanel1.getParent();
        Insets i = getInsets();
        setSize(imgWidth + i.left + i.right, imgHeight + i.top + i.bottom);
        // Now center the about dialog.

        xoffset = i.left;
        yoffset = i.top;
        centerParent();

    }

    public FsmgmtAbout(Frame parent, boolean bAppletWindow, boolean modal, String[] szVersion, URL url) {
        super(parent, modal);
        versionNumbers = new String[szVersion.length];
        this.bAppletWindow = bAppletWindow;
        // The caller's array itself is kept, so later changes to it appear on the next repaint. A
        // null szVersion fails on the line above.
        versionNumbers = szVersion;
        if (url != null)
            this.url = url;
        else
            this.url = getClass().getResource(FsCommonStatic.GetAboutPicturePath(bAppletWindow));

        tk = Toolkit.getDefaultToolkit();
        splashImage = loadSplashImage();

        initComponents();
        setAboutDlgTitle(bAppletWindow);

        // Size the About dialog a little larger than the image being displayed.
        // Subtract the borders from the size of the window so that window
        // dimensions = image dimensions.
        jPanel1.getBounds();
        jPanel1.getParent();
        Insets i = getInsets();
        setSize(imgWidth + i.left + i.right, imgHeight + i.top + i.bottom);
        // Now center the about dialog.

        xoffset = i.left;
        yoffset = i.top;
        centerParent();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();

        setTitle("FarSync Adapter Management");
        // This always makes the dialog modal, whatever the modal argument was.
        setModal(true);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        // Key presses are only traced; no key closes the dialog.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        // Packing here makes the dialog displayable, so the constructors' getInsets calls return
        // real border sizes.
        pack();
    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
        FsTrace.traceln("About to be close");

    }

    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        FsmgmtAbout dlg = new FsmgmtAbout(new javax.swing.JFrame(), true, "Version 1.0.1", null);

        dlg.setVisible(true);
    }

    /**
     * Blocks until the image is fully loaded, then records its size in imgWidth and imgHeight. Any
     * failure to fetch the content is swallowed, leaving result null.
     */
    public Image loadSplashImage() {
        // load the logo image.
        MediaTracker tracker = new MediaTracker(this);
        Image result = null;
        try {
            result = createImage((ImageProducer) url.getContent());
        } catch (Exception ee) {
        }
        ;
        tracker.addImage(result, 0);
        try {
            // Until loading completes, getWidth and getHeight return -1, so the size is read only
            // after this wait.
            tracker.waitForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgWidth = result.getWidth(this);
        imgHeight = result.getHeight(this);
        return (result);
    }

    @Override
    public void paint(Graphics g) {

        g.drawImage(splashImage, xoffset, yoffset, imgWidth, imgHeight, this);
        g.setColor(Color.WHITE);
        Font f = new Font("Arial", Font.BOLD, 10);
        g.setFont(f);
        g.setColor(Color.BLACK);
        // At most two strings are drawn and extras are ignored. With o = (-1)^i, i=0 gives x=275
        // and i=1 gives x=75. Both get y=(0-1)*13+200=187, because i/2 is integer division.
        for (int i = 0; i < Math.min(2, versionNumbers.length); i++) {
            // the following logic is to draw the strings on left and right of picture.
            double o = Math.pow(-1.0, i);
            g.drawString(versionNumbers[i], ver_x + (int) Math.round(100 * o), (Math.round(i / 2) - 1) * 13 + ver_y);
        }
        FsTrace.traceln(szVersion);
    }

    public void centerParent() {
        // locate this About dialog at the center of the parent window
        if (bAppletWindow) {
            // In applet mode the dialog centers on the applet content pane instead of its owner.
            setLocationRelativeTo(FsmgmtApplet.pAppletParent);
        } else {
            setLocationRelativeTo(getParent());
        }

    }

    /**
     * Draws straight onto the window, so the text is lost on the next repaint. The dialog must be
     * displayable, since getGraphics returns null otherwise.
     */
    public void setText(String text) {
        final Graphics g = getGraphics();
        try {
            Font f = new Font("Arial", Font.BOLD, 12);
            g.setFont(f);
            g.setColor(Color.white);
            // The old text is redrawn in white to erase it, which must happen before this.text is
            // replaced.
            g.drawString(this.text, text_x, text_y);
            g.setColor(Color.blue);
            this.text = text;
            g.drawString(text, text_x, text_y);
        } finally {
            g.dispose();
        }
    }

    private void setAboutDlgTitle(boolean bGateway) {
        if (bGateway) {
            setTitle("FarLinX X25 Gateway");
        } else {
            setTitle("FarSync Adapter Management");
        }
    }

    private int xoffset = 0;
    private int yoffset = 0;
    private static final Color BORDERCOLOR = Color.blue;
    Toolkit tk;
    public String text = "Start ...";
    /**
     * Baseline anchor of the version strings, in window coordinates including insets.
     */
    private int ver_x = 175;
    private int ver_y = 200;

    private int text_x = 15;
    private int text_y = 165;

    private String szVersion = "";
    private String[] versionNumbers;
    private boolean bAppletWindow = false;
    private javax.swing.JPanel jPanel1;
}
