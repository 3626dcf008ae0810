/**
 * Holds one PVC entry as plain package-private fields: source and destination ports, adapters,
 * lines and channels, destination IP and interface, and timer and probe settings.
 */
public class FsPVCData {

	boolean bDestIPAddr = true; // true means the destination is a IP Address

	int nType;
	String strGWName;
	String strSrcPort;
	int nSrcAdapter;
	int nSrcLine;
	int nSrcChannel;
	String strDestPort;
	int nDestAdapter;
	int nDestLine;
	int nDestChannel;
	String strDestIP;
	String strDestInterface;
	String strDestLineName;
	String strSrcLineName;

	int nFwdSize;
	int nKeepAliveTimer;
	int nIdleTimer;
	int nProbeInterval;
	int nProbeCount;

	FsPVCData() {

	}

	void setbDestIPAddr(boolean bIPAddr) {
		bDestIPAddr = bIPAddr;
	}
}
