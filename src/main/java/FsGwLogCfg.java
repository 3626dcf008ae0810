/**
 * Holds gateway log settings as pairs of a current value and a pending "New" value, plus a NUA
 * routing type kept on its own. The b...Changed methods compare each pair and report true when
 * they differ. SynConfigValue copies every current value over its pending copy, so all six checks
 * then report false until one side of a pair is set again.
 */
public class FsGwLogCfg
{
	/**
	 * The two event log levels start at 1 while their pending copies start at 0, so
	 * bX25XOTEventLogLevelChanged and bTCPX25EventLogLevelChanged report true until SynConfigValue
	 * or the matching SetNew call brings the pair into line.
	 */
	private int		m_nX25XOTEventLogLevel	= 1;
	private int 	m_nNewX25XOTEventLogLevel;
	private int		m_nTCPX25EventLogLevel	= 1;
	private int 	m_nNewTCPX25EventLogLevel;
	/**
	 * History depth and flush interval start with equal current and pending values (30 and 60), so
	 * their change checks start out false.
	 */
	private int		m_nLogHistoryDepth			= 30;
	private int		m_nNewLogHistoryDepth		= 30;
	private int		m_nFlushLogSeconds			= 60;
	private int		m_nNewFlushLogSeconds		= 60;
	/**
	 * Has no pending copy and no change check, and SynConfigValue leaves it untouched.
	 */
	private int		m_nNUARoutingType				= 0;

	/**
	 * Debug and data trace levels and their pending copies all default to 0, so their change
	 * checks start out false.
	 */
	private int		m_nDebugLevel;
	private int		m_nDataTraceLevel;
	private int		m_nNewDebugLevel;
	private int		m_nNewDataTraceLevel;


	public FsGwLogCfg() { }


	public void SetNUARoutingType(int NUARoutingType)
	{
		m_nNUARoutingType = NUARoutingType;
	}


	public int GetNUARoutingType()
	{
		return m_nNUARoutingType;
	}


	public void SetX25XOTEventLogLevel(int X25XOTEventLogLevel)
	{
		m_nX25XOTEventLogLevel = X25XOTEventLogLevel;
	}


	public int GetX25XOTEventLogLevel()
	{
		return m_nX25XOTEventLogLevel;
	}


	public void SetTCPX25EventLogLevel(int TCPX25EventLogLevel)
	{
		m_nTCPX25EventLogLevel = TCPX25EventLogLevel;
	}


	public int GetTCPX25EventLogLevel()
	{
		return m_nTCPX25EventLogLevel;
	}




	public void SetLogHistoryDepth(int LogHistoryDepth)
	{
		m_nLogHistoryDepth = LogHistoryDepth;
	}

	public int GetLogHistoryDepth()
	{
		return m_nLogHistoryDepth;
	}



	public void SetNewLogHistoryDepth(int LogHistoryDepth)
	{
		m_nNewLogHistoryDepth = LogHistoryDepth;
	}

	public int GetNewLogHistoryDepth()
	{
		return m_nNewLogHistoryDepth;
	}



	public void SetFlushLogSeconds(int FlushLogSeconds)
	{
		m_nFlushLogSeconds = FlushLogSeconds;
	}

	public int GetFlushLogSeconds()
	{
		return m_nFlushLogSeconds;
	}



	public void SetNewFlushLogSeconds(int FlushLogSeconds)
	{
		m_nNewFlushLogSeconds = FlushLogSeconds;
	}

	public int GetNewFlushLogSeconds()
	{
		return m_nNewFlushLogSeconds;
	}



	public void SetNewX25XOTEventLogLevel(int nNewX25XOTEventLogLevel)
	{
		m_nNewX25XOTEventLogLevel = nNewX25XOTEventLogLevel;
	}

	public void SetNewTCPX25EventLogLevel(int nNewTCPX25EventLogLevel)
	{
		m_nNewTCPX25EventLogLevel = nNewTCPX25EventLogLevel;
	}

	public void SetNewDebugLevel(int nDebugLevel)
	{
		m_nNewDebugLevel = nDebugLevel;
	}

	public void SetDebugLevel(int nDebugLevel)
	{
		m_nDebugLevel = nDebugLevel;
	}

	public int GetDebugLevel()
	{
		return m_nDebugLevel;
	}

	public int GetNewDebugLevel()
	{
		return m_nNewDebugLevel;
	}

	public int GetDataTraceLevel()
	{
		return m_nDataTraceLevel;
	}

	public int GetNewDataTraceLevel()
	{
		return m_nNewDataTraceLevel;
	}

	public void SetDataTraceLevel(int level)
	{
		m_nDataTraceLevel = level;
	}

	public void SetNewDataTraceLevel(int level)
	{
		m_nNewDataTraceLevel = level;
	}


	/**
	 * For example, a current depth of 30 with a pending depth of 45 gives true; setting the
	 * pending depth back to 30 gives false.
	 */
	public boolean bLogHistoryDepthChanged()
	{
		if (m_nLogHistoryDepth == m_nNewLogHistoryDepth)
		{ return false; }

		return true;

	} // end of bLogHistoryDepthChanged() method



	public boolean bFlushLogSecondsChanged()
	{
		if (m_nFlushLogSeconds == m_nNewFlushLogSeconds)
		{ return false; }

		return true;

	} // end of bFlushLogSecondsChanged() method



	public boolean bX25XOTEventLogLevelChanged()
	{
		if (m_nX25XOTEventLogLevel == m_nNewX25XOTEventLogLevel)
		{ return false; }

		return true;

	}



	public boolean bTCPX25EventLogLevelChanged()
	{
		if (m_nTCPX25EventLogLevel == m_nNewTCPX25EventLogLevel)
		{ return false; }

		return true;

	}



	public boolean bDebugLevelChanged()
	{
		if (m_nDebugLevel == m_nNewDebugLevel )
		{ return false; }

		return true;

	}



	public boolean bDataTraceLevelChanged()
	{
		if (m_nDataTraceLevel == m_nNewDataTraceLevel)
		{ return false; }

		return true;

	}



	/**
	 * Copies current into pending, never the reverse, so any pending edits are discarded and the
	 * current values stay as they were.
	 */
	public void SynConfigValue()
	{
		m_nNewX25XOTEventLogLevel		= m_nX25XOTEventLogLevel;
		m_nNewTCPX25EventLogLevel		= m_nTCPX25EventLogLevel;
		m_nNewLogHistoryDepth				= m_nLogHistoryDepth;
		m_nNewFlushLogSeconds				= m_nFlushLogSeconds;
		m_nNewDebugLevel						= m_nDebugLevel;
		m_nNewDataTraceLevel				= m_nDataTraceLevel;

	} // end of SynConfigValue() method



} // end of class definition
