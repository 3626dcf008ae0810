/*
 * Starts the console in FMG mode on a copy of the sample gateway folder, with a device started by
 * TestSupport. It checks the top tree nodes, waits for the device's session log to record a
 * getState for each line, and then checks the State column of the lines table.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.Test;

/** The standalone console in FMG mode (gateway argument 2) on the sample gateway folder. */
class FmgConsoleTest {
    @Test
    void startShowsTheLinesWithTheirStates() throws Exception {
        File home = TestSupport.copyHome("gateway");
        FsDeviceStandIn device = TestSupport.startDevice(home);
        FsmgmtConfigPanel panel = TestSupport.startConsole(home, device, "0", "0", "2");
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) TestSupport.field(panel, "root");
        StringBuilder top = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) top.append(root.getChildAt(i)).append('|');
        assertEquals("Lines|TCP-X.25 Gateway|X.25 & XOT Routing|Session Log|", top.toString());
        // Polls until the device has logged a getState for both sync0 and sync2, because the
        // queries go out after start returns.
        TestSupport.waitFor("one getState a line", () -> device.handle("ActionGetLog", "test").contains("Line 0/0 (sync0): getState")
                && device.handle("ActionGetLog", "test").contains("Line 2/0 (sync2): getState"));
        TestSupport.select(panel, "Lines");
        JTable lines = (JTable) TestSupport.field(panel, "X25LinesTable");
        assertSame(TestSupport.field(panel, "X25LinesScrollPane"), ((javax.swing.JSplitPane) TestSupport.field(panel, "FsMgmtSplitPane")).getRightComponent());
        assertEquals("State", lines.getColumnName(2));
        // Row 1 only reads Stopped once the state answer has arrived, so the value is awaited
        // rather than read once.
        TestSupport.waitFor("the states", () -> "Stopped".equals(lines.getValueAt(1, 2)));
    }
}
