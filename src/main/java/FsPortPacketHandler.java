/*
 * Receives SAX callbacks for a port packet statistics document. The start of a PortPacket_summary
 * element copies its attributes into one FsPortPacketSta, and the start of a header element keeps
 * its state attribute as the result. The end of every element hands the FsPortPacketSta to the
 * shared FsStatisticsSta passed to the constructor. That object is made once and only its fields
 * are reassigned, so a later summary element replaces earlier values in place. Callers read the
 * header state through getResult after parsing.
 */
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FsPortPacketHandler extends FsStatisticsHandler {
    /**
     * Shared statistics container owned by the caller; this handler only writes its portPacketSta
     * field.
     */
    FsStatisticsSta statisticsSta;
    /**
     * Created once per handler; every PortPacket_summary element rewrites all of its fields rather
     * than making a new object.
     */
    FsPortPacketSta portPacketSta;
    /**
     * State attribute of the last header element seen; stays empty when no header carries one.
     */
    String result;

    public FsPortPacketHandler(FsStatisticsSta statisticsSta) {
        this.statisticsSta = statisticsSta;
        result = "";
        portPacketSta = new FsPortPacketSta();
    }

    /**
     * Runs at the end of every element, not only PortPacket_summary. The container therefore
     * points at portPacketSta as soon as the first element closes, even if no summary has been
     * read yet, and repeated runs reassign the same reference.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        statisticsSta.portPacketSta = portPacketSta;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        String name;
        String value;
        // The locals are rebuilt on each call: counters default to "0" and name and status to
        // empty. Any attribute absent from the current element therefore resets that field instead
        // of keeping a value from an earlier element.
        String Strname = "";
        String Strstatus = "";
        String StrTotal_sessions = "0";
        String StrCall_s = "0";
        String StrClear_s = "0";
        String StrInterrupt_s = "0";
        String StrRestart_s = "0";
        String StrCall_Conf_s = "0";
        String StrClear_Conf_s = "0";
        String StrReset_Conf_s = "0";
        String StrInterrupt_Conf_s = "0";
        String StrRestart_Conf_s = "0";
        String StrCall_r = "0";
        String StrClear_r = "0";
        String StrInterrupt_r = "0";
        String StrRestart_r = "0";
        String StrCall_Conf_r = "0";
        String StrClear_Conf_r = "0";
        String StrReset_Conf_r = "0";

        String StrInterrupt_Conf_r = "0";
        String StrRestart_Conf_r = "0";
        String StrData_s = "0";
        String StrRNR_s = "0";
        String StrDiag_s = "0";
        String StrRR_s = "0";
        String StrREJ_s = "0";
        String StrTotal_s = "0";

        String StrData_r = "0";
        String StrRNR_r = "0";
        String StrDiag_r = "0";
        String StrRR_r = "0";
        String StrREJ_r = "0";
        String StrTotal_r = "0";
        // Every start tag is traced, whatever its name, before the element name is checked.
        FsTrace.traceln("\n PortPacket_summary: " + qName + "\n");
        if (qName.equals("PortPacket_summary")) {
            // Each attribute is tested against every name with independent ifs rather than an else
            // chain. XML forbids repeating an attribute name on one element, so each local is
            // assigned at most once per element.
            for (int i = 0; i < atts.getLength(); i++) {
                name = atts.getQName(i);
                value = atts.getValue(i);
                FsTrace.traceln("         Attribute: " + name + " = " + value + "\n");

                if (name =="name")
                    Strname = value;
                if (name =="status")
                    Strstatus = value;
                if (name =="Total_sessions")
                    StrTotal_sessions = value;
                if (name =="Call_s")
                    StrCall_s = value;
                if (name =="Clear_s")
                    StrClear_s = value;
                if (name =="Interrupt_s")
                    StrInterrupt_s = value;
                if (name =="Restart_s")
                    StrRestart_s = value;
                if (name =="Call_Conf_s")
                    StrCall_Conf_s = value;
                if (name =="Clear_Conf_s")
                    StrClear_Conf_s = value;
                if (name =="Reset_Conf_s")
                    StrReset_Conf_s = value;
                if (name =="Interrupt_Conf_s")
                    StrInterrupt_Conf_s = value;
                if (name =="Restart_Conf_s")
                    StrRestart_Conf_s = value;
                if (name =="Call_r")
                    StrCall_r = value;
                if (name =="Clear_r")
                    StrClear_r = value;
                if (name =="Interrupt_r")
                    StrInterrupt_r = value;
                if (name =="Restart_r")
                    StrRestart_r = value;
                if (name =="Call_Conf_r")
                    StrCall_Conf_r = value;
                if (name =="Clear_Conf_r")
                    StrClear_Conf_r = value;
                if (name =="Reset_Conf_r")
                    StrReset_Conf_r = value;
                if (name =="Interrupt_Conf_r")
                    StrInterrupt_Conf_r = value;
                if (name =="Restart_Conf_r")
                    StrRestart_Conf_r = value;
                if (name =="Data_s")
                    StrData_s = value;
                if (name =="RNR_s")
                    StrRNR_s = value;
                if (name =="Diag_s")
                    StrDiag_s = value;
                if (name =="RR_s")
                    StrRR_s = value;
                if (name =="REJ_s")
                    StrREJ_s = value;
                if (name =="Total_s")
                    StrTotal_s = value;
                if (name =="Data_r")
                    StrData_r = value;
                if (name =="RNR_r")
                    StrRNR_r = value;
                if (name =="Diag_r")
                    StrDiag_r = value;
                if (name =="RR_r")
                    StrRR_r = value;
                if (name =="REJ_r")
                    StrREJ_r = value;
                if (name =="Total_r")
                    StrTotal_r = value;
            }
            // All fields are written together after the loop, defaults included, so the object
            // never mixes values from two summary elements. Reset_s and Reset_r are not among the
            // assigned fields and keep whatever they held.
            portPacketSta.name = Strname;
            portPacketSta.status = Strstatus;
            portPacketSta.Total_sessions = StrTotal_sessions;
            portPacketSta.Call_s = StrCall_s;
            portPacketSta.Clear_s = StrClear_s;
            portPacketSta.Interrupt_s = StrInterrupt_s;
            portPacketSta.Restart_s = StrRestart_s;
            portPacketSta.Call_Conf_s = StrCall_Conf_s;
            portPacketSta.Clear_Conf_s = StrClear_Conf_s;
            portPacketSta.Reset_Conf_s = StrReset_Conf_s;
            portPacketSta.Interrupt_Conf_s = StrInterrupt_Conf_s;
            portPacketSta.Restart_Conf_s = StrRestart_Conf_s;
            portPacketSta.Call_r = StrCall_r;
            portPacketSta.Clear_r = StrClear_r;
            portPacketSta.Interrupt_r = StrInterrupt_r;
            portPacketSta.Restart_r = StrRestart_r;
            portPacketSta.Call_Conf_r = StrCall_Conf_r;
            portPacketSta.Clear_Conf_r = StrClear_Conf_r;
            portPacketSta.Reset_Conf_r = StrReset_Conf_r;
            portPacketSta.Interrupt_Conf_r = StrInterrupt_Conf_r;
            portPacketSta.Restart_Conf_r = StrRestart_Conf_r;
            portPacketSta.Data_s = StrData_s;
            portPacketSta.RNR_s = StrRNR_s;
            portPacketSta.Diag_s = StrDiag_s;
            portPacketSta.RR_s = StrRR_s;
            portPacketSta.REJ_s = StrREJ_s;
            portPacketSta.Total_s = StrTotal_s;
            portPacketSta.Data_r = StrData_r;
            portPacketSta.RNR_r = StrRNR_r;
            portPacketSta.Diag_r = StrDiag_r;
            portPacketSta.RR_r = StrRR_r;
            portPacketSta.REJ_r = StrREJ_r;
            portPacketSta.Total_r = StrTotal_r;
        } else if (qName.equals("header")) {
            FsTrace.traceln("\n header information: \n");
            for (int i = 0; i < atts.getLength(); i++) {
                name = atts.getQName(i);
                value = atts.getValue(i);
                FsTrace.traceln("      Attribute: " + name + " = " + value + "\n");
                if(name=="state") {
                    result = value;
                }
            }
        }
    }

    /**
     * Returns the header state after parsing, or the empty string set in the constructor when none
     * was seen.
     */
    public String getResult() {
        return result;
    }
}
