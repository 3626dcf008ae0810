/*
 * Holds and checks the settings of one X.25 line across layers 1, 2 and 3, plus the adapter and
 * line numbers that identify it. Numeric settings sit in FsDocument objects that carry current,
 * display and saved values, while text choices are plain fields. The constructor fills in
 * defaults, and resetTimerValues turns baud rate, packet size and L2 window size into L2 timers
 * through calcRTT. The methods ending in OK check ranges, and l3ChannelRangesOK also refreshes
 * totalChanCount; save writes the settings out as an x25line element. statLineRqst is kept in step
 * with the adapter number, line number and name, and copy duplicates another line's settings.
 */
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 * changed() consults only nameDoc and the FsDocument fields, so edits to the plain String and int
 * fields, such as l1BaudRate or l2LinkStationType, are not reported by it.
 */
public class FsX25LineCfg extends FsLineCfg
{
	/**
	 * Clamp bounds for the T1 that resetTimerValues computes; they share calcRTT's unit, which is
	 * milliseconds when l1BaudRate is in bits per second.
	 */
	static final int cMIN_T1 = 500;
	static final int cMAX_T1 = 60000;
	/**
	 * Floor for the computed T2, applied after T2 is capped below half of T1.
	 */
	static final int cMIN_T2 = 10;
	/**
	 * Highest channel number any non-empty level 3 range may reach in l3ChannelRangesOK; a range
	 * whose last channel lies past it fails the check.
	 */
	static final int cMAX_L3_CHANNEL_NUMBER = 4095;
	/**
	 * Values held in l2LAP; the constructor picks LAPB, and save writes the number itself.
	 */
	static final int cL2LAP_NULL = 1;
	static final int cL2LAP_LAPB = 2;

	/**
	 * Adapter number; apiAdapterOK rejects values above 127, and setNetbAdptDoc and copy pass it
	 * on to statLineRqst.
	 */
	FsDocument netbAdptDoc;
	/**
	 * Line number on the adapter; apiLineOK rejects values above 3, and copy passes it on to
	 * statLineRqst.
	 */
	FsDocument netbLineDoc;
	FsDocument genNUADoc;
	String genCallingNUAAction;
	String genRevCharging;
	int genPermitUnkCallers;
	int genClearOnReset;
	int l1InternalClock;
	int l1InvertRxClock;
	/**
	 * Baud rate as a numeric string; calcRTT parses it, so a non-numeric value makes
	 * resetTimerValues throw NumberFormatException.
	 */
	String l1BaudRate;
	String l1LineInterface;
	int l1UX35Ccabletype;
	String l1LineTermination;
	String l1Encoding;
	int l1IgnoreSignals;
	int l1ActivateOnDemand;
	String l1Clocking;
	String l1Structure;
	String l1Starting;
	String l1CableType;
	String l1IdleCode;
	String l1Equalize;
	int l2LAP; // null/lapb
	String l2LinkStationType;
	int l2AutoLinkRole;
	String l2Modulo;
	/**
	 * calcRTT takes the larger of the Tx and Rx window sizes, plus one, as the number of frames in
	 * a round trip.
	 */
	FsDocument l2TxWindowSizeDoc;
	FsDocument l2RxWindowSizeDoc;
	FsDocument l2N2Doc;
	/**
	 * L2 timers that resetTimerValues rewrites and resetTimersToSavedValue restores;
	 * isTimerValueRecalculate watches only these three.
	 */
	FsDocument l2T1Doc;
	FsDocument l2T2Doc;
	FsDocument l2T3Doc;
	String l2InitiateAction;
	/**
	 * Per-kind channel counts; a count of zero means that kind has no range and is skipped by the
	 * limit and overlap checks.
	 */
	FsDocument l3InChanCountDoc;
	FsDocument l3OutChanCountDoc;
	FsDocument l3BothwayChanCountDoc;
	FsDocument l3PVCChanCountDoc;

	/**
	 * First channel of each kind's range; the range runs from this value to this value plus the
	 * count minus one.
	 */
	FsDocument l3InLowestChanDoc;
	FsDocument l3OutLowestChanDoc;
	FsDocument l3BothwayLowestChanDoc;
	FsDocument l3PVCLowestChanDoc;

	/**
	 * Packet sizes as numeric strings; calcRTT parses the two Max values.
	 */
	String l3DefTxPacketSize;
	String l3MaxTxPacketSize;
	String l3DefRxPacketSize;
	String l3MaxRxPacketSize;
	String l3Modulo;
	FsDocument l3DefTxWindowSizeDoc;
	FsDocument l3MaxTxWindowSizeDoc;
	FsDocument l3DefRxWindowSizeDoc;
	FsDocument l3MaxRxWindowSizeDoc;
	FsDocument l3T20Doc;
	FsDocument l3T21Doc;
	FsDocument l3T22Doc;
	FsDocument l3T23Doc;
	FsDocument l3T24Doc;
	FsDocument l3T25Doc;
	FsDocument l3T26Doc;
	FsDocument l3T27Doc;
	FsDocument l3AckRespDoc;
	FsDocument l3R20Doc;
	FsDocument l3R22Doc;
	FsDocument l3R23Doc;
	FsDocument l3R25Doc;
	FsDocument l3R27Doc;
	FsDocument l3MaxCircuitsDoc;
	String l3InterfaceMode;
	String l3ProtocolVersion;
	String l3Negotiation;
	int l3EnableApplDiags;
    /**
     * Written by save as the tapDefaultIP attribute.
     */
    String    strSvcDefaultIP="";
	/**
	 * Status request for this line, built from the adapter and line numbers and renamed through
	 * changeStatLineName.
	 */
	FsStatLineRequest   statLineRqst;

	/**
	 * Sum of the four channel counts, refreshed only when l3ChannelRangesOK runs, and taken over
	 * as is by copy.
	 */
	int		totalChanCount;

