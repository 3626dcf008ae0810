/*
 * Decodes a Port_Errors statistics element from a SAX stream into one FsPortErrorSta and publishes
 * it on a shared FsStatisticsSta. startElement copies the Port_Errors attributes into that object
 * and keeps the state attribute of a header element as the result. Every end tag stores the same
 * object into the holder, and getResult hands back the header state.
 */
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * A decode handler for the Port_Errors element.
 */

public class FsPortErrorHandler extends 	FsStatisticsHandler  {
		  /**
		   * Shared statistics holder that receives portErrorSta on each end tag.
		   */
		  FsStatisticsSta	statisticsSta;
		  /**
		   * Created once in the constructor and reused, so a later Port_Errors element overwrites
		   * the fields of an earlier one.
		   */
		  FsPortErrorSta	portErrorSta;
       /**
        * State attribute of the last header element; starts empty.
        */
       String			result;
	   
       	/**
       	 * The statistics object exists from construction, so even with no Port_Errors element the
       	 * holder receives an FsPortErrorSta whose fields are all null.
       	 */
       	public FsPortErrorHandler(FsStatisticsSta 	statisticsSta) {
          this.statisticsSta = statisticsSta;
	       result = "";
			portErrorSta = new FsPortErrorSta();    
       }

       public void endElement( String namespaceURI, String localName, String qName )
                             throws SAXException {
           // Runs for every closing tag, not only Port_Errors, and assigns the same object each
           // time, so repeated calls leave the holder pointing at that one object.
           statisticsSta.PortErrorSta = portErrorSta;
       }

