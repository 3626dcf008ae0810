import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/** Starts the console and the device stand-in as a user would, and reads and drives what they show. */
class TestSupport {
    /** A copy of a sample home folder, so a run never changes tracked files. */
    static File copyHome(String name) throws IOException {
        Path dir = Files.createTempDirectory("fsmgmt-" + name);
        for (File f : new File("homes", name).listFiles()) Files.copy(f.toPath(), dir.resolve(f.getName()));
        return dir.toFile();
    }

    static FsDeviceStandIn startDevice(File home) throws IOException {
        FsDeviceStandIn device = new FsDeviceStandIn(home);
        device.start(0, 0);
        return device;
    }

    /** fsmgmt.main on the home folder, against the stand-in's management port. */
    static FsmgmtConfigPanel startConsole(File home, FsDeviceStandIn device, String... mode) throws Exception {
        System.setProperty("user.dir", home.getAbsolutePath());
        String[] args = new String[2 + mode.length];
        args[0] = "127.0.0.1";
        args[1] = Integer.toString(device.getTcpPort());
        System.arraycopy(mode, 0, args, 2, mode.length);
        fsmgmt.main(args);
        onEdt(() -> { });
        return FsmgmtConfigPanel.mainFrame;
    }

    /** The standalone console in gateway mode on a copy of the sample gateway folder. */
    static FsmgmtConfigPanel startGateway() throws Exception {
        File home = copyHome("gateway");
        return startConsole(home, startDevice(home), "0", "0", "1");
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for the condition, then for the rest of the action the event thread is running. */
    static void waitForAction(String what, BooleanSupplier condition) throws Exception {
        waitFor(what, condition);
        onEdt(() -> { });
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static Object field(Object owner, String name) throws Exception {
        Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    static Object call(Object owner, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = owner.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(owner, args);
    }

    /** What a release of the mouse on a popup menu item does. */
    static void release(JMenuItem item) {
        MouseEvent e = new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false);
        for (MouseListener l : item.getMouseListeners()) if (l instanceof FsmgmtMouseListener) l.mouseReleased(e);
    }

    static <T extends Component> T find(Container in, Class<T> type, java.util.function.Predicate<T> match) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && match.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Selects the first tree node, depth first, that shows this text or holds this object, as a click does. */
    static DefaultMutableTreeNode select(FsmgmtConfigPanel panel, Object shown) throws Exception {
        JTree tree = (JTree) field(panel, "FsMgmtTree");
        Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.getUserObject() == shown || node.toString().equals(shown)) {
                onEdt(() -> tree.setSelectionPath(new TreePath(node.getPath())));
                return node;
            }
        }
        throw new AssertionError("no tree node " + shown);
    }

    /** The view on the right of the console. */
    static Component shown(FsmgmtConfigPanel panel) throws Exception {
        Component right = ((JSplitPane) field(panel, "FsMgmtSplitPane")).getRightComponent();
        return right instanceof JScrollPane ? ((JScrollPane) right).getViewport().getView() : right;
    }

    static void doubleClick(JTable table, int row) throws Exception {
        onEdt(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 2,
                row * table.getRowHeight() + 2, 2, false, MouseEvent.BUTTON1)));
    }

    /** A left-button release over the button, as the console's buttons act on it. */
    static void press(JButton button) throws Exception {
        onEdt(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /** The same, without waiting, for a button that opens a modal dialog. */
    static void pressLater(JButton button) {
        later(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /** Runs later on the event thread, for an action that opens a modal dialog. */
    static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /** Waits for a showing window of this type. */
    static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor("a " + type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) found[0] = w;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Opens the route dialog with the button, lets fill set it up on the event thread, then presses its OK. */
    static <T extends Window> void dialog(JButton opener, Class<T> type, String ok, java.util.function.Consumer<T> fill) throws Exception {
        pressLater(opener);
        T dialog = showing(type);
        onEdt(() -> fill.accept(dialog));
        press((JButton) field(dialog, ok));
        waitForAction("the dialog to close", () -> !dialog.isShowing());
    }

    static void set(Object owner, String name, String text) {
        try { ((javax.swing.JTextField) field(owner, name)).setText(text); } catch (Exception e) { throw new AssertionError(e); }
    }

    static void choose(Object owner, String name, String item) {
        try { ((javax.swing.JComboBox<?>) field(owner, name)).setSelectedItem(item); } catch (Exception e) { throw new AssertionError(e); }
    }

    static JMenuItem item(JPopupMenu popup, String text) {
        for (Component c : popup.getComponents())
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(text)) return (JMenuItem) c;
        throw new AssertionError("no popup item " + text);
    }

    /** Shows the line popup as a right-click on the tree does, then hides it again. */
    static JPopupMenu showPopup(FsmgmtConfigPanel panel, FsLineCfg line) throws Exception {
        JTree tree = (JTree) field(panel, "FsMgmtTree");
        JPopupMenu popup = (JPopupMenu) field(panel, "popup");
        onEdt(() -> {
            try {
                call(panel, "showPopup", new Class<?>[] {MouseEvent.class, FsLineCfg.class},
                        new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, true, MouseEvent.BUTTON3), line);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            popup.setVisible(false);
        });
        return popup;
    }

    /** One value of each route, in order, space-separated. */
    static String column(java.util.Vector<?> routes, java.util.function.Function<Object, String> value) {
        StringBuilder s = new StringBuilder();
        for (Object r : routes) s.append(value.apply(r)).append(' ');
        return s.toString().trim();
    }

    /** A release on the item of the console's popup, for the line or port the popup was shown for. */
    static void popup(FsmgmtConfigPanel panel, String popupName, Object forWhat, String text) throws Exception {
        JPopupMenu popup = (JPopupMenu) field(panel, popupName);
        popup.putClientProperty(forWhat instanceof FsPortCfg ? "portCfg" : "lineCfg", forWhat);
        JMenuItem item = item(popup, text);
        later(() -> release(item));
    }

    /** The topic that the last help window opened shows. */
    static String helpShown() {
        String id = null;
        for (Window w : Window.getWindows()) {
            if (!w.isShowing() || !(w instanceof Container)) continue;
            javax.help.JHelpContentViewer viewer = find((Container) w, javax.help.JHelpContentViewer.class, v -> true);
            if (viewer != null && viewer.getModel().getCurrentID() != null) id = viewer.getModel().getCurrentID().id;
        }
        return id;
    }

    /** Answers every option dialog that shows, with the chosen option (the first unless set), and keeps its message. */
    static class DialogAnswerer extends Thread {
        final List<String> messages = new CopyOnWriteArrayList<>();
        volatile int option = 0;
        volatile String input;

        DialogAnswerer() {
            setDaemon(true);
            start();
        }

        public void run() {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (!(w instanceof JDialog) || !w.isShowing()) continue;
                    JOptionPane pane = find(((JDialog) w).getContentPane(), JOptionPane.class, p -> true);
                    if (pane == null || "no".equals(pane.getClientProperty("dismiss"))) continue;
                    messages.add(String.valueOf(pane.getMessage()));
                    Object[] options = pane.getOptions();
                    if (pane.getWantsInput()) pane.setInputValue(input);
                    SwingUtilities.invokeLater(() -> pane.setValue(options == null ? JOptionPane.OK_OPTION : options[option]));
                }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        }
    }
}
