import java.util.Vector;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler of the STA_SUM reply: one Line_summary element a line, with the attributes of
 * FsLineOfSumSta (name, status, CountOfCallsSVCs, CountOfCallsPVCs, CountOfMaxSimuCalls), and
 * the header element's state attribute as the result. A missing attribute is kept as "".
 */
public class FsStatisticsSumHandler extends FsStatisticsHandler {
    FsStatisticsSta statisticsSta;
    Vector<FsLineOfSumSta> rows = new Vector<FsLineOfSumSta>();
    String result = "";

    public FsStatisticsSumHandler(FsStatisticsSta statisticsSta) {
        this.statisticsSta = statisticsSta;
    }

    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        statisticsSta.lineSumSta = rows;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if (qName.equals("Line_summary")) {
            FsLineOfSumSta row = new FsLineOfSumSta();
            row.name = value(atts, "name");
            row.status = value(atts, "status");
            row.CountOfCallsSVCs = value(atts, "CountOfCallsSVCs");
            row.CountOfCallsPVCs = value(atts, "CountOfCallsPVCs");
            row.CountOfMaxSimuCalls = value(atts, "CountOfMaxSimuCalls");
            rows.add(row);
        } else if (qName.equals("header") && atts.getValue("state") != null) {
            result = atts.getValue("state");
        }
    }

    private static String value(Attributes atts, String name) {
        String value = atts.getValue(name);
        return value == null ? "" : value;
    }

    public String getResult() {
        return result;
    }
}
