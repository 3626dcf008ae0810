/*
 * Drives the gateway console's routing views as a user would and checks the shared route data they
 * write into. One console and one DialogAnswerer are started once for the class, so every test
 * works on the same FsmgmtConfigPanel, the static FsLineCfgs vectors and the panel's host configs.
 * Each test that adds a route removes it again, so the counts the other tests expect hold whatever
 * order they run in. Add and edit go through TestSupport.dialog, which opens the modal dialog
 * later on the event thread, fills it and presses OK; deletes are also queued with later, because
 * their modal confirmation is answered by the DialogAnswerer thread.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Routing, gateway routes and log settings of the gateway console. The sample data grants no
 * licence, so the save leaves routes and hosts out; these tests check what the views hand to it.
 */
class GatewayRoutesTest {
    /**
     * The console's main frame, shared by every test, so a route or flag left changed by one test
     * is seen by the next.
     */
    static FsmgmtConfigPanel panel;
    /**
     * Answers each option dialog with its first option; its message list grows across all tests,
     * which is why a prompt is checked with contains rather than by position.
     */
    static TestSupport.DialogAnswerer dialogs;

    @BeforeAll
    static void start() throws Exception {
        // Started before the console so that an option dialog shown while the console starts is
        // answered instead of blocking startup.
        dialogs = new TestSupport.DialogAnswerer();
        panel = TestSupport.startGateway();
    }

    static JButton button(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, so a button declared in a superclass
        // gives NoSuchFieldException, and a field that is not a JButton gives ClassCastException.
        return (JButton) TestSupport.field(owner, name);
    }

    @Test
    void theRoutingSummaryCountsTheRoutes() throws Exception {
        TestSupport.select(panel, "X.25 & XOT Routing");
        JTable summary = (JTable) TestSupport.field(panel, "FsSwitchRoutingJTable");
        // assertEquals(Object, Object) is used, so the count cell must hold an Integer equal to
        // the vector's size, not the text of the number.
        assertEquals("SVC", summary.getValueAt(0, 0));
        assertEquals(FsLineCfgs.svcData.size(), summary.getValueAt(0, 1));
        assertEquals(FsLineCfgs.pvcData.size(), summary.getValueAt(1, 1));
    }

    @Test
    void svcRoutesAreAddedEditedAndDeleted() throws Exception {
        TestSupport.select(panel, "SVC Routes");
        // shown unwraps a scroll pane, so this is the SVC panel itself, not its JScrollPane.
        FsSVCRoutesPanel svcs = (FsSVCRoutesPanel) TestSupport.shown(panel);
        JTable table = (JTable) TestSupport.field(svcs, "jTbl_SVC");
        TestSupport.dialog(button(svcs, "cmdAddSVC"), FsSVCAddDialog.class, "cmd_Save", d -> {
            TestSupport.set(d, "txt_X25Addr", "5001");
            TestSupport.choose(d, "comb_Lines", "sync2");
        });
        // The sample data starts with the three SVCs 3001, 3001 and 4001; the new route is
        // appended, so it comes last.
        assertEquals("3001 3001 4001 5001", TestSupport.column(FsLineCfgs.svcData, r -> ((FsSVCData) r).strDestNUA));
        // Index 3 is the fourth route, the one just added.
        assertEquals("sync2", ((FsSVCData) FsLineCfgs.svcData.get(3)).strDestLineName);
        assertEquals(4, table.getRowCount());

        // Edit acts on the selected row; row 3 is the added route, and the edit replaces its
        // address in place, so the order stays 3001 3001 4001 5002.
        TestSupport.onEdt(() -> table.setRowSelectionInterval(3, 3));
        TestSupport.dialog(button(svcs, "cmdEditSVC"), FsSVCAddDialog.class, "cmd_Save", d -> TestSupport.set(d, "txt_X25Addr", "5002"));
        assertEquals("3001 3001 4001 5002", TestSupport.column(FsLineCfgs.svcData, r -> ((FsSVCData) r).strDestNUA));

        TestSupport.onEdt(() -> table.setRowSelectionInterval(3, 3));
        // Cleared first so that the check after the delete proves the delete itself set the flag.
        FsmgmtConfigPanel.bChanged.setValue(false);
        // DeleteSVC shows a modal confirmation, which would block an invokeAndWait; queued with
        // later, the dialog is answered with its first option and the wait below proves that
        // option deletes.
        TestSupport.later(() -> svcs.DeleteSVC());
        // waitFor polls every 50 ms, up to 300 times, about 15 seconds, before failing.
        TestSupport.waitFor("the delete", () -> FsLineCfgs.svcData.size() == 3);
        assertTrue(FsmgmtConfigPanel.bChanged.getValue());
        assertTrue(dialogs.messages.contains("Are you sure you want to delete these selected SVCs?"));
    }

