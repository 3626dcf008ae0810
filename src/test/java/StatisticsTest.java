import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The statistics views (gateway, PHP mode). The Statistics node needs the licence, which the
 * sample data does not grant, so the panels are created directly as FsmgmtConfigPanel creates
 * them and pointed at the device stand-in's web server.
 */
class StatisticsTest {
    /**
     * Shared by all tests; its line counters and recorded sessions keep growing across them.
     */
    static FsDeviceStandIn device;

    @BeforeAll
    static void start() throws Exception {
        File home = TestSupport.copyHome("gateway");
        device = TestSupport.startDevice(home);
        // These are static globals, so they stay set for every later test in the same JVM.
        FsCommonStatic.bGatewayMode = true;
        FsCommonStatic.bPHPMode = true;
        FsCommonStatic.bApplet = true;
        FsCommonStatic.strRemoteAddr = "127.0.0.1";
        // Built from the free port the device took at start; the trailing slash leads to "//"
        // paths, which the device collapses.
        FsCommonStatic.strHomeURI = "http://127.0.0.1:" + device.getHttpPort() + "/";
        device.handle("<?xml version=\"1.0\"?><fsmgmtmsg><header content=\"start\"/><fslines><x25line netbAdpt=\"0\" netbLine=\"0\"/></fslines></fsmgmtmsg>", "test client");
    }

    @Test
    void theSummaryAndALinesPortStatisticsAreShown() throws Exception {
        FsStatisticsPanel panel = new FsStatisticsPanel("127.0.0.1", 8530, FsCommonStatic.strHomeURI);
        panel.SendStatisticsRequest("STA_SUM", "LinesNumber='0020';LinesName='sync0,sync2'");
        JTable summary = TestSupport.find(panel.jStatisticsSumP, JTable.class, t -> true);
        TestSupport.waitFor("the summary rows", () -> summary.getRowCount() == 2);
        assertEquals("sync0", summary.getValueAt(0, 0));
        assertEquals("Started", summary.getValueAt(0, 1));
        assertEquals("Stopped", summary.getValueAt(1, 1));
        assertEquals("64", summary.getValueAt(1, 4));
        TestSupport.waitFor("the status line", () -> panel.jTextFieldStatusfield.getText().equals("Retrieved the statistics data successfully."));

        FsStatLineRequest line = new FsStatLineRequest("sync0", 0, 0);
        panel.Set_FsStatLineRequest(line);
        // With the first tab selected, the refresh fills the port summary.
        panel.RefreshCurrPane();
        JTable portSum = TestSupport.find(panel.jPortSum_x25, JTable.class, t -> true);
        TestSupport.waitFor("the port summary", () -> portSum.getRowCount() > 0 && "sync0".equals(panel.statisticsSta.portSumSta.interfaceName));
        assertEquals("Started", panel.statisticsSta.portSumSta.status);
        // Call_request is the line's start count, one from the setup, provided no other test
        // started the line.
        assertEquals("1", panel.statisticsSta.portSumSta.Call_request);

        // Tab index 2 holds the port errors, which the next refresh requests.
        TestSupport.onEdt(() -> panel.jTabbedPane1.setSelectedIndex(2));
        panel.RefreshCurrPane();
        TestSupport.waitFor("the port errors", () -> panel.statisticsSta.PortErrorSta != null);
        // One change of state, Stopped to Started, from the setup.
        assertEquals("1", panel.statisticsSta.PortErrorSta.state_changes);
        JTable errors = TestSupport.find(panel.jPortErrorsP, JTable.class, t -> true);
        TestSupport.waitFor("the port errors table", () -> errors.getRowCount() > 0);
        panel.StopSendStatisticsRequest();

        String home = FsCommonStatic.strHomeURI;
        // Nothing is expected to listen on port 1 of the loopback address, so the request fails
        // and the panel shows its connection error.
        FsCommonStatic.strHomeURI = "http://127.0.0.1:1/";
        try {
            panel.SendStatisticsRequest("STA_SUM", "LinesNumber='00';LinesName='sync0'");
            TestSupport.waitFor("the connection failure", () -> panel.jTextFieldStatusfield.getText()
                    .equals("Error: failed to get status and statistics, check your connection."));
        } finally {
            // Stops polling and restores the address even if the wait fails, so later tests reach
            // the device.
            panel.StopSendStatisticsRequest();
            FsCommonStatic.strHomeURI = home;
        }
    }

    @Test
    void theSessionsArePagedAndSorted() throws Exception {
        // The device trims the keyword, so each call is a log request, but the payload grows by
        // one space each time; the recorded sizes run from 15 to 39, giving distinct counts to
        // sort on.
        for (int i = 0; i < 25; i++) device.handle("ActionGetXotLog" + " ".repeat(i), "test client");
        FsSessionsStatPanel panel = new FsSessionsStatPanel();
        FsSessionStatRequest request = new FsSessionStatRequest();
        panel.Set_FsSessionsStatRequest(request);
        panel.RefreshCurrPane();
        // More than 25 because the setup's start and the log requests are recorded too.
        TestSupport.waitFor("the first session", () -> panel.statisticsSta.sessionStat.getTotalSessions() > 25);
        panel.setNewRequestString("1-20", "Up", "Count");
        // The one-based range "1-20" becomes the zero-based "0-19", and the sort and order words
        // are lower-cased.
        assertEquals("up count 0-19", request.getStrSort() + " " + request.getStrOrder() + " " + request.getRange());
        JTable shown = (JTable) TestSupport.field(panel, "jTable1");
        // The range is inclusive, so 0 to 19 gives 20 rows.
        TestSupport.waitFor("a page of 20", () -> shown.getRowCount() == 20);
        assertEquals("Bytes", shown.getColumnName(3)); // the count field
        for (int r = 1; r < 20; r++)
            assertTrue(Integer.parseInt(String.valueOf(shown.getValueAt(r - 1, 3))) <= Integer.parseInt(String.valueOf(shown.getValueAt(r, 3))), "shown up by count");
        panel.StopSendStatisticsRequest();
    }

    @Test
    void theXotCountersAreShownAndReset() throws Exception {
        FsXOTStatPanel panel = new FsXOTStatPanel();
        panel.startStatsRequest();
        TestSupport.waitFor("the XOT counters", () -> panel.currentStats.portSumSta != null);
        assertEquals("xot8", panel.currentStats.portSumSta.interfaceName);
        JButton reset = TestSupport.find(panel, JButton.class, b -> b.getText().contains("Reset"));
        TestSupport.onEdt(reset::doClick);
        // Reading the XOT log through handle also records a session, which no other check depends
        // on.
        TestSupport.waitFor("the reset", () -> device.handle("ActionGetXotLog", "test client").contains("Statistics of xot8 reset"));
        panel.stopStatsRequest();
        // Reset while polling is stopped still sends the reset.
        TestSupport.onEdt(reset::doClick);
        // Splitting with limit -1 keeps trailing pieces, so three pieces means the reset text
        // occurs twice, once per reset.
        TestSupport.waitFor("the second reset", () -> device.handle("ActionGetXotLog", "test client").split("Statistics of xot8 reset", -1).length == 3);
        panel.stopStatsRequest();
    }
}
