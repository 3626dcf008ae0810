/*
 * Receives SAX callbacks for a port summary document. The start of a Port_summary element copies
 * its attributes into one FsPortSumSta, a header element's state attribute becomes the result, and
 * the end of any element hands the FsPortSumSta to the shared FsStatisticsSta given at
 * construction. The FsPortSumSta is made once and overwritten by each later Port_summary element,
 * so the container ends up holding the last one's values. Attribute names are interned so that the
 * == tests against Java's interned literals compare by content.
 */
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FsPortSumHandler extends FsStatisticsHandler {
    /**
     * Caller-owned container; only its portSumSta field is written here.
     */
    FsStatisticsSta statisticSta;
    /**
     * Single instance reused for every Port_summary element.
     */
    FsPortSumSta portSumSta;
    /**
     * Header state attribute; empty until a header with a state attribute is seen.
     */
    String result;
    /**
     * Records the container without touching it; nothing is published to it until the first
     * endElement call.
     */
    public FsPortSumHandler(FsStatisticsSta statisticSta) {
        this.statisticSta = statisticSta;
        portSumSta = new FsPortSumSta();
        result = "";
    }

    /**
     * Fires for every closing tag, so the container is pointed at portSumSta after the first
     * element ends, even when no Port_summary has been read. Later calls just reassign the same
     * reference.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        statisticSta.portSumSta = portSumSta;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        String name;
        String value;
        // Defaults are rebuilt per call: every field starts empty except REJ_Cmd_s, which starts
        // at "0", so an element lacking an attribute blanks that field. For example, <Port_summary
        // name="P1" T1="3"/> yields portName "P1", T1 "3", REJ_Cmd_s "0" and every other field
        // empty.
        String strInterfaceName = "";
        String Strname = "";
        String Strstatus = "";
        String StrTotalSession = "";
        String StrX25_data_r = "";
        String StrX25_data_s = "";
        String StrRR_cmd_Frms_r = "";
        String StrRR_cmd_Frms_s = "";
        String StrRR_resp_Frms_r = "";
        String StrRR_resp_Frms_s = "";
        String StrData_Pkts_r = "";
        String StrData_Pkts_s = "";
        String StrRR_Pkts_r = "";
        String StrRR_Pkts_s = "";
        String StrRNR_Pkts_r = "";
        String StrRNR_Pkts_s = "";
        String StrDiag_Pkts_r = "";
        String StrDiag_Pkts_s = "";
        String StrDISC_Frames_r = "";
        String StrDISC_Frames_s = "";
        String StrSABM_Frames_r = "";
        String StrSABM_Frames_s = "";
        String StrUA_Frames_r = "";
        String StrUA_Frames_s = "";
        String StrDM_Frames_r = "";
        String StrDM_Frames_s = "";
        String StrRNR_Cmd_Frames_r = "";
        String StrRNR_Cmd_Frames_s = "";
        String StrAborted_Frames_r = "";
        String StrAborted_Frames_s = "";
        String StrCall_request = "";
        String StrClear_request = "";
        String StrReset_request = "";
        String StrInterrupt_request = "";
        String StrCall_Indications = "";
        String StrClear_Indications = "";
        String StrReset_Indications = "";
        String StrInterrupt_Indications = "";
        String StrCall_Collisions = "";
        String StrT1 = "";
        String StrT2 = "";
        String StrT3 = "";
        String StrT20 = "";
        String StrT21 = "";
        String StrT22 = "";
        String StrT23 = "";
        String StrShort = "";
        String StrLost = "";
        String StrOverrun = "";
        String StrCRC = "";
        String StrREJ_Cmd_s = "0";
        String StrREJ_Cmd_r = "";
        String StrREJ_Resp_s = "";
        String StrREJ_Resp_r = "";
        String StrREJ_s = "";
        String StrREJ_r = "";
        // Only Port_summary and header start tags are acted on; every other element name is
        // ignored here, though its end still triggers endElement.
        if (qName.equals("Port_summary")) {
            for (int i = 0; i < atts.getLength(); i++) {
                // intern() returns the pooled instance, the same object the literals below refer
                // to, so == compares by content. Without it the tests would depend on which string
                // instances the parser hands back.
                name = atts.getQName(i).intern();
                value = atts.getValue(i);
                // The ifs are independent rather than chained, so each attribute is compared
                // against all names, and an attribute with no match is dropped silently.
                if (name == "InterfaceName")
                    strInterfaceName = value;
                if (name == "name")
                    Strname = value;
                if (name == "status")
                    Strstatus = value;
                // The attribute Total_sessions lands in the field Total_Sessions. Several
                // attribute names differ from their field names, so check both sides when adding
                // one.
                if (name == "Total_sessions")
                    StrTotalSession = value;
                if (name == "X25_data_r")
                    StrX25_data_r = value;
                if (name == "X25_data_s")
                    StrX25_data_s = value;
                if (name == "RR_cmd_Frms_r")
                    StrRR_cmd_Frms_r = value;
                if (name == "RR_cmd_Frms_s")
                    StrRR_cmd_Frms_s = value;
                if (name == "RR_resp_Frms_r")
                    StrRR_resp_Frms_r = value;
                if (name == "RR_resp_Frms_s")
                    StrRR_resp_Frms_s = value;
                if (name == "Data_Pkts_r")
                    StrData_Pkts_r = value;
                if (name == "Data_Pkts_s")
                    StrData_Pkts_s = value;
                if (name == "RR_Pkts_r")
                    StrRR_Pkts_r = value;
                if (name == "RR_Pkts_s")
                    StrRR_Pkts_s = value;
                if (name == "RNR_Pkts_r")
                    StrRNR_Pkts_r = value;
                if (name == "RNR_Pkts_s")
                    StrRNR_Pkts_s = value;
                if (name == "Diag_Pkts_r")
                    StrDiag_Pkts_r = value;
                if (name == "Diag_Pkts_s")
                    StrDiag_Pkts_s = value;
                if (name == "DISC_Frames_r")
                    StrDISC_Frames_r = value;
                if (name == "DISC_Frames_s")
                    StrDISC_Frames_s = value;
                if (name == "SABM_Frames_r")
                    StrSABM_Frames_r = value;
                if (name == "SABM_Frames_s")
                    StrSABM_Frames_s = value;
                if (name == "UA_Frames_r")
                    StrUA_Frames_r = value;
                if (name == "UA_Frames_s")
                    StrUA_Frames_s = value;
                if (name == "DM_Frames_r")
                    StrDM_Frames_r = value;
                if (name == "DM_Frames_s")
                    StrDM_Frames_s = value;
                if (name == "RNR_Cmd_Frames_r")
                    StrRNR_Cmd_Frames_r = value;
                if (name == "RNR_Cmd_Frames_s")
                    StrRNR_Cmd_Frames_s = value;
                if (name == "Aborted_Frames_r")
                    StrAborted_Frames_r = value;
                if (name == "Aborted_Frames_s")
                    StrAborted_Frames_s = value;
                if (name == "Call_request")
                    StrCall_request = value;
                if (name == "Clear_request")
                    StrClear_request = value;
                if (name == "Reset_request")
                    StrReset_request = value;
                // The attribute Interrupt_r is held as StrInterrupt_request and stored in
                // portSumSta.Interrupt_r. Likewise, Interrupt_s below goes through
                // StrInterrupt_Indications into portSumSta.Interrupt_s.
                if (name == "Interrupt_r")
                    StrInterrupt_request = value;
                if (name == "Call_Indications")
                    StrCall_Indications = value;
                if (name == "Clear_Indications")
                    StrClear_Indications = value;
                if (name == "Reset_Indications")
                    StrReset_Indications = value;
                if (name == "Interrupt_s")
                    StrInterrupt_Indications = value;
                if (name == "Call_Collisions")
                    StrCall_Collisions = value;
                if (name == "T1")
                    StrT1 = value;
                if (name == "T2")
                    StrT2 = value;
                if (name == "T3")
                    StrT3 = value;
                if (name == "T20")
                    StrT20 = value;
                if (name == "T21")
                    StrT21 = value;
                if (name == "T22")
                    StrT22 = value;
                if (name == "T23")
                    StrT23 = value;
                if (name == "Short")
                    StrShort = value;
                if (name == "Lost")
                    StrLost = value;
                if (name == "Overrun")
                    StrOverrun = value;
                if (name == "CRC")
                    StrCRC = value;
                // These attribute names are plural (REJ_Cmds_s, REJ_Cmds_r, REJ_Resps_s,
                // REJ_Resps_r), while the matching locals and fields are singular.
                if (name == "REJ_Cmds_s")
                    StrREJ_Cmd_s = value;
                if (name == "REJ_Cmds_r")
                    StrREJ_Cmd_r = value;
                if (name == "REJ_Resps_s")
                    StrREJ_Resp_s = value;
                if (name == "REJ_Resps_r")
                    StrREJ_Resp_r = value;
                if (name == "REJ_s")
                    StrREJ_s = value;
                if (name == "REJ_r")
                    StrREJ_r = value;
            }
            // Every field is assigned after the loop, defaults included, so one element's values
            // replace the whole previous set; the attribute called name goes to portName.
            portSumSta.interfaceName = strInterfaceName;
            portSumSta.portName = Strname;
            portSumSta.status = Strstatus;
            portSumSta.Total_Sessions = StrTotalSession;
            portSumSta.X25_data_r = StrX25_data_r;
            portSumSta.X25_data_s = StrX25_data_s;
            portSumSta.RR_cmd_Frms_r = StrRR_cmd_Frms_r;
            portSumSta.RR_cmd_Frms_s = StrRR_cmd_Frms_s;
            portSumSta.RR_resp_Frms_r = StrRR_resp_Frms_r;
            portSumSta.RR_resp_Frms_s = StrRR_resp_Frms_s;
            portSumSta.Data_Pkts_r = StrData_Pkts_r;
            portSumSta.Data_Pkts_s = StrData_Pkts_s;
            portSumSta.RR_Pkts_r = StrRR_Pkts_r;
            portSumSta.RR_Pkts_s = StrRR_Pkts_s;
            portSumSta.RNR_Pkts_r = StrRNR_Pkts_r;
            portSumSta.RNR_Pkts_s = StrRNR_Pkts_s;
            portSumSta.Diag_Pkts_r = StrDiag_Pkts_r;
            portSumSta.Diag_Pkts_s = StrDiag_Pkts_s;
            portSumSta.DISC_Frames_r = StrDISC_Frames_r;
            portSumSta.DISC_Frames_s = StrDISC_Frames_s;
            portSumSta.SABM_Frames_r = StrSABM_Frames_r;
            portSumSta.SABM_Frames_s = StrSABM_Frames_s;
            portSumSta.UA_Frames_r = StrUA_Frames_r;
            portSumSta.UA_Frames_s = StrUA_Frames_s;
            portSumSta.DM_Frames_r = StrDM_Frames_r;
            portSumSta.DM_Frames_s = StrDM_Frames_s;
            portSumSta.RNR_Cmd_Frames_r = StrRNR_Cmd_Frames_r;
            portSumSta.RNR_Cmd_Frames_s = StrRNR_Cmd_Frames_s;
            portSumSta.Aborted_Frames_r = StrAborted_Frames_r;
            portSumSta.Aborted_Frames_s = StrAborted_Frames_s;
            portSumSta.Call_request = StrCall_request;
            portSumSta.Clear_request = StrClear_request;
            portSumSta.Reset_request = StrReset_request;
            portSumSta.Interrupt_r = StrInterrupt_request;
            portSumSta.Call_Indications = StrCall_Indications;
            portSumSta.Clear_Indications = StrClear_Indications;
            portSumSta.Reset_Indications = StrReset_Indications;
            portSumSta.Interrupt_s = StrInterrupt_Indications;
            portSumSta.Call_Collisions = StrCall_Collisions;
            portSumSta.T1 = StrT1;
            portSumSta.T2 = StrT2;
            portSumSta.T3 = StrT3;
            portSumSta.T20 = StrT20;
            portSumSta.T21 = StrT21;
            portSumSta.T22 = StrT22;
            portSumSta.T23 = StrT23;
            portSumSta.Short = StrShort;
            portSumSta.Lost = StrLost;
            portSumSta.Overrun = StrOverrun;
            portSumSta.CRC = StrCRC;
            portSumSta.REJ_Cmd_s = StrREJ_Cmd_s;
            portSumSta.REJ_Cmd_r = StrREJ_Cmd_r;
            portSumSta.REJ_Resp_s = StrREJ_Resp_s;
            portSumSta.REJ_Resp_r = StrREJ_Resp_r;
            portSumSta.REJ_s = StrREJ_s;
            portSumSta.REJ_r = StrREJ_r;
        } else if (qName.equals("header")) {
            for (int i = 0; i < atts.getLength(); i++) {
                name = atts.getQName(i).intern();
                value = atts.getValue(i);
                if(name=="state") {
                    result = value;
                }
            }
        }
    }


    /**
     * Returns the recorded header state, or the empty string from the constructor when none was
     * seen.
     */
    public String getResult() {
        return result;
    }
}