    @Test
    void pvcRoutesAreAddedEditedAndDeleted() throws Exception {
        TestSupport.select(panel, "PVC Routes");
        FsPVCRoutesPanel pvcs = (FsPVCRoutesPanel) TestSupport.shown(panel);
        JTable table = (JTable) TestSupport.field(pvcs, "Tbl_PVC");
        // The sample's PVC count is not assumed; the new route will sit at index before in both
        // the vector and the table.
        int before = FsLineCfgs.pvcData.size();
        TestSupport.dialog(button(pvcs, "cmdAddPVC"), FsPVCAddDialog.class, "cmd_Save", d -> {
            TestSupport.choose(d, "comb_SrcLine", "sync0");
            TestSupport.set(d, "txtLocalLCN", "2");
            TestSupport.choose(d, "comb_DestLine", "sync2");
            TestSupport.set(d, "txtRemoteLCN", "3");
        });
        assertEquals(before + 1, FsLineCfgs.pvcData.size());
        FsPVCData added = (FsPVCData) FsLineCfgs.pvcData.lastElement();
        // The two channel fields are numbers, so the dialog's texts "2" and "3" must have been
        // parsed; joining the four values checks them in one assertion.
        assertEquals("sync0 2 sync2 3", added.strSrcLineName + " " + added.nSrcChannel + " " + added.strDestLineName + " " + added.nDestChannel);
        assertEquals(before + 1, table.getRowCount());

        TestSupport.onEdt(() -> table.setRowSelectionInterval(before, before));
        TestSupport.dialog(button(pvcs, "cmdEditPVC"), FsPVCAddDialog.class, "cmd_Save", d -> TestSupport.set(d, "txtRemoteLCN", "4"));
        // The edit changes the route in place, so it is still the last element.
        assertEquals(4, ((FsPVCData) FsLineCfgs.pvcData.lastElement()).nDestChannel);

        TestSupport.onEdt(() -> table.setRowSelectionInterval(before, before));
        TestSupport.later(() -> pvcs.DeletePVC());
        // Brings the count back to where the test found it, so the routing summary test sees the
        // sample's count.
        TestSupport.waitFor("the delete", () -> FsLineCfgs.pvcData.size() == before);
    }

    @Test
    void x25ToTcpRoutesAreAddedEditedSwitchedAndDeleted() throws Exception {
        // The view below gets these same objects, so changes made through it show in the XML the
        // panel saves.
        FsgatewayHostCfgs hosts = (FsgatewayHostCfgs) TestSupport.field(panel, "m_gwHostCfgs");
        FsGwLogCfg logCfg = (FsGwLogCfg) TestSupport.field(panel, "m_fsGwLogCfg");
        // The licensed view, as FsmgmtConfigPanel builds it with nConfigMode 8.
        FsGwHostsPanel[] view = new FsGwHostsPanel[1];
        TestSupport.onEdt(() -> {
            view[0] = new FsGwHostsPanel(FsmgmtConfigPanel.frameParent, panel.lineCfgs, hosts, 8, 1, logCfg);
            view[0].setSize(view[0].getPreferredSize()); // laid out, so a press lands on its button
            view[0].doLayout();
        });
        // The first JTable found depth first in the view, which is the host route table.
        JTable table = TestSupport.find(view[0], JTable.class, t -> true);
        TestSupport.dialog(button(view[0], "jButtonGatewayAdd"), FsGwHostEditDialogX25TCP.class, "jButtonNewRoutingOK", d -> {
            TestSupport.set(d, "txt_Name", "Host1");
            TestSupport.set(d, "txt_GwNUA", "6001");
            TestSupport.set(d, "txt_IncallHost", "127.0.0.1");
        });
        // Assumes no host route in the sample data and none left by another test.
        assertEquals(1, hosts.m_hostCfgs.size());
        FsgatewayHostCfg host = (FsgatewayHostCfg) hosts.m_hostCfgs.get(0);
        // The X.25 to TCP dialog stores the route with m_nIsIncoming set to 1.
        assertEquals(1, host.m_nIsIncoming);
        assertEquals("Host1", table.getValueAt(0, 0));

        TestSupport.onEdt(() -> table.setRowSelectionInterval(0, 0));
        TestSupport.dialog(button(view[0], "jButtonGatewayEdit"), FsGwHostEditDialogX25TCP.class, "jButtonNewRoutingOK", d -> TestSupport.set(d, "txt_IncallHost", "127.0.0.2"));
        // Edit changes the stored object in place, so the reference taken above still sees the new
        // host.
        assertEquals("127.0.0.2", host.m_cTargetHost);

        TestSupport.onEdt(() -> table.setRowSelectionInterval(0, 0));
        // press dispatches the release inside invokeAndWait, so the button's work is done before
        // the assertion runs.
        TestSupport.press(button(view[0], "jButtonGatewayDisable"));
        assertEquals(1, host.m_nDisabled);
        // Clearing first makes the reselection a real change; a list selection model fires no
        // event when the selection is already the same, so listeners reacting to a new selection
        // run again.
        TestSupport.onEdt(() -> { table.clearSelection(); table.setRowSelectionInterval(0, 0); });
        TestSupport.press(button(view[0], "jButtonGatewayEnable"));
        assertEquals(0, host.m_nDisabled);

        TestSupport.onEdt(((javax.swing.JRadioButton) TestSupport.field(view[0], "jRadioButtonNUACalling"))::doClick);
        // Choosing the calling NUA sets routing type 1 in the shared log config, renames the
        // table's second column and adds the attribute to the hosts' XML.
        assertEquals(1, logCfg.GetNUARoutingType());
        assertEquals("Calling NUA", table.getColumnName(1));
        assertTrue(hosts.toXMLString().contains("RouteByMatchCallingNUA=\"1\""));

        TestSupport.onEdt(() -> table.setRowSelectionInterval(0, 0));
        // Delete asks for confirmation in a modal dialog, so the press is queued and the test
        // waits for the list to empty.
        TestSupport.pressLater(button(view[0], "jButtonGatewayDelete"));
        TestSupport.waitFor("the delete", () -> hosts.m_hostCfgs.isEmpty());
    }

