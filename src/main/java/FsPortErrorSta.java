/*
 * Port error statistics.
 */

public class FsPortErrorSta {
	    /**
	     * Every field is text copied from the like-named Port_Errors attribute by
	     * FsPortErrorHandler. An absent attribute gives an empty string, and the fields stay null
	     * until a Port_Errors element is decoded.
	     */
	    String name;
	    String status;
       String Total_sessions;
       String Line_failures;
       String state_changes;
       String debounces;
       String Non_zero_residue_frames;
       String Aborted_frames_s;
       String Diagnostic_packets_s;
       String Level3_violations_c;
       String Aborted_frames_r;
       String Diagnostic_packets_r;
       String Level3_violations_r;
       String Level3_window_violations;
       String I_frames_received_invalid;
       String Data_packets_received_invalid;
       String Level2_resets;
       String Call_collisions;
       String Invalid_address;
       String Retransmitted;
		String Short;
		/**
		 * Filled from the attribute named Lost.
		 */
		String Los;
		String Overrun;
		String CRC_errors;
		
}
