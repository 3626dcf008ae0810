/*
 * Runs on a java.util.Timer schedule. Each run asks the sessions panel for statistics, reusing the
 * command and port name fixed at construction and passing false as the third argument.
 */
import java.util.TimerTask;

//Timer task that requests session statistics through the statistics panel
public class FsSessionStatTask extends TimerTask {
    FsSessionsStatPanel statisticsPanel;
    String strCommand;
    String strPortName;
    
    FsSessionStatTask(FsSessionsStatPanel statisticsPanel, String strCommand, String strPortName) {
    	this.statisticsPanel = statisticsPanel;
    	this.strCommand = strCommand;
    	this.strPortName = strPortName;
    }
    
    public void run() {

    	statisticsPanel.GetStatistics (strCommand, strPortName, false);	
    }
}
