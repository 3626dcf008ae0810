/**
 * Plain data holder for one SVC entry; the add/edit dialog sets the NUA and IP, type 1, an empty
 * port and gateway name, and adapter and line -1.
 */
public class FsSVCData
{
    int nType;
    String strGWName;
    String strDestPort;
    
    int nDestAdapter;
    
    int nDestLine;
    boolean bDestIP = true;

    String strDestNUA;
    String strDestLineName;
    String strDestIP;
    int nBackup;
    String strCUG;
    int nHuntGroup;
    String strHuntPriority;
    
    String strCalledASub;
    int nCalledASubPart;
    String strCallingASub;
    int nCallingASubPart;
    int nDefaultRoute;
    int nFwdSize;
    int nKeepAliveTimer;

    int nIdleTimer;
    int nProbeInterval;
    int nProbeCount;
}