	boolean	timerManuallyChanged;
	boolean timerAutoChanged;

	/** Line type code of an X.25 line, under the name FsLineCfgs uses. */
	static final int LIFE_TYPE = cLINETYPE_X25;


public FsX25LineCfg(String name, boolean bGatewayMode)
{
	super(name);
	lineType = LIFE_TYPE;
	
	// Adapter and line numbers start at zero, and statLineRqst is built from them at the end, so
	// these two documents must be created before it.
	netbAdptDoc = new FsDocument(0, 3);
	netbLineDoc = new FsDocument(0, 1);
	genNUADoc = new FsDocument("", 15, int.class);
	genCallingNUAAction = "Default";
	genRevCharging = "Accept";
	genPermitUnkCallers = 1;
	genClearOnReset = 0;

	l1InternalClock = 0;
	l1InvertRxClock = 0;
	l1BaudRate = "9600";
	l1LineInterface = "V.24";
    l1UX35Ccabletype = 0;
    l1LineTermination = "Resistive";
    l1Encoding = "NRZ";
    l1IgnoreSignals = 0;
    l1ActivateOnDemand = 0;
    l1Clocking = "Slave";
	l1Structure = "Unframed";
	l1Starting = "1";
	l1CableType = "RJ48C";
	l1IdleCode = "7E";
	l1Equalize = "Short";

	l2LAP = cL2LAP_LAPB;
	// In gateway mode this end of the link is set up as DCE, otherwise as DTE.
	l2LinkStationType = bGatewayMode ? "DCE" : "DTE";
	l2AutoLinkRole = 1;
	l2Modulo = "8";
	l2TxWindowSizeDoc = new FsDocument(7, 3);
	l2RxWindowSizeDoc = new FsDocument(7, 3);
	l2N2Doc = new FsDocument(5, 3);
	l2T1Doc = new FsDocument(1500, 4);
	l2T2Doc = new FsDocument(500, 4);
	// Raw map whose key and value are autoboxed Integers, passed only to the T3 document;
	// resetTimerValues leaves T3 alone while its int value is 32760.
	HashMap nm = new HashMap();
	nm.put(0, 32760);
	l2T3Doc = new FsDocument(10000, 5, nm);
	l2InitiateAction = "Automatic";

	l3InChanCountDoc = new FsDocument(0, 4);
	l3OutChanCountDoc = new FsDocument(0, 4);
	l3BothwayChanCountDoc = new FsDocument(0, 4);
	l3PVCChanCountDoc = new FsDocument(0, 4);

    l3InLowestChanDoc = new FsDocument(0, 4);
	l3OutLowestChanDoc = new FsDocument(0, 4);
	l3BothwayLowestChanDoc = new FsDocument(0, 4);
	l3PVCLowestChanDoc = new FsDocument(0, 4);

	l3MaxTxPacketSize = "128";
	l3MaxRxPacketSize = "128";
	l3DefTxPacketSize = "128";
	l3DefRxPacketSize = "128";
	l3Modulo = "8";
	l3DefTxWindowSizeDoc = new FsDocument(2, 3);
	l3MaxTxWindowSizeDoc = new FsDocument(2, 3);
	l3DefRxWindowSizeDoc = new FsDocument(2, 3);
	l3MaxRxWindowSizeDoc = new FsDocument(2, 3);
	l3T20Doc = new FsDocument(10000, 8);
	l3T21Doc = new FsDocument(200000, 8);
	l3T22Doc = new FsDocument(180000, 8);
	l3T23Doc = new FsDocument(180000, 8);
	l3T24Doc = new FsDocument(0, 8);
	l3T25Doc = new FsDocument(0, 8);
	l3T26Doc = new FsDocument(0, 8);
	l3T27Doc = new FsDocument(0, 8);
	l3AckRespDoc = new FsDocument(200, 8);
	l3R20Doc = new FsDocument(2, 2);
	l3R22Doc = new FsDocument(1, 2);
	l3R23Doc = new FsDocument(2, 2);
	l3R25Doc = new FsDocument(2, 2);
	l3R27Doc = new FsDocument(0, 2);
	l3MaxCircuitsDoc = new FsDocument(0, 3);
	l3InterfaceMode = "DXE";
	l3ProtocolVersion = "1980";
	l3Negotiation = "Standard";
	l3EnableApplDiags = 0;

	totalChanCount = 0;
	strDeviceName = "";
    strSvcDefaultIP = "";

	// Built last so the adapter and line documents already exist; later adapter or line changes
	// reach it only through setNetbAdptDoc and copy.
	statLineRqst = new FsStatLineRequest(name, netbAdptDoc.getIntValue(), netbLineDoc.getIntValue());

	timerAutoChanged = false;
} // FsX25LineCfg()

/**Function : max(int, int)
* get the maxium value from the two values
* @param	:  int value1
* @param :  int value2
*/
private int max(int value1, int value2)
{
	return (value1>value2)?value1:value2;
}

/**Function : calcRTT()
* Calculates round trip time for the given config values
* and the serial device speed.
* Round trip time is roughly the time taken to send
* L2 window size number of frames and get an ack.
* However, it takes into account other factors besides
* just the time to send frames.
*/
private int calcRTT()
{
	int maxpkt = 0;
	int maxframe = 0;
	int maxl2window = 0;
	int byteRate = 0;
	int rtt = 0;
	int remainder = 0;

	// The larger of the two maximum packet sizes sets the frame length; both strings must parse as
	// integers or NumberFormatException is thrown.
	maxpkt = max(Integer.parseInt(l3MaxTxPacketSize), Integer.parseInt(l3MaxRxPacketSize));
	// A frame is taken as the packet plus 8 bytes.
	maxframe = maxpkt + 8;
	// Get the max of Tx and Rx Window sizes
	maxl2window = max(Integer.parseInt(l2TxWindowSizeDoc.toString()), Integer.parseInt(l2RxWindowSizeDoc.toString()));
	maxl2window++;

	// Bits to bytes by integer division; a baud rate below 8 gives 0, and the division on the next
	// line then throws ArithmeticException.
	byteRate = Integer.parseInt(l1BaudRate)/8;
	// With the constructor defaults, 8 frames of 136 bytes at 1200 bytes per second give 1088000 /
	// 1200 = 906 after integer division, and 926 after the 20 added below.
	rtt = ((maxl2window * maxframe)*1000)/byteRate;
	// Add more time for processing at different levels
	rtt += 20;

	// Make rtt multiple of 100
	remainder = rtt % 100;
	// Always moves up to the next multiple of 100, even when rtt already is one: 926 becomes 1000,
	// and 900 would also become 1000.
	rtt += 100 - remainder;

	return rtt;
} // calcRTT()


/**Function : resetTimerValues()
* Assign timer values based on the
* config properties.
*/
public void resetTimerValues()
{
	// A T3 whose value is 32760 is left unchanged below; any other T3 is overwritten with the
	// computed value.
	boolean blnT3 = (l2T3Doc.getIntValue()!= 32760);
	FsTrace.traceln(">>resetTimerValues()");
	// Worked through with the constructor defaults, rtt is 1000, which gives T1 1250, T2 230 and
	// T3 10000.
	int rtt = calcRTT();
	int t1, t2, t3;
	t1 = t2 = t3 = 0;

	// Add more time to t1, to make t1 greater than rtt	250
	t1 = rtt + 250;
	// t1 cannot be less than cMIN_T1 = 500
	if (t1 < cMIN_T1)
	{
		// At 2048000 baud, as set by resetTE1Default, rtt is 100, so t1 would be 350 and is raised
		// to 500.
		t1 = cMIN_T1;
	}
	// t1 cannot be more than cMAX_T1 = 60000
	if (t1 > cMAX_T1)
	{
		t1 = cMAX_T1;
	}

	// Compute t2 as 1/3 rtt,
	// and subtract some more time to ensure that it is less than
	// 1/2 t1 and a multiple of 10
	t2 = rtt/3;
	// Trims t2 to a multiple of 10 and then 100 below it: for rtt 1000, t2 goes 333, 330, 230,
	// which is under 1250 / 2 = 625 and so is kept.
	t2 = t2- (t2 % 10) -100;
	if (t2 >= (t1/2))
	{
		// Capping at T1/2 - 1 gives 2 * T2 < T1, and since T1 is at least 500 the floor of 10
		// cannot undo it, so results of this method always pass l2TimersOK.
		t2 = (t1/2) - 1;
	}
	// t2 cannot be less than cMIN_T2 = 10
	if (t2 < cMIN_T2)
	{
		// Small rtt values make t2 negative, for example rtt 100 gives 33 - 3 - 100 = -70, which
		// becomes 10.
		t2 = cMIN_T2;
	}

	// If VC timer is used, t3 cannot be less than t1
	// and has to be multiple of 10000

	if (t3 < t1)
	{
		// t3 starts at 0 and t1 is at least 500, so this branch runs every time; t3 becomes the
		// next multiple of 10000 strictly above t1, e.g. 1250 gives 10000 and 60000 gives 70000.
		t3 = t1;
		t3 = t3 + (10000 - (t3 % 10000));
	}

	// Each timer gets the new number as both display and current value; saved values are not
	// touched here, so resetTimersToSavedValue can still bring back the previous ones.
	l2T1Doc.setDisplayValue(t1);
	l2T2Doc.setDisplayValue(t2);
	if (blnT3)
	{
		l2T3Doc.setDisplayValue(t3);
	}

	// Save the value just calculated
	l2T1Doc.setCurrentValue(t1);
	l2T2Doc.setCurrentValue(t2);
	if (blnT3)
	{
		l2T3Doc.setCurrentValue(t3);
	}
} // resetTimerValues()

/**Function : resetTimersToSavedValue()
* Reset timer values to saved value
*/
public void resetTimersToSavedValue()
{
	// Restores all three timers, T3 included, without the 32760 test that resetTimerValues
	// applies.
	l2T1Doc.setCurrentValue(l2T1Doc.getSavedIntValue());
	l2T1Doc.setDisplayValue(l2T1Doc.getSavedIntValue());

	l2T2Doc.setCurrentValue(l2T2Doc.getSavedIntValue());
	l2T2Doc.setDisplayValue(l2T2Doc.getSavedIntValue());

	l2T3Doc.setCurrentValue(l2T3Doc.getSavedIntValue());
	l2T3Doc.setDisplayValue(l2T3Doc.getSavedIntValue());
} // resetTimersToSavedValue()

/**Function : isTimerValueRecalculate()
* Returns true or false depending on
* whether timer value needs to be recalculated
*/
public boolean isTimerValueRecalculate()
{
	boolean ret = false;

	// True if any of the three L2 timer documents reports a change; the trace below shows only
	// T1's values.
	if (l2T1Doc.changed() || l2T2Doc.changed() || l2T3Doc.changed())
	{
		ret = true;
	}

	FsTrace.trace("isTimerValueRecalculate():"+ret+" l2T1Doc.savedStringValue="+l2T1Doc.getSavedStringValue()
					+ " l2T1Doc.stringValue="+l2T1Doc.getStringValue());

	return ret;
} // isTimerValueRecalculate()

public void setNetbAdptDoc(String str)
{
	// statLineRqst is updated only after netbAdptDoc, and only if str parses as an integer;
	// otherwise NumberFormatException is thrown and the request keeps its old adapter number.
	netbAdptDoc.setCurrentValue(str);
	statLineRqst.setiAdapterNum(Integer.parseInt(str));
}

/**Function : CHECK_RANGE()
* Returns false when the value falls inside the given channel range,
* i.e. the channel ranges overlap.
* @param	count	int
* @param	value	int
* @param	lowest	int
* @param	chancount	int
* @param	retval	boolean
*/
private boolean CHECK_RANGE(int count, int value, int lowest, int chancount, boolean retval)
{
	// When either range has a zero count there is nothing to overlap, so retval passes through
	// unchanged.
	if ( ((count) > 0) && ((chancount) > 0))
	{
		// retval is a local copy, and once false it is returned false, so a chain of calls stays
		// false after the first overlap. Example: value 20 against lowest 16 and chancount 8, the
		// range 16..23, gives false.
		if (((retval) ==true) && (((value) >= (lowest)) && ((value) <= ((lowest) + (chancount) -1))))
		{
			(retval) = false;
		}
	}
	return (retval);
}

/**Function : l3ChannelRangesOK()
* Determines whether the various x.25 level 3 channel range
* parameters are within allowed range.
*/
public boolean l3ChannelRangesOK()
{
	boolean bRetCode = true;
	int idx = 0;
	int minchan = 0;
	int maxchan = 0;
	int chancount = 0;

	// Each document's text must parse as an integer, or NumberFormatException is thrown before any
	// check.
	int inchancount = Integer.parseInt(l3InChanCountDoc.toString());
	int outchancount = Integer.parseInt(l3OutChanCountDoc.toString());
	int bothwaychancount = Integer.parseInt(l3BothwayChanCountDoc.toString());
	int pvcchancount = Integer.parseInt(l3PVCChanCountDoc.toString());

	int inlowestchan = Integer.parseInt(l3InLowestChanDoc.toString());
	int outlowestchan = Integer.parseInt(l3OutLowestChanDoc.toString());
	int bothwaylowestchan = Integer.parseInt(l3BothwayLowestChanDoc.toString());
	int pvclowestchan = Integer.parseInt(l3PVCLowestChanDoc.toString());

	// Set before the checks, so totalChanCount is updated even when the method returns false.
	totalChanCount = inchancount + outchancount + bothwaychancount + pvcchancount;

	// Ranges are checked in the order in, out, bothway, PVC, and the loop stops at the first
	// failure.
	for (idx = 0; idx < 4 && bRetCode; idx++)
	{
		switch (idx)
		{
		case 0:
			minchan = inlowestchan;
			maxchan = inlowestchan + inchancount - 1;
			chancount = inchancount;
			break;

		case 1:
			minchan = outlowestchan;
			maxchan = outlowestchan + outchancount - 1;
			chancount = outchancount;
			break;

		case 2:
			minchan = bothwaylowestchan;
			maxchan = bothwaylowestchan + bothwaychancount - 1;
			chancount = bothwaychancount;
			break;

		case 3:
			minchan = pvclowestchan;
			maxchan = pvclowestchan + pvcchancount - 1;
			chancount = pvcchancount;
			break;

		default:
			minchan = 0;
			maxchan = 0;
			chancount = 0;
		}
		/*
		 * check max range
		 */
		if (((maxchan) > cMAX_L3_CHANNEL_NUMBER) && (chancount > 0))
		{
			bRetCode = false;
			break;
		}

		/*
		 * check min & max ranges
		 */
		if (idx != 0)
		{
			bRetCode = CHECK_RANGE(chancount, minchan, inlowestchan, inchancount, bRetCode);
			bRetCode = CHECK_RANGE(chancount, maxchan, inlowestchan, inchancount, bRetCode);
		}
		if (idx != 1)
		{
			bRetCode = CHECK_RANGE(chancount, minchan, outlowestchan, outchancount, bRetCode);
			bRetCode = CHECK_RANGE(chancount, maxchan, outlowestchan, outchancount, bRetCode);
		}
		if (idx != 2)
		{
			bRetCode = CHECK_RANGE(chancount, minchan, bothwaylowestchan, bothwaychancount, bRetCode);
			bRetCode = CHECK_RANGE(chancount, maxchan, bothwaylowestchan, bothwaychancount, bRetCode);
		}
		if (idx != 3)
		{
			bRetCode = CHECK_RANGE(chancount, minchan, pvclowestchan, pvcchancount, bRetCode);
			bRetCode = CHECK_RANGE(chancount, maxchan, pvclowestchan, pvcchancount, bRetCode);
		}
	}
	return bRetCode;
} //l3ChannelRangesOK

/**Function : l2TimersOK()
* Determines whether the timer values are within allowed range.
*/
public boolean l2TimersOK()
{
	boolean bRetCode = false;
	int t1 = Integer.parseInt(l2T1Doc.toString());
	int t2 = Integer.parseInt(l2T2Doc.toString());

	// Passes only when T2 is strictly less than half of T1, e.g. T1 1250 and T2 230 give 460 <
	// 1250.
	if ((2 * t2) < t1)
	{
		bRetCode = true;
	}
	return bRetCode;
} //l2TimersOK

/**Function : l3WindowSizeOK()
* Determines whether the window size parameter values are within allowed range.
*/
public boolean l3WindowSizeOK()
{
	boolean bRetCode = true;
	int defrx = Integer.parseInt(l3DefRxWindowSizeDoc.toString());
	int maxrx = Integer.parseInt(l3MaxRxWindowSizeDoc.toString());
	int deftx = Integer.parseInt(l3DefTxWindowSizeDoc.toString());
	int maxtx = Integer.parseInt(l3MaxTxWindowSizeDoc.toString());

	// Fails if either default window exceeds its maximum; equal values pass.
	if (defrx > maxrx)
	{
		bRetCode = false;
	}
	if (deftx > maxtx)
	{
		bRetCode = false;
	}
	return bRetCode;
} //l3WindowSizeOK

/**Function : apiAdapterOK()
* Determines whether the API adapter number is with valid range.
*/
public boolean apiAdapterOK()
{
	boolean bRetCode = true;
	int iAdapter = Integer.parseInt(netbAdptDoc.toString());
	// Only the upper bound is tested, and the default of 0 passes.
	if(iAdapter>127)
		//Adapter number must not exceed 127
		bRetCode = false;
	return bRetCode;
} //apiAdapterOK

/**Function : apiLineOK()
* Determines whether the API adapter line number is with valid range.
*/
public boolean apiLineOK()
{
	boolean bRetCode = true;
	int iAdapter = Integer.parseInt(netbLineDoc.toString());
	// Only the upper bound is tested, and the default of 0 passes.
	if(iAdapter>3)
		//Adapter line number must not exceed 3
		bRetCode = false;
	return bRetCode;
} //apiLineOK

@Override
public String save()
{
	String		strTemp = "";
	// portRef may be null; then cardType stays null, cardSeries keeps "U", and the card-specific
	// attributes below are left out.
	FsPortCfg	portCfg = (FsPortCfg)portRef;
	FsCardCfg	cardCfg = null;
	String 		cardType = null;
	String		cardSeries = "U";

	/*for upper module*/
	if (portCfg != null)
	{
		// The card type comes from the port's parent and the card from that parent's parent.
		// cardSeries is then the third character of cardType, so a cardType shorter than three
		// characters throws before the try below is reached.
		FsPortCfgs portCfgs = (FsPortCfgs)(portCfg.parent);
		cardType = portCfgs.cardType;
		cardCfg = (FsCardCfg)(portCfgs.parent);

		// To differentiate cards with same type name but different serial prefix
		cardSeries = cardType.substring (2, 3);
	}

	// Any exception while building is printed, and the text built up to that point is returned,
	// which can be an element without its end tag.
	try
	{
		strTemp +=  "    <x25line name=\"" + nameDoc.save() + "\"\r\n";
		strTemp +=  "    lineType=\"" + lineType + "\"\r\n";
		strTemp +=  "    genNUA=\"" + genNUADoc.save() + "\"\r\n";
		strTemp +=  "    genCallingNUAAction=\"" + genCallingNUAAction + "\"\r\n";
		strTemp +=  "    genRevCharging=\"" + genRevCharging + "\"\r\n";
		strTemp +=  "    genPermitUnkCallers=\"" + genPermitUnkCallers + "\"\r\n";
		strTemp +=  "    genClearOnReset=\"" + genClearOnReset + "\"\r\n";

		strTemp +=  "    l1InternalClock=\"" + l1InternalClock + "\"\r\n";
		strTemp +=  "    l1InvertRxClock=\"" + l1InvertRxClock + "\"\r\n";
		strTemp +=  "    l1BaudRate=\"" + l1BaudRate + "\"\r\n";
		//Save the RS530/449 interface as "RS530" in the config file.
		if (l1LineInterface.equals("RS530/449"))
		{
			strTemp +=  "    l1LineInterface=\"RS530\"\r\n";
		}
		else
		{
			strTemp +=  "    l1LineInterface=\"" + l1LineInterface + "\"\r\n";
		}
		//The card is software defined may need the l1Term info to differntiate
		if (cardType != null && (cardType.equals ("Flex") || cardType.equals ("FlexV2") ||
			cardSeries.equals ("E")))
		{
			// Termination and encoding are written only for Flex or FlexV2 cards, or for cards
			// whose series character is "E".
			strTemp +=  "    l1Termination=\"" + l1LineTermination + "\"\r\n";
			strTemp +=  "    l1Encoding=\""  + l1Encoding + "\"\r\n" ;
		}
		strTemp +=  "    l1UX35Ccabletype=\"" + l1UX35Ccabletype + "\"\r\n";
		strTemp +=  "    l1IgnoreSignals=\"" + l1IgnoreSignals + "\"\r\n";
		strTemp +=  "    l1ActivateOnDemand=\"" + l1ActivateOnDemand + "\"\r\n";

		if (cardType != null && (cardType.contains("TE1")))
		{
			// Default values are set in resetTE1Default
			strTemp +=  "    l1Encoding=\""  + l1Encoding + "\"\r\n" ;

			// These framing settings are written only when the card type contains "TE1".
			strTemp +=  "    l1Clocking=\""+ l1Clocking + "\"\r\n" ;
			strTemp +=  "    l1Structure=\""+ l1Structure + "\"\r\n" ;
			strTemp +=  "    l1Starting=\""+ l1Starting  + "\"\r\n" ;
			strTemp +=  "    l1CableType=\""+ l1CableType + "\"\r\n" ;
			strTemp +=  "    l1IdleCode=\""+ l1IdleCode + "\"\r\n" ;
			strTemp +=  "    l1Equalize=\""+ l1Equalize + "\"\r\n" ;
		}

		strTemp +=  "    l2LinkStationType=\"" + l2LinkStationType + "\"\r\n";
		strTemp +=  "    l2AutoLinkRole=\"" + l2AutoLinkRole + "\"\r\n";
		strTemp +=  "    l2Modulo=\"" + l2Modulo + "\"\r\n";
		strTemp +=  "    l2TxWindowSize=\"" + l2TxWindowSizeDoc.save() + "\"\r\n";
		strTemp +=  "    l2RxWindowSize=\"" + l2RxWindowSizeDoc.save() + "\"\r\n";
		strTemp +=  "    l2N2=\"" + l2N2Doc.save() + "\"\r\n";
		strTemp +=  "    l2T1=\"" + l2T1Doc.save() + "\"\r\n";
		strTemp +=  "    l2T2=\"" + l2T2Doc.save() + "\"\r\n";
		strTemp +=  "    l2T3=\"" + l2T3Doc.save() + "\"\r\n";
		strTemp +=  "    l2InitiateAction=\"" + l2InitiateAction + "\"\r\n";

		strTemp +=  "    l3InChanCount=\"" + l3InChanCountDoc.save() + "\"\r\n";
		strTemp +=  "    l3OutChanCount=\"" + l3OutChanCountDoc.save() + "\"\r\n";
		strTemp +=  "    l3BothwayChanCount=\"" + l3BothwayChanCountDoc.save() + "\"\r\n";
		strTemp +=  "    l3PVCChanCount=\"" + l3PVCChanCountDoc.save() + "\"\r\n";
		strTemp +=  "    l3InLowestChan=\"" + l3InLowestChanDoc.save() + "\"\r\n";
		strTemp +=  "    l3OutLowestChan=\"" + l3OutLowestChanDoc.save() + "\"\r\n";
		strTemp +=  "    l3BothwayLowestChan=\"" + l3BothwayLowestChanDoc.save() + "\"\r\n";
		strTemp +=  "    l3PVCLowestChan=\"" + l3PVCLowestChanDoc.save() + "\"\r\n";
		strTemp +=  "    l3DefTxPacketSize=\"" + l3DefTxPacketSize + "\"\r\n";
		strTemp +=  "    l3MaxTxPacketSize=\"" + l3MaxTxPacketSize + "\"\r\n";
		strTemp +=  "    l3DefRxPacketSize=\"" + l3DefRxPacketSize + "\"\r\n";
		strTemp +=  "    l3MaxRxPacketSize=\"" + l3MaxRxPacketSize + "\"\r\n";
		strTemp +=  "    l3Modulo=\"" + l3Modulo + "\"\r\n";
		strTemp +=  "    l3DefTxWindowSize=\"" + l3DefTxWindowSizeDoc.save() + "\"\r\n";
		strTemp +=  "    l3MaxTxWindowSize=\"" + l3MaxTxWindowSizeDoc.save() + "\"\r\n";
		strTemp +=  "    l3DefRxWindowSize=\"" + l3DefRxWindowSizeDoc.save() + "\"\r\n";
		strTemp +=  "    l3MaxRxWindowSize=\"" + l3MaxRxWindowSizeDoc.save() + "\"\r\n";
		strTemp +=  "    l3T20=\"" + l3T20Doc.save() + "\"\r\n";
		strTemp +=  "    l3T21=\"" + l3T21Doc.save() + "\"\r\n";
		strTemp +=  "    l3T22=\"" + l3T22Doc.save() + "\"\r\n";
		strTemp +=  "    l3T23=\"" + l3T23Doc.save() + "\"\r\n";
		strTemp +=  "    l3T24=\"" + l3T24Doc.save() + "\"\r\n";
		strTemp +=  "    l3T25=\"" + l3T25Doc.save() + "\"\r\n";
		strTemp +=  "    l3T26=\"" + l3T26Doc.save() + "\"\r\n";
		strTemp +=  "    l3T27=\"" + l3T27Doc.save() + "\"\r\n";
		strTemp +=  "    l3AckResp=\"" + l3AckRespDoc.save() + "\"\r\n";
		strTemp +=  "    l3R20=\"" + l3R20Doc.save() + "\"\r\n";
		strTemp +=  "    l3R22=\"" + l3R22Doc.save() + "\"\r\n";
		strTemp +=  "    l3R23=\"" + l3R23Doc.save() + "\"\r\n";
		strTemp +=  "    l3R25=\"" + l3R25Doc.save() + "\"\r\n";
		strTemp +=  "    l3R27=\"" + l3R27Doc.save() + "\"\r\n";
		strTemp +=  "    l3MaxCircuits=\"" + l3MaxCircuitsDoc.save() + "\"\r\n";
		strTemp +=  "    l3InterfaceMode=\"" + l3InterfaceMode + "\"\r\n";
		strTemp +=  "    l3ProtocolVersion=\"" + l3ProtocolVersion + "\"\r\n";
		strTemp +=  "    l3Negotiation=\"" + l3Negotiation + "\"\r\n";
		strTemp +=  "    l3EnableApplDiags=\"" + l3EnableApplDiags + "\"\r\n";
		strTemp +=  "    netbAdpt=\"" + netbAdptDoc.save() + "\"\r\n";
		strTemp +=  "    netbLine=\"" + netbLineDoc.save() + "\"\r\n";
		// genXOT and the device prefix come from the card and are written only when a card was
		// found.
		if (cardCfg != null)
		{
			strTemp +=  "    genXOT=\"" + cardCfg.genXOT + "\"\r\n";
			strTemp +=  "    device=\"" + cardCfg.devPrefix + "\"\r\n";
		}
		strTemp +=  "    l2LAP=\"" + l2LAP + "\"\r\n";
		strTemp +=  "    serial=\"" + serial + "\"\r\n";
		strTemp +=  "    portIdx=\"" + portIdx + "\"\r\n";
		// -1 stands for a line with no port.
		strTemp +=  "    deviceId=\"" + (portCfg==null ? "-1" : portCfg.deviceId) + "\"\r\n";
		// The start tag closes here and the end tag follows at once, so the element has attributes
		// but no content.
		strTemp +=  "    tapDefaultIP=\"" + strSvcDefaultIP + "\">";
		strTemp +=  "</x25line>\r\n";
	}
	catch(Exception e) 
	{
		e.printStackTrace();
	}
	return strTemp;
}

@Override
public boolean changed()
{
	// Any FsDocument change, the name included, counts; the plain String and int settings are not
	// consulted, so changing only those reports false.
	return nameDoc.changed()||
			netbAdptDoc.changed()||
			netbLineDoc.changed()||
			genNUADoc.changed()||
			l2TxWindowSizeDoc.changed()||
			l2RxWindowSizeDoc.changed()||
			l2N2Doc.changed()||
			l2T1Doc.changed()||
			l2T2Doc.changed()||
			l2T3Doc.changed()||
			l3InChanCountDoc.changed()||
			l3OutChanCountDoc.changed()||
			l3BothwayChanCountDoc.changed()||
			l3PVCChanCountDoc.changed()||
			l3InLowestChanDoc.changed()||
			l3OutLowestChanDoc.changed()||
			l3BothwayLowestChanDoc.changed()||
			l3PVCLowestChanDoc.changed()||
			l3DefTxWindowSizeDoc.changed()||
			l3MaxTxWindowSizeDoc.changed()||
			l3DefRxWindowSizeDoc.changed()||
			l3MaxRxWindowSizeDoc.changed()||
			l3T20Doc.changed()||
			l3T21Doc.changed()||
			l3T22Doc.changed()||
			l3T23Doc.changed()||
			l3T24Doc.changed()||
			l3T25Doc.changed()||
			l3T26Doc.changed()||
			l3T27Doc.changed()||
			l3AckRespDoc.changed()||
			l3R20Doc.changed()||
			l3R22Doc.changed()||
			l3R23Doc.changed()||
			l3R25Doc.changed()||
			l3R27Doc.changed()||
			l3MaxCircuitsDoc.changed()||
			netbAdptDoc.changed() ||
			netbLineDoc.changed(); 

}

public void copy(FsX25LineCfg master, String newname)
{
	FsTrace.traceln(">>FsX25LineCfg.copy()");
	
	// Base fields are copied first, under newname.
	super.copy(master, newname);
	
	// Document values are moved by parsing master's text as an integer, so each numeric document
	// in master must hold integer text; statLineRqst gets the same adapter and line numbers.
	int i = Integer.parseInt(master.netbAdptDoc.toString());
	netbAdptDoc.setCurrentValue(i);
	statLineRqst.setiAdapterNum(i);
	i = Integer.parseInt(master.netbLineDoc.toString());
	netbLineDoc.setCurrentValue(i);
	statLineRqst.setiLineNum(i);
	// The NUA is copied as text.
	genNUADoc.setCurrentValue(master.genNUADoc.toString());
	genCallingNUAAction = master.genCallingNUAAction;
	genRevCharging = master.genRevCharging;
	genPermitUnkCallers = master.genPermitUnkCallers;
	genClearOnReset = master.genClearOnReset;
	l1InternalClock = master.l1InternalClock;
	l1InvertRxClock = master.l1InvertRxClock;
	l1BaudRate = master.l1BaudRate;
	l1LineInterface = master.l1LineInterface;
	l1UX35Ccabletype = master.l1UX35Ccabletype;
	l1IgnoreSignals = master.l1IgnoreSignals;
	l1ActivateOnDemand = master.l1ActivateOnDemand;
	
	l1CableType = master.l1CableType;
	l1Encoding = master.l1Encoding;
	l1Equalize = master.l1Equalize;	
	l1IdleCode = master.l1IdleCode;
	l1LineTermination = master.l1LineTermination;
	l1Starting = master.l1Starting;
	l1Structure = master.l1Structure;
	l1Clocking  = master.l1Clocking;
	l1IdleCode = master.l1IdleCode;
	
	l2LAP = master.l2LAP ;
	l2LinkStationType = master.l2LinkStationType;
	l2AutoLinkRole = master.l2AutoLinkRole;
	l2Modulo = master.l2Modulo;
	i = Integer.parseInt(master.l2TxWindowSizeDoc.toString());
	l2TxWindowSizeDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l2RxWindowSizeDoc.toString());
	l2RxWindowSizeDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l2N2Doc.toString());
	l2N2Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l2T1Doc.toString());
	l2T1Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l2T2Doc.toString());
	l2T2Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l2T3Doc.toString());
	l2T3Doc.setCurrentValue(i);
	l2InitiateAction = master.l2InitiateAction;
	i = Integer.parseInt(master.l3InChanCountDoc.toString());
	l3InChanCountDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3OutChanCountDoc.toString());
	l3OutChanCountDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3BothwayChanCountDoc.toString());
	l3BothwayChanCountDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3PVCChanCountDoc.toString());
	l3PVCChanCountDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3InLowestChanDoc.toString());
	l3InLowestChanDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3OutLowestChanDoc.toString());
	l3OutLowestChanDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3BothwayLowestChanDoc.toString());
	l3BothwayLowestChanDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3PVCLowestChanDoc.toString());
	l3PVCLowestChanDoc.setCurrentValue(i);
	l3DefTxPacketSize = master.l3DefTxPacketSize;
	l3MaxTxPacketSize = master.l3MaxTxPacketSize;
	l3DefRxPacketSize = master.l3DefRxPacketSize;
	l3MaxRxPacketSize = master.l3MaxRxPacketSize;
	l3Modulo = master.l3Modulo;
	i = Integer.parseInt(master.l3DefTxWindowSizeDoc.toString());
	l3DefTxWindowSizeDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3MaxTxWindowSizeDoc.toString());
	l3MaxTxWindowSizeDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3DefRxWindowSizeDoc.toString());
	l3DefRxWindowSizeDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3MaxRxWindowSizeDoc.toString());
	l3MaxRxWindowSizeDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T20Doc.toString());
	l3T20Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T21Doc.toString());
	l3T21Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T22Doc.toString());
	l3T22Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T23Doc.toString());
	l3T23Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T24Doc.toString());
	l3T24Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T25Doc.toString());
	l3T25Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T26Doc.toString());
	l3T26Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3T27Doc.toString());
	l3T27Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3AckRespDoc.toString());
	l3AckRespDoc.setCurrentValue(i);
	i = Integer.parseInt(master.l3R20Doc.toString());
	l3R20Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3R22Doc.toString());
	l3R22Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3R23Doc.toString());
	l3R23Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3R25Doc.toString());
	l3R25Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3R27Doc.toString());
	l3R27Doc.setCurrentValue(i);
	i = Integer.parseInt(master.l3MaxCircuitsDoc.toString());
	l3MaxCircuitsDoc.setCurrentValue(i);
	l3InterfaceMode = master.l3InterfaceMode;
	l3ProtocolVersion = master.l3ProtocolVersion;
	l3Negotiation = master.l3Negotiation;
	l3EnableApplDiags = master.l3EnableApplDiags;
	i = Integer.parseInt(master.netbAdptDoc.toString());
	netbAdptDoc.setCurrentValue(i);
	i = Integer.parseInt(master.netbLineDoc.toString());
	netbLineDoc.setCurrentValue(i);

	// Taken from master rather than recomputed, so it is whatever master's last l3ChannelRangesOK
	// call left; strSvcDefaultIP and the timer flags are left as they were.
	totalChanCount = master.totalChanCount;
}

	public boolean IsX25tapLine()
	{
		FsPortCfg	portCfg = (FsPortCfg)portRef;
		FsCardCfg	cardCfg = null;
		String 		cardType = "";

		/*for upper module*/
		if (portCfg != null)
		{
			FsPortCfgs portCfgs = (FsPortCfgs)(portCfg.parent);
			cardType = portCfgs.cardType;
			cardCfg = (FsCardCfg)(portCfgs.parent);
		}

		// True only when the line's port leads to a card whose genXOT is 1; a line with no port
		// gives false.
		boolean bIsTapLine = (cardCfg != null && cardCfg.genXOT == 1) ? true : false;

		return bIsTapLine;
	}//IsX25tapLine

	public void changeStatLineName(String strNewName)
	{
		// Renames only the status request; nameDoc is not changed here.
		statLineRqst.setInterfaceName(strNewName);
	}

	@Override
	public String validateLineName(String newName, FsCardCfgs cardCfgs)
	{
		// Stays null when the name is acceptable; otherwise it holds the message to show.
		String rc = null;
		FsCardCfg 	tmpCardCfg = null;
		String		tmpSerial = "";
		FsPortCfg	tmpPortCfg = null;
		String 		portName = "";

		/*checks if newName is empty*/
		if (newName.trim().equals(""))
		{
			// Blank or all-space names are refused; a null newName throws NullPointerException on
			// trim.
			rc = "The line name should not be null!";
		}
		/*checks if newName is xot*/
		else if (newName.trim().toUpperCase().equals("XOT"))
		{
			// "XOT" is refused in any letter case and with surrounding spaces.
			rc = "'XOT' is an illegal line name!";
		}

		/*check if newName is the default name of other line*/
		for (int i=0; i<cardCfgs.cardCfgs.size(); i++)
		{
			// The loop runs even after a message was set above, and a default-name clash replaces
			// that message.
			tmpCardCfg = (FsCardCfg)cardCfgs.cardCfgs.elementAt(i);
			tmpSerial = tmpCardCfg.serial;

			Enumeration enumPortCfg = (tmpCardCfg.portCfgs.portCfgs).elements();
			while(enumPortCfg.hasMoreElements())
			{
				tmpPortCfg = (FsPortCfg)enumPortCfg.nextElement();
				// Default names have the form serial + " (" + port text + ")"; the comparison
				// below uses newName untrimmed.
				portName = tmpSerial + " (" + tmpPortCfg.toString() + ")";
				// The line's own default name is always allowed.
				if (newName.equals(portName) && !newName.equals(defaultName))
				{
					rc = "The line can not be renamed to the same as other line's default name!";
				}
			}
		}

		return rc;
	}//validateLineName

	public void updateLineNameInRoutes(Vector svcs, Vector pvcs, int adapterNum, String newName)
	{
		FsTrace.traceln("FsX25LineCfg.updateLineNameInRoutes()");
		FsSVCData	fssvcdatab = null;
		FsPVCData	fspvcdatab = null;
		// Routes are matched by adapter number, not by the old name; SVC entries change only their
		// destination name.
		Enumeration enumSVCb = svcs.elements();
		while (enumSVCb.hasMoreElements())
		{
			// Every element must be an FsSVCData, or the cast throws ClassCastException.
			fssvcdatab = (FsSVCData)enumSVCb.nextElement();
			FsTrace.traceln("fssvcdatab.nDestAdapter="+fssvcdatab.nDestAdapter+" adapterNum="+adapterNum);

			if (fssvcdatab.nDestAdapter == adapterNum) // to this old name adapter
			{
				fssvcdatab.strDestLineName =  newName; // goto the new name
			}
		}
		Enumeration enumPVCb = pvcs.elements();
		while (enumPVCb.hasMoreElements())
		{
			fspvcdatab = (FsPVCData)enumPVCb.nextElement();
			// Both ends of a PVC can sit on this adapter, so source and destination are checked
			// separately.
			if (fspvcdatab.nSrcAdapter == adapterNum) // from this old name adapter
			{
				fspvcdatab.strSrcLineName =  newName; // to the new name
			}
			if(fspvcdatab.nDestAdapter == adapterNum)
			{
				fspvcdatab.strDestLineName =  newName; // to the new name
			}
		}
	}//updateLineNameInRoutes

	//default value of TE1
	public void resetTE1Default()
	{
		// Sets only layer 1 values for a TE1 card; timers are not recomputed here, and a later
		// resetTimerValues with the other defaults would give T1 500, T2 10 and T3 10000.
		l1BaudRate= "2048000";
		l1LineInterface = "E1";
		l1Encoding= "HDB3";
		l1Clocking= "Slave";
		l1Structure= "Unframed";
		l1Starting= "1";
		l1CableType= "RJ48C";
		l1IdleCode= "7E";
		l1Equalize= "Short";
	}
}
