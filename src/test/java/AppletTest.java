import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JTree;
import org.junit.jupiter.api.Test;

/** The applet in its host (gateway and PHP mode) against the device stand-in's web server. */
class AppletTest {
    static void press(JButton button) throws Exception {
        TestSupport.onEdt(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
    }

    static FsmgmtApplet startApplet(FsDeviceStandIn device) throws Exception {
        FsmgmtApplet applet = new FsmgmtApplet();
        new FsAppletHost(applet, new URL("http://127.0.0.1:" + device.getHttpPort() + "/"), new String[] {
            "RemoteIP=127.0.0.1", "Port=" + device.getTcpPort(), "GatewayMode=true", "PHPMode=true", "clientIP=127.0.0.1"});
        applet.init();
        applet.start();
        return applet;
    }

    @Test
    void theAppletReadsSavesCancelsAndKeepsItsView() throws Exception {
        File home = TestSupport.copyHome("gateway");
        FsDeviceStandIn device = TestSupport.startDevice(home);
        TestSupport.DialogAnswerer dialogs = new TestSupport.DialogAnswerer();
        FsmgmtApplet applet = startApplet(device);
        assertEquals(device.getTcpPort(), FsCommonStatic.nRemotePort, "the Port parameter");
        FsmgmtConfigPanel panel = FsmgmtConfigPanel.mainFrame;
        assertEquals(2, panel.lineCfgs.getLinesByType(false).size(), "the lines read over HTTP");

        JButton save = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Save"));
        JButton cancel = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Cancel"));
        JButton refresh = TestSupport.find(applet.getContentPane(), JButton.class, b -> b.getText().equals("Refresh"));
        assertFalse(save.isEnabled());
        assertFalse(cancel.isEnabled());
        TestSupport.onEdt(() -> ((FsX25LineCfg) panel.lineCfgs.getLineByName("sync0")).genNUADoc.setCurrentValue("4321"));
        TestSupport.onEdt(() -> panel.setBChanged(true));
        assertTrue(save.isEnabled());
        press(save);
        File cfg = new File(home, "fsx25cfg.xml");
        TestSupport.waitFor("the save through fsx25PHPProxy.php", () -> {
            try { return new String(Files.readAllBytes(cfg.toPath())).contains("genNUA=\"4321\""); }
            catch (Exception e) { return false; }
        });
        TestSupport.waitFor("Save to grey out", () -> !save.isEnabled());

        TestSupport.onEdt(() -> ((FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName("sync0")).genNUADoc.setCurrentValue("9999"));
        TestSupport.onEdt(() -> FsmgmtConfigPanel.mainFrame.setBChanged(true));
        press(cancel);
        TestSupport.waitFor("the confirmation", () -> dialogs.messages.contains("Are you sure you want to cancel your latest changes?"));
        TestSupport.waitFor("the rebuild", () -> FsmgmtConfigPanel.mainFrame != panel);
        assertEquals("4321", ((FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName("sync0")).genNUADoc.getStringValue());

        JTree tree = (JTree) TestSupport.field(FsmgmtConfigPanel.mainFrame, "FsMgmtTree");
        TestSupport.onEdt(() -> tree.setSelectionRow(14));
        press(refresh);
        assertEquals("127.0.0.1\n14", new String(Files.readAllBytes(new File(home, "fsUI.xyz").toPath())).trim());

        applet.stop();
        startApplet(device);
        JTree restored = (JTree) TestSupport.field(FsmgmtConfigPanel.mainFrame, "FsMgmtTree");
        assertEquals(14, restored.getSelectionRows()[0], "the next start selects the saved row");
    }
}