       public void startElement( String namespaceURI, String localName,
   							  String qName, Attributes atts )
               throws SAXException {

           // Traces each element's qualified name on entry, whatever its kind.
           FsTrace.traceln("\n X25 Line Element: "+qName+"\n");

           // qName is compared, so the element must appear under exactly this qualified name,
           // prefix included.
           if ( qName.equals( "Port_Errors" ) ) {
		   
		     // Each value starts as an empty string, so an attribute missing from the element
		     // leaves its field empty rather than null.
		     String Strname="",Strstatus="",StrTotal_sessions="",StrLine_failures="",Strstate_changes="",
		     		Strdebounces="",StrNon_zero_residue_frames="",StrAborted_frames_s="",StrDiagnostic_packets_s="",
		     		StrLevel3_violations_c="",StrAborted_frames_r="",StrDiagnostic_packets_r="",StrLevel3_violations_r="",
		     		StrLevel3_window_violations="",StrI_frames_received_invalid="",StrData_packets_received_invalid="";
		     String StrLevel2_resets="",StrCall_collisions="",StrInvalid_address="";
		     
		     String StrRetransmitted="";
		     String StrShort="";
		     String StrLos="";
		     String StrOverrun="";
		     String StrCRC_errors="";
           
               // Walks every attribute once and tests it against each known name; names that match
               // none are traced and otherwise ignored.
               for ( int i = 0; i < atts.getLength(); i++ ) {
                   String name = atts.getQName( i );
                   String value = atts.getValue( i );

                   FsTrace.traceln("         Attribute: " + name + " = " + value + "\n");

                   if (name == "name") {
                   		Strname = value;
                   }
                   if (name == "status") {
                   		Strstatus = value;
                   }
                   if (name == "Total_sessions") {
                   		StrTotal_sessions = value;
                   }
                   if (name == "Line_failures") {
                   		StrLine_failures = value;
                   }
                   if (name == "state_changes") {
                   		Strstate_changes = value;
                   }
                   if (name == "debounces") {
                   		Strdebounces = value;
                   }
                   if (name == "Non_zero_residue_frames") {
                   		StrNon_zero_residue_frames = value;
                   }
                   if (name == "Aborted_frames_s") {
                   		StrAborted_frames_s = value;
                   }
                   if (name == "Diagnostic_packets_s") {
                   		StrDiagnostic_packets_s = value;
                   }
                   if (name == "Level3_violations_c") {
                   		StrLevel3_violations_c = value;
                   }
                   if (name == "Aborted_frames_r") {
                   		StrAborted_frames_r = value;
                   }
                   if (name == "Diagnostic_packets_r") {
                   		StrDiagnostic_packets_r = value;
                   }
                   if (name == "Level3_violations_r") {
                   		StrLevel3_violations_r = value;
                   }
                   if (name == "Level3_window_violations") {
                   		StrLevel3_window_violations = value;
                   }
                   if (name == "I_frames_received_invalid") {
                   		StrI_frames_received_invalid = value;
                   }
                   if (name == "Data_packets_received_invalid") {
                   		StrData_packets_received_invalid = value;
                   }
                   if (name == "Level2_resets") {
                   		StrLevel2_resets = value;
                   }
                   if (name == "Call_collisions") {
                   		StrCall_collisions = value;
                   }
                   if (name == "Invalid_address") {
                   		StrInvalid_address = value;
                   }
                   if (name == "Retransmitted") {
                   		StrRetransmitted = value;
                   }
                   if (name == "Short") {
                   		StrShort = value;
                   }
                   // The attribute named Lost fills the field called Los.
                   if (name == "Lost") {
                   		StrLos = value;
                   }
                   if (name == "Overrun") {
                   		StrOverrun = value;
                   }
                   if (name == "CRC_errors") {
                   		StrCRC_errors = value;
                   }
               }
                   // Values are written only after the whole attribute list is read, so every
                   // field of portErrorSta is replaced, with defaults for absent attributes.
                   portErrorSta.name = Strname;
                   portErrorSta.status = Strstatus;
                   portErrorSta.Total_sessions = StrTotal_sessions;
                   portErrorSta.Line_failures = StrLine_failures;
                   portErrorSta.state_changes = Strstate_changes;
                   portErrorSta.debounces = Strdebounces;
                   portErrorSta.Non_zero_residue_frames = StrNon_zero_residue_frames;
                   portErrorSta.Aborted_frames_s = StrAborted_frames_s;
                   portErrorSta.Diagnostic_packets_s = StrDiagnostic_packets_s;
                   portErrorSta.Level3_violations_c = StrLevel3_violations_c;
                   portErrorSta.Aborted_frames_r = StrAborted_frames_r;
                   portErrorSta.Diagnostic_packets_r = StrDiagnostic_packets_r;
                   portErrorSta.Level3_violations_r = StrLevel3_violations_r;

                   portErrorSta.Level3_window_violations = StrLevel3_window_violations;
                   portErrorSta.I_frames_received_invalid = StrI_frames_received_invalid;
                   portErrorSta.Data_packets_received_invalid = StrData_packets_received_invalid;

                   portErrorSta.Level2_resets=StrLevel2_resets;
                   portErrorSta.Call_collisions=StrCall_collisions;
                   portErrorSta.Invalid_address=StrInvalid_address;

					portErrorSta.Retransmitted=StrRetransmitted;
					portErrorSta.Short=StrShort;
					portErrorSta.Los=StrLos;
					portErrorSta.Overrun=StrOverrun;
					portErrorSta.CRC_errors=StrCRC_errors;				 

            }
        else if ( qName.equals( "header" ) ) {
			  // Only the state attribute of a header is kept; with several header elements, the
			  // last state seen wins.
			  FsTrace.traceln( "\n header information: \n" );

           for ( int i = 0; i < atts.getLength(); i++ ) {

               String name= atts.getQName( i );
               String value= atts.getValue( i );

               FsTrace.traceln("      Attribute: " + name + " = " + value + "\n");

               if ( name == "state" ) {
			    	 result=value;
               }           
			  }
		  }
   }
   	/**
   	 * Returns the header state, or an empty string if no header with a state attribute has been
   	 * seen.
   	 */
   	public String getResult()
   		{return result;}
}
