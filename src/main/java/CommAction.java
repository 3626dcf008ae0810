import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

public class CommAction implements FsAction
{
  private JSplitPane FsMgmtSplitPane;
  private JPanel X25LinesPanel;

  public CommAction(JSplitPane FsMgmtSplitPane, JPanel X25LinesPanel)
  {
    this.FsMgmtSplitPane = FsMgmtSplitPane;
    this.X25LinesPanel = X25LinesPanel;
  }

  /**
   * Schedules a refresh of the X25 lines panel on the event thread.
   */
  public void actionComplete()
  {
    // The refresh is queued with invokeLater, so the panel is only changed on the Swing event
    // thread, whichever thread calls actionComplete.
    FsUpdateX25Lines u = new FsUpdateX25Lines(FsMgmtSplitPane, X25LinesPanel);
    SwingUtilities.invokeLater(u);
  }
}
