/*
 * Main window of the standalone management program. main reads up to seven positional arguments,
 * writes the mode flags and connection settings into FsCommonStatic, then builds the frame. The
 * constructor builds the menus, stores this frame as the owner window in two static fields,
 * creates an FsMainPanel and shows its FsmgmtConfigPanel in the center. Save, expert mode,
 * refresh, about and help actions from the menus and toolbar are passed on to that panel. Closing
 * the window or choosing Exit both go through checkForExit, which asks the user first only when
 * there are unsaved changes.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.help.CSH;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Main framework holding menus, toolbar and FsMgmt panel
 */

public class fsmgmt extends JFrame {

  public fsmgmt(String remoteAddr, int remotePort, String homeURI) {
    // Creates every menu item before the lines below set or disable ExpertMenuItem and FHMenuItem.
    initComponents();
    jRootPane = getRootPane();
    // The panels and dialogs find their owner window through this, as in the applet.
    FsmgmtApplet.pAppletParent = this;
    FsmgmtConfigPanel.frameParent = this;

    // Built after the static owner fields are set, so anything it creates can already find this
    // frame.
    FsMainPanel fsmp = new FsMainPanel(remoteAddr);

    fsmgmt_obj = fsmp.getFsmgmtConfigPanel();
    // Makes the check box show whatever expert mode the panel starts in.
    ExpertMenuItem.setSelected(fsmgmt_obj.getBExpertMode());

    // Replaces the size set by pack() in initComponents, which only measured the menu bar and the
    // empty toolbar.
    setSize(820, 650);

    // Must come after fsmgmt_obj is assigned, because createToolbar reads fsmgmt_obj.mainHS.
    createToolbar();
    getContentPane().add(fsmgmt_obj, BorderLayout.CENTER);

    // Without a help set the menu item is disabled instead of being given a help listener.
    if (fsmgmt_obj.mainHS != null) {
      FHMenuItem.addActionListener(new CSH.DisplayHelpAfterTracking(fsmgmt_obj.mainHS, "javax.help.SecondaryWindow", null));
    } else {
      FHMenuItem.setEnabled(false);
    }
  }

  /**
   * Root pane of this frame, stored by the constructor after initComponents.
   */
  public JRootPane jRootPane = null;
  
