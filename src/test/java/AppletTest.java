/*
 * Runs the applet inside FsAppletHost in its own JFrame, in gateway and PHP mode, against the HTTP
 * and TCP ports of the device from TestSupport.startDevice. Each test copies the gateway folder
 * and starts its own device and applet. The panel is read again from FsmgmtConfigPanel.mainFrame
 * after Cancel or a restart, because those build a new panel. The tests cover saving, cancelling,
 * refreshing and the view kept in fsUI.xyz, starting and stopping a line's monitor, and help
 * tracking after repeated refreshes.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.junit.jupiter.api.Test;

/** The applet in its host (gateway and PHP mode) against the device stand-in's web server. */
class AppletTest {
    /** Starts the applet in a window of its own, as its host does. */
    static FsmgmtApplet startApplet(FsDeviceStandIn device) throws Exception {
        FsmgmtApplet applet = new FsmgmtApplet();
        // The parameters are name=value strings. Port carries the device's TCP port, and the base
        // URL carries its HTTP port.
        new FsAppletHost(applet, new URL("http://127.0.0.1:" + device.getHttpPort() + "/"), new String[] {
            "RemoteIP=127.0.0.1", "Port=" + device.getTcpPort(), "GatewayMode=true", "PHPMode=true", "clientIP=127.0.0.1"});
        javax.swing.JFrame frame = new javax.swing.JFrame();
        // The applet is added on the event thread, then init and start are called from the test
        // thread before the frame is shown.
        TestSupport.onEdt(() -> frame.add(applet));
        frame.setSize(820, 700);
        applet.init();
        applet.start();
        TestSupport.onEdt(() -> frame.setVisible(true));
        return applet;
    }

