/*
 * Holds one card's settings and builds its subtree at construction: a tree node wrapping the card,
 * and an FsPortCfgs with one port per nports, each given a consecutive deviceId.
 */
import javax.swing.tree.DefaultMutableTreeNode;

public class FsCardCfg
{
  public static final int cGENXOT_SYNC = 0;
  public static final int cGENXOT_X25TAP = 1;

  int cardIdx;      // idx into vector

  String cardType;
  String devPrefix;       // fs? or pspan?
  String serial;          // serial
  int nports;             // # ports
  String baseDeviceId;    // base deviceId('s)
  int genXOT;             // 0=HDLC, 1=X25tap
  int l2LAP;             // 0=LAPD, 1=LAPB [2=Both]

  // comm type
  public static final int cCOMMS_NONE = 0x0;
  public static final int cCOMMS_ASYNC = 0x1;
  public static final int cCOMMS_HDLC = 0x2;
  /**
   * BOTH is the bitwise OR of ASYNC and HDLC (0x1 | 0x2 = 0x3).
   */
  public static final int cCOMMS_BOTH = 0x3;

  int comms;             // none, async, hdlc, both


  FsPortCfgs portCfgs;

  DefaultMutableTreeNode node;
  
  public FsCardCfg(  String cardType, String devPrefix, int cardIdx, String serial, int nports, 
                      String baseDeviceId, int genXOT, int l2LAP, int comms)
  {
    this.cardType = cardType;
    this.devPrefix = devPrefix;
    this.cardIdx = cardIdx;
    this.serial = serial;
    this.nports = nports;
    this.baseDeviceId = baseDeviceId;
    this.genXOT = genXOT;
    this.l2LAP = l2LAP;
    this.comms = comms;
    
    node = new DefaultMutableTreeNode(this);
    
    portCfgs = new FsPortCfgs(this, node, cardType);
    
    for(int idx = 0; idx < nports; idx++)
    {
      // baseDeviceId must be a decimal integer or the constructor throws; for example, base "4"
      // with three ports yields ids 4, 5 and 6.
      int nPortDeviceId = Integer.parseInt(baseDeviceId)+idx;
      boolean bAsync = false;
      if (cardType.equals("MULTISERIAL"))
      {
        bAsync = true;
      }
      // Ports are marked XOT for any nonzero genXOT, and async only when the card type is exactly
      // MULTISERIAL.
      portCfgs.addPort(Integer.toString(nPortDeviceId), (genXOT != 0), bAsync);
    }
  }

  public String toString()
  {
    return cardType + " (" + serial + ")";
  }  
}
