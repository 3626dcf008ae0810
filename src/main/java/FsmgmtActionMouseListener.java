/*
 * Runs a start, stop or restart on an X.25 line when a popup menu item is released. setszAction
 * must be called first to set the action text and its numeric code. mouseReleased then refuses
 * while there are unsaved edits, reads the line from the popup's "lineCfg" client property, and
 * hands an allowed state change to a background FsCommsThread, whose completion object is a
 * CommAction built from the split pane and the lines panel.
 */
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;

public class FsmgmtActionMouseListener extends FsmgmtMouseListener {
    private FsmgmtConfigPanel parent;
    private JPopupMenu popup;
    private FsLineCfgs lineCfgs;

    private JSplitPane FsMgmtSplitPane;
    private JPanel X25LinesPanel;
    String szAction;
    String szModifiedMsg;
    int action;

    public FsmgmtActionMouseListener(FsmgmtConfigPanel parent, JPopupMenu popup, JSplitPane FsMgmtSplitPane,
            JPanel X25LinesPanel, FsLineCfgs lineCfgs) {
        this.parent = parent;
        this.popup = popup;
        this.FsMgmtSplitPane = FsMgmtSplitPane;
        this.X25LinesPanel = X25LinesPanel;
        this.lineCfgs = lineCfgs;
    }

    /**
     * Runs the selected line action unless there are unsaved changes.
     *
     * @param m
     */
    @Override
    public void mouseReleased(MouseEvent m) {
        // Either the panel-wide flag or the line table's own change tracking blocks the action, so
        // nothing is sent while edits are pending.
        if (FsmgmtConfigPanel.bChanged.getValue() || lineCfgs.changed()) {

            JOptionPane.showOptionDialog(parent, szModifiedMsg, "FarSync Management Console", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,null,null);
            return;
        }
        FsX25LineCfg lineCfg;
        lineCfg = (FsX25LineCfg) popup.getClientProperty("lineCfg");
        // Only these transitions go ahead: Restart and Stop need a Started line, and Start needs
        // Stopped, Failed or Absent. For example, Stop on a Stopped line starts no thread.
        if (szAction.equals("Restart") && lineCfg.szState.equals("Started")
                || szAction.equals("Stop") && lineCfg.szState.equals("Started")
                || szAction.equals("Start") && lineCfg.szState.equals("Stopped")
                || szAction.equals("Start") && lineCfg.szState.equals("Failed")
                || szAction.equals("Start") && lineCfg.szState.equals("Absent")) {
            FsCommsThread thread = new FsCommsThread(action);
            thread.parent = parent;
            thread.lineCfg = lineCfg;
            thread.actionCplt = new CommAction(FsMgmtSplitPane, X25LinesPanel);
            thread.start();
        }
        // The table is rebuilt whether or not a thread was started.
        lineCfgs.tableModel.fireTableStructureChanged();
    }

    public void setszAction(String strAction) {
        szAction = strAction;
        // Any text other than these three leaves action at its previous value.
        if (szAction != null) {
            if (szAction.equals(new String("Start"))) {
                action = 2;
            } else if (szAction.equals(new String("Stop"))) {
                action = 3;
            } else if (szAction.equals(new String("Restart"))) {
                action = 1;
            }
        }
    }
}
