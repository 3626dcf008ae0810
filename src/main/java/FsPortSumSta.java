/**
 * Holds one port's summary statistics as strings in package-private fields, filled by
 * FsPortSumHandler from a Port_summary element. Most fields default to empty and REJ_Cmd_s to "0"
 * when the attribute is absent. The attribute called name fills portName, and Interrupt_s and
 * Interrupt_r are set from the attributes of the same names.
 */
public class FsPortSumSta {
    String interfaceName;
    String portName;
    String status;
    String Total_Sessions;
    String X25_data_r;
    String X25_data_s;
    String RR_cmd_Frms_r;
    String RR_cmd_Frms_s;
    String RR_resp_Frms_r;
    String RR_resp_Frms_s;
    String Data_Pkts_r;
    String Data_Pkts_s;
    String RR_Pkts_r;
    String RR_Pkts_s;
    String RNR_Pkts_r;
    String RNR_Pkts_s;
    String Diag_Pkts_r;
    String Diag_Pkts_s;
    String DISC_Frames_r;
    String DISC_Frames_s;
    String SABM_Frames_r;
    String SABM_Frames_s;
    String UA_Frames_r;
    String UA_Frames_s;
    String DM_Frames_r;
    String DM_Frames_s;
    String RNR_Cmd_Frames_r;
    String RNR_Cmd_Frames_s;
    String Aborted_Frames_r;
    String Aborted_Frames_s;
    String Call_request;
    String Clear_request;
    String Reset_request;
    String Interrupt_s;
    String Call_Indications;
    String Clear_Indications;
    String Reset_Indications;
    String Interrupt_r;
    String Call_Collisions;
    String T1;
    String T2;
    String T3;
    String T20;
    String T21;
    String T22;
    String T23;
    String Short;
    String Lost;
    String Overrun;
    String CRC;
    String REJ_Cmd_s;
    String REJ_Cmd_r;
    String REJ_Resp_s;
    String REJ_Resp_r;
    String REJ_s;
    String REJ_r;
}
