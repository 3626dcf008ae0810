import java.util.TimerTask;

/**
 * Refreshes the log panel on each run, which happens on the Timer thread rather than the Swing
 * event thread.
 */
public class FsGetLogTask extends TimerTask
{
	FsShowLogPanel m_fsShowLogPanel = null;



	public FsGetLogTask (FsShowLogPanel fsShowLogPanel)
	{
		m_fsShowLogPanel = fsShowLogPanel;

	}


	public void run()
	{

		m_fsShowLogPanel.refreshLog();

	} // end of run() method

} // end of class definition
