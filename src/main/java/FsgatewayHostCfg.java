/*
 * Holds the settings of one gateway host entry and turns them back into the GwHost XML line that
 * FsgatewayHandlerImpl reads. The constructor takes every value at once and also wraps the new
 * object in a Swing tree node. That lets the entry sit in a JTree, whose default label is this
 * object's toString. Fields are package-private and have no setters, so classes in the same
 * package can read and change them directly. toString and xmlEscape together produce the
 * serialized form.
 */
import javax.swing.tree.DefaultMutableTreeNode;

public class FsgatewayHostCfg {
	/**
	 * Tree node whose user object is this entry, created in the constructor.
	 * DefaultMutableTreeNode.toString returns the user object's toString, so the node's text is
	 * the full GwHost line.
	 */
	DefaultMutableTreeNode m_node;
	
	/**
	 * Each field holds its constructor argument exactly as given. Int flags and sizes are not
	 * range-checked here, so whatever integer the XML carried is what gets stored.
	 */
	String m_cName;
	int m_nLocalTcpPort;
	int m_nMessageType;
	String m_cLocalNUA;
	String m_cDestNUA;
	int m_nAdapterNum;
	int m_nLineNum;
	String m_cCUD;
	String m_cFacilities;
	String m_cTargetHost;
	int m_nTargetTcpPort;
	String m_cBackupHost;
	int m_nBackupPort;
	int m_nBackupSameAsPrimary;
	int m_nParityConvertion;
	int m_nCallRoutingMethod;
	
	int m_nTcpHeaderSize;
	int m_nMessageHeaderLengthSize;
	int m_nMessageHeaderLengthOffset;
	int m_nInAscii;
	int m_nIncludeHeader;
	String m_cTermChar;
	int m_nForwardSize;
	int m_nDisabled;
	int m_nIsIncoming;
	int m_nX29Enable;
	String m_cX3Paras;
	
	int m_nKeepAliveTimer;
	int m_nIdleTimer;
	int m_nProbeInterval;
	int m_nProbeCount;
	int m_nBackupLineEnable;
	/**
	 * Set from the BackupAdapterNum attribute and written back under that name. The handler
	 * defaults it to -1 when the attribute is missing.
	 */
	int m_nBackupLine;
	
	int m_nPassThroughTCPHeader;
	int m_nTCPRouteFromCUD;
	
	int m_nInsertNUAInHeader;
	int m_nControlBitsInHeader;
	
	int m_nConnectionRetryEnable;
	int m_nConnectionRetryCount;
	int m_nConnectionRetryInterval;
	
	int m_nAuthEnable;
	int m_nAuthTimeout;
	String m_cAuthSecret;
	int m_nAuthIPH;
	String m_cAuthIpAddress;
	int m_nAuthPort;
	
