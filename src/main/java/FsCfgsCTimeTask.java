/*
 * TimerTask that calls setCfgsCtime on its main panel from the Timer's thread.
 */
import java.util.TimerTask;

/*
 * Task to save cfgs cTime
 * 
 */
public class FsCfgsCTimeTask extends TimerTask
{	
	private FsMainPanel fsmainpanel;	
	FsCfgsCTimeTask(FsMainPanel fsmainpanel)	
	{
	   this.fsmainpanel = fsmainpanel;
	}
	
  public void run() 
  {
     fsmainpanel.setCfgsCtime();    
  }
}
