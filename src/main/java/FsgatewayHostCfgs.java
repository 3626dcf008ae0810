/*
 * Keeps the gateway's host configurations in one Vector, filled by parsing an XML document fetched
 * from baseURI plus filename, and shows it through two Swing table models that split the same
 * Vector into incoming (m_nIsIncoming==1) and outgoing rows. Add, edit and delete calls change
 * m_hostCfgs and fire structure-change events so the tables recount rows. GetHostByIndex turns a
 * per-direction row index into a Vector entry, while getHostIndexByName, hostChanged and editHost
 * use positions in the whole Vector. toXMLString writes the list back out, taking the global log
 * settings from the FsGwLogCfg given to the constructor.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FsgatewayHostCfgs
{	public FsgatewayHostCfgs(String filename,String baseURI,FsGwLogCfg gwLog)
	{   m_fsGwLogCfg=gwLog;
		FsgatewayHandler xmlHandler=new FsgatewayHandlerImpl(this);
		// Returning null from resolveEntity tells the SAX parser to open the entity itself from
		// its system id; the resolver only traces the id.
		class MyResolver implements EntityResolver
		{	public InputSource resolveEntity(String publicid,String systemid)
			{	FsTrace.traceln("systemid = "+systemid);	return null;	}
		}
		MyResolver xmlResolver=new MyResolver();
		FsgatewayParser xmlParser=new FsgatewayParser(xmlHandler,xmlResolver);
		InputStream in=null;
		// Any failure here, from a bad URL to a parse error, is printed and swallowed, so the
		// object is still built with whatever hosts were added before the failure, possibly none.
		try
		{	URL url=new URL(baseURI + filename);
			in = url.openStream();
			DataInputStream dataIn = new DataInputStream(new BufferedInputStream(in));
			InputSource source = new InputSource(dataIn);
			// Giving the source its system id lets relative references inside the document resolve
			// against the file's own URL.
			source.setSystemId(url.toExternalForm());
			xmlParser.parse(source);
		}
		catch(Exception e)
		{	e.printStackTrace();	}  
		finally
		{	if(in!=null) try{ in.close(); }catch(Exception e){}	}
		m_nInitTcpPort=m_nTcpPort;
		// Sets the next port one past a run starting at the base port, e.g. base 14000 with 3
		// loaded hosts gives 14003; addHost then moves it on by one per host.
		m_nCurrTcpPort=m_nTcpPort+m_hostCfgs.size();
		m_bTcpPortChange=false;
	}

	/**
	 * Appends a new host at the end of the Vector, so it becomes the last row of its direction's
	 * table; names and ports are not checked for duplicates and bChanged is not set here.
	 */
	public void addHost(String cName,int nLocalTcpPort,int nMessageType,String cLocalNUA,String cDestNUA,
						int nAdapterNum,int nLineNum,String cCUD,String cFacilities,
						String cTargetHost,int nTargetTcpPort,String cBackupHost,int nBackupPort,int nBackupSameAsPrimary,
						int nParityConvertion,int nCallRoutingMethod,
						int nTcpHeaderSize,int nMessageHeaderLengthSize,int nMessageHeaderLengthOffset,
						int nInAscii,int nIncludeHeader,String cTermChar,int nForwardSize,int nDisabled,int nIsIncoming,
						int nX29Enable,String cX3Paras,int nKeepAliveTimer,int nIdleTimer,int nProbeInterval,
						int nProbeCount,int nBackupLineEnable,int nBackupLine,int nPassThroughTCPHeader,
						int nTCPRouteFromCUD,int nInsertNUAInHeader,int nControlBitsInHeader,
						int nConnectionRetryEnable,int nConnectionRetryCount,int nConnectionRetryInterval,
						int nAuthEnable,int nAuthTimeout,String cAuthSecret,int nAuthIPH,String cAuthIpAddress,int nAuthPort)
	{	FsgatewayHostCfg hostCfg=new FsgatewayHostCfg(cName,nLocalTcpPort,nMessageType,cLocalNUA,cDestNUA,
			nAdapterNum,nLineNum,cCUD,cFacilities,cTargetHost,nTargetTcpPort,cBackupHost,nBackupPort,nBackupSameAsPrimary,
			nParityConvertion,nCallRoutingMethod,
			nTcpHeaderSize,nMessageHeaderLengthSize,nMessageHeaderLengthOffset,
			nInAscii,nIncludeHeader,cTermChar,nForwardSize,nDisabled,nIsIncoming,
			nX29Enable,cX3Paras,nKeepAliveTimer,nIdleTimer,nProbeInterval,nProbeCount,
			nBackupLineEnable,nBackupLine,nPassThroughTCPHeader,nTCPRouteFromCUD,nInsertNUAInHeader,nControlBitsInHeader,
			nConnectionRetryEnable,nConnectionRetryCount,nConnectionRetryInterval,nAuthEnable,nAuthTimeout,cAuthSecret,
			nAuthIPH,cAuthIpAddress,nAuthPort);
		m_hostCfgs.add(hostCfg);
		m_tableModel_incoming.fireTableStructureChanged();
		m_tableModel_outgoing.fireTableStructureChanged();
		m_nCurrTcpPort++;
	}
	/**
	 * Returns true when any given field differs from the stored host at position nHostIndex in the
	 * whole Vector; m_nIsIncoming and m_nDisabled are not compared, so a change to either alone is
	 * not reported. String fields are compared with equals on the stored value.
	 */
	public boolean hostChanged(int nHostIndex,String cName,int nLocalTcpPort,int nMessageType,String cLocalNUA,String cDestNUA,
						int nAdapterNum,int nLineNum,String cCUD,String cFacilities,
						String cTargetHost,int nTargetTcpPort,String cBackupHost,int nBackupPort,int nBackupSameAsPrimary,
						int nParityConvertion,int nCallRoutingMethod,
						int nTcpHeaderSize,int nMessageHeaderLengthSize,int nMessageHeaderLengthOffset,
						int nInAscii,int nIncludeHeader,String cTermChar,int nForwardSize,int nX29Enable,String cX3Paras,
						int nKeepAliveTimer,int nIdleTimer,int nProbeInterval,
						int nProbeCount,int nBackupLineEnable,int nBackupLine,int nPassThroughTCPHeader,
						int nTCPRouteFromCUD,int nInsertNUAInHeader,int nControlBitsInHeader,
						int nConnectionRetryEnable,int nConnectionRetryCount,int nConnectionRetryInterval,
						int nAuthEnable,int nAuthTimeout,String cAuthSecret,int nAuthIPH,String cAuthIpAddress,int nAuthPort)
	{	FsgatewayHostCfg hostCfg=(FsgatewayHostCfg)m_hostCfgs.elementAt(nHostIndex);
		return !(hostCfg.m_cName.equals(cName) && hostCfg.m_nLocalTcpPort==nLocalTcpPort && hostCfg.m_nMessageType==nMessageType &&
				hostCfg.m_cLocalNUA.equals(cLocalNUA) && hostCfg.m_cDestNUA.equals(cDestNUA) &&
		hostCfg.m_nAdapterNum==nAdapterNum && hostCfg.m_nLineNum==nLineNum && hostCfg.m_cCUD.equals(cCUD) &&
		hostCfg.m_cFacilities.equals(cFacilities) && hostCfg.m_cTargetHost.equals(cTargetHost) && hostCfg.m_nTargetTcpPort==nTargetTcpPort &&
		hostCfg.m_cBackupHost.equals(cBackupHost) && hostCfg.m_nBackupPort==nBackupPort && hostCfg.m_nBackupSameAsPrimary==nBackupSameAsPrimary && 
		hostCfg.m_nParityConvertion==nParityConvertion && hostCfg.m_nCallRoutingMethod==nCallRoutingMethod &&
		hostCfg.m_nTcpHeaderSize==nTcpHeaderSize && hostCfg.m_nMessageHeaderLengthSize==nMessageHeaderLengthSize &&
		hostCfg.m_nMessageHeaderLengthOffset==nMessageHeaderLengthOffset && hostCfg.m_nInAscii==nInAscii &&
		hostCfg.m_nIncludeHeader==nIncludeHeader && hostCfg.m_cTermChar.equals(cTermChar) && hostCfg.m_nForwardSize==nForwardSize &&
		hostCfg.m_nX29Enable==nX29Enable && hostCfg.m_cX3Paras.equals(cX3Paras) && hostCfg.m_nKeepAliveTimer==nKeepAliveTimer &&
		hostCfg.m_nIdleTimer==nIdleTimer && hostCfg.m_nProbeInterval==nProbeInterval && hostCfg.m_nProbeCount==nProbeCount &&
		hostCfg.m_nBackupLineEnable==nBackupLineEnable && hostCfg.m_nBackupLine==nBackupLine && hostCfg.m_nPassThroughTCPHeader==nPassThroughTCPHeader &&
		hostCfg.m_nTCPRouteFromCUD==nTCPRouteFromCUD && hostCfg.m_nInsertNUAInHeader==nInsertNUAInHeader && hostCfg.m_nControlBitsInHeader==nControlBitsInHeader &&
		hostCfg.m_nConnectionRetryEnable==nConnectionRetryEnable && hostCfg.m_nConnectionRetryCount==nConnectionRetryCount &&
		hostCfg.m_nConnectionRetryInterval==nConnectionRetryInterval && hostCfg.m_nAuthEnable==nAuthEnable && hostCfg.m_nAuthTimeout==nAuthTimeout &&
		hostCfg.m_cAuthSecret.equals(cAuthSecret) && hostCfg.m_nAuthIPH==nAuthIPH && hostCfg.m_cAuthIpAddress.equals(cAuthIpAddress) && hostCfg.m_nAuthPort==nAuthPort);
	}
	/**
	 * Overwrites every field of the host at position nHostIndex in the whole Vector except
	 * m_nIsIncoming and m_nDisabled, so the host keeps its direction and enable state; hostChanged
	 * takes the same arguments and can tell whether an edit would change anything.
	 */
	public void editHost(int nHostIndex,String cName,int nLocalTcpPort,int nMessageType,String cLocalNUA,String cDestNUA,
						int nAdapterNum,int nLineNum,String cCUD,String cFacilities,
						String cTargetHost,int nTargetTcpPort,String cBackupHost,int nBackupPort,int nBackupSameAsPrimary,
						int nParityConvertion,int nCallRoutingMethod,
						int nTcpHeaderSize,int nMessageHeaderLengthSize,int nMessageHeaderLengthOffset,
						int nInAscii,int nIncludeHeader,String cTermChar,int nForwardSize,int nX29Enable,String cX3Paras,
						int nKeepAliveTimer,int nIdleTimer,int nProbeInterval,
						int nProbeCount,int nBackupLineEnable,int nBackupLine,int nPassThroughTCPHeader,
						int nTCPRouteFromCUD,int nInsertNUAInHeader,int nControlBitsInHeader,
						int nConnectionRetryEnable,int nConnectionRetryCount,int nConnectionRetryInterval,
						int nAuthEnable,int nAuthTimeout,String cAuthSecret,int nAuthIPH,String cAuthIpAddress,int nAuthPort)
	{	FsgatewayHostCfg hostCfg=(FsgatewayHostCfg)m_hostCfgs.elementAt(nHostIndex);
		hostCfg.m_cName=cName;		hostCfg.m_nLocalTcpPort=nLocalTcpPort;
		hostCfg.m_nMessageType=nMessageType;		hostCfg.m_cLocalNUA=cLocalNUA;
		hostCfg.m_cDestNUA=cDestNUA;		hostCfg.m_nAdapterNum=nAdapterNum;
		hostCfg.m_nLineNum=nLineNum;		hostCfg.m_cCUD=cCUD;
		hostCfg.m_cFacilities=cFacilities;		hostCfg.m_cTargetHost=cTargetHost;
		hostCfg.m_nTargetTcpPort=nTargetTcpPort;		hostCfg.m_cBackupHost=cBackupHost;
		hostCfg.m_nBackupPort=nBackupPort;		hostCfg.m_nBackupSameAsPrimary=nBackupSameAsPrimary;
		hostCfg.m_nParityConvertion=nParityConvertion;	hostCfg.m_nCallRoutingMethod=nCallRoutingMethod;
		hostCfg.m_nTcpHeaderSize=nTcpHeaderSize;	hostCfg.m_nMessageHeaderLengthSize=nMessageHeaderLengthSize;
		hostCfg.m_nMessageHeaderLengthOffset=nMessageHeaderLengthOffset;
		hostCfg.m_nInAscii=nInAscii;	hostCfg.m_nIncludeHeader=nIncludeHeader;
		hostCfg.m_cTermChar=cTermChar;	hostCfg.m_nForwardSize=nForwardSize;
		hostCfg.m_nX29Enable=nX29Enable;	hostCfg.m_cX3Paras=cX3Paras;
		hostCfg.m_nKeepAliveTimer=nKeepAliveTimer;	hostCfg.m_nIdleTimer=nIdleTimer;
		hostCfg.m_nProbeInterval=nProbeInterval;	hostCfg.m_nProbeCount=nProbeCount;
		hostCfg.m_nBackupLineEnable=nBackupLineEnable;	hostCfg.m_nBackupLine=nBackupLine;
		hostCfg.m_nPassThroughTCPHeader=nPassThroughTCPHeader;
		hostCfg.m_nTCPRouteFromCUD=nTCPRouteFromCUD;hostCfg.m_nInsertNUAInHeader=nInsertNUAInHeader;
		hostCfg.m_nControlBitsInHeader=nControlBitsInHeader;
		hostCfg.m_nConnectionRetryEnable=nConnectionRetryEnable;
		hostCfg.m_nConnectionRetryCount=nConnectionRetryCount;
		hostCfg.m_nConnectionRetryInterval=nConnectionRetryInterval;
		hostCfg.m_nAuthEnable=nAuthEnable;	hostCfg.m_nAuthTimeout=nAuthTimeout;
		hostCfg.m_cAuthSecret=cAuthSecret;	hostCfg.m_nAuthIPH=nAuthIPH;
		hostCfg.m_cAuthIpAddress=cAuthIpAddress;	hostCfg.m_nAuthPort=nAuthPort;
		m_tableModel_incoming.fireTableStructureChanged();
		m_tableModel_outgoing.fireTableStructureChanged();
	}
	/**
	 * Builds one GwHosts element whose attributes come from the port, the local NUA and the log
	 * settings, with each host's own toString output on a tab-indented line inside it; on an
	 * exception the text built so far is returned.
	 */
	public String toXMLString()
	{   String strRet="";
		try
		{	strRet+="<GwHosts ";
			strRet+="TCPX25LogLevel=\""+m_fsGwLogCfg.GetTCPX25EventLogLevel()+"\" ";
			strRet+="TcpPort=\""+m_nTcpPort+"\" ";
			strRet+="LocalNUA=\""+m_cLocalNUA+"\" ";
			strRet+="LogHistoryDepth=\""+m_fsGwLogCfg.GetLogHistoryDepth()+"\" ";
			strRet+="DebugLevel=\""+m_fsGwLogCfg.GetDebugLevel()+"\" ";
			strRet+="DataTraceLevel=\""+m_fsGwLogCfg.GetDataTraceLevel()+"\" ";
			strRet+="XOTX25LogLevel=\""+m_fsGwLogCfg.GetX25XOTEventLogLevel()+"\" ";
			strRet+="FlushTime=\""+m_fsGwLogCfg.GetFlushLogSeconds()+"\" ";
			strRet+="RouteByMatchCallingNUA=\""+m_fsGwLogCfg.GetNUARoutingType()+"\" ";
			strRet+=">\r\n";
			// Hosts are written in Vector order, so reloading the output keeps the same row order.
			Enumeration enumHost=m_hostCfgs.elements();
			while(enumHost.hasMoreElements())
			{	FsgatewayHostCfg hostCfg=(FsgatewayHostCfg)enumHost.nextElement();
				strRet+="\t"+hostCfg.toString();
			}
			strRet+="</GwHosts>\r\n";
		}
		catch(Exception e)
		{	FsTrace.traceln(e.getLocalizedMessage());	}
		return strRet;
	}
	/**
	 * hostIndex counts only hosts of the given direction, e.g. isIncoming 0 and hostIndex 1 picks
	 * the second outgoing host; only the flag changes, with no table event and no bChanged.
	 */
	public void DisableHost(int isIncoming,int hostIndex)
	{
		FsTrace.traceln("Disable host "+hostIndex);
		FsgatewayHostCfg hostcfg=GetHostByIndex(isIncoming,hostIndex);
		FsTrace.traceln("<<Disable host isIncoming:"+isIncoming +" name:"+ hostcfg.m_cName);
		hostcfg.m_nDisabled=1;
	}
	public void EnableHost(int isIncoming,int hostIndex)
	{
		FsgatewayHostCfg hostcfg=GetHostByIndex(isIncoming,hostIndex);
		FsTrace.traceln("<<EnableHost isIncoming:"+isIncoming +" name:"+ hostcfg.m_cName);
		hostcfg.m_nDisabled=0;
	}

	/**
	 * 删除指定的主机
	 * @param isIncoming 是否为呼入
	 * @param hostIndex 主机索引
	 * @return 被删除的主机
	 */
	public FsgatewayHostCfg deleteHost(int isIncoming, int hostIndex) {
		// The host is found by its per-direction index and then removed from the whole Vector;
		// bChanged tells the config panel there are unsaved edits.
		FsgatewayHostCfg hostcfg = GetHostByIndex(isIncoming, hostIndex);
		m_hostCfgs.remove(hostcfg);
		m_tableModel_incoming.fireTableStructureChanged();
		m_tableModel_outgoing.fireTableStructureChanged();
		FsmgmtConfigPanel.bChanged.setValue(true);
		return hostcfg;
	}

	/**
	 * 删除所有目的NUA相同的XOT呼出主机hosts
	 * @param destNua 目的NUA，不含+
	 * @return 字符串形式的被删除的主机hosts,前后无空格.以逗号分隔
	 */
	public String deleteHostsByDestNua(String destNua) {
		// Removes outgoing hosts on the XOT adapter whose destination NUA equals destNua exactly
		// and returns their names joined by commas.
		String deleted = "";
		Enumeration enumHost = m_hostCfgs.elements();
		FsgatewayHostCfg hostCfg;
		while (enumHost.hasMoreElements()) {
			hostCfg = (FsgatewayHostCfg) enumHost.nextElement();
			if (hostCfg.m_nIsIncoming == 0 && hostCfg.m_cDestNUA.equals(destNua) && hostCfg.m_nAdapterNum == cXOT_ADAPTER_NUM) {
				m_hostCfgs.remove(hostCfg);
				// Removing shifts later elements, so the scan restarts from the front of the
				// Vector; hosts already passed are checked again but no longer match once the
				// matches are gone.
				enumHost = m_hostCfgs.elements();
				deleted += hostCfg.m_cName + ",";
			}
		}
		// Only the outgoing table is notified because only outgoing hosts can match; bChanged is
		// set even when nothing was removed.
		m_tableModel_outgoing.fireTableStructureChanged();
		FsmgmtConfigPanel.bChanged.setValue(true);
		// Strips the trailing comma, e.g. "A,B," becomes "A,B"; with no matches the result stays
		// "".
		if (deleted.length() > 0 && deleted.charAt(deleted.length() - 1) == ',' ) {
			deleted = deleted.substring(0, deleted.length() - 1);
		}
		return deleted;
	}


	/**
	 * 获取所有目的NUA相同的XOT呼出主机hosts
	 * @param destNua 目的NUA，不含+
	 * @return Vector形式的主机hosts
	 */
	public Vector getHostsByDestNua(String destNua) {
		// Same filter as deleteHostsByDestNua but nothing is removed; the Vector returned holds
		// the same host objects as m_hostCfgs.
		Vector hosts = new Vector();
		Enumeration enumHost = m_hostCfgs.elements();
		FsgatewayHostCfg hostCfg;
		while (enumHost.hasMoreElements()) {
			hostCfg = (FsgatewayHostCfg) enumHost.nextElement();
			if (hostCfg.m_nIsIncoming == 0 && hostCfg.m_cDestNUA.equals(destNua) && hostCfg.m_nAdapterNum == cXOT_ADAPTER_NUM) {
				hosts.add(hostCfg);
			}
		}
		return hosts;
	}


	/**
	 * Host里是否有网络ID=destNua的XOT的路由，如果有个数个数
	 * @param destNua 目的NUA，不含+
	 * @return 匹配的XOT路由个数
	 */
	public int findXotRouteByDestNua(String destNua) {
		// Unlike the two methods above this one does not filter on direction, so incoming hosts on
		// the XOT adapter with the same destination NUA are counted too.
		int count = 0;
		Enumeration enumHost = m_hostCfgs.elements();
		FsgatewayHostCfg hostCfg;
		while (enumHost.hasMoreElements()) {
			hostCfg = (FsgatewayHostCfg) enumHost.nextElement();
			if (hostCfg.m_nAdapterNum == cXOT_ADAPTER_NUM && hostCfg.m_cDestNUA.equals(destNua) ){
				count++;
			}
		}
		return count;
	}


	/**
	 * One instance serves each direction; rows are recounted from m_hostCfgs on every call, so the
	 * model keeps no copy of the data and a structure-changed event is enough to refresh it.
	 */
	class FsgatewayHostCfgsTableDataModel extends AbstractTableModel
	{	public FsgatewayHostCfgsTableDataModel(int isIncoming)
		{	m_nIsIncoming=isIncoming;	}
		/**
		 * which indexes this direction's column array, which holds 4 names, so it must be 0 to 3.
		 */
		public void setColumnName(int which,String what)
		{	if(m_nIsIncoming==1)	m_columns_incoming[which]=what;
			else	m_columns_outgoing[which]=what;	}
		//返回行数，incoming或者outgoing
		public int getRowCount()
		{	int rows=0;
			Enumeration enumHostsCfg=m_hostCfgs.elements();
			while(enumHostsCfg.hasMoreElements())
			{   FsgatewayHostCfg fsHostCfg=(FsgatewayHostCfg)enumHostsCfg.nextElement();
				if(fsHostCfg.m_nIsIncoming==m_nIsIncoming)	rows++;
			}
			return rows;
		}
		//返回列数，incoming和outgoing不同
		public int getColumnCount()
		{	if(m_nIsIncoming==1)	return m_columns_incoming.length;
			return m_columns_outgoing.length;
		}
		/**
		 * Row n is the nth host of this direction in Vector order; ports are boxed as Integer and
		 * any column past 3 gives null.
		 */
		public Object getValueAt(int row,int column)
		{   FsgatewayHostCfg hostCfg=GetHostByIndex(m_nIsIncoming,row);
			if(hostCfg==null)	return null;
			if(m_nIsIncoming==1)
			{	switch(column)
				{	case 0: return hostCfg.m_cName;
					case 1: return hostCfg.m_cLocalNUA;
					case 2: return hostCfg.m_cTargetHost;
					case 3: return new Integer(hostCfg.m_nTargetTcpPort);
				}
			}
			else
			{	switch(column)
				{	case 0: return hostCfg.m_cName;
					case 1: return new Integer(hostCfg.m_nLocalTcpPort);
					case 2: return hostCfg.m_cLocalNUA;
					case 3: return hostCfg.m_cDestNUA;
				}
			 }
			return null;
		}
		public String getColumnName(int col)
		{   if(m_nIsIncoming==1)	return m_columns_incoming[col];
			return m_columns_outgoing[col];
		}
		/**
		 * Both arrays hold 4 names, matching the 4 cases in each branch of getValueAt.
		 */
		private String[] m_columns_incoming={"Name","Local NUA",		"Target Host","Target Port"};
		private String[] m_columns_outgoing={"Name","Local Port","Local NUA","Remote NUA"};
        private int m_nIsIncoming;
	}
	/**
	 * 线路删除时与之配合，删除hosts里同通道的主机
	 * @param lineCfg 被删除的线路
	 * @param nLinesNum 剩余线路数，为0时清空所有主机
	 */
	public void lineDeleteInHosts(FsX25LineCfg lineCfg,int nLinesNum)
	{   Enumeration enumHostsCfg=m_hostCfgs.elements();
	    while(enumHostsCfg.hasMoreElements())
	    {	FsgatewayHostCfg fsHostCfg=(FsgatewayHostCfg)enumHostsCfg.nextElement();
	    	if(fsHostCfg.m_nAdapterNum==lineCfg.netbAdptDoc.getIntValue() && 
	    		fsHostCfg.m_nLineNum==lineCfg.netbLineDoc.getIntValue() )
	    	{   m_hostCfgs.remove(fsHostCfg); 
	    		enumHostsCfg=m_hostCfgs.elements();	    	}
	    }
	    if(nLinesNum == 0)m_hostCfgs.removeAllElements();
	}
	/**
	 * Counts only hosts of the given direction and stops when the count reaches index+1, so index
	 * 0 returns the first such host; a negative index or one past the last match gives null.
	 */
	public FsgatewayHostCfg	GetHostByIndex(int isIncoming,int index)
	{	int count=0;
		boolean found=false;
		FsgatewayHostCfg hostCfg=null;
		Enumeration enumHostsCfg=m_hostCfgs.elements();
  		while(enumHostsCfg.hasMoreElements())
  		{   hostCfg=(FsgatewayHostCfg)enumHostsCfg.nextElement();
  			if(hostCfg.m_nIsIncoming!=isIncoming)   continue;
  			count++;
  			if(count==index+1)  { found=true;break; }
  		}
  		// Needed because hostCfg still holds the last element visited when the loop runs out
  		// without a match.
  		if(!found)	hostCfg=null;
  		return hostCfg;
	}
	/**
	 * Returns the position of the first host whose name equals name, counted over the whole Vector
	 * so it fits hostChanged and editHost, or -1 if none matches.
	 */
	public int getHostIndexByName(String name)
	{	int	index=0;
		boolean found=false;
		FsgatewayHostCfg tmpHost;
		Enumeration enumHostsCfg=m_hostCfgs.elements();
  		while(enumHostsCfg.hasMoreElements())
  		{   tmpHost=(FsgatewayHostCfg)enumHostsCfg.nextElement();
  			if(tmpHost.m_cName.equals(name))
  			{	found=true;break; }
  			++index;
  		}
  		if(found)	return index;
  		return -1;
	}
	/**
	 * Returns the first host on the given adapter whose destination or local NUA equals "+"
	 * followed by the channel number, e.g. channel 5 matches "+5", in either direction, or null if
	 * none.
	 */
	public FsgatewayHostCfg isPvcChannelDuplicate(int adapterNum, int channelNum)
	{
		FsgatewayHostCfg tmpHost;
		Enumeration enumHostsCfg=m_hostCfgs.elements();
		while(enumHostsCfg.hasMoreElements())
  		{   tmpHost=(FsgatewayHostCfg)enumHostsCfg.nextElement();
  			if(tmpHost.m_nAdapterNum==adapterNum &&
  			 (tmpHost.m_cDestNUA.equals("+"+channelNum) || tmpHost.m_cLocalNUA.equals("+"+channelNum)))
  				return tmpHost;
		}
		
		return null;
		
	}
	
	/**
	 * The base port stays 14000 unless the parse sets another value; it is written out as the
	 * TcpPort attribute.
	 */
	int m_nTcpPort=14000,m_nTcpPortOldValue;
	int m_nCurrTcpPort,m_nInitTcpPort;
	String m_cLocalNUA="*";
   	/**
   	 * Public and shared with anything holding this object; element order defines every index used
   	 * by the methods above.
   	 */
   	public Vector m_hostCfgs=new Vector(0);
   	/**
   	 * Field initializers run before the constructor body, so both models exist before parsing
   	 * starts and addHost can fire events on them even if called during the parse.
   	 */
   	FsgatewayHostCfgsTableDataModel m_tableModel_incoming=new FsgatewayHostCfgsTableDataModel(1);
   	FsgatewayHostCfgsTableDataModel m_tableModel_outgoing=new FsgatewayHostCfgsTableDataModel(0);
   	private boolean m_bTcpPortChange=false;
	FsGwLogCfg m_fsGwLogCfg;
    /**
     * Adapter number that the three destNua lookups use to pick out XOT hosts.
     */
    public final static int cXOT_ADAPTER_NUM=72;
}
