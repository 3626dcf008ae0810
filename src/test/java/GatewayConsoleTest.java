/*
 * Drives one gateway-mode console through its tree, save, line actions, menus, help, logs, async
 * panes and route dialogs. The console is started once on a copied sample folder against a device
 * started by TestSupport. All tests share the static panel, device and dialog answerer, so each
 * test sees what earlier ones changed. OrderAnnotation runs tests 1 to 4 first, then the
 * unnumbered ones at JUnit's default Integer.MAX_VALUE / 2, then the route-table test and last the
 * delete. Assertions read the device's session log and the saved fsx25cfg.xml.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import javax.help.HelpSet;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Test;

/** The standalone console in gateway mode on the sample gateway folder, against the device stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GatewayConsoleTest {
    /**
     * The copied folder the console reads at start and saves fsx25cfg.xml into.
     */
    static File home;
    static FsDeviceStandIn device;
    static FsmgmtConfigPanel panel;
    /**
     * Records the console's dialogs and answers them: tests set option or input before an action
     * and read messages after it.
     */
    static TestSupport.DialogAnswerer dialogs;

    @BeforeAll
    static void start() throws Exception {
        home = TestSupport.copyHome("gateway");
        device = TestSupport.startDevice(home);
        dialogs = new TestSupport.DialogAnswerer();
        panel = TestSupport.startConsole(home, device, "0", "0", "1");
    }

    /**
     * Reads the saved file as ISO-8859-1, so each byte maps to one char and the contains checks on
     * attribute text do not depend on the default charset.
     */
    static String cfg() throws Exception {
        return new String(Files.readAllBytes(new File(home, "fsx25cfg.xml").toPath()), "ISO-8859-1");
    }

    /**
     * Asks the device for its log afresh on each call, so waitFor polls see entries added since
     * the last poll.
     */
    static String sessionLog() {
        return device.handle("ActionGetLog", "test");
    }

    /**
     * Looks a line up by name in the console's live configuration; it returns null once the line
     * is deleted, which the last test relies on.
     */
    static FsLineCfg line(String name) {
        return panel.lineCfgs.getLineByName(name);
    }

    @Test
    @Order(1)
    void startReadsTheFolderAndAsksEachLineItsState() throws Exception {
        // Gateway mode shows FLIC(s), X.25 Lines and Async Lines ahead of the nodes that FMG mode
        // shows.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) TestSupport.field(panel, "root");
        StringBuilder top = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) top.append(root.getChildAt(i)).append('|');
        assertEquals("FLIC(s)|X.25 Lines|Async Lines|TCP-X.25 Gateway|X.25 & XOT Routing|Session Log|", top.toString());
        assertEquals(3, ((FsCardCfgs) TestSupport.field(panel, "cardCfgs")).cardCfgs.size());
        // getLinesByType(false) counts the X.25 lines, and true counts the async ones.
        assertEquals(2, panel.lineCfgs.getLinesByType(false).size());
        assertEquals(4, panel.lineCfgs.getLinesByType(true).size()); // with the Telnet PAD
        // svcData and pvcData are static and shared by every FsLineCfgs, which is why the save
        // test puts them back after loading a second instance.
        assertEquals(3, FsLineCfgs.svcData.size());
        assertEquals(1, FsLineCfgs.pvcData.size());
        assertEquals("sync0", line("sync0").strDeviceName);
        assertEquals(3, ((FsX25LineCfg) line("sync2")).l3R27Doc.getIntValue());
        assertEquals(15000, ((FsgatewayHostCfgs) TestSupport.field(panel, "m_gwHostCfgs")).m_nTcpPort);
        // The getState requests are sent after start, so the test waits for one per X.25 line; the
        // failure message carries the log as it stood.
        TestSupport.waitFor("getState of both lines in " + sessionLog(), () -> sessionLog().contains("Line 0/0 (sync0): getState")
                && sessionLog().contains("Line 2/0 (sync2): getState"));
    }

    @Test
    @Order(2)
    void saveStoresTheConfigurationAndALineActionChangesItsState() throws Exception {
        FsX25LineCfg sync0 = (FsX25LineCfg) line("sync0");
        // Edits the NUA and saves on the event thread, marking the configuration changed before
        // SaveItemActionPerformed runs.
        TestSupport.onEdt(() -> {
            sync0.genNUADoc.setCurrentValue("1234");
            panel.setBChanged(true);
            panel.SaveItemActionPerformed();
        });
        // The save is awaited through bChanged, which must fall back to false when it is done.
        TestSupport.waitFor("the save", () -> !FsmgmtConfigPanel.bChanged.getValue());
        String saved = cfg();
        assertTrue(saved.contains("genNUA=\"1234\""));
        assertTrue(saved.contains("l3R27=\"3\""), "l3R27 survives the round trip");
        assertTrue(saved.contains("asyncAutoCall=\"1\"") && saved.contains("asyncCalledNUA=\"3001\""),
                "an unopened AUX line keeps its auto call");

        // The saved file is what the next start reads (into the shared route lists, kept here).
        java.util.Vector svc = FsLineCfgs.svcData, pvc = FsLineCfgs.pvcData;
        FsLineCfgs reloaded = new FsLineCfgs(new javax.swing.tree.DefaultTreeModel(new DefaultMutableTreeNode()),
                new DefaultMutableTreeNode(), new DefaultMutableTreeNode(), new DefaultMutableTreeNode(),
                "/fsx25cfg.xml", home.toURI().toString(), true, 0);
        // The fresh instance parses the file just written: l3R27 is still 3, and the AUX line
        // reports its auto-call flag as 1.
        assertEquals(3, ((FsX25LineCfg) reloaded.getLineByName("sync2")).l3R27Doc.getIntValue());
        assertEquals(1, reloaded.getLineByName("AUX").asyncAutoCallChanged);
        // Puts the console's own route lists back, because constructing the reload replaced the
        // static ones.
        FsLineCfgs.svcData = svc;
        FsLineCfgs.pvcData = pvc;

        // Start is tried only once sync0 reads Stopped again after the save.
        TestSupport.waitFor("the states after the save", () -> sync0.szState.equals("Stopped"));
        TestSupport.popup(panel, "popup", sync0, "Start");
        TestSupport.waitFor("Started", () -> sync0.szState.equals("Started"));
        // The lines view is shown, and is laid out again when the action completes.
        javax.swing.JSplitPane split = (javax.swing.JSplitPane) TestSupport.field(panel, "FsMgmtSplitPane");
        java.awt.Component linesView = (java.awt.Component) TestSupport.field(panel, "X25LinesScrollPane");
        // Puts the lines view on the right, so that the listener below can see it being laid out
        // again when the action completes.
        TestSupport.onEdt(() -> split.setRightComponent(linesView));
        java.util.concurrent.atomic.AtomicInteger relaid = new java.util.concurrent.atomic.AtomicInteger();
        // Counts only the times the lines view itself is added to the split pane, which is how a
        // re-layout shows up.
        split.addContainerListener(new java.awt.event.ContainerAdapter() {
            public void componentAdded(java.awt.event.ContainerEvent e) {
                if (e.getChild() == linesView) relaid.incrementAndGet();
            }
        });
        TestSupport.popup(panel, "popup", sync0, "Stop");
        TestSupport.waitFor("Stopped", () -> sync0.szState.equals("Stopped"));
        TestSupport.waitFor("the lines view laid out again", () -> relaid.get() > 0);
        // Both the device log and row 0, column 2 of the lines table must show the stopped state.
        assertTrue(sessionLog().contains("Line 0/0 (sync0): stop, Stopped"), sessionLog());
        assertEquals("Stopped", panel.lineCfgs.tableModel.getValueAt(0, 2));
    }

    @Test
    @Order(4)
    void expertModeShowsInTheMenuAndGatesTheTimers() throws Exception {
        // Each doClick toggles expert mode; the test clicks four times in all, so expert mode ends
        // as it started.
        javax.swing.JCheckBoxMenuItem expert = (javax.swing.JCheckBoxMenuItem) TestSupport.field(FsmgmtConfigPanel.frameParent, "ExpertMenuItem");
        assertTrue(expert.isSelected(), "gateway mode starts in expert mode");
        TestSupport.onEdt(expert::doClick); // before any line is opened
        assertFalse(panel.getBExpertMode());
        FsX25LineCfg sync0 = (FsX25LineCfg) line("sync0");
        // With expert mode off, opening sync0 builds its layer 2 pane with the T1 control
        // disabled.
        TestSupport.select(panel, sync0);
        JComponent t1 = (JComponent) TestSupport.field(TestSupport.field(panel, "lineLayer2Pane"), "L2T1Ctrl");
        assertFalse(t1.isEnabled());
        TestSupport.onEdt(expert::doClick);
        assertTrue(t1.isEnabled());
        // Sets a non-default T1 so the reset is visible: leaving expert mode must turn 2000 back
        // into 500.
        TestSupport.onEdt(() -> sync0.l2T1Doc.setCurrentValue(2000));
        TestSupport.onEdt(expert::doClick);
        assertFalse(t1.isEnabled());
        assertEquals(500, sync0.l2T1Doc.getIntValue(), "leaving expert mode resets the timers");
        TestSupport.onEdt(expert::doClick);
    }

    @Test
    void aboutShowsTheVersionsOverTheConsole() throws Exception {
        TestSupport.later(((JMenuItem) TestSupport.field(FsmgmtConfigPanel.frameParent, "AboutMenuItem"))::doClick);
        FsmgmtAbout about = TestSupport.showing(FsmgmtAbout.class);
        try {
            // The about box must be owned by the console frame and list the tool version, then the
            // device version.
            assertSame(FsmgmtConfigPanel.frameParent, about.getOwner());
            assertArrayEquals(new String[] {"fsmgmt 2.8.7.1", "Version device 4.2.1"}, (String[]) TestSupport.field(about, "versionNumbers"));
        } finally {
            // Disposed in finally, so a failed assertion does not leave the dialog open for the
            // tests that follow.
            TestSupport.onEdt(about::dispose);
        }
    }

    @Test
    void gettingStartedAndF1OpenTheOverview() throws Exception {
        TestSupport.onEdt(((JMenuItem) TestSupport.field(FsmgmtConfigPanel.frameParent, "GSMenuItem"))::doClick);
        TestSupport.waitFor("the help window", () -> "overview".equals(TestSupport.helpShown()));
        // Closes every window except the frame and the splash, so the F1 check below has to open
        // help again.
        for (java.awt.Window w : java.awt.Window.getWindows()) if (w != FsmgmtConfigPanel.frameParent && !(w instanceof FsSplash)) TestSupport.onEdt(w::dispose);
        javax.swing.JRootPane root = FsmgmtConfigPanel.frameParent.jRootPane;
        // Looks up the binding for a plain F1 press in the frame's root pane and fires it
        // directly, as pressing the key would.
        java.awt.event.ActionListener f1 = root.getActionForKeyStroke(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        assertNotNull(f1, "F1 is bound on the frame");
        TestSupport.onEdt(() -> f1.actionPerformed(new java.awt.event.ActionEvent(root, 0, "F1")));
        TestSupport.waitFor("the help window", () -> "overview".equals(TestSupport.helpShown()));
    }

    @Test
    @Order(3)
    void exitAsksOnlyWhenSomethingIsUnsaved() throws Exception {
        // Runs after the save at order 2, so nothing may be pending; the flag is then set by hand
        // to force the question.
        assertFalse(FsmgmtConfigPanel.bChanged.getValue() || panel.lineCfgs.changed(), "nothing unsaved after the save");
        TestSupport.onEdt(() -> panel.setBChanged(true));
        // The test treats option 1 as No; finally resets it to 0 so later dialogs get the default
        // answer.
        dialogs.option = 1;
        try {
            TestSupport.later(((JMenuItem) TestSupport.field(FsmgmtConfigPanel.frameParent, "ExitItem"))::doClick);
            TestSupport.waitForAction("the question", () -> dialogs.messages.contains("Are you sure you want to exit without saving your changes?"));
        } finally {
            dialogs.option = 0;
        }
        assertTrue(FsmgmtConfigPanel.frameParent.isDisplayable(), "No keeps the console open");
    }

    @Test
    void theX25PopupKeepsCloneAttachAndRenameAfterAnAsyncLinesPopup() throws Exception {
        // A popup for an async line hides Clone..; the sync2 popup shown right after must make the
        // X.25 items visible again.
        assertFalse(TestSupport.item(TestSupport.showPopup(panel, line("Port1")), "Clone..").isVisible());
        JPopupMenu popup = TestSupport.showPopup(panel, line("sync2"));
        assertTrue(TestSupport.item(popup, "Clone..").isVisible());
        assertTrue(TestSupport.item(popup, "Attach to Port...").isVisible());
        assertTrue(TestSupport.item(popup, "Rename").isVisible());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void deletingALineWithoutTheLicenceRemovesItFromTheSave() throws Exception {
        // Runs last, at Integer.MAX_VALUE, because it removes sync2 from the shared console.
        FsX25LineCfg sync2 = (FsX25LineCfg) line("sync2");
        TestSupport.waitFor("the line's state", () -> sync2.szState.equals("Stopped"));
        TestSupport.popup(panel, "popup", sync2, "Delete");
        TestSupport.waitFor("the delete", () -> line("sync2") == null);
        // The deleted line's node is detached from the tree, and the generated save text no longer
        // names the line.
        assertNull(sync2.node.getParent());
        assertFalse(panel.lineCfgs.save().contains("name=\"sync2\""));
    }

    @Test
    void theSessionAndXotLogsShowWhatTheDeviceReturns() throws Exception {
        FsShowLogPanel log = (FsShowLogPanel) TestSupport.field(panel, "m_fsShowLogPanel");
        log.refreshLog();
        TestSupport.waitFor("the session log", () -> log.jTextAreaGwLog.getText().contains("Device stand-in started"));
        FsShowLogPanel xot = (FsShowLogPanel) TestSupport.field(panel, "m_fsShowXotLogPanel");
        TestSupport.select(panel, "XOT Log");
        TestSupport.waitFor("the XOT log", () -> xot.jTextAreaGwLog.getText().contains("XOT log started"));
        // The XOT panel must show only the XOT log, not the session log text.
        assertFalse(xot.jTextAreaGwLog.getText().contains("Device stand-in started"));
        // The first combo box found in the XOT panel; picking index 1 is expected to start
        // m_timer.
        javax.swing.JComboBox<?> every = TestSupport.find(xot, javax.swing.JComboBox.class, c -> true);
        TestSupport.onEdt(() -> every.setSelectedIndex(1));
        assertNotNull(TestSupport.field(xot, "m_timer"));
        // Selecting another tree node must stop and clear the XOT log's timer.
        TestSupport.select(panel, "Session Log");
        assertNull(TestSupport.field(xot, "m_timer"), "leaving the XOT log stops its refresh");
    }

    @Test
    void theAsyncLinesTableOpensALineOnDoubleClick() throws Exception {
        JTable table = panel.asyncLinesPane.asyncLinesTable;
        // The async table holds four rows, and row 2 is expected to be Port1.
        assertEquals(4, table.getRowCount());
        TestSupport.onEdt(() -> {
            java.awt.Rectangle cell = table.getCellRect(2, 0, true);
            // Builds a two-click BUTTON1 event one pixel inside row 2, column 0 and passes it
            // straight to linesTableMouseClicked.
            panel.linesTableMouseClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0,
                    cell.x + 1, cell.y + 1, 2, false, MouseEvent.BUTTON1), table, true);
        });
        // The double click must both show an FsAsyncConfigPane and select Port1's node in the
        // tree.
        JComponent shown = (JComponent) ((javax.swing.JSplitPane) TestSupport.field(panel, "FsMgmtSplitPane")).getRightComponent();
        assertTrue(shown instanceof FsAsyncConfigPane);
        assertEquals("Port1", ((FsLineCfg) ((DefaultMutableTreeNode) ((javax.swing.JTree) TestSupport.field(panel, "FsMgmtTree"))
                .getSelectionPath().getLastPathComponent()).getUserObject()).nameDoc.getStringValue());
    }

    @Test
    void everyHelpIdOfTheConsoleHasATopic() throws Exception {
        HelpSet hs = panel.mainHS;
        assertTrue(hs.getCombinedMap().isValidID("overview", hs));
        int ids = 0;
        // Scans the panel's own instance fields that hold JComponents; static fields and
        // components without a HelpID client property are skipped.
        for (java.lang.reflect.Field f : FsmgmtConfigPanel.class.getDeclaredFields()) {
            if (!JComponent.class.isAssignableFrom(f.getType()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            JComponent c = (JComponent) f.get(panel);
            Object id = c == null ? null : c.getClientProperty("HelpID");
            if (id == null) continue;
            ids++;
            assertTrue(hs.getCombinedMap().isValidID((String) id, hs), "help ID " + id);
        }
        // Guards against an empty scan: more than ten IDs must have been checked.
        assertTrue(ids > 10);
    }

    @Test
    void theAuxAutoCallIsEditedAndCheckedAtSave() throws Exception {
        FsLineCfg aux = line("AUX");
        FsAsyncConfigPane[] pane = new FsAsyncConfigPane[1];
        // Builds a fresh pane for the AUX line on the event thread; the one-element array carries
        // it out of the lambda.
        TestSupport.onEdt(() -> pane[0] = new FsAsyncConfigPane(aux, panel));
        assertEquals("sync0", aux.x25lineName, "the line of the SVC route to the called NUA");
        // The called NUA field is found by its value 3001, which comes from the sample
        // configuration.
        javax.swing.JTextField called = TestSupport.find(pane[0], javax.swing.JTextField.class, f -> f.getText().equals("3001"));
        // Cleared first, so the next assertion proves that the edit set it.
        FsmgmtConfigPanel.bChanged.setValue(false);
        TestSupport.onEdt(() -> called.setText("3002"));
        // Typing into the field writes straight through to asyncCalledNUAChanged, with no save
        // needed.
        assertEquals("3002", aux.asyncCalledNUAChanged);
        assertTrue(FsmgmtConfigPanel.bChanged.getValue());
        // An unknown line name makes invalidLine return the auto-call message that names it.
        aux.x25lineName = "gone";
        assertEquals("Auto Call: Line Name gone Cannot find the line Name.", panel.lineCfgs.invalidLine(panel));
        // The line selector is the combo box whose last item is XOT.
        javax.swing.JComboBox<?> lines = TestSupport.find(pane[0], javax.swing.JComboBox.class, c -> c.getItemCount() > 0 && "XOT".equals(c.getItemAt(c.getItemCount() - 1)));
        TestSupport.onEdt(() -> lines.setSelectedItem("XOT"));
        assertEquals("XOT", aux.x25lineName);
        // With XOT chosen, the check moves on to the destination IP/host, which AUX does not have.
        assertEquals("Auto Call:  Destination IP/host must not be null", panel.lineCfgs.invalidLine(panel));
    }

    @Test
    void aReservedTelnetPortIsRefused() throws Exception {
        AsyncLineCfgTelnet telnet = (AsyncLineCfgTelnet) line("Telnet PAD");
        FsAsyncConfigPane[] pane = new FsAsyncConfigPane[1];
        TestSupport.onEdt(() -> pane[0] = new FsAsyncConfigPane(telnet, panel));
        JSpinner port = TestSupport.find(pane[0], JSpinner.class, sp -> true);
        // Port 2000 is stored at once; 8530 is refused with a dialog, and telnetPort keeps 2000.
        TestSupport.onEdt(() -> port.setValue(2000));
        assertEquals(2000, telnet.telnetPort);
        TestSupport.onEdt(() -> port.setValue(8530));
        TestSupport.waitFor("the refusal", () -> dialogs.messages.contains("Telnet port 8530 is reserved by the system"));
        assertEquals(2000, telnet.telnetPort);
    }

    @Test
    void aTcpToX25RouteIsAddedEditedAndCheckedForItsPort() throws Exception {
        FsgatewayHostCfgs hosts = (FsgatewayHostCfgs) TestSupport.field(panel, "m_gwHostCfgs");
        FsGwHostEditDialogTCPX25[] dialog = new FsGwHostEditDialogTCPX25[1];
        TestSupport.onEdt(() -> {
            // As this test uses it, false with index -1 adds a new host, while true with index 0
            // below edits the first one.
            dialog[0] = new FsGwHostEditDialogTCPX25(null, true, false, hosts, -1, 0);
            dialog[0].txt_Name.setText("Host1");
            dialog[0].txt_RemoteNUA.setText("3001");
            // Calls focusLost on the field's last focus listener directly, as leaving the field
            // would, so the backup line is looked up from 3001 before the add.
            dialog[0].txt_RemoteNUA.getFocusListeners()[dialog[0].txt_RemoteNUA.getFocusListeners().length - 1].focusLost(null);
            dialog[0].AddCfgToList();
        });
        assertEquals(1, hosts.m_hostCfgs.size());
        FsgatewayHostCfg host = (FsgatewayHostCfg) hosts.m_hostCfgs.get(0);
        // With no host yet, the local port taken is 15000, the same value as m_nTcpPort read at
        // start.
        assertEquals(15000, host.m_nLocalTcpPort, "the next free gateway port");
        assertEquals(0, host.m_nIsIncoming);
        assertEquals(1, host.m_nBackupLineEnable, "the backup SVC route to 3001 gives the backup line");
        assertEquals(2, host.m_nBackupLine);
        assertEquals("Host1", hosts.m_tableModel_outgoing.getValueAt(0, 0));

        TestSupport.onEdt(() -> {
            // The edit opens with the stored NUA, and AddCfgToList writes the new one into the
            // same host object.
            dialog[0] = new FsGwHostEditDialogTCPX25(null, true, true, hosts, 0, 0);
            assertEquals("3001", dialog[0].txt_RemoteNUA.getText());
            dialog[0].txt_RemoteNUA.setText("4001");
            dialog[0].AddCfgToList();
        });
        assertEquals("4001", host.m_cDestNUA);

        // Each bad port is tried on a new Host2: 15000 clashes with Host1 and 8530 is reserved,
        // and the message says which.
        for (int port : new int[] {15000, 8530}) {
            TestSupport.onEdt(() -> {
                dialog[0] = new FsGwHostEditDialogTCPX25(null, true, false, hosts, -1, 0);
                dialog[0].txt_Name.setText("Host2");
                dialog[0].txt_RemoteNUA.setText("3001");
                dialog[0].spin_LocalPort.setValue(port);
            });
            // Queued rather than run through onEdt, because AddCfgToList opens the refusal dialog;
            // the test then waits for its message.
            java.awt.EventQueue.invokeLater(() -> dialog[0].AddCfgToList());
            TestSupport.waitFor("the refusal of " + port, () -> dialogs.messages.contains(port == 8530
                    ? "Local TCP Port 8530 is reserved by the system" : "Local TCP Port 15000 is used by Host1"));
        }
        // Neither refused host was added.
        assertEquals(1, hosts.m_hostCfgs.size());
    }

    @Test
    @Order(Integer.MAX_VALUE - 1)
    void aRouteTableKeepsTheColumnWidthTheUserSet() throws Exception {
        FsPVCRoutesPanel pvcs = (FsPVCRoutesPanel) TestSupport.field(panel, "m_PVCPanel");
        JTable table = (JTable) TestSupport.field(pvcs, "Tbl_PVC");
        TestSupport.onEdt(() -> {
            // Sets column 1 to a width of 200 and deletes the selected first PVC in one
            // event-thread step; the delete must keep that width.
            table.getColumnModel().getColumn(1).setWidth(200);
            table.setRowSelectionInterval(0, 0);
            pvcs.DeletePVC();
        });
        // This empties the shared PVC list, which is why the test runs second to last.
        assertEquals(0, FsLineCfgs.pvcData.size());
        assertEquals(200, table.getColumnModel().getColumn(1).getWidth());
    }
}
