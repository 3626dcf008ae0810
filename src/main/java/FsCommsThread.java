/*
 * Runs one management request on its own thread and reports the outcome to the Swing UI: saving
 * the line configuration, starting, stopping, restarting or querying one X.25 line, or fetching
 * statistics or logs. The caller picks the action in the constructor, sets fields such as parent,
 * lineCfgs, lineCfg, statisticsType and staName, then starts the thread. run() builds the request
 * with ConstructSendString, sends it either through a PHP proxy over HTTP or over a raw socket,
 * and hands the reply stream to ParseResult, which yields "ACK" or "NAK". Swing work is queued
 * with invokeLater: a cancellable pending dialog, its dismissal, an error popup, and status-line
 * updates on the parent panel.
 */
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FsCommsThread extends Thread
{
    private int    nAction;
    private String remoteAddr;
    private int    remotePort;
    private String homeURI;
	/**
	 * Copied from FsCommonStatic at construction and passed to the management-message handler when
	 * parsing replies.
	 */
	private boolean	bGatewayMode = false;

    private FsmgmtConfigPanel m_fsmgmtConfigPanel = null;
    FsLineCfgs  lineCfgs = null;
    FsX25LineCfg   lineCfg = null;
	/**
	 * Owner panel for dialogs. Its concrete type must match the action: FsmgmtConfigPanel for
	 * save, FsShowLogPanel for logs, or a statistics panel for statistics, because the code casts
	 * it.
	 */
	JPanel		parent = null;
	boolean		bShowDialogs = true;		// show the pending dialog while the request runs
	boolean 	bShowResult = true;			// check result and display error msg
	/**
	 * Optional callback; its actionComplete() runs as the last step of run(), whatever the result.
	 */
	FsAction	actionCplt = null;

    public static final int ACTION_SAVE = 0;
    public static final int ACTION_RESTART = 1;
    public static final int ACTION_START = 2;
    public static final int ACTION_STOP = 3;
    public static final int ACTION_GET_STATE = 4;

    public static final int ACTION_GET_STATISTICS = 5;
    public static final int ACTION_GET_LOG = 6;
    public static final int ACTION_GET_XOT_LOG = 7;
	public static final int ACTION_GET_SESSION_STAT = 8;
	
	public static final String STA_PORT_ERROR = "PORT_ERROR";
	public static final String STA_PORT_SUM = "PORT_SUM";
	public static final String STA_PORT_SUM_XOT = "PORT_SUM_XOT";
	public static final String STA_STA_SUM = "STA_SUM";
	public static final String STA_RESET = "STA_RESET";
	public static final String STA_SESSION_STA = "STA_SESSION";
	
	/**
	 * Chosen by the caller before start; it selects the parser in ParseStatistics and is sent as
	 * the command attribute of statistics requests.
	 */
	public String statisticsType;
	/**
	 * Sent as the content attribute of statistics requests; the constructor sets it to "" so the
	 * request never contains "null".
	 */
	public String staName;

    /**
     * Takes the connection settings (address, port, home URI, gateway mode) from FsCommonStatic at
     * construction, so later changes there do not affect this request.
     */
    public FsCommsThread(int action)
    {
        nAction = action;
        remoteAddr = FsCommonStatic.strRemoteAddr;
        remotePort = FsCommonStatic.nRemotePort;
        homeURI = FsCommonStatic.strHomeURI;
		bGatewayMode = FsCommonStatic.bGatewayMode;
    
        lineCfgs = null;
        lineCfg = null;
        parent = null;
        bShowDialogs = true;
		staName="";
    }

	public void showDialogs(boolean bShow)
	{
		bShowDialogs = bShow;
	}

    /**
     * Work order: queue the pending dialog, send the request and parse the reply while holding
     * this object's lock, queue the dialog's dismissal and the result popup, then update the
     * parent panel and call actionCplt. Any IOException while connecting or sending gives the
     * result "NAK".
     */
    public void run()
	{
		class ShowRequest
			implements Runnable
		{
			FsLineCfgs	lineCfgs;
			FsX25LineCfg lineCfg;
			JOptionPane pane;
			JDialog		dialog;
			java.net.Socket	s;
			boolean		complete = false;

			/**
			 * Runs on the Swing thread. The dialog from JOptionPane.createDialog is modal, so
			 * setVisible blocks until the user presses Cancel or DismissRequest disposes it.
			 * Closing the socket afterwards makes a blocked read on the worker thread fail, so
			 * Cancel ends the request.
			 */
			public synchronized void run()
			{
				dialog.setVisible(true);
				complete = true;
				if ( s != null )
					try { s.close(); }
					catch (IOException e) { FsTrace.traceln("Close failed?: " + e.toString()); }
			}

			public ShowRequest(FsLineCfgs lineCfgs, FsX25LineCfg lineCfg)
			{
				this.lineCfgs = lineCfgs;
				this.lineCfg = lineCfg;
				String msg = "ERROR";
				// The line cases hold no break when lineCfg is null, so control falls through; for
				// example ACTION_RESTART with no line ends at the ACTION_GET_STATISTICS text
				// "Getting status and statistics".
				switch ( nAction )
				{
					case ACTION_SAVE:
						msg = "Saving configuration...";
					break;
					case ACTION_RESTART:
						if (lineCfg != null)
						{
							msg = "Restarting line: " + lineCfg.nameDoc + " ...";
							break;
						}
	                case ACTION_START:
						if (lineCfg != null)
						{
							msg = "Starting line: " + lineCfg.nameDoc + " ...";
							break;
						}
					case ACTION_STOP:
						if (lineCfg != null)
						{
							msg = "Stopping line: " + lineCfg.nameDoc + " ...";
							break;
						}
					case ACTION_GET_STATE:
						if (lineCfg != null)
						{
							msg = "Getting state of line: " + lineCfg.nameDoc + " ...";
							break;
						}
					case ACTION_GET_STATISTICS:
						msg = "Getting status and statistics";
					break;
					case ACTION_GET_SESSION_STAT:
						msg = "Getting session statistics";
					break;
					case ACTION_GET_LOG:
					case ACTION_GET_XOT_LOG:
						msg = "Getting log...";
					break;
				}
				String[] options = {"Cancel"};
				pane = new JOptionPane( msg, JOptionPane.PLAIN_MESSAGE,
							JOptionPane.DEFAULT_OPTION, null, options, null);
				// "dismiss" is set to "yes" only by DismissRequest, so the property shows whether
				// the dialog was closed by the code or by the user.
				pane.putClientProperty("dismiss", "no");
				// The applet's window takes priority as the dialog owner; parent is used only when
				// no applet parent is set.
				if (FsmgmtApplet.pAppletParent != null)
					dialog = pane.createDialog( SwingUtilities.getWindowAncestor(FsmgmtApplet.pAppletParent), "FarSync Management Console");
				else
					dialog = pane.createDialog( parent, "FarSync Management Console");
			}
		}

		ShowRequest req = null;

		if ( bShowDialogs )
		{
			// Create and set up the pending dialog.
			req = new ShowRequest(lineCfgs, lineCfg);
			SwingUtilities.invokeLater(req);
		}

		String strResult;

        try
        {
    		synchronized(this)
	    	{
		    	// Stays empty for ACTION_SAVE, which sends a config message and has no command
		    	// name.
		    	String szAction = "" ;

    		    switch ( nAction )
        		{
	        	case ACTION_SAVE:
		        	break;

                case ACTION_START:
			        szAction = "start";
    			    break;
		    	case ACTION_STOP:
			        szAction = "stop";
    			    break;
		    	case ACTION_GET_STATE:
			        szAction = "getState";
    			    break;
	    	    case ACTION_RESTART:
                    szAction = "restart";
    			    break;
				case ACTION_GET_STATISTICS:
					szAction = "getStatistics";
					break;
                case ACTION_GET_LOG:
					szAction = "getLog";
					break;
                case ACTION_GET_XOT_LOG:
					szAction = "getXotLog";
					break;
				case ACTION_GET_SESSION_STAT:
					szAction = "getSessionStat";
					break;
                }
				    	
				if (FsCommonStatic.bPHPMode)
				{
					FsJavaToPHP    javatophp = new FsJavaToPHP();
					String strSendData = ConstructSendString(nAction,szAction);
					String strPHPProxyName;
					// Logs and statistics go to their own proxy scripts, and every other action
					// goes to the generic proxy.
					switch (nAction)
					{
						default:
							strPHPProxyName="/fsx25PHPProxy.php";
							break;
						case ACTION_GET_LOG:
						case ACTION_GET_XOT_LOG:
							strPHPProxyName="/fsGetLogProxy.php";
							break;
						case ACTION_GET_STATISTICS:
						case ACTION_GET_SESSION_STAT:
							strPHPProxyName="/fsStatisticsProxy.php";
							break;
						
					}
					// A standalone client reaches the proxy by plain http on remoteAddr, while an
					// applet uses its home URI as the base.
					if ( !FsCommonStatic.bApplet )
					{
						javatophp.SendMessageToPHP(strSendData, "http://"+remoteAddr+strPHPProxyName);
					}
					else
					{
						javatophp.SendMessageToPHP(strSendData, homeURI + strPHPProxyName);
					}
    		
        			InputSource input;
					try
					{
				    	// If the HTTP reply cannot be opened, input becomes null. The parse
				    	// methods then fail and report "NAK", except a statistics reset, which
				    	// checks for null and reports "ACK".
				    	input = new InputSource(javatophp.urlConn.getInputStream());
					}
					catch (Exception e)
					{
						FsTrace.traceln(e.getLocalizedMessage());
						input=null;
					}
					strResult = ParseResult(nAction, input);
					} // end of: if (FsCommonStatic.bPHPMode)
					else // not PHP mode
					{				
						String strSendData = ConstructSendString(nAction,szAction);
    		
					   	Socket s = new Socket(remoteAddr,remotePort);
					   	try {
                        // Handing the socket to the pending dialog lets the Cancel button close
                        // it.
                        if ( req != null )		// some actions are "silent"
	        	         	req.s = s;
				
                        OutputStreamWriter sout = new OutputStreamWriter(s.getOutputStream());
		            	// The request is encoded into a byte buffer first so its length is known
		            	// before anything is sent.
		            	ByteArrayOutputStream aByteArray = new ByteArrayOutputStream();
    		        	BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream(aByteArray)));		
				
    		        	out.write(strSendData);
        		    	out.flush();		
        			   	// Framing is the byte count as decimal text, one NUL character, then the
        			   	// payload; a 120-byte request goes out as "120", NUL, then the 120 bytes.
        			   	sout.write(Integer.toString(aByteArray.size())); 
        	       	   	sout.write(0);	
        	    	   	sout.write(aByteArray.toString());
        	    	   	sout.flush();
	        	    	InputSource input = new InputSource(s.getInputStream());
				
        				input.setSystemId(homeURI); 
        				strResult = ParseResult(nAction, input);
					
						} finally {
							s.close();
						}
					}
				}
			} catch (IOException e) {
				FsTrace.traceln("Connect failed?: " + e.getLocalizedMessage());
				strResult = "NAK";
            }
        
		// Reading complete before queuing the dismissal tells a user cancel apart from the
		// dismissal done below, which would also set complete.
		if (bShowDialogs && req != null)
		{
			boolean dismissed = req.complete;

			class DismissRequest implements Runnable
			{
				JOptionPane pane;
				JDialog     dialog;

				public DismissRequest(JOptionPane pane, JDialog dialog)
				{
					this.pane = pane;
					this.dialog = dialog;
				}


				public synchronized void run()
				{
					pane.putClientProperty("dismiss", "yes");
					dialog.dispose();
				}
			}

			SwingUtilities.invokeLater(new DismissRequest(req.pane, req.dialog));
			
			// A request the user cancelled is reported only if it still succeeded. ShowResult
			// shows a popup only on failure, so after a cancel it just applies the success side
			// effects, such as clearing the changed flag after a save.
			if ((dismissed == false) || (strResult.equals("ACK")))
			{
				class ShowResult implements Runnable
				{
					FsLineCfgs	lineCfgs;
					FsX25LineCfg lineCfg;
					String		str = "ERROR";
					boolean		bSuccess = false;
					public synchronized void run()
					{
						String msg = "ERROR";

						FsTrace.traceln("str: " + str);
						// Every action except ACTION_START counts plain "ACK" as success. The
						// error popup and the save flag reset both depend on this check.
						if (str.equals("ACK")) bSuccess=true;

						switch ( nAction )
						{
						case ACTION_SAVE:
		                	FsTrace.traceln("\n Receive response from the server. \n");

        		        	if( str.equals("ACK"))
		    	            {
			                	FsTrace.traceln("\n Configuration saved successfully \n");
		        	        	msg = "Configuration saved successfully";
		     					// A successful save clears the unsaved-changes flag. Because this
		     					// runs only inside ShowResult, a save started with dialogs turned
		     					// off leaves the flag as it was.
		     					FsmgmtConfigPanel.bChanged.setValue( false);
        	    	    	}
		            	    else
        		        	{
                				FsTrace.traceln("\n Failed to save configuration \n");
		                		msg = "Failed to save configuration";
        	            		// leave the changed flag as it was before saving
 		     					FsmgmtConfigPanel.bChanged.setValue(FsmgmtConfigPanel.bChanged.getValue());
        			        }
		            		break;
				
		            	case ACTION_RESTART:
		        	        if( lineCfg != null)
		    	            {
			    		        if( str.equals("ACK"))
		        			    {
		    	            		msg = "Line: "+ lineCfg.nameDoc +" has been successfully restarted";
			        	        }
			            	    else
	    		    	        {
			            	        msg = "Failed to restart Line: " +lineCfg.nameDoc;
    		    		        }
		        	        }
			                break;
    		            case ACTION_START:
	            	        if( lineCfg != null)
		                    {
		    	            	// A start counts as successful only if ParseResult also copied the
		    	            	// line state "Started" from the reply into lineCfg.szState.
		    	            	if( str.equals("ACK") && lineCfg.szState.equals("Started") )
			        	        {
        			        	    msg = "Line: "+ lineCfg.nameDoc +" has been successfully started";
	    	    		        }
			        	        else
        			        	{
				            	    msg = "Failed to start Line: " +lineCfg.nameDoc;
	            			    }
		            	    }
		        	        break;
    		            case ACTION_STOP:
	            	        if( lineCfg != null)
		                    {
								if( str.equals("ACK") )
			        	         {
        			        	     msg = "Line: "+ lineCfg.nameDoc +" has been successfully stopped";
    		    		        }
	    		    	        else
        				        {
				    	            msg = "Failed to stop Line: " +lineCfg.nameDoc;
				                }
        		                }
					            break;
				case ACTION_GET_STATE:
		                    if( lineCfg != null)
		                    {
								if( str.equals("ACK") )
			        	            msg = "Line: "+ lineCfg.nameDoc +" has been successfully got";
	    		    		    else
    			    		        msg = "Failed to get state of Line: " +lineCfg.nameDoc;
            		        }
			                break;
		
					case ACTION_GET_STATISTICS:
						if(str.equals("ACK"))
							msg="Get the status and statistics successfully.";
					    else
							msg="Failed to get status and statistics.";
						break;
				
					case ACTION_GET_SESSION_STAT:
						if(str.equals("ACK"))
							msg="Get the session statistics successfully.";
					    else
							msg="Failed to get session statistics.";
						break;
                    }
					// Errors from statistics actions never pop up here; the status line of the
					// statistics panel reports them after the switch.
					if( (!FsmgmtApplet.bExiting) && (bShowResult) && (!bSuccess) && (nAction != ACTION_GET_STATISTICS) && (nAction != ACTION_GET_SESSION_STAT) )
					    JOptionPane.showMessageDialog( parent, msg, "FarSync Management Console", bSuccess ? JOptionPane.PLAIN_MESSAGE : JOptionPane.ERROR_MESSAGE);
				}

				public ShowResult(String str, FsLineCfgs lineCfgs, FsX25LineCfg lineCfg)
				{
					this.str = str;
					this.lineCfgs = lineCfgs;
					this.lineCfg = lineCfg;
				}
			}

			SwingUtilities.invokeLater(new ShowResult(strResult, lineCfgs, lineCfg));
		}
		}

		// After a save, whatever the result, the line states and the configuration time are
		// refreshed; parent must be an FsmgmtConfigPanel or the cast throws.
		if (nAction == ACTION_SAVE)
	    {
	        m_fsmgmtConfigPanel = (FsmgmtConfigPanel)parent;
	        m_fsmgmtConfigPanel.updateLineStates();
	        m_fsmgmtConfigPanel.fsMainPanel.setCfgsCtime();
	    }
	    
			// A result other than "ACK" or "NAK" keeps the warning text. Each panel type is tried
			// in turn with a cast, and a ClassCastException just means parent is of a different
			// type.
			if ((nAction == ACTION_GET_STATISTICS) || (nAction == ACTION_GET_SESSION_STAT))
			{
				String		msg = "Warning: failed to update status and statistics data. Display may be inaccurate." ;
				boolean		statSuccess = false ;
			
				if( "ACK".equals(strResult ))
				{
					msg =  "Retrieved the statistics data successfully." ;
					statSuccess = true ;
				}
				else if( "NAK".equals( strResult))
				{
					msg = "Error: failed to get status and statistics, check your connection." ;
					statSuccess = false ;
				}
				try
				{
					FsStatisticsPanel	fssp = (FsStatisticsPanel)parent ;
					fssp.SetStatusLineMessage( msg, statSuccess) ;
				}
				catch (ClassCastException e)
				{
					FsTrace.traceln("get stats called from not a stat panel " + e.getLocalizedMessage());
				}		
				
				try
				{
					FsSessionsStatPanel	fssp = (FsSessionsStatPanel)parent ;
					fssp.SetStatusLineMessage( msg, statSuccess) ;
				}
				catch (ClassCastException e)
				{
					FsTrace.traceln("get stats called from not a sess panel " + e.getLocalizedMessage());
				}		
				try
				{
					FsXOTStatPanel		fssp = (FsXOTStatPanel)parent ;
					// The XOT panel hides its status line on success instead of showing the
					// success message.
					if (statSuccess)
						fssp.HideStatusLine() ;
					else
						fssp.SetStatusLineMessage( msg) ;
				}
					catch (ClassCastException e)
				{
					FsTrace.traceln("get stats called from not a xot panel " + e.getLocalizedMessage());
				}		
				
			}	
		if( actionCplt != null)
			actionCplt.actionComplete();						
	}

    /**
     * Returns the request body for an action. Save wraps lineCfgs.save() in an fsmgmtmsg document,
     * so lineCfgs must be set. Line actions name the line by its adapter and line numbers, and
     * return "" when lineCfg is null. Statistics build a statistics document from statisticsType
     * and staName. Log requests are bare tokens.
     */
    String ConstructSendString(int action, String szAction)
   	{
		FsTrace.traceln(">>ConstructSendString(): action="+action+" szAction="+szAction);
	    String strSendData = "";

		switch (action)
        {
        case ACTION_SAVE:
			strSendData = strSendData + "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n";
			strSendData = strSendData + "<!DOCTYPE fsmgmtmsg SYSTEM \"fsmgmtmsg.dtd\">\r\n";
			strSendData = strSendData + "<fsmgmtmsg>\r\n";
			strSendData = strSendData + "<header type=\"request\" seq=\"1\" content=\"config\"/>\r\n";
			
			strSendData = strSendData + lineCfgs.save();
			strSendData = strSendData + "</fsmgmtmsg>\r\n";
            break;
        case ACTION_RESTART:
        case ACTION_START:
        case ACTION_STOP:
        case ACTION_GET_STATE:
            if(lineCfg != null)
            {
		        strSendData = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
			    strSendData = strSendData + "<!DOCTYPE fsmgmtmsg SYSTEM \"fsmgmtmsg.dtd\">";
				strSendData = strSendData + "<fsmgmtmsg>";
				strSendData = strSendData + "<header type=\"request\" seq=\"1\" content=\"";
                strSendData = strSendData + szAction;
				strSendData = strSendData + "\"/><fslines><x25line ";
				strSendData = strSendData + "netbAdpt=\"" + lineCfg.netbAdptDoc + "\"";
				strSendData = strSendData + " netbLine=\"" + lineCfg.netbLineDoc + "\"";
                strSendData = strSendData + "></x25line></fslines></fsmgmtmsg>\r\n";
            }
            break;

		 case ACTION_GET_STATISTICS:
		 case ACTION_GET_SESSION_STAT:
			strSendData = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
		    strSendData = strSendData + "<!DOCTYPE statistics SYSTEM \"fsstatistics.dtd\">";
			strSendData = strSendData + "<statistics>";
			strSendData = strSendData + "<header type=\"request\" seq=\"1\" command=\"";
			strSendData = strSendData + statisticsType;
			strSendData = strSendData + "\" content=\"";
			strSendData = strSendData + staName;
			strSendData = strSendData + "\"/>";
			strSendData = strSendData + "</statistics>\r\n";
			break;
		
		case ACTION_GET_LOG:
			 strSendData = "ActionGetLog";
			 break;
		case ACTION_GET_XOT_LOG:
			 strSendData = "ActionGetXotLog";
			 break;
        }
		FsTrace.traceln("strSendData=\r\n" + strSendData);
		return strSendData;
	}

	/**
	 * Sends each reply to its parser by action. Statistics, session statistics and log replies
	 * update the parent panel themselves. Everything else is parsed as a management message, whose
	 * handler supplies the result string. Any exception during that parse gives "NAK".
	 */
	String ParseResult(int action, InputSource input)
	{String strResult = "";

		if (action == ACTION_GET_STATISTICS)
		{
			// A reset reply carries nothing to show, so the stream is closed unread and the result
			// is always "ACK".
			if (statisticsType.equals(STA_RESET))	// ignore result
			{
				try
				{
					if (input != null)
						input.getByteStream().close();
				} catch (IOException e) {FsTrace.traceln(e.getLocalizedMessage());}
				return "ACK";
			}
			else
				return ParseStatistics(input);
		}
		else if (action == ACTION_GET_SESSION_STAT)
			return ParseSessionStatistics(input);
		else if (action == ACTION_GET_LOG ||
			action == ACTION_GET_XOT_LOG)
			return ParseGetLog(input);
		else
		{
			FsmgmtmsgHandler mgmtmsghandler = new FsmgmtmsgHandlerImpl(null, bGatewayMode);
			EntityResolver x25Resolver = null;
			FsmgmtmsgParser mgmtmsgParser = new FsmgmtmsgParser(mgmtmsghandler, x25Resolver);

			try
			{
				// The system id gives a base for resolving the relative DTD name in the reply's
				// DOCTYPE.
				input.setSystemId(homeURI);
 				mgmtmsgParser.parse(input);
				FsmgmtmsgHandlerImpl handler = (FsmgmtmsgHandlerImpl)mgmtmsghandler;
				strResult = handler.getResult();
				FsTrace.traceln(strResult);
				// Only a successful line action updates the line state; a save or a failed request
				// leaves lineCfg.szState unchanged.
				if (lineCfg != null && action != ACTION_SAVE && strResult.equals("ACK"))
					lineCfg.szState = handler.getState();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				strResult = "NAK";
			}
		}
		return strResult;		
	}   
	
	/**
	 * Copies the raw reply text into the log panel chunk by chunk; parent must be an
	 * FsShowLogPanel. The result is "ACK" even when the stream is null, and "NAK" only if an
	 * exception occurs.
	 */
	String ParseGetLog(InputSource input)
	{String strResult = "NAK";
	
		FsShowLogPanel logPanel = (FsShowLogPanel)parent;
		try {
			byte buf[] = new byte[1024];
			
			InputStream stream = input.getByteStream(); 
			if (stream != null)
			{
				int rc=0;
				
				// At most 1023 bytes are read per chunk, and each chunk is decoded on its own, so
				// a multi-byte character split between reads is decoded in two halves.
				while ((rc = stream.read(buf,0, 1023)) != -1)
				{String aa= new String(buf,0,rc);
					logPanel.appendXOTGwLog(aa);
					Arrays.fill(buf,(byte)0);

				}
			}

				
			strResult = "ACK"; 
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return strResult;	
	}
	
	/**
	 * Only STA_SESSION type is parsed: its handler fills the panel's statisticsSta, and the panel
	 * is then refreshed. For any other type the reply is not read, and the result comes from the
	 * default handler. An exception gives "NAK".
	 */
	String ParseSessionStatistics(InputSource input)
   	{
	    String strResult;
       	FsSessionsStatPanel sessionStatPanel = (FsSessionsStatPanel)parent;
        FsSessionStatHandler sessionStatHandler = new FsSessionStatHandler();
       	EntityResolver x25Resolver = null;
        FsSessionStatParser sessionStatParser = null;
        try
	    {
	        if( statisticsType.compareTo(STA_SESSION_STA) == 0)
	        {
                sessionStatHandler = 
                    new FsSessionStatSumHandler(sessionStatPanel.statisticsSta);
                sessionStatParser = 
                    new FsSessionStatParser(sessionStatHandler, x25Resolver);
                input.setSystemId(homeURI); 
              	sessionStatParser.parse(input);
               	sessionStatPanel.UpdateSessionStat();
			
            } else {
                FsTrace.traceln("Parsing failed. Cannot process the command type:"+
                                 statisticsType+"\n");
            }
			strResult=sessionStatHandler.getResult();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			strResult = "NAK";
		}
		return strResult;
	}

	/**
	 * Chooses the target panel, then a handler by statisticsType, parses the reply into that
	 * panel's data and refreshes it. Unknown types leave the reply unread and take the result from
	 * the default handler. An exception gives "NAK".
	 */
	String ParseStatistics(InputSource input)
	{
	    String strResult="";
		JPanel staPanel;
		// parent is taken as an FsXOTStatPanel first and as an FsStatisticsPanel otherwise; if it
		// is neither, the second cast throws out of this method.
		try {
			staPanel  = (FsXOTStatPanel)parent;
		}catch (ClassCastException e)
		{
			FsTrace.traceln(e.getLocalizedMessage());
			staPanel = (FsStatisticsPanel)parent;
		}
		FsStatisticsHandler statisticsHandler = new FsStatisticsHandler();
		EntityResolver x25Resolver = null;
		FsStatisticsParser statisticsParser = new FsStatisticsParser(statisticsHandler, x25Resolver);
		
		try
		{
			if( statisticsType.compareTo(STA_STA_SUM) == 0)
	    	{
				// Summary, port and port-error types cast staPanel to FsStatisticsPanel inside the
				// try, so with an XOT panel they fail and return "NAK".
				statisticsHandler = new FsStatisticsSumHandler(((FsStatisticsPanel)staPanel).statisticsSta);
                statisticsParser = new FsStatisticsParser(statisticsHandler, x25Resolver);
				input.setSystemId(homeURI);
				statisticsParser.parse(input);
				((FsStatisticsPanel)staPanel).UpdateFarLinXSummary();
				
		    }
		    else if( statisticsType.compareTo(STA_PORT_SUM) == 0)
		    {
				statisticsHandler = new FsPortSumHandler(((FsStatisticsPanel)staPanel).statisticsSta);
                statisticsParser = new FsStatisticsParser(statisticsHandler, x25Resolver);
				input.setSystemId(homeURI);
				statisticsParser.parse(input);
				((FsStatisticsPanel)staPanel).UpdatePortSummary();
		    }
			else if( statisticsType.compareTo(STA_PORT_SUM_XOT) == 0)
		    {
				// XOT panel if available, otherwise the statistics panel
				try
				{
				// Port summaries for XOT go into the XOT panel's currentStats when parent is an
				// XOT panel, otherwise into statisticsSta, and the matching refresh method is
				// chosen the same way below.
				statisticsHandler = new FsPortSumHandler(((FsXOTStatPanel)staPanel).currentStats);
				} catch (ClassCastException e)
				{
					FsTrace.traceln(e.getLocalizedMessage());
					statisticsHandler = new FsPortSumHandler(((FsStatisticsPanel)staPanel).statisticsSta);
				}
				
                statisticsParser = new FsStatisticsParser(statisticsHandler, x25Resolver);
				input.setSystemId(homeURI);
				statisticsParser.parse(input);
				try
				{
				((FsXOTStatPanel)staPanel).UpdateStats();
				} catch (ClassCastException e)
				{
					FsTrace.traceln(e.getLocalizedMessage());
					((FsStatisticsPanel)staPanel).UpdatePortSummary_xot();
				}
		    }
		    else if( statisticsType.compareTo(STA_PORT_ERROR) == 0)
		    {
                statisticsHandler = new FsPortErrorHandler(((FsStatisticsPanel)staPanel).statisticsSta);
                statisticsParser = new FsStatisticsParser(statisticsHandler, x25Resolver);
				input.setSystemId(homeURI);
				statisticsParser.parse(input);
				((FsStatisticsPanel)staPanel).UpdatePort_Error();  		
		    }
		    else
		    {
                FsTrace.traceln("Parsing failed. Cannot process the command type:"+
                                 statisticsType+"\n");
            }
			strResult=statisticsHandler.getResult();
		}
		catch (Exception e)
		{
			FsTrace.traceln(e.getLocalizedMessage());
			strResult = "NAK";
		}
		// statsParsed is set on whichever of the two panel types parent is, after success or
		// failure, so the panel can enable statistics requests again.
		try
		{
			((FsStatisticsPanel)staPanel).statsParsed=true;
		}catch (ClassCastException e)
		{FsTrace.traceln(e.getLocalizedMessage());};
		try
		{
			((FsXOTStatPanel)staPanel).statsParsed=true;
		}catch (ClassCastException e)
		{FsTrace.traceln(e.getLocalizedMessage());};
		FsTrace.traceln("stats have been parsed and will be returned so enabling stats again");
		return strResult;
	}
}
