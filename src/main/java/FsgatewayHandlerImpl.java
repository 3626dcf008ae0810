/*
 * Reads a gateway configuration XML document into a shared FsgatewayHostCfgs object, acting as the
 * SAX content handler that a parser drives. All the work happens in startElement. A GwHosts
 * element sets the global TCP port, the local NUA and the logging levels, and each GwHost element
 * becomes one host entry passed to addHost. Of the SAX callbacks, only characters does anything
 * besides startElement, and it only traces text. Attributes are matched by qualified name, unknown
 * ones are ignored, and the handler keeps no state beyond the config object given to its
 * constructor.
 */
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class FsgatewayHandlerImpl implements FsgatewayHandler {
	public static final boolean DEBUG = false;
	/**
	 * Shared target of every parsed value. The handler writes into it and never replaces it, so
	 * the caller reads the result from the same object once parsing ends.
	 */
	FsgatewayHostCfgs m_hostCfgs;
	
	public FsgatewayHandlerImpl( FsgatewayHostCfgs hostCfgs){
		m_hostCfgs = hostCfgs;
	}
	
	public void start_fshosts( Attributes meta ) throws SAXException
	{
		return;
	}
	public void end_fshosts() throws SAXException
	{
		return;
	}
	public void handle_fshost(Attributes meta) throws SAXException
	{
		
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may split one text node across several calls, so a value can show up as more than
		// one trace line. Whitespace between elements may also arrive here.
		FsTrace.traceln("  Element Data: "+new String(ch,start,length));
		
	}

	public void endDocument() throws SAXException {
	}

	/**
	 * Nothing happens when an element closes. Each GwHosts or GwHost element is handled entirely
	 * from its attributes in startElement, so text content never affects the configuration.
	 */
	public void endElement(String namespaceURI, String localName,
			String qName) throws SAXException {
	}

	public void endPrefixMapping(String prefix) throws SAXException {
	}

	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {
	}

	public void processingInstruction(String target, String data)
			throws SAXException {
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void skippedEntity(String name) throws SAXException {
	}

	public void startDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
        // Names are compared by qualified name only. Any other element name, including a prefixed
        // form of these two, falls through and is ignored.
        if( qName.equals("GwHosts") ) {
        	// Defaults apply when an attribute is absent. Every value is written below, so a
        	// second GwHosts element resets anything it omits to these defaults rather than
        	// keeping the earlier values.
        	int nTcpPort = 15000;
			String cX25NUA = "";
			int nDebugLevel = 0;
			int nTraceLevel = 0;
			int nXOTLogLevel = 1;
			int nTCPLogLevel = 1;
			int nLogHisDep = 2;
			int nFlushTime = 60;
			int nNUARoutingType = 0;
			
			// Each attribute is tested against every name, so attribute order in the XML does not
			// matter and unknown names are skipped. Integer.parseInt throws NumberFormatException
			// for an empty or non-numeric value; that exception is unchecked, is not wrapped in
			// SAXException, and aborts the parse. For example, TcpPort="16000" FlushTime="30"
			// yields port 16000 and flush time 30, with the other values at their defaults.
			for(int i=0;i<atts.getLength();i++){
				String name = atts.getQName(i);
				String value = atts.getValue(i);
				FsTrace.traceln("  Attribute: "+name+" = "+value);
				if(name.equals("TcpPort"))
					nTcpPort =Integer.parseInt(value);
				if(name.equals("LocalNUA"))
					cX25NUA = value;
				if(name.equals("DebugLevel"))
					nDebugLevel =Integer.parseInt(value);
				if(name.equals("DataTraceLevel"))
					nTraceLevel =Integer.parseInt(value);
				if(name.equals("XOTX25LogLevel"))
					nXOTLogLevel =Integer.parseInt(value);
				if(name.equals("TCPX25LogLevel"))
					nTCPLogLevel =Integer.parseInt(value);
				if(name.equals("LogHistoryDepth"))
					nLogHisDep =Integer.parseInt(value);
				if(name.equals("FlushTime"))
					nFlushTime =Integer.parseInt(value);
				if(name.equals("RouteByMatchCallingNUA"))
					nNUARoutingType =Integer.parseInt(value);
			}
			
			// Results are copied only after the loop finishes, so a parse failure inside the loop
			// leaves the previous settings untouched.
			m_hostCfgs.m_nTcpPort = nTcpPort;
			m_hostCfgs.m_cLocalNUA = cX25NUA;
			m_hostCfgs.m_fsGwLogCfg.SetDebugLevel(nDebugLevel);
			m_hostCfgs.m_fsGwLogCfg.SetDataTraceLevel(nTraceLevel);
			m_hostCfgs.m_fsGwLogCfg.SetX25XOTEventLogLevel(nXOTLogLevel);
			m_hostCfgs.m_fsGwLogCfg.SetTCPX25EventLogLevel(nTCPLogLevel);
			m_hostCfgs.m_fsGwLogCfg.SetLogHistoryDepth(nLogHisDep);
			m_hostCfgs.m_fsGwLogCfg.SetFlushLogSeconds(nFlushTime);
			m_hostCfgs.m_fsGwLogCfg.SetNUARoutingType(nNUARoutingType);
			// This runs after every setter above has applied its value, so it sees the complete
			// new set of logging values.
			m_hostCfgs.m_fsGwLogCfg.SynConfigValue();
        }
        else if(qName.equals("GwHost")) {
			// These are fresh locals for each GwHost element, so nothing carries over from one
			// host to the next. A missing attribute keeps the default shown here: for example
			// ForwardSize 4096, IdleTimer 60, ProbeInterval 10, ProbeCount 5 and BackupAdapterNum
			// -1.
			String cName = "";
			int nLocalTcpPort = 0;
			int nMessageType = 0;
			String cLocalNUA = "";
			String cDestNUA = "";
			int nAdapterNum = 0;
			int nLineNum = 0;
			String cCUD = "";
			String cFacilities = "";
			String cTargetHost = "";
			int nTargetTcpPort = 0;
			String cBackupHost = "";
			int nBackupPort = 0;
			int nBackupSameAsPrimary = 0;
			int nParityConvertion = 0;
			int nCallRoutingMethod = 0;
			int nTcpHeaderSize = 0;
			int nMessageHeaderLengthSize = 0;
			int nMessageHeaderLengthOffset = 0;
			int nInAscii = 0;
			int nIncludeHeader = 0;
			String cTermChar = "";
			int nForwardSize = 4096;
			int nDisabled = 0;
			int nIsIncoming = 1;
			int nX29Enable = 0;
			String cX3Paras = "";			
			int nKeepAliveTimer = 0;
			int nIdleTimer = 60;
			int nProbeInterval = 10;
			int nProbeCount = 5;
			int nBackupLineEnable = 0;
			int nBackupLine = -1;
			int nPassThroughTCPHeader = 0;
			int nTCPRouteFromCUD = 0;
			int nInsertNUAInHeader = 0;
			int nControlBitsInHeader = 0;	
			int nConnectionRetryEnable = 0;
			int nConnectionRetryCount = 3;
			int nConnectionRetryInterval = 30;	
			int nAuthEnable = 0;
			int nAuthTimeout = 30;
			String cAuthSecret = "mySecret";
			int nAuthIPH = 1;
			String cAuthIpAddress = "10.0.0.1";
			int nAuthPort = 1812;
			
			// Host entries are read only when FsCommonStatic.nConfigMode is 8 or higher. Below
			// that, every GwHost element is skipped with no tracing and no entry added.
			if(FsCommonStatic.nConfigMode >= 8){
				for(int i=0;i<atts.getLength();i++){
					String name = atts.getQName(i);
					String value = atts.getValue(i);
					// the auth secret is not written to the trace
					FsTrace.traceln("  Attribute: "+name+" = "+("AuthSecret".equals(name) ? "****" : value));
					if("Name".equals(name))
						cName = value;
					if("LocalPort".equals(name))
						nLocalTcpPort = Integer.parseInt(value);
					if("MessageType".equals(name))
						nMessageType = Integer.parseInt(value);
					if("LocalNUA".equals(name))
						cLocalNUA = value;
					if("DestNUA".equals(name))
						cDestNUA = value;
					if("AdapterNum".equals(name))
						nAdapterNum = Integer.parseInt(value);
					if("LineNum".equals(name))
						nLineNum = Integer.parseInt(value);
					if("CUD".equals(name))
						cCUD = value;
					if("Facilities".equals(name))
						cFacilities = value;
					if("TargetHost".equals(name))
						cTargetHost = value;
					if("TargetTcpPort".equals(name))
						nTargetTcpPort = Integer.parseInt(value);
					if("BackupHost".equals(name))
						cBackupHost = value;
					if("BackupPort".equals(name))
						nBackupPort = Integer.parseInt(value);
					if("BackupSameAsPrimary".equals(name))
						nBackupSameAsPrimary = Integer.parseInt(value);
					if("ParityConvertion".equals(name))
						nParityConvertion = Integer.parseInt(value);
					if("CallRoutingMethod".equals(name))
						nCallRoutingMethod = Integer.parseInt(value);
					if("TcpHeaderSize".equals(name))
						nTcpHeaderSize = Integer.parseInt(value);
					if("MessageHeaderLengthSize".equals(name))
						nMessageHeaderLengthSize = Integer.parseInt(value);	
					if("MessageHeaderLengthOffset".equals(name))
						nMessageHeaderLengthOffset = Integer.parseInt(value);	
					if("InAscii".equals(name))
						nInAscii = Integer.parseInt(value);
					if("IncludeHeader".equals(name))
						nIncludeHeader = Integer.parseInt(value);
					if("TermChar".equals(name))
						cTermChar = value;
					if("ForwardSize".equals(name))
						nForwardSize = Integer.parseInt(value);
					if("Disabled".equals(name))
						nDisabled = Integer.parseInt(value);	
					if("IsIncoming".equals(name))
						nIsIncoming = Integer.parseInt(value);	
					if("X29Enable".equals(name))
						nX29Enable = Integer.parseInt(value);	
					if("X3Paras".equals(name))
						cX3Paras = value;	
					
					if("KeepAliveTimer".equals(name))
						nKeepAliveTimer = Integer.parseInt(value);	
					if("IdleTimer".equals(name))
						nIdleTimer = Integer.parseInt(value);	
					if("ProbeInterval".equals(name))
						nProbeInterval = Integer.parseInt(value);	
					if("ProbeCount".equals(name))
						nProbeCount = Integer.parseInt(value);	
					if("BackupLineEnable".equals(name))
						nBackupLineEnable = Integer.parseInt(value);	
					// The XML name BackupAdapterNum fills nBackupLine. FsgatewayHostCfg.toString
					// writes the field back under that same XML name, so the value survives a
					// write and re-read.
					if("BackupAdapterNum".equals(name))
						nBackupLine = Integer.parseInt(value);	

					if("PassThroughTCPHeader".equals(name))
						nPassThroughTCPHeader = Integer.parseInt(value);
					if("TCPRouteFromCUD".equals(name))
						nTCPRouteFromCUD = Integer.parseInt(value);	
					if("InsertNUAInHeader".equals(name))
						nInsertNUAInHeader = Integer.parseInt(value);	
					if("ControlBitsInHeader".equals(name))
						nControlBitsInHeader = Integer.parseInt(value);	
					if("ConnectionRetryEnable".equals(name))
						nConnectionRetryEnable = Integer.parseInt(value);	
					if("ConnectionRetryCount".equals(name))
						nConnectionRetryCount = Integer.parseInt(value);	
					if("ConnectionRetryInterval".equals(name))
						nConnectionRetryInterval = Integer.parseInt(value);	
					if("AuthEnable".equals(name))
						nAuthEnable = Integer.parseInt(value);
					if("AuthTimeout".equals(name))
						nAuthTimeout = Integer.parseInt(value);	
					if("AuthSecret".equals(name))
						cAuthSecret= value;	
					if("AuthIPH".equals(name))
						nAuthIPH = Integer.parseInt(value);	
					if("AuthIpAddress".equals(name))
						cAuthIpAddress= value;
					if("AuthPort".equals(name))
						nAuthPort = Integer.parseInt(value);	
				}
				// One call is made per GwHost element, so two elements with the same Name produce
				// two calls. The arguments are positional and mostly int, so a reordering here
				// still compiles. Keep this list in step with addHost's parameters and with the
				// FsgatewayHostCfg constructor.
				m_hostCfgs.addHost(cName, 
						nLocalTcpPort, 
						nMessageType, 
						cLocalNUA, 
						cDestNUA, 
						nAdapterNum, 
						nLineNum, 
						cCUD, 
						cFacilities, 
						cTargetHost, 
						nTargetTcpPort, 
						cBackupHost, 
						nBackupPort, 
						nBackupSameAsPrimary, 
						nParityConvertion, 
						nCallRoutingMethod,		
						nTcpHeaderSize, 
						nMessageHeaderLengthSize,	
						nMessageHeaderLengthOffset,	
						nInAscii,
						nIncludeHeader,		
						cTermChar, 
						nForwardSize, 
						nDisabled,
						nIsIncoming,			
						nX29Enable, 			
						cX3Paras,			
						nKeepAliveTimer, 		
						nIdleTimer, 			
						nProbeInterval, 						
						nProbeCount,
						nBackupLineEnable,
						nBackupLine,
						nPassThroughTCPHeader,
						nTCPRouteFromCUD,
						
						nInsertNUAInHeader,
						nControlBitsInHeader,
						
						nConnectionRetryEnable,
						nConnectionRetryCount,
						nConnectionRetryInterval,
						
						nAuthEnable,
						nAuthTimeout,
						cAuthSecret,
						nAuthIPH,
						cAuthIpAddress,
						nAuthPort);
				}
		}
	}

	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
	}
}