    @Test
    void theAppletReadsSavesCancelsAndKeepsItsView() throws Exception {
        File home = TestSupport.copyHome("gateway");
        FsDeviceStandIn device = TestSupport.startDevice(home);
        TestSupport.DialogAnswerer dialogs = new TestSupport.DialogAnswerer();
        FsmgmtApplet applet = startApplet(device);
        // Shows that the Port parameter ends up in the static FsCommonStatic.nRemotePort.
        assertEquals(device.getTcpPort(), FsCommonStatic.nRemotePort, "the Port parameter");
        FsmgmtConfigPanel panel = FsmgmtConfigPanel.mainFrame;
        assertEquals(2, panel.lineCfgs.getLinesByType(false).size(), "the lines read over HTTP");

        JButton save = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Save"));
        JButton cancel = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Cancel"));
        JButton refresh = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Refresh"));
        // Save and Cancel start greyed out, because nothing has changed yet.
        assertFalse(save.isEnabled());
        assertFalse(cancel.isEnabled());
        // The value and the changed flag are set in two separate steps; Save is checked only after
        // the flag is set.
        TestSupport.onEdt(() -> ((FsX25LineCfg) panel.lineCfgs.getLineByName("sync0")).genNUADoc.setCurrentValue("4321"));
        TestSupport.onEdt(() -> panel.setBChanged(true));
        assertTrue(save.isEnabled());
        TestSupport.press(save);
        File cfg = new File(home, "fsx25cfg.xml");
        // Reading the file is retried until the new genNUA value appears. A failed read counts as
        // not yet saved.
        TestSupport.waitFor("the save through fsx25PHPProxy.php", () -> {
            try { return new String(Files.readAllBytes(cfg.toPath())).contains("genNUA=\"4321\""); }
            catch (Exception e) { return false; }
        });
        TestSupport.waitFor("Save to grey out", () -> !save.isEnabled());

        // Read from mainFrame again, so these edits go to whichever panel is current.
        TestSupport.onEdt(() -> ((FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName("sync0")).genNUADoc.setCurrentValue("9999"));
        TestSupport.onEdt(() -> FsmgmtConfigPanel.mainFrame.setBChanged(true));
        TestSupport.press(cancel);
        // DialogAnswerer records each message it is shown; Cancel must ask before discarding the
        // changes.
        TestSupport.waitFor("the confirmation", () -> dialogs.messages.contains("Are you sure you want to cancel your latest changes?"));
        TestSupport.waitFor("the rebuild", () -> FsmgmtConfigPanel.mainFrame != panel);
        // After the rebuild, sync0 holds the last saved 4321 instead of the cancelled 9999.
        assertEquals("4321", ((FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName("sync0")).genNUADoc.getStringValue());

        JTree tree = (JTree) TestSupport.field(FsmgmtConfigPanel.mainFrame, "FsMgmtTree");
        // Row 14 is selected so the saved view can be checked later.
        TestSupport.onEdt(() -> tree.setSelectionRow(14));
        TestSupport.onEdt(() -> ((FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName("sync0")).genNUADoc.setCurrentValue("5555"));
        TestSupport.press(refresh);
        // Here only the line value is edited, without setBChanged, and Refresh must still ask
        // first.
        assertTrue(dialogs.messages.contains("Refresh cause the changes loss, Are you sure you want to refresh without saving your changes?"), "a line edit alone asks first");
        // The saved view file holds the client IP on the first line and the selected row on the
        // second.
        assertEquals("127.0.0.1\n14", new String(Files.readAllBytes(new File(home, "fsUI.xyz").toPath())).trim());

        applet.stop();
        startApplet(device);
        JTree restored = (JTree) TestSupport.field(FsmgmtConfigPanel.mainFrame, "FsMgmtTree");
        // Stopping and restarting the applet must restore the row kept in fsUI.xyz.
        assertEquals(14, restored.getSelectionRows()[0], "the next start selects the saved row");
    }

    /** The monitor item of the line popup as the console shows it for the line. */
    static JMenuItem monitorItem(FsmgmtConfigPanel panel, FsLineCfg line) throws Exception {
        // The popup is shown again on every call, so the item text reflects the line's current
        // monitor state.
        return TestSupport.item(TestSupport.showPopup(panel, line), "Monitor");
    }

    @Test
    void aLinesMonitorIsStartedAndStoppedFromItsPopupAndItsView() throws Exception {
        File home = TestSupport.copyHome("gateway");
        FsDeviceStandIn device = TestSupport.startDevice(home);
        FsmgmtApplet applet = startApplet(device);
        FsmgmtConfigPanel panel = FsmgmtConfigPanel.mainFrame;
        FsLineCfg sync0 = panel.lineCfgs.getLineByName("sync0");
        JMenuItem monitor = monitorItem(panel, sync0);
        assertEquals("Monitor Start", monitor.getText());
        // Releasing the item toggles the monitor, and its label flips between Monitor Start and
        // Monitor Stop.
        TestSupport.onEdt(() -> TestSupport.release(monitor));
        assertEquals("Monitor Stop", monitorItem(panel, sync0).getText());
        TestSupport.onEdt(() -> TestSupport.release(monitor));
        assertEquals("Monitor Start", monitorItem(panel, sync0).getText());

        // The monitor view comes back on the next start when the saved view holds it.
        TestSupport.select(panel, sync0);
        applet.stop();
        // Adds fsx25mon as a further line of the saved view, so the next start opens the monitor
        // view for the selected line.
        Files.write(new File(home, "fsUI.xyz").toPath(), (new String(Files.readAllBytes(new File(home, "fsUI.xyz").toPath())).trim() + "\nfsx25mon").getBytes());
        startApplet(device);
        FsTracePanel view = (FsTracePanel) TestSupport.shown(FsmgmtConfigPanel.mainFrame);
        JButton startStop = (JButton) TestSupport.field(view, "jButton1");
        assertEquals("Start", startStop.getText());
        AtomicInteger edits = new AtomicInteger();
        AtomicBoolean offEdt = new AtomicBoolean();
        ((javax.swing.JTextArea) TestSupport.field(view, "jTextAreaGwLog")).getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { edits.incrementAndGet(); if (!SwingUtilities.isEventDispatchThread()) offEdt.set(true); }
            public void removeUpdate(DocumentEvent e) { insertUpdate(e); }
            public void changedUpdate(DocumentEvent e) { }
        });
        TestSupport.onEdt(startStop::doClick);
        assertEquals("Stop", startStop.getText());
        int afterStart = edits.get();
        // The wait ends at the first log edit, or at the first edit made off the event thread, so
        // the next assertion can tell the two apart.
        TestSupport.waitFor("the timed refresh that Start begins", () -> edits.get() > afterStart || offEdt.get());
        assertFalse(offEdt.get(), "the timed refresh changes the log on the event thread");
        // Starting from the view must also turn the line's popup item to Monitor Stop.
        assertEquals("Monitor Stop", monitorItem(FsmgmtConfigPanel.mainFrame, FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName("sync0")).getText());
        TestSupport.onEdt(startStop::doClick);
        assertEquals("Start", startStop.getText());
    }

    static void click(java.awt.Component on, int x, int y) {
        // The three events are posted to the system event queue, not sent to listeners, so they
        // take the normal dispatch path in the press, release, click order with one click of
        // button 1.
        java.awt.EventQueue queue = java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue();
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
            queue.postEvent(new MouseEvent(on, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void afterRefreshesHelpTracksOneClickOnly() throws Exception {
        File home = TestSupport.copyHome("gateway");
        FsmgmtApplet applet = startApplet(TestSupport.startDevice(home));
        JButton refresh = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Refresh"));
        JButton help = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Help"));
        // Three refreshes come before the help check, since help must track only one click
        // afterwards.
        for (int i = 0; i < 3; i++) TestSupport.press(refresh);
        FsmgmtConfigPanel panel = FsmgmtConfigPanel.mainFrame;
        // Help is pressed later on the event thread, and the sleep gives it time to run before the
        // mouse events are posted.
        TestSupport.later(help::doClick);
        Thread.sleep(300);
        // A click in the right-hand pane picks the help topic adapters.adapters_table.
        click(((javax.swing.JSplitPane) TestSupport.field(panel, "FsMgmtSplitPane")).getRightComponent(), 60, 60);
        TestSupport.waitFor("the help window", () -> "adapters.adapters_table".equals(TestSupport.helpShown()));
        JTree tree = (JTree) TestSupport.field(panel, "FsMgmtTree");
        java.awt.Rectangle row = tree.getRowBounds(3);
        click(tree, row.x + 5, row.y + 5);
        TestSupport.waitFor("the click to select the row", () -> tree.getMinSelectionRow() == 3);
        // The later click on tree row 3 only selects the row; the help topic stays the one from
        // the first click.
        assertEquals("adapters.adapters_table", TestSupport.helpShown(), "no help was tracked for it");
    }
}
