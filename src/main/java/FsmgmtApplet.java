/*
 * Starts the management console as a browser applet. init reads the page parameters, turns them
 * into mode flags with defaults, and publishes them through FsCommonStatic's static fields
 * together with the remote address, port and code base. It then records its content pane in
 * pAppletParent, builds FsMainPanel inside it and asks the page's JavaScript to show the applet.
 * stop sets the static bExiting flag and lets the main panel save its state.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Label;

import javax.swing.JApplet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class FsmgmtApplet extends JApplet {
    /**
     * Static so that code elsewhere can test it once stop has begun.
     */
    public static boolean bExiting = false;
    /**
     * FsmgmtAbout passes this content pane to getWindowAncestor to find its owner window, and
     * centres on it when opened for the applet window.
     */
    public static Container pAppletParent = null;
    private int nDefaultPort = 8530;
    private String strDefaultIP;
    private FsMainPanel fsMainpanel;
    private String strClientIP;
    private Label labOldVersionMsg;

    @Override
    public void init() {
        initComponents();

        // check for java version, if <1.6 then return with msg
        String strJreVersion = System.getProperty("java.version");
        // This is plain string ordering: "1.5.0_22" sorts before "1.6" because '5' < '6', so the
        // message label replaces the whole console.
        if (strJreVersion.compareTo("1.6") < 0) // not equal to or greater than 1.6
        {
            labOldVersionMsg = new Label("Please use jre version 1.6 or higher");
            getContentPane().setLayout(new java.awt.BorderLayout());
            getContentPane().add(labOldVersionMsg, java.awt.BorderLayout.CENTER);
            return;
        }

        strDefaultIP = new String();
        String strPort = new String();
        String strGatewayMode = new String();
        String strPHPMode = new String();
        String strAppletMode = new String();
        String strXottapDevUsed = new String();

        // get the user interface mode
        strDefaultIP = getParameter("RemoteIP");
        strPort = getParameter("Port");
        strGatewayMode = getParameter("GatewayMode");
        strPHPMode = getParameter("PHPMode");
        strAppletMode = getParameter("AppletMode");
        strXottapDevUsed = getParameter("XottapDevUsed");

        // These are the defaults when a parameter is absent or empty: gateway, PHP and applet
        // modes on, XOTTAP and FMG off.
        boolean bGatewayMode = true;
        boolean bPHPMode = true;
        boolean bAppletMode = true;
        boolean bXottapDevUsed = false;
        boolean bFMGMode = false;

        String clientIP = getParameter("clientIP");

        FsTrace.traceln("\n Connect to Remote IP:" + strDefaultIP + " Port:" + nDefaultPort + " GateWayMode = "
                + strGatewayMode + " PHPMode = " + strPHPMode + " clientIP=" + clientIP + "\n");

        // Without RemoteIP, the console talks to the host the applet was loaded from.
        if ((strDefaultIP == null) || (strDefaultIP.length() == 0)) {
            strDefaultIP = getCodeBase().getHost();
        }

        if ((strPort != null) && (strPort.length() != 0)) {
            // A non-numeric Port value makes parseInt throw, and init stops here.
            nDefaultPort = Integer.parseInt(strPort);
        }

        // A value such as "false" clears both gateway and FMG mode.
        if ((strGatewayMode != null) && (strGatewayMode.length() != 0)) {
            // "true" or "FMG" selects gateway mode; "FMG" also selects FMG mode
            bGatewayMode = strGatewayMode.equalsIgnoreCase("true") || strGatewayMode.equalsIgnoreCase("FMG");
            bFMGMode = strGatewayMode.equalsIgnoreCase("FMG");

        }

        if ((strPHPMode != null) && (strPHPMode.length() != 0)) {
            bPHPMode = strPHPMode.equalsIgnoreCase("true");
        }

        if ((strAppletMode != null) && (strAppletMode.length() != 0)) {
            // applet mode only when "true" is given
            bAppletMode = strAppletMode.equalsIgnoreCase("true");
        }

        if ((strXottapDevUsed != null) && (strXottapDevUsed.length() != 0)) {
            bXottapDevUsed = strXottapDevUsed.equalsIgnoreCase("true");
        }

        FsCommonStatic.bApplet = bAppletMode;
        FsCommonStatic.bGatewayMode = bGatewayMode;
        FsCommonStatic.bPHPMode = bPHPMode;
        FsCommonStatic.strRemoteAddr = strDefaultIP;
        FsCommonStatic.nRemotePort = nDefaultPort;
        String strOrigiURI = getCodeBase().toString();
        FsCommonStatic.strHomeURI = strOrigiURI;

        FsCommonStatic.bXottapDevUsed = bXottapDevUsed;
        FsCommonStatic.bFMGMode = bFMGMode;
        strClientIP = clientIP;
        pAppletParent = getContentPane();
        fsMainpanel = new FsMainPanel(clientIP);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fsMainpanel, BorderLayout.CENTER);

        try {
            // Calls the page's showApplet function. If the JavaScript bridge or the call fails,
            // the error is only traced and init still completes.
            JSObject jso = JSObject.getWindow(this);
            jso.call("showApplet");
        } catch (JSException e) {
            FsTrace.traceln(e.getLocalizedMessage());
        }
    }

    @Override
    public void stop() {
        // This flag is to inform events triggered
        // (actually here its property changed event)
        // that applet is exiting
        bExiting = true;
        // save last selected directories
        if (fsMainpanel != null) {
            // Skipped when init returned at the version check, which leaves fsMainpanel null.
            fsMainpanel.ExitSave();
        }
    }

    /**
     * This method is called from within the init() method to initialize the form.
     */
    private void initComponents() {

    }
}
