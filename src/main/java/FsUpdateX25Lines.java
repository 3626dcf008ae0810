import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Re-attaches the view holding the X.25 lines panel to the right side of the split pane so it is
 * laid out again. This happens only while that panel is the one shown.
 */
public class FsUpdateX25Lines implements Runnable {
    private JSplitPane FsMgmtSplitPane;
    private JPanel X25LinesPanel;

    public FsUpdateX25Lines(JSplitPane FsMgmtSplitPane, JPanel X25LinesPanel) {
        this.FsMgmtSplitPane = FsMgmtSplitPane;
        this.X25LinesPanel = X25LinesPanel;
    }
    
    public synchronized void run() {
        // The panel is shown inside a scroll pane, which is what the split pane holds.
        java.awt.Component shown = FsMgmtSplitPane.getRightComponent();
        if (shown != null && javax.swing.SwingUtilities.isDescendingFrom(X25LinesPanel, shown)) {
            // Swapping the component can move the divider, so its position is saved and restored.
            int location = FsMgmtSplitPane.getDividerLocation();
            FsMgmtSplitPane.setRightComponent(null);
            FsMgmtSplitPane.setRightComponent(shown);
            FsMgmtSplitPane.setDividerLocation(location);
        }
    }
 
}
