/*
 * Drives the standalone console through its Swing tree on a copied adapters folder, and checks
 * what each user action does to the line configurations and to the changed flag. All tests share
 * the one console that start builds, so their order matters. The Order annotations run the
 * read-only check first and the XOT routes test last, because that test adds a route and deletes
 * Line B. Tests without an Order run between those two.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The standalone console in adapter mode on the sample adapters folder (an XOT adapter among them). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AdapterConsoleTest {
    /**
     * Static and shared by every test, so a line moved or edited by one test stays that way for
     * the later ones.
     */
    static FsmgmtConfigPanel panel;
    static JTree tree;

    @BeforeAll
    static void start() throws Exception {
        // The copy and its device are made before startConsole, which is handed the device.
        File home = TestSupport.copyHome("adapters");
        new TestSupport.DialogAnswerer();
        panel = TestSupport.startConsole(home, TestSupport.startDevice(home));
        // The tree is read from the panel's FsMgmtTree field by name; tests reach the panes the
        // same way.
        tree = (JTree) TestSupport.field(panel, "FsMgmtTree");
    }

    static void select(FsLineCfg line) throws Exception {
        // The path runs from the tree root to the line's node and is set on the event thread, so
        // the console builds the line's panes as it would for a user's click.
        TestSupport.onEdt(() -> tree.setSelectionPath(new TreePath(((DefaultTreeModel) tree.getModel()).getPathToRoot(line.node))));
    }

    @Test
    @Order(1)
    void viewingEachLineOutsideExpertModeChangesNothing() throws Exception {
        // Each line is cast to FsLineCfg, so getLinesByType(false) must hold only line
        // configurations.
        for (Object line : panel.lineCfgs.getLinesByType(false)) select((FsLineCfg) line);
        assertFalse(panel.getBExpertMode());
        // Both the static bChanged flag and lineCfgs.changed() must be false; either one would
        // make the console prompt on exit.
        assertFalse(FsmgmtConfigPanel.bChanged.getValue() || panel.lineCfgs.changed(), "File > Exit would not ask");
    }

    @Test
    void startShowsItsStepsThenTheAdaptersLinesAndXotRoutes() throws Exception {
        FsSplash splash = null;
        for (Window w : Window.getWindows()) if (w instanceof FsSplash) splash = (FsSplash) w;
        assertNotNull(splash);
        // The splash keeps the last step it was given, and by now it has been disposed, so it is
        // no longer showing.
        assertEquals("Completing initialization", splash.text);
        assertFalse(splash.isShowing());
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) TestSupport.field(panel, "root");
        assertEquals("FarSync Adapters", root.getChildAt(0).toString());
        assertEquals("X.25 Lines", root.getChildAt(1).toString());
        assertEquals("XOT Routes", root.getChildAt(2).toString());
        // The sample folder has three lines, counted under the second top-level node.
        assertEquals(3, root.getChildAt(1).getChildCount());
    }

    @Test
    void anXotLineHasTheXotTab() throws Exception {
        select(panel.lineCfgs.getLineByName("XOT Line"));
        JTabbedPane tabs = (JTabbedPane) TestSupport.field(panel, "X25LineConfigTabbedPane");
        assertTrue(tabs.indexOfTab("XOT") >= 0);
        select(panel.lineCfgs.getLineByName("Line A"));
        // The XOT tab must be removed again when a non-XOT line is selected, not only added for
        // the XOT line.
        assertEquals(-1, tabs.indexOfTab("XOT"));
    }

    @Test
    void typingIntoALayer3SpinnerEnablesSave() throws Exception {
        select(panel.lineCfgs.getLineByName("Line B"));
        FsLineLayer3Pane layer3 = (FsLineLayer3Pane) TestSupport.field(panel, "lineLayer3Pane");
        JSpinner spinner = (JSpinner) TestSupport.field(layer3, "L3InChanCountCtrl");
        JTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        // Cleared first, so that a true value afterwards can only come from the key release.
        FsmgmtConfigPanel.bChanged.setValue(false);
        TestSupport.onEdt(() -> {
            // The text is set before the release is delivered, because FsSpinnerKeyListener acts
            // on keyReleased, when the field text is already updated.
            field.setText("8");
            // Key events go to the focus owner, so the field's listeners get the key directly.
            KeyEvent key = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_8, '8');
            for (java.awt.event.KeyListener l : field.getKeyListeners()) l.keyReleased(key);
        });
        assertTrue(FsmgmtConfigPanel.bChanged.getValue());
        // The typed 8 must reach the line's saved value, not only the field.
        assertEquals(8, ((FsX25LineCfg) panel.lineCfgs.getLineByName("Line B")).l3InChanCountDoc.getSavedIntValue());
    }

    @Test
    void tickingApplicationDiagnosticsEnablesSave() throws Exception {
        FsX25LineCfg line = (FsX25LineCfg) panel.lineCfgs.getLineByName("Line B");
        select(line);
        FsLineAdvPane advanced = (FsLineAdvPane) TestSupport.field(panel, "lineAdvPane");
        FsmgmtConfigPanel.bChanged.setValue(false);
        TestSupport.onEdt(((javax.swing.JCheckBox) TestSupport.field(advanced, "AdvjChxEnAppDiags"))::doClick);
        // The click sets the line's l3EnableApplDiags field to 1.
        assertEquals(1, line.l3EnableApplDiags);
        assertTrue(FsmgmtConfigPanel.bChanged.getValue(), "the edit is saved or prompted for");
    }

    @Test
    void droppingAStoppedLineOnAFreePortMovesIt() throws Exception {
        FsLineCfg line = panel.lineCfgs.getLineByName("Line A");
        // The drop is tried only once the line reports Stopped.
        TestSupport.waitFor("the line's state", () -> line.szState.equals("Stopped"));
        int row = -1;
        // Finds the first tree row whose port has no line and sits on the card with the same
        // serial as Line A. The row < 0 test ends the loop at the first match.
        for (int r = 0; r < tree.getRowCount() && row < 0; r++) {
            Object o = ((DefaultMutableTreeNode) tree.getPathForRow(r).getLastPathComponent()).getUserObject();
            if (o instanceof FsPortCfg && ((FsPortCfg) o).lineRef == null
                    && ((FsCardCfg) ((FsPortCfgs) ((FsPortCfg) o).parent).parent).serial.equals(line.serial)) row = r;
        }
        Rectangle cell = tree.getRowBounds(row);
        FsPortCfg target = (FsPortCfg) ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
        Transferable dragged = new CustomStringSelection("Line A");
        // The event's drag methods are overridden so the drop needs no real drag. rejectDrop
        // throws, so a refused drop fails the test instead of passing silently.
        DropTargetDropEvent drop = new DropTargetDropEvent(tree.getDropTarget().getDropTargetContext(),
                new Point(cell.x + 2, cell.y + 2), DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE) {
            public Transferable getTransferable() { return dragged; }
            public boolean isDataFlavorSupported(DataFlavor f) { return dragged.isDataFlavorSupported(f); }
            public void acceptDrop(int action) { }
            public void rejectDrop() { throw new AssertionError("drop rejected"); }
            public void dropComplete(boolean success) { }
        };
        TestSupport.onEdt(() -> panel.drop(drop));
        assertSame(target, line.portRef);
        assertSame(line, target.lineRef);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void xotRoutesAreSavedAndOutliveTheDeleteOfAnotherLine() throws Exception {
        TestSupport.select(panel, "XOT Routes");
        FsSVCRoutesPanel routes = (FsSVCRoutesPanel) TestSupport.shown(panel);
        // The add dialog is filled with an X.25 address and an IP address and closed with its
        // cmd_Save button.
        TestSupport.dialog((javax.swing.JButton) TestSupport.field(routes, "cmdAddSVC"), FsSVCAddDialog_X.class, "cmd_Save", d -> {
            TestSupport.set(d, "txt_X25Addr", "7001");
            TestSupport.set(d, "txt_IPAddr", "127.0.0.1");
        });
        assertEquals(1, FsLineCfgs.svcData.size());
        // The new route must appear in the saved XML as its DestNUA attribute.
        assertTrue(panel.lineCfgs.save().contains("DestNUA=\"7001\""));
        FsLineCfg lineB = panel.lineCfgs.getLineByName("Line B");
        TestSupport.waitFor("the line's state", () -> lineB.szState.equals("Stopped"));
        TestSupport.popup(panel, "popup", lineB, "Delete");
        TestSupport.waitForAction("the delete", () -> panel.lineCfgs.getLineByName("Line B") == null);
        // FsLineCfgs.svcData is static, so the count shows that deleting Line B left the route
        // list unchanged.
        assertEquals(1, FsLineCfgs.svcData.size(), "the XOT line is still there");
    }
}
