/*
 * Walks one gateway console through the adapter and port views and the line actions a user takes
 * in one sitting. The steps are: open a card and a port, create X.25, multiport and async lines,
 * then delete, rename, attach and clone. The ten tests run in @Order sequence on a shared panel
 * and dialog answerer, and each depends on what earlier ones left. For example, the attach frees
 * FL000002 port 0, which the clone then fills. Lookups go through the panel's live card list and
 * the tree selection.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Adapters, ports and the line actions of the gateway console, in the order a user takes them on one start. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GatewayLinesTest {
    static FsmgmtConfigPanel panel;
    static TestSupport.DialogAnswerer dialogs;

    @BeforeAll
    static void start() throws Exception {
        dialogs = new TestSupport.DialogAnswerer();
        panel = TestSupport.startGateway();
    }

    /**
     * Finds a card by serial in the panel's card list; a reflection failure or an unknown serial
     * ends the test with an AssertionError.
     */
    static FsCardCfg card(String serial) {
        FsCardCfgs cards;
        try { cards = (FsCardCfgs) TestSupport.field(panel, "cardCfgs"); } catch (Exception e) { throw new AssertionError(e); }
        for (Object c : cards.cardCfgs)
            if (((FsCardCfg) c).serial.equals(serial)) return (FsCardCfg) c;
        throw new AssertionError(serial);
    }

    static FsPortCfg port(String serial, int index) {
        return (FsPortCfg) card(serial).portCfgs.portCfgs.get(index);
    }

    /**
     * The line attached to the port, or null while the port is free.
     */
    static FsLineCfg lineOn(String serial, int index) {
        return (FsLineCfg) port(serial, index).lineRef;
    }

    /**
     * User object of the tree's current selection, used to check what a double click or a create
     * opened.
     */
    static Object selected() throws Exception {
        JTree tree = (JTree) TestSupport.field(panel, "FsMgmtTree");
        return ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject();
    }

    static JButton button(String name) throws Exception {
        return (JButton) TestSupport.field(panel, name);
    }

    @Test
    @Order(1)
    void theCardsTableOpensACardWhoseTableOpensAPort() throws Exception {
        TestSupport.select(panel, "FLIC(s)");
        JTable cards = (JTable) TestSupport.field(panel, "FsCardsTable");
        assertEquals(3, cards.getRowCount());
        // Row 1 of the cards table is FL000002; double-clicking it selects that card, and its
        // ports table then has four rows.
        TestSupport.doubleClick(cards, 1);
        assertSame(card("FL000002"), selected());
        JTable ports = (JTable) TestSupport.field(panel, "FsCardTable");
        assertEquals(4, ports.getRowCount());
        TestSupport.doubleClick(ports, 1);
        assertSame(port("FL000002", 1), selected());
        assertSame(TestSupport.field(panel, "FsPortScrollPane"),
                ((javax.swing.JSplitPane) TestSupport.field(panel, "FsMgmtSplitPane")).getRightComponent());
        assertEquals("FL000002", ((JTextField) TestSupport.field(panel, "PortsCardSerialTxt")).getText());
        assertEquals("<none>", ((JTextField) TestSupport.field(panel, "PortsLineTxt")).getText());
    }

    @Test
    @Order(2)
    void thePortViewCreatesAnX25LineAndThenEditsIt() throws Exception {
        TestSupport.select(panel, port("FL000002", 1));
        assertEquals("Create", button("LineEditBtn").getText());
        assertFalse(button("LineEditBtn_async").isVisible(), "no async line on a sync-only card");
        // On a free port the button reads Create; clicking it makes an X.25 line, selects it and
        // opens tab 1, and the same button then reads Edit.
        TestSupport.onEdt(button("LineEditBtn")::doClick);
        FsLineCfg line = lineOn("FL000002", 1);
        assertEquals(FsLineCfg.cLINETYPE_X25, line.lineType);
        assertSame(line, selected());
        assertEquals(1, ((JTabbedPane) TestSupport.field(panel, "X25LineConfigTabbedPane")).getSelectedIndex());
        TestSupport.select(panel, port("FL000002", 1));
        assertEquals("Edit", button("LineEditBtn").getText());
    }

    @Test
    @Order(3)
    void createLinesMakesALineOnEachSelectedEmptyPort() throws Exception {
        JTree tree = (JTree) TestSupport.field(panel, "FsMgmtTree");
        FsPortCfg sync = port("FL000002", 2), serial = port("MS000001", 0);
        // Selects two empty ports, one sync and one multiserial, then fires the port popup item
        // with the empty label; the one action creates a line on each, typed by its port.
        TestSupport.onEdt(() -> tree.setSelectionPaths(new TreePath[] {
            new TreePath(sync.node.getPath()), new TreePath(serial.node.getPath())}));
        TestSupport.popup(panel, "portPopup", sync, "");
        TestSupport.waitForAction("both lines", () -> sync.lineRef != null && serial.lineRef != null);
        assertEquals(FsLineCfg.cLINETYPE_X25, ((FsLineCfg) sync.lineRef).lineType);
        assertEquals(FsLineCfg.cLINETYPE_MULTIPORT, ((FsLineCfg) serial.lineRef).lineType);
    }

    @Test
    @Order(4)
    void aMultiserialPortCreatesAMultiportLine() throws Exception {
        // A multiserial port's button makes a multiport line, and the async lines table grows to
        // match.
        TestSupport.select(panel, port("MS000001", 2));
        TestSupport.onEdt(button("LineEditBtn")::doClick);
        assertEquals(FsLineCfg.cLINETYPE_MULTIPORT, lineOn("MS000001", 2).lineType);
        TestSupport.select(panel, "Async Lines");
        assertEquals(panel.lineCfgs.getLinesByType(true).size(), panel.asyncLinesPane.asyncLinesTable.getRowCount());
    }

    @Test
    @Order(5)
    void aFreedCommsThreePortOffersAndCreatesAnAsyncLine() throws Exception {
        // Deleting Serial1 frees FL000001 port 1, whose view then offers both an X.25 and an async
        // create button.
        FsLineCfg serial1 = panel.lineCfgs.getLineByName("Serial1");
        TestSupport.popup(panel, "popup", serial1, "Delete");
        TestSupport.waitForAction("the delete", () -> panel.lineCfgs.getLineByName("Serial1") == null);
        TestSupport.select(panel, port("FL000001", 1));
        assertEquals("Create X.25 Line", button("LineEditBtn").getText());
        assertTrue(button("LineEditBtn_async").isVisible());
        TestSupport.onEdt(button("LineEditBtn_async")::doClick);
        assertEquals(FsLineCfg.cLINETYPE_FSASYNC, lineOn("FL000001", 1).lineType);
    }

    @Test
    @Order(6)
    void aDoubleClickInTheX25LinesTableSelectsTheLine() throws Exception {
        TestSupport.select(panel, "X.25 Lines");
        JTable lines = (JTable) TestSupport.field(panel, "X25LinesTable");
        assertEquals(panel.lineCfgs.getLinesByType(false).size(), lines.getRowCount());
        TestSupport.doubleClick(lines, 1);
        assertSame(panel.lineCfgs.getLinesByType(false).get(1), selected());
    }

    @Test
    @Order(7)
    void renameRefusesXotAndTheRoutesFollowTheNewName() throws Exception {
        FsLineCfg sync2 = panel.lineCfgs.getLineByName("sync2");
        // dialogs.input is the name typed into the rename prompt; XOT is refused with a message,
        // and the line keeps its name.
        dialogs.input = "XOT";
        TestSupport.popup(panel, "popup", sync2, "Rename");
        TestSupport.waitFor("the refusal", () -> dialogs.messages.contains("'XOT' is an illegal line name!"));
        dialogs.input = "trunk2";
        TestSupport.popup(panel, "popup", sync2, "Rename");
        TestSupport.waitForAction("the rename", () -> panel.lineCfgs.getLineByName("trunk2") == sync2);
        // Every SVC and PVC route that named the line now names trunk2, and the generated save
        // text carries the new name.
        assertEquals("sync0 trunk2 XOT", TestSupport.column(FsLineCfgs.svcData, r -> ((FsSVCData) r).strDestLineName));
        assertEquals("trunk2", ((FsPVCData) FsLineCfgs.pvcData.get(0)).strDestLineName);
        assertTrue(panel.lineCfgs.save().contains("name=\"trunk2\""));
    }

    @Test
    @Order(8)
    void attachMovesALineToAnotherPort() throws Exception {
        FsLineCfg trunk = panel.lineCfgs.getLineByName("trunk2");
        // Attach only arms the move, held in attachLineCfg; the port popup on the target completes
        // it, freeing FL000002 port 0 and setting portIdx to 3.
        TestSupport.popup(panel, "popup", trunk, "Attach to Port...");
        FsPortCfg target = port("FL000002", 3);
        TestSupport.waitFor("the pending attach", () -> {
            try { return TestSupport.field(panel, "attachLineCfg") == trunk; } catch (Exception e) { return false; }
        });
        TestSupport.popup(panel, "portPopup", target, "");
        TestSupport.waitForAction("the move", () -> trunk.portRef == target);
        assertNull(port("FL000002", 0).lineRef);
        assertEquals(3, trunk.portIdx);
    }

    @Test
    @Order(9)
    void cloneCopiesALineOntoAFreePort() throws Exception {
        FsX25LineCfg sync0 = (FsX25LineCfg) panel.lineCfgs.getLineByName("sync0");
        int lines = panel.lineCfgs.getLinesByType(false).size();
        // Clone is armed the same way through cloneLineCfg. It fills FL000002 port 0, freed by the
        // attach, with a new object carrying sync0's NUA, and the X.25 line count rises by one.
        TestSupport.popup(panel, "popup", sync0, "Clone..");
        TestSupport.waitFor("the pending clone", () -> {
            try { return TestSupport.field(panel, "cloneLineCfg") == sync0; } catch (Exception e) { return false; }
        });
        TestSupport.popup(panel, "portPopup", port("FL000002", 0), "");
        TestSupport.waitForAction("the clone", () -> lineOn("FL000002", 0) != null);
        FsX25LineCfg clone = (FsX25LineCfg) lineOn("FL000002", 0);
        assertNotSame(sync0, clone);
        assertEquals(sync0.genNUADoc.getStringValue(), clone.genNUADoc.getStringValue());
        assertEquals(lines + 1, panel.lineCfgs.getLinesByType(false).size());
    }

    @Test
    @Order(10)
    void anAsyncLinesNameIsShownNotTyped() throws Exception {
        TestSupport.select(panel, panel.lineCfgs.getLineByName("Telnet PAD"));
        // The name field of an async line's pane is found by its text and must be read-only.
        JTextField name = TestSupport.find((FsAsyncConfigPane) TestSupport.shown(panel), JTextField.class,
                f -> f.getText().equals("Telnet PAD"));
        assertFalse(name.isEditable());
    }
}
