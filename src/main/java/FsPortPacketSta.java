/**
 * Holds one port's packet statistics as strings in package-private fields, written by
 * FsPortPacketHandler from a PortPacket_summary element; it has no methods, and Reset_s and
 * Reset_r are not among the fields that handler assigns.
 */
public class FsPortPacketSta {
    String name;
    String status;
    String Total_sessions;
    String Call_s;
    String Clear_s;
    String Interrupt_s;
    String Restart_s;
    String Call_Conf_s;
    String Clear_Conf_s;
    String Reset_Conf_s;
    String Interrupt_Conf_s;
    String Restart_Conf_s;
    String Call_r;
    String Clear_r;
    String Interrupt_r;
    String Restart_r;
    String Call_Conf_r;
    String Clear_Conf_r;
    String Reset_Conf_r;
    String Reset_s;
    String Reset_r;
    String Interrupt_Conf_r;
    String Restart_Conf_r;
    String Data_s;
    String RNR_s;
    String Diag_s;
    String RR_s;
    String REJ_s;
    String Total_s;

    String Data_r;
    String RNR_r;
    String Diag_r;
    String RR_r;
    String REJ_r;
    String Total_r;
}
