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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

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

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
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

    /** Answers every option dialog that shows, with its first option, and keeps its message. */
    static class DialogAnswerer extends Thread {
        final List<String> messages = new CopyOnWriteArrayList<>();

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
                    SwingUtilities.invokeLater(() -> pane.setValue(options == null ? JOptionPane.OK_OPTION : options[0]));
                }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        }
    }
}
