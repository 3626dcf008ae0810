import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FsSessionStatSumHandler extends FsSessionStatHandler {
	FsStatisticsSta statisticsSta;
	FsSessionStatSum statisticSumSta;
	String result;

	public FsSessionStatSumHandler(FsStatisticsSta StatisticsSta) {
		this.statisticsSta = StatisticsSta;
		// Each handler fills its own summary, so rows from an earlier parse never carry over.
		statisticSumSta = new FsSessionStatSum();
		result = "";
		statisticSumSta.sessionStatVec.clear();
	}
	
	public void endElement(String namespaceURI,
			String localName, String qName)
				throws SAXException	{
		FsTrace.traceln ("" + qName + " endElement \n");
		// This runs on every end tag and publishes the same summary object, so after parsing it
		// holds all sessions.
		statisticsSta.sessionStat = statisticSumSta;
	}
	
	public void startElement(String namespaceURI,
			String localName,
			String qName,
			Attributes atts)
				throws SAXException	{

		FsTrace.traceln ("" + qName + " startElement \n");
		// Element names match case-sensitively, but attribute names below ignore case.
		if (qName.equals("Session")) {
			String strSessionID = "";
			String strDirection = "";
			String strSource = "";
			String strDestination = "";
			String strType = "";
			String strDuration = "";
			String strCount = "";
			String name;
			String value;
			
			// Attributes that are absent or unknown leave their field as an empty string.
			for(int i = 0; i < atts.getLength(); i++) {
				name = atts.getQName(i);
				value = atts.getValue(i);
				FsTrace.traceln("  Attribute: " + name + " = " + value);
				if (name.equalsIgnoreCase("ID"))
					strSessionID = value;
				if (name.equalsIgnoreCase("Direction"))
					strDirection = value;
				if (name.equalsIgnoreCase("source"))
					strSource = value;
				if (name.equalsIgnoreCase("destination"))
					strDestination = value;
				if (name.equalsIgnoreCase("Type"))
					strType= value;
				if (name.equalsIgnoreCase("Duration"))
					strDuration = value;
				if (name.equalsIgnoreCase("size"))
					strCount = value;
				
			}
			// session element found
			FsSessionStatStruct sessionStatStruct = new FsSessionStatStruct();
			sessionStatStruct.sessionID = strSessionID;
			sessionStatStruct.direction = strDirection;
			sessionStatStruct.source = strSource;
			sessionStatStruct.destination = strDestination;
			sessionStatStruct.type = strType;
			sessionStatStruct.duration = strDuration;
			sessionStatStruct.count = strCount;
						
			statisticSumSta.sessionStatVec.add(sessionStatStruct);
		} else if(qName.equals("header")) {
			String name;
			String value;
			// header element: result state and total session count
			FsTrace.traceln ("\n header information: \n" + atts.getLength() + " attributes");
			for(int i = 0; i < atts.getLength(); i++) {
				name = atts.getQName(i);
				value = atts.getValue(i);
				// This is reset for each attribute, so a "total" that fails to parse stores 0.
				int total = 0;
				FsTrace.traceln ("      Attribute: " + name + " = "+ value+ "\n" );
				if (name.equalsIgnoreCase("state")) 
					result = value;
				// Only the lower-case "total" matches, unlike the other attribute names.
				if (name.equals("total")){
					try {
						total = Integer.parseInt (value); 
					} catch (NumberFormatException e) {
						FsTrace.traceln (e.getLocalizedMessage ());
					}
					statisticSumSta.setTotalSessions(total);
				}
			}
			
		}
	}
	
	/**
	 * This stays an empty string when no header carried a state attribute.
	 */
	public String getResult(){
		return result;
	}

}

/*
  
  <?xml version="1.0"?>
 <ONGS>
    <cmd type="getSessionStatList">
      <header state="1" total="1000" source="target/gen/gen/file.1"/>
      <Session ID="1" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
      <Session ID="2" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
      <Session ID="3" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
      <Session ID="4" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
      <Session ID="5" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
      <Session ID="6" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
      <Session ID="7" Direction="JTOS" source="" destination="" Type="sip" Duration="00:05:00" size="0"/>
    </cmd>
  </ONGS>
  
 */