  private void initComponents() {
    jDialog1 = new JDialog();
    FsMgmtToolBar = new JToolBar();
    FsMgmtMenuBar = new JMenuBar();
    FileMenu = new JMenu();
    SaveItem = new JMenuItem();
    ExitItem = new JMenuItem();
    EditMenu = new JMenu();
    ExpertMenuItem = new JCheckBoxMenuItem();
    ViewMenu = new JMenu();
    RefreshMenuItem = new JMenuItem();
    HelpMenu = new JMenu();
    GSMenuItem = new JMenuItem();
    FHMenuItem = new JMenuItem();
    AboutMenuItem = new JMenuItem();

    // The window does not close by itself: windowClosing calls checkForExit, and the frame stays
    // open if the user declines.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setTitle("FarSync Adapter Management");
    addWindowListener(new WindowAdapter() {

      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });
    // The toolbar starts empty. createToolbar adds its buttons later, from the constructor.
    getContentPane().add(FsMgmtToolBar, BorderLayout.NORTH);

    FileMenu.setMnemonic('F');
    FileMenu.setText("File");
    FileMenu.setToolTipText("File");

    SaveItem.setMnemonic('S');
    SaveItem.setText("Save");
    SaveItem.setToolTipText("Save the current configuration");
    SaveItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        SaveItemActionPerformed(evt);
      }
    });

    FileMenu.add(SaveItem);

    ExitItem.setMnemonic('X');
    ExitItem.setText("Exit");
    ExitItem.setToolTipText("Exit");
    ExitItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        fileExitItem(evt);
      }
    });

    FileMenu.add(ExitItem);

    FsMgmtMenuBar.add(FileMenu);

    EditMenu.setText("Edit");

    ExpertMenuItem.setText("Expert Mode");
    ExpertMenuItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        ExpertMenuItemActionPerformed(evt);
      }
    });

    EditMenu.add(ExpertMenuItem);

    FsMgmtMenuBar.add(EditMenu);

    ViewMenu.setText("View");

    RefreshMenuItem.setText("Update Line States");
    RefreshMenuItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        RefreshMenuItemActionPerformed(evt);
      }
    });

    ViewMenu.add(RefreshMenuItem);

    FsMgmtMenuBar.add(ViewMenu);

    HelpMenu.setText("Help");

    GSMenuItem.setText("Getting Started");
    GSMenuItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        GSMenuItemActionPerformed(evt);
      }
    });

    HelpMenu.add(GSMenuItem);

    FHMenuItem.setText("Context-Specific Help");
    // Gets no listener here. The constructor either adds the help tracking listener or disables
    // the item.
    HelpMenu.add(FHMenuItem);

    AboutMenuItem.setText("About...");
    AboutMenuItem.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        AboutMenuItemActionPerformed(evt);
      }
    });

    HelpMenu.add(AboutMenuItem);

    FsMgmtMenuBar.add(HelpMenu);

    setJMenuBar(FsMgmtMenuBar);

    pack();
  }

  private void RefreshMenuItemActionPerformed(ActionEvent evt) {
    fsmgmt_obj.updateLineStates();
  }

  private void AboutMenuItemActionPerformed(ActionEvent evt) {
    fsmgmt_obj.showAboutDialog(false);
  }

  /**
   * Does nothing when the panel has no help broker. Any failure to show the "overview" topic is
   * only traced.
   */
  private void GSMenuItemActionPerformed(ActionEvent evt) {
    if (fsmgmt_obj.mainHB != null) {
      try {
        fsmgmt_obj.mainHB.showID("overview", "javax.help.SecondaryWindow", "overview");
      } catch (Exception ee) {

        FsTrace.traceln("Unable to show GS help " + ee.getLocalizedMessage());
      }
    }
  }

  private void ExpertMenuItemActionPerformed(ActionEvent evt) {
    fsmgmt_obj.ExpertMenuItemActionPerformed();
  }

  private void SaveItemActionPerformed(ActionEvent evt) {
    fsmgmt_obj.SaveItemActionPerformed();
  }

  private void fileExitItem(ActionEvent evt) {
    checkForExit();
  }

  /**
   * Exit the Application
   */
  private void exitForm(WindowEvent evt) {
    checkForExit();
  }

  /**
   * The leading slash makes the image path resolve from the classpath root, not from this class's
   * package.
   */
  private JButton createButton(String name) {
    URL url = getClass().getResource(name);
    ImageIcon icon = new ImageIcon(url);
    return new JButton(icon);
  }

  private JButton addButton(JToolBar toolbar, String img, String tipKey) {
    JButton button = createButton(img);
    // The text passed in is shown directly as the tooltip, with no lookup.
    if (tipKey != null) {
      try {
        button.setToolTipText(tipKey);
      } catch (Exception ex) {
        FsTrace.traceln(ex.getLocalizedMessage());
        FsTrace.traceln("Could not find a resource for " + tipKey);
      }
    }
    toolbar.add(button);
    return button;
  }

  private JToolBar createToolbar() {

    JToolBar toolbar = FsMgmtToolBar;

    // The variable is reused for both buttons. This first button runs the same save as File >
    // Save.
    JButton helpbutton = addButton(toolbar, "/images/save.gif", "Save Configuration");
    helpbutton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        SaveItemActionPerformed(evt);
      }
    });

    helpbutton = addButton(toolbar, "/images/help.gif", "Context-Specific Help");
    // Same help handling as the menu item in the constructor.
    if (fsmgmt_obj.mainHS != null) {
      helpbutton.addActionListener(new CSH.DisplayHelpAfterTracking(fsmgmt_obj.mainHS, "javax.help.SecondaryWindow", null));
      helpbutton.setEnabled(true);
    } else {
      helpbutton.setEnabled(false);
    }

    return toolbar;
  }

  /**
   * Returns the chosen option index: 0 for Yes, 1 for No, or -1 if the dialog is closed. With no
   * pending changes, confirm stays 0, which equals YES_OPTION, so the program exits without
   * asking.
   */
  public int checkForExit() {
    int confirm = 0;
    if (FsmgmtConfigPanel.bChanged.getValue() || fsmgmt_obj.lineCfgs.changed()) {
      Object[] options = {"Yes", "No"};

      // options[1] makes "No" the default button, so pressing Enter keeps the program running.
      confirm = JOptionPane.showOptionDialog(this,
              "Are you sure you want to exit without saving your changes?",
              "FarSync Management Console",
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.QUESTION_MESSAGE,
              null,
              options,
              options[1]);

    }


    // System.exit ends the JVM, so the return below is reached only when the user did not choose
    // Yes.
    if (confirm == JOptionPane.YES_OPTION) {
      dispose();
      System.exit(0);
    }
    return confirm;
  }

  /**
   * Main method required to run Application from the command line.
   * Optional arguments for command line usage: <remote address> <remote port>
   * <xottap dev used> <applet mode> <gateway mode> <php mode> <old gateway mode>,
   * or -v to print the version.
   * @param args the command line arguments
   */
  public static void main(String args[]) {
    // If the look and feel cannot be set, the error is printed and startup continues with the
    // current one.
    try {
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    } catch (Exception e) {
      e.printStackTrace();
    }

    Font font = new Font("", Font.PLAIN, 12);
    FsCommonStatic.setUIFont(font);

    String remoteAddr = "";
    // Default port, used when fewer than two arguments are given.
    int remotePort = 8530;
    int nXottapDevUsed = 0;
    int nArgs = 0;
    int appletModeOverride = 0;
    int gatewayModeOverride = 0;
    int phpModeOverride = 0;
    int oldGatewayModeOverride = 0;

    for (int i = 0; i < args.length; i++) {
      FsTrace.traceln(args[i].toString());
    }
    FsTrace.traceln(args.toString());
    nArgs = args.length;

    // The cases fall through with no breaks, so n arguments fill args[n-1] down to args[0].
    // Example: "host 9000 1" sets the xottap value to 1, the port to 9000 and the address to host.
    // Zero arguments or more than seven match no case and leave the defaults. A non-numeric value
    // makes parseInt throw, which ends main.
    switch (nArgs) {
      case 7:
        oldGatewayModeOverride = Integer.parseInt(args[6]);
      case 6:
        phpModeOverride = Integer.parseInt(args[5]);
      case 5:
        gatewayModeOverride = Integer.parseInt(args[4]);
      case 4:
        appletModeOverride = Integer.parseInt(args[3]);
      case 3:
        nXottapDevUsed = Integer.parseInt(args[2]);
      case 2:
        remotePort = Integer.parseInt(args[1]);
      case 1:
        // "-v" is checked only in the first position, after any later arguments have been parsed.
        // It prints the version and returns before any window is created.
        if (args[0].equals("-v")) {
          System.out.println("fsmgmt for FarLinx Gateway version fsmgmt 2.8.7.1");
          return;
        } else {
          remoteAddr = args[0];
        }
    }

    //Set the home URI to be the current working directory
    String homeURI = "file:///" + System.getProperty("user.dir") + "/";


    // Reset to false before the overrides. bFMGMode is not reset here and keeps its earlier value
    // unless the gateway override is 2.
    FsCommonStatic.bApplet = false;
    FsCommonStatic.bGatewayMode = false;
    FsCommonStatic.bPHPMode = false;

    FsTrace.trace("XottapDevUsed mode: " + nXottapDevUsed);
    FsTrace.trace("Applet mode: " + appletModeOverride);
    FsTrace.trace("Gateway mode: " + gatewayModeOverride);
    FsTrace.trace("PHP mode: " + phpModeOverride);
    FsTrace.trace("Connection: " + remoteAddr + ":" + remotePort + " " + homeURI);

    // Only the exact value 1 turns applet mode on. Any other value leaves it false.
    FsCommonStatic.bApplet = appletModeOverride == 1 ? true : FsCommonStatic.bApplet;
    //Gateway mode code 2 = FMG
    FsCommonStatic.bGatewayMode = gatewayModeOverride >= 1 ? true : FsCommonStatic.bGatewayMode;
    // A gateway value of 2 sets both gateway and FMG mode. A value of 1 or 3 sets gateway mode
    // only.
    FsCommonStatic.bFMGMode = gatewayModeOverride == 2 ? true : FsCommonStatic.bFMGMode;
    FsCommonStatic.bPHPMode = phpModeOverride == 1 ? true : FsCommonStatic.bPHPMode;
    // The trimmed address is stored here, but the constructor below is given the untrimmed
    // remoteAddr.
    FsCommonStatic.strRemoteAddr = remoteAddr.trim();
    FsCommonStatic.nRemotePort = remotePort;
    FsCommonStatic.strHomeURI = homeURI;

    // Only the value 1 counts as true. For example, 2 gives false.
    FsCommonStatic.bXottapDevUsed = (nXottapDevUsed == 1);

    FsCommonStatic.oldGatewayModeOverride = (oldGatewayModeOverride == 1);

    // All FsCommonStatic settings are assigned before the frame and its panels are built.
    new fsmgmt(remoteAddr, remotePort, homeURI).setVisible(true);
  } // end main

  // Variables declaration - do not modify
  private JMenuItem AboutMenuItem;
  private JMenu EditMenu;
  private JMenuItem ExitItem;
  private JCheckBoxMenuItem ExpertMenuItem;
  private JMenuItem FHMenuItem;
  private JMenu FileMenu;
  private JMenuBar FsMgmtMenuBar;
  private JToolBar FsMgmtToolBar;
  private JMenuItem GSMenuItem;
  private JMenu HelpMenu;
  private JMenuItem RefreshMenuItem;
  private JMenuItem SaveItem;
  private JMenu ViewMenu;
  private JDialog jDialog1;
  // End of variables declaration
  private FsmgmtConfigPanel fsmgmt_obj;
}