	/**
	 * Assigns each parameter to the field with the matching name, with no validation or
	 * defaulting. The parameter order must match the positional call that builds entries, because
	 * swapping two adjacent ints still compiles.
	 */
	public FsgatewayHostCfg(String cName, 
			int nLocalTcpPort,	
			int nMessageType, 
			String cLocalNUA, 
			String cDestNUA, 
			int nAdapterNum, 
			int nLineNum, 
			String cCUD,
			String cFacilities,
			String cTargetHost, 
			int nTargetTcpPort, 
			String cBackupHost, 
			int nBackupPort, 
			int nBackupSameAsPrimary,
			int nParityConvertion,
			int nCallRoutingMethod,			
			int nTcpHeaderSize, 
			int nMessageHeaderLengthSize, 
			int nMessageHeaderLengthOffset, 
			int nInAscii,
			int nIncludeHeader,			
			String cTermChar, 
			int nForwardSize, 
			int nDisabled,
			int nIsIncoming,			
			int nX29Enable, 			
			String cX3Paras,			
			int nKeepAliveTimer, 		
			int nIdleTimer, 			
			int nProbeInterval, 						
			int nProbeCount,
			int nBackupLineEnable,
			int nBackupLine,
			
			int nPassThroughTCPHeader,
			int nTCPRouteFromCUD,
			
			int nInsertNUAInHeader,
			int nControlBitsInHeader,
			
			int nConnectionRetryEnable,
			int nConnectionRetryCount,
			int nConnectionRetryInterval,
			
			int nAuthEnable,
			int nAuthTimeout,
			String cAuthSecret,
			int nAuthIPH,
			String cAuthIpAddress,
			int nAuthPort){
		m_cName	=	cName;
		m_nLocalTcpPort	=	nLocalTcpPort;
		m_nMessageType	=	nMessageType;
		m_cLocalNUA	=	cLocalNUA;
		m_cDestNUA	=	cDestNUA;
		m_nAdapterNum	=	nAdapterNum;
		m_nLineNum = nLineNum;
		m_cCUD = cCUD;
		m_cFacilities = cFacilities;
		m_cTargetHost	=	cTargetHost;
		m_nTargetTcpPort 	=	nTargetTcpPort;
		m_cBackupHost	=	cBackupHost;
		m_nBackupPort	= nBackupPort;
		m_nBackupSameAsPrimary		=	nBackupSameAsPrimary;
		m_nParityConvertion		=	nParityConvertion;
		m_nCallRoutingMethod		=	nCallRoutingMethod;
		
		m_nTcpHeaderSize	=	nTcpHeaderSize;
		m_nMessageHeaderLengthSize	=	nMessageHeaderLengthSize;
		m_nMessageHeaderLengthOffset	=	nMessageHeaderLengthOffset;
		m_nInAscii	=	nInAscii;
		m_nIncludeHeader	=	nIncludeHeader;
		m_cTermChar		=	cTermChar;
		m_nForwardSize	=	nForwardSize;
		m_nDisabled	=	nDisabled;
		
		// The node is created after the first group of fields and before the rest. It stores only
		// a reference to this object, so fields assigned afterwards are still visible through it.
		m_node = new DefaultMutableTreeNode(this);
		
		m_nIsIncoming = nIsIncoming;			
		m_nX29Enable = nX29Enable;		
		m_cX3Paras = cX3Paras;
		
		m_nKeepAliveTimer = nKeepAliveTimer;			
		m_nIdleTimer = nIdleTimer;		
		m_nProbeInterval = nProbeInterval;		
		m_nProbeCount = nProbeCount;
		m_nBackupLineEnable = nBackupLineEnable;
		m_nBackupLine =  nBackupLine;
		
		m_nPassThroughTCPHeader = nPassThroughTCPHeader;
		m_nTCPRouteFromCUD = nTCPRouteFromCUD;
		
		m_nInsertNUAInHeader = nInsertNUAInHeader;
		m_nControlBitsInHeader = nControlBitsInHeader;
		
		m_nConnectionRetryEnable = nConnectionRetryEnable;
		m_nConnectionRetryCount = nConnectionRetryCount;
		m_nConnectionRetryInterval = nConnectionRetryInterval;
		
		m_nAuthEnable = nAuthEnable;
		m_nAuthTimeout = nAuthTimeout;
		m_cAuthSecret =  cAuthSecret;
		m_nAuthIPH = nAuthIPH;
		m_cAuthIpAddress = cAuthIpAddress;
		m_nAuthPort = nAuthPort;
	}
	/**
	 * Emits one GwHost element on a line indented three spaces and ending in CRLF. It uses the
	 * same attribute names the handler reads, so the output can be parsed back into an entry with
	 * the same values. Strings are inserted with XML special characters escaped, and a null field
	 * prints as the text null.
	 */
	public String toString(){
		// Builds the line by repeated concatenation in a fixed attribute order that follows the
		// field groups. Int values print in decimal, including negatives such as -1 for
		// BackupAdapterNum.
		String strRet = new String();
		strRet += 	"   <GwHost Name=\""+xmlEscape(m_cName) +"\"";
		strRet += 	" LocalPort=\""+m_nLocalTcpPort+"\"";
		strRet += 	" MessageType=\"" + m_nMessageType + "\"";
		strRet += 	" LocalNUA=\"" + xmlEscape(m_cLocalNUA) + "\"";
		strRet += 	" DestNUA=\"" + xmlEscape(m_cDestNUA) +"\"";
		strRet += 	" AdapterNum=\"" + m_nAdapterNum +"\"";
		strRet += 	" LineNum=\"" + m_nLineNum + "\"";
		strRet += 	" CUD=\"" + xmlEscape(m_cCUD) +"\"";
		strRet += 	" Facilities=\"" + xmlEscape(m_cFacilities) +"\"";
		strRet += 	" TargetHost=\"" + xmlEscape(m_cTargetHost) +"\"";
		strRet += 	" TargetTcpPort=\"" + m_nTargetTcpPort +"\"";
		strRet += 	" BackupHost=\"" + xmlEscape(m_cBackupHost) +"\"";
		strRet += 	" BackupPort=\"" +  m_nBackupPort +"\"";
		strRet += 	" BackupSameAsPrimary=\""+ m_nBackupSameAsPrimary +"\"";
		strRet += 	" ParityConvertion=\""+ m_nParityConvertion +"\"";
		strRet += 	" CallRoutingMethod=\""+ m_nCallRoutingMethod +"\"";
		strRet += 	" TcpHeaderSize=\"" +m_nTcpHeaderSize+"\"";
		strRet += 	" MessageHeaderLengthSize=\"" + m_nMessageHeaderLengthSize + "\"";
		strRet += 	" MessageHeaderLengthOffset=\"" +  m_nMessageHeaderLengthOffset+  "\"";
		strRet += 	" InAscii=\"" +m_nInAscii+"\"";
		strRet += 	" IncludeHeader=\"" +m_nIncludeHeader+"\"";
		strRet += 	" TermChar=\"" +xmlEscape(m_cTermChar)+"\"";
		strRet += 	" ForwardSize=\"" +m_nForwardSize+"\"";
		strRet += 	" Disabled=\"" + m_nDisabled +"\"";
		
		strRet += 	" IsIncoming=\"" + m_nIsIncoming +"\"";
		strRet += 	" X29Enable=\"" + m_nX29Enable +"\"";
		strRet += 	" X3Paras=\"" + xmlEscape(m_cX3Paras) +"\"";
		strRet += 	" KeepAliveTimer=\"" + m_nKeepAliveTimer +"\"";
		strRet += 	" IdleTimer=\"" + m_nIdleTimer +"\"";
		strRet += 	" ProbeInterval=\"" + m_nProbeInterval +"\"";
		strRet += 	" ProbeCount=\"" + m_nProbeCount +"\"";
		strRet += 	" BackupLineEnable=\"" + m_nBackupLineEnable +"\"";
		strRet += 	" BackupAdapterNum=\"" + m_nBackupLine +"\"";
		
		strRet += 	" PassThroughTCPHeader=\"" + m_nPassThroughTCPHeader +"\"";
		strRet += 	" TCPRouteFromCUD=\"" + m_nTCPRouteFromCUD +"\"";
		
		strRet += 	" InsertNUAInHeader=\"" + m_nInsertNUAInHeader +"\"";
		strRet += 	" ControlBitsInHeader=\"" + m_nControlBitsInHeader +"\"";
		
		strRet += 	" ConnectionRetryEnable=\""+ m_nConnectionRetryEnable +"\"";
		strRet += 	" ConnectionRetryCount=\""+ m_nConnectionRetryCount +"\"";
		strRet += 	" ConnectionRetryInterval=\""+ m_nConnectionRetryInterval +"\"";
		
		strRet += 	" AuthEnable=\""+ m_nAuthEnable +"\"";
		strRet += 	" AuthTimeout=\""+ m_nAuthTimeout +"\"";
		strRet += 	" AuthSecret=\""+ xmlEscape(m_cAuthSecret) +"\"";
		strRet += 	" AuthIPH=\""+ m_nAuthIPH +"\"";
		strRet += 	" AuthIpAddress=\""+ xmlEscape(m_cAuthIpAddress) +"\"";
		strRet += 	" AuthPort=\""+ m_nAuthPort +"\"";
			
		// The tag is self-closing, so the element has no content. The CRLF lets several entries be
		// joined one per line into a document.
		strRet += 	"/>\r\n";
		return strRet;
		}
	/**
	 * String.valueOf turns null into the text null. The & is replaced first so that the ampersands
	 * of entities added afterwards are not escaped a second time. For example, a<b"c becomes
	 * a&lt;b&quot;c, and an input of &lt; becomes &amp;lt;, which a parser reads back as &lt;.
	 * Apostrophes are left alone, which is enough because every value sits inside double quotes.
	 */
	private static String xmlEscape(String s) {
		String t = String.valueOf(s);
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
