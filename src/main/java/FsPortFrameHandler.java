/*
 * Decodes a PortFrame_statistic element from a SAX stream into one FsPortFrameSta of sent and
 * received frame counts, and hands it to a shared FsStatisticsSta. startElement fills the object
 * from the element's attributes and records the state attribute of a header element. endElement
 * runs on every closing tag and stores the same object into statisticsSta.portFrameSta, and
 * getResult reports the header state.
 */
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * A decode handler for the PortFrame_statistic element.
 */
      
public class FsPortFrameHandler extends FsStatisticsHandler
 {
      /**
       * Shared holder whose portFrameSta field this handler sets.
       */
      FsStatisticsSta statisticsSta;
	 /**
	  * One object reused for the handler's life; it is the one endElement publishes.
	  */
	 FsPortFrameSta 	portFrameSta;
        /**
         * State attribute from the most recent header element; empty until one arrives.
         */
        String result;

      /**
       * portFrameSta exists from construction, so if no PortFrame_statistic element arrives, the
       * holder still receives an object whose fields are all null.
       */
      public FsPortFrameHandler(FsStatisticsSta statisticsSta) {
           this.statisticsSta = statisticsSta;
		    portFrameSta= new FsPortFrameSta();
           result= "";
      }

      /**
       * Assigns on every end tag, so the holder points at portFrameSta once the first element
       * closes, and later tags reassign the same reference.
       */
      public void endElement( String namespaceURI, String localName, String qName )
                            throws SAXException {
          statisticsSta.portFrameSta=portFrameSta;
      }

      public void startElement( String namespaceURI, String localName,
  						      String qName, Attributes atts )
              throws SAXException {
	   	// Elements other than PortFrame_statistic and header are ignored here, apart from the
	   	// end-tag assignment.
	   	if ( qName.equals( "PortFrame_statistic" ) ) {
            // name and status default to an empty string but every counter defaults to "0", so a
            // counter missing from the element reads as zero instead of blank.
            String Strname="",Strstatus="",StrTotal_sessions="0",StrSABM_s="0",StrUA_s="0",StrREJ_Cmds_s="0",StrRNR_Cmd_s="0",StrAborted_s="0",
           		StrDISC_s="0",StrDM_s="0",StrREJ_Resps_s="0",StrRNR_Resps_s="0",StrSabm_s="0",StrUA_r="0",StrREJ_Cmds_r="0",StrRNR_Cmd_r="0",
           		StrAborted_r="0",StrDISC_r="0",StrDM_r="0",StrREJ_Resps_r="0",StrRNR_Resps_r="0",StrW_bit_r="0",StrY_bit_r="0",StrZ_bit_r="0",
           		StrWX_bits_r="0",StrOther_r="0",StrW_bit_s="0",StrY_bit_s="0",StrZ_bit_s="0",StrWX_bits_s="0",StrOther_s="0";

	           // Each attribute is checked against every known name in turn, and unmatched names
	           // are only traced. For example, an element carrying only name="P1" and UA_s="7"
	           // yields name P1, UA_s 7, an empty status and every other counter 0.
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
	               if (name == "SABM_s") {
	               	StrSABM_s = value;
	               }
	               if (name == "UA_s") {
	               	StrUA_s = value;
	               }
	               if (name == "REJ_Cmds_s") {
	               	StrREJ_Cmds_s = value;
	               }
	               if (name == "RNR_Cmd_s") {
	               	StrRNR_Cmd_s = value;
	               }
	               if (name == "Aborted_s") {
	               	StrAborted_s = value;
	               }
	               if (name == "DISC_s") {
	               	StrDISC_s = value;
	               }
	               if (name == "DM_s") {
	               	StrDM_s = value;
	               }
	               if (name == "REJ_Resps_s") {
	               	StrREJ_Resps_s = value;
	               }
	               if (name == "RNR_Resps_s") {
	               	StrRNR_Resps_s = value;
	               }
	               if (name == "Sabm_s") {
	               	StrSabm_s = value;
	               }
	               if (name == "UA_r") {
	               	StrUA_r = value;
	               }
	               if (name == "REJ_Cmds_r") {
	               	StrREJ_Cmds_r = value;
	               }
	               if (name == "RNR_Cmd_r") {
	               	StrRNR_Cmd_r = value;
	               }
	               if (name == "Aborted_r") {
	               	StrAborted_r = value;
	               }
	               if (name == "DISC_r") {
	               	StrDISC_r = value;
	               }
	               if (name == "DM_r") {
	               	StrDM_r = value;
	               }
	               if (name == "REJ_Resps_r") {
	               	StrREJ_Resps_r = value;
	               }
	               if (name == "RNR_Resps_r") {
	               	StrRNR_Resps_r = value;
	               }

	               if (name == "W_bit_r") {
	               	StrW_bit_r = value;
	               }
	               if (name == "Y_bit_r") {
	               	StrY_bit_r = value;
	               }
	               if (name == "Z_bit_r") {
	               	StrZ_bit_r = value;
	               }
	               if (name == "WX_bits_r") {
	               	StrWX_bits_r = value;
	               }
	               if (name == "Other_r") {
	               	StrOther_r = value;
	               }

	               if (name == "W_bit_s") {
	               	StrW_bit_s = value;
	               }
	               if (name == "Y_bit_s") {
	               	StrY_bit_s = value;
	               }
	               if (name == "Z_bit_s") {
	               	StrZ_bit_s = value;
	               }
	               if (name == "WX_bits_s") {
	               	StrWX_bits_s = value;
	               }
	               if (name == "Other_s") {
	               	StrOther_s = value;
	               }
	           }
                   // The copy happens after the loop, so every field is replaced together; a
                   // second PortFrame_statistic element overwrites all counts of the first in the
                   // same object.
                   portFrameSta.name=Strname;
                   portFrameSta.status=Strstatus;
                   portFrameSta.Total_sessions=StrTotal_sessions;
                   portFrameSta.SABM_s=StrSABM_s;
                   portFrameSta.UA_s=StrUA_s;			
                   portFrameSta.REJ_Cmds_s=StrREJ_Cmds_s;		
                   portFrameSta.RNR_Cmd_s=StrRNR_Cmd_s;	
                   portFrameSta.Aborted_s=StrAborted_s;	
                   portFrameSta.DISC_s=StrDISC_s;	
                   portFrameSta.DM_s=StrDM_s;	
                   portFrameSta.REJ_Resps_s=StrREJ_Resps_s;	
                   portFrameSta.RNR_Resps_s=StrRNR_Resps_s;
	
	
		   portFrameSta.SABM_r=StrSabm_s;		
		   portFrameSta.UA_r=StrUA_r;
		   portFrameSta.REJ_Cmds_r=StrREJ_Cmds_r;	
		   portFrameSta.RNR_Cmd_r=StrRNR_Cmd_r;	
		   portFrameSta.Aborted_r=StrAborted_r;	
		   portFrameSta.DISC_r=StrDISC_r;	
		   portFrameSta.DM_r=StrDM_r;	
		   portFrameSta.REJ_Resps_r=StrREJ_Resps_r;	
		   portFrameSta.RNR_Resps_r=StrRNR_Resps_r;
		   portFrameSta.W_bit_r=StrW_bit_r;	
		   portFrameSta.Y_bit_r=StrY_bit_r;	
		   portFrameSta.Z_bit_r=StrZ_bit_r;	
		   portFrameSta.WX_bits_r=StrWX_bits_r;	
		   portFrameSta.Other_r=StrOther_r;	
	
		   portFrameSta.W_bit_s=StrW_bit_s;	
		   portFrameSta.Y_bit_s=StrY_bit_s;	
		   portFrameSta.Z_bit_s=StrZ_bit_s;	
		   portFrameSta.WX_bits_s=StrWX_bits_s;	
		   portFrameSta.Other_s=StrOther_s;	

		   }
     else if ( qName.equals( "header" ) ) {
   	// Header attributes are only traced, except state, which becomes the result; the last header
   	// with a state wins.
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
 * Returns the last header state, or an empty string when none was seen.
 */
public String getResult()
	{return result;}
}