    @Test
    void theLogLevelsGoIntoTheSavedGatewaySettings() throws Exception {
        TestSupport.select(panel, "Log Config");
        FsGwLogConfigPanel log = (FsGwLogConfigPanel) TestSupport.shown(panel);
        // Cleared so the check below proves that changing the combos set the flag.
        FsmgmtConfigPanel.bChanged.setValue(false);
        TestSupport.onEdt(() -> {
            TestSupport.choose(log, "jComboBoxX25XOTEventLog", "Info");
            TestSupport.choose(log, "jComboBoxTCPX25EventLog", "None");
            // field throws checked exceptions, which a Runnable cannot, so they are rethrown as an
            // AssertionError.
            try { ((JComboBox<?>) TestSupport.field(log, "combo_TraceLevel")).setSelectedIndex(3); } catch (Exception e) { throw new AssertionError(e); }
        });
        assertTrue(FsmgmtConfigPanel.bChanged.getValue());
        String saved = ((FsgatewayHostCfgs) TestSupport.field(panel, "m_gwHostCfgs")).toXMLString();
        // Info is saved as 3, None as 0, and trace index 3 as 3; the XML is passed as the failure
        // message so a mismatch shows what was saved.
        assertTrue(saved.contains("XOTX25LogLevel=\"3\"") && saved.contains("TCPX25LogLevel=\"0\"") && saved.contains("DataTraceLevel=\"3\""), saved);
    }

    @Test
    void aTelnetPortThatARouteUsesIsRefusedAtSave() throws Exception {
        FsgatewayHostCfgs hosts = (FsgatewayHostCfgs) TestSupport.field(panel, "m_gwHostCfgs");
        AsyncLineCfgTelnet telnet = (AsyncLineCfgTelnet) panel.lineCfgs.getLineByName("Telnet PAD");
        // Kept to be restored in the finally block.
        int port = telnet.telnetPort;
        TestSupport.onEdt(() -> {
            // The dialog is built without being shown; AddCfgToList adds the route from the fields
            // set below straight into hosts.
            FsGwHostEditDialogTCPX25 dialog = new FsGwHostEditDialogTCPX25(null, true, false, hosts, -1, 0);
            dialog.txt_Name.setText("Host2");
            dialog.txt_RemoteNUA.setText("3001");
            dialog.AddCfgToList();
        });
        FsgatewayHostCfg route = (FsgatewayHostCfg) hosts.m_hostCfgs.lastElement();
        // Giving the Telnet line the route's local TCP port makes the two clash.
        telnet.telnetPort = route.m_nLocalTcpPort;
        // An AUX line without auto call, checked first, must not end the check.
        panel.lineCfgs.lineCfgs.add(0, new AsyncLineCfgAux("Serial"));
        try {
            // invalidLine returns the error text for the first invalid line it finds, here the
            // port clash.
            assertEquals("Port " + telnet.telnetPort + " has been used by other application! Please specify other port number.",
                    panel.lineCfgs.invalidLine(panel));
        } finally {
            // Undoes all three changes even when the assertion fails, so later tests see the
            // sample data unchanged.
            telnet.telnetPort = port;
            panel.lineCfgs.lineCfgs.remove(0);
            hosts.m_hostCfgs.remove(route);
        }
    }
}
