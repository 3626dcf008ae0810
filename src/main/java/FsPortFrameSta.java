/*
 * Port frame statistics.
 */

 public class FsPortFrameSta  {
                /**
                 * Fields hold text written by FsPortFrameHandler from PortFrame_statistic
                 * attributes. name and status default to empty and each counter to "0", and all
                 * fields stay null if no such element is decoded.
                 */
                String name;
                String status;		
		String Total_sessions;
		String SABM_s;
		String UA_s;
		String REJ_Cmds_s;		
		String RNR_Cmd_s;		
		String Aborted_s;		
		String DISC_s;
		String DM_s;
		String REJ_Resps_s;	
		String RNR_Resps_s;	
		String SABM_r;
		String UA_r;
		String REJ_Cmds_r;		
		String RNR_Cmd_r;		
		String Aborted_r;		
		String DISC_r;
		String DM_r;
		String REJ_Resps_r;	
		String RNR_Resps_r;	
		String W_bit_r;
		String Y_bit_r;
		String Z_bit_r;
		String WX_bits_r;
		String Other_r;
		String W_bit_s;
		String Y_bit_s;
		String Z_bit_s;
		String WX_bits_s;
		String Other_s;
 }
