/*
 * Turns a management XML message into line configuration objects as a SAX parser streams it. All
 * the work happens in startElement, which branches on the element's qualified name. Each line
 * element starts from built-in defaults, overwrites them from its attributes, then asks
 * m_lineCfgs.addLine for a new line of the matching type and copies the values into it. SVCMap and
 * PVCMap elements add route records to static lists on FsLineCfgs. A header element records its
 * type and state, which the caller reads through getResult and getState once parsing has finished.
 */
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Each instance holds per-parse state (currentLineCfg, result, state), so use a new handler for
 * each message. The element-specific callbacks from FsmgmtmsgHandler are left empty, and the
 * dispatch in startElement is the only path that builds configuration.
 */
public class FsmgmtmsgHandlerImpl implements FsmgmtmsgHandler {
	public static final boolean DEBUG = false;

	/**
	 * Receives every line this handler creates through addLine, and holds the default PAD
	 * parameters taken from the fslines element.
	 */
	FsLineCfgs		m_lineCfgs;
	/**
	 * Set only by the x25line branch, so it refers to the most recently created X.25 line. No
	 * method in this class reads it back.
	 */
	FsLineCfg		currentLineCfg;
	
	/**
	 * The header's type attribute. It stays empty until a header element that carries a type
	 * attribute is parsed.
	 */
	private String result="";
	/**
	 * The header's state attribute. It keeps the placeholder "xxx" if no header supplies one, so
	 * callers can tell that the value was never set.
	 */
	private String state = "xxx";
	
	/**
	 * Passed unchanged to every addLine call, so every line built by one handler shares the same
	 * gateway flag.
	 */
	boolean bGatewayMode = false;
	
	/**
	 * Stores the target collection and the gateway flag. Nothing is parsed until a SAX parser
	 * drives the callbacks below.
	 */
	public FsmgmtmsgHandlerImpl(FsLineCfgs lineCfgs, boolean gwCfgMode) {
		m_lineCfgs = lineCfgs;
		bGatewayMode = gwCfgMode;
	}
	
	/**
	 * Matches on qName, not on the local name, so a namespace-prefixed element name would fall
	 * through every branch and be ignored, as would any unknown element or attribute. Attribute
	 * names are compared case-sensitively. Each branch reads all of its attributes before calling
	 * addLine, so a value that Integer.parseInt rejects throws NumberFormatException out of the
	 * parse before the line for that element is registered.
	 */
	@Override
	public void startElement(String uri, String name, String qName, Attributes atts)
			throws SAXException {
		int i;
		String n, v;
		
		if(qName.equals("fslines")) {
			// The built-in default, used only when the fslines element has no defaultPADParams
			// attribute.
			String defaultPADParams = "00000000000000000000000000000000000000000000";
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				// Every attribute is traced, whether or not it is recognised.
				FsTrace.traceln("   Attribute: " + n + " = " + v + "\n");
				if (n.equals("defaultPADParams"))
					defaultPADParams = v;
			}
			// Assigned even when the attribute is absent, so a later fslines element without it
			// puts the built-in default back.
			m_lineCfgs.m_DefaultPADParams = defaultPADParams;
		} else if (qName.equals("x25line")) {
			String lineName;
			String genNUA, genCallingNUAAction, genRevCharging;
			int genPermitUnkCallers, genClearOnReset;
			int l1InternalClock, l1InvertRxClock;
			String l1BaudRate;
			String l1LineInterface;
			int l1UX35Ccabletype;
			String l1Termination;
			String l1Encoding;
			int l1IgnoreSignals, l1ActivateOnDemand;
			String l1Clocking, l1Structure, l1Starting;
			String l1CableType;
			String l1IdleCode;
			String l1Equalize;
			
			int l2LAP;
			String l2LinkStationType;
			int l2AutoLinkRole;
			String l2Modulo;
			int l2TxWindowSize;
			int l2RxWindowSize;
			int l2N2, l2T1, l2T2, l2T3;
			String l2InitiateAction;
			
			int l3InChanCount, l3OutChanCount, l3BothwayChanCount, l3PVCChanCount;
			int l3InLowestChan, l3OutLowestChan, l3BothwayLowestChan, l3PVCLowestChan;
			String l3DefTxPacketSize, l3MaxTxPacketSize;
			String l3DefRxPacketSize, l3MaxRxPacketSize;
			String l3Modulo;
			int l3DefTxWindowSize, l3MaxTxWindowSize;
			int l3DefRxWindowSize, l3MaxRxWindowSize;
			
			int l3T20, l3T21, l3T22, l3T23, l3T24, l3T25, l3T26, l3T27, l3AckResp;
			int l3R20, l3R22, l3R23, l3R25, l3R27;
			int l3MaxCircuits;
			String l3InterfaceMode;
			String l3ProtocolVersion;
			String l3Negotiation;
			int l3EnableApplDiags;
			int genXOT;
			int netbAdpt, netbLine;
			String serial;
			FsX25LineCfg cfg;
			int portIdx;
			String deviceName;
			String tapDefaultIP;
			
			// Defaults for attributes the element omits. For example, an x25line with only
			// name="L1" gets l2LAP 2, l1Clocking "Slave", l1CableType "RJ48C", portIdx -1 and
			// zeros or empty strings for everything else.
			lineName = "Undefined";
			l2LAP = 2;
			genNUA = "";
			genCallingNUAAction = "";
			genRevCharging = "";
			genPermitUnkCallers = 0;
			genClearOnReset = 0;
			l1InternalClock = 0;
			l1InvertRxClock = 0;
			l1BaudRate = "";
			l1LineInterface = "";
			l1UX35Ccabletype = 0;
			l1Termination = "";
			l1Encoding = "";
			l1IgnoreSignals = 0;
			l1ActivateOnDemand = 0;
			l1Clocking = "Slave";
			l1Structure = "Unframed";
			l1Starting = "1";
			l1CableType = "RJ48C";
			l1IdleCode = "00";
			l1Equalize = "Short";
			l2LinkStationType = "";
			l2AutoLinkRole = 0;
			l2Modulo = "";
			l2TxWindowSize = 0;
			l2RxWindowSize = 0;
			l2N2 = 0;
			l2T1 = 0;
			l2T2 = 0;
			l2T3 = 0;
			l2InitiateAction = "";
			l3InChanCount = 0;
			l3OutChanCount = 0;
			l3BothwayChanCount = 0;
			l3PVCChanCount = 0;
			l3InLowestChan = 0;
			l3OutLowestChan = 0;
			l3BothwayLowestChan = 0;
			l3PVCLowestChan = 0;
			l3DefTxPacketSize = "";
			l3MaxTxPacketSize = "";
			l3DefRxPacketSize = "";
			l3MaxRxPacketSize = "";
			l3Modulo = "";
			l3DefTxWindowSize = 0;
			l3MaxTxWindowSize = 0;
			l3DefRxWindowSize = 0;
			l3MaxRxWindowSize = 0;
			l3T20 = 0;
			l3T21 = 0;
			l3T22 = 0;
			l3T23 = 0;
			l3T24 = 0;
			l3T25 = 0;
			l3T26 = 0;
			l3T27 = 0;
			l3AckResp = 0;
			l3R20 = 0;
			l3R22 = 0;
			l3R23 = 0;
			l3R25 = 0;
			l3R27 = 0;
			l3MaxCircuits = 0;
			l3InterfaceMode = "";
			l3ProtocolVersion = "";
			l3Negotiation = "";
			l3EnableApplDiags = 0;
			netbAdpt = 0; 
			netbLine = 0;
			serial = "";
			portIdx = -1;
			genXOT = 0;
			deviceName = "";
			tapDefaultIP = "";
			
			// Each attribute is tested against every known name rather than through else-if, so
			// the order of attributes in the element does not matter. Unknown names are traced and
			// dropped.
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				FsTrace.traceln("   Attribute: " + n + " = " + v + "\n");
				if("name".equals(n)) lineName = v;
				if("genNUA".equals(n)) genNUA = v;
				if ("genCallingNUAAction".equals(n)) genCallingNUAAction = v;
				if ("genRevCharging".equals(n)) genRevCharging = v;
				if ("genPermitUnkCallers".equals(n)) genPermitUnkCallers = Integer.parseInt(v);
				if ("genClearOnReset".equals(n)) genClearOnReset = Integer.parseInt(v);
				if ("l1InternalClock".equals(n))
					l1InternalClock = Integer.parseInt(v);
				if ("l1InvertRxClock".equals(n))
					l1InvertRxClock = Integer.parseInt(v);
				if ("l1BaudRate".equals(n)) l1BaudRate = v;
				if ("l1LineInterface".equals(n)) l1LineInterface = v;
				if ("l1UX35Ccabletype".equals(n)) l1UX35Ccabletype = Integer.parseInt(v);
				if ("l1Termination".equals(n)) l1Termination = v;
				if ("l1Encoding".equals(n)) l1Encoding = v;
				if ("l1IgnoreSignals".equals(n))
					l1IgnoreSignals = Integer.parseInt(v);
				if ("l1ActivateOnDemand".equals(n)) l1ActivateOnDemand = Integer.parseInt(v);

				if ("l1Clocking".equals(n)) l1Clocking = v;
				if ("l1Structure".equals(n)) l1Structure = v;
				if ("l1Starting".equals(n)) l1Starting = v;
				if ("l1CableType".equals(n)) l1CableType = v;
				if ("l1IdleCode".equals(n)) l1IdleCode = v;
				if ("l1Equalize".equals(n)) l1Equalize = v;
				if("l2LAP".equals(n)) l2LAP = Integer.parseInt(v);
				if("l2LinkStationType".equals(n)) l2LinkStationType = v;
				if("l2AutoLinkRole".equals(n)) l2AutoLinkRole = Integer.parseInt(v);
				if("l2Modulo".equals(n)) l2Modulo = v;
				if("l2TxWindowSize".equals(n))
					l2TxWindowSize = Integer.parseInt(v);
				if("l2RxWindowSize".equals(n))
					l2RxWindowSize = Integer.parseInt(v);
				if ("l2N2".equals(n)) l2N2 = Integer.parseInt(v);
				if ("l2T1".equals(n)) l2T1 = Integer.parseInt(v);
				if ("l2T2".equals(n)) l2T2 = Integer.parseInt(v);
				if ("l2T3".equals(n)) l2T3 = Integer.parseInt(v);
				if ("l2InitiateAction".equals(n)) l2InitiateAction = v;
				if("l3InChanCount".equals(n))
					l3InChanCount = Integer.parseInt(v);
				if("l3OutChanCount".equals(n))
					l3OutChanCount = Integer.parseInt(v);
				if("l3BothwayChanCount".equals(n))
					l3BothwayChanCount = Integer.parseInt(v);
				if("l3PVCChanCount".equals(n))
					l3PVCChanCount = Integer.parseInt(v);
				if("l3InLowestChan".equals(n))
					l3InLowestChan = Integer.parseInt(v);
				if("l3OutLowestChan".equals(n))
					l3OutLowestChan = Integer.parseInt(v);
				if("l3BothwayLowestChan".equals(n))
					l3BothwayLowestChan = Integer.parseInt(v);
				if("l3PVCLowestChan".equals(n))
					l3PVCLowestChan = Integer.parseInt(v);
				if("l3DefTxPacketSize".equals(n))
					l3DefTxPacketSize = v;
				if("l3MaxTxPacketSize".equals(n))
					l3MaxTxPacketSize = v;
				if("l3DefRxPacketSize".equals(n))
					l3DefRxPacketSize = v;
				if("l3MaxRxPacketSize".equals(n))
					l3MaxRxPacketSize = v;
				if("l3Modulo".equals(n)) l3Modulo = v;
				if("l3DefTxWindowSize".equals(n))
					l3DefTxWindowSize = Integer.parseInt(v);
				if("l3MaxTxWindowSize".equals(n))
					l3MaxTxWindowSize = Integer.parseInt(v);
				if("l3DefRxWindowSize".equals(n))
					l3DefRxWindowSize = Integer.parseInt(v);
				if("l3MaxRxWindowSize".equals(n))
					l3MaxRxWindowSize = Integer.parseInt(v);

				if ("l3T20".equals(n)) l3T20 = Integer.parseInt(v);
				if ("l3T21".equals(n)) l3T21 = Integer.parseInt(v);
				if ("l3T22".equals(n)) l3T22 = Integer.parseInt(v);
				if ("l3T23".equals(n)) l3T23 = Integer.parseInt(v);
				if ("l3T24".equals(n)) l3T24 = Integer.parseInt(v);
				if ("l3T25".equals(n)) l3T25 = Integer.parseInt(v);
				if ("l3T26".equals(n)) l3T26 = Integer.parseInt(v);
				if ("l3T27".equals(n)) l3T27 = Integer.parseInt(v);
				if("l3AckResp".equals(n))
					l3AckResp = Integer.parseInt(v);
				if("l3R20".equals(n))
					l3R20 = Integer.parseInt(v);
				if("l3R22".equals(n))
					l3R22 = Integer.parseInt(v);
				if("l3R23".equals(n))
					l3R23 = Integer.parseInt(v);
				if("l3R25".equals(n))
					l3R25 = Integer.parseInt(v);
				if("l3R27".equals(n)) l3R27 = Integer.parseInt(v);
				
				if("l3MaxCircuits".equals(n))
					l3MaxCircuits = Integer.parseInt(v);
				if("l3InterfaceMode".equals(n)) l3InterfaceMode = v;
				if("l3ProtocolVersion".equals(n))
					l3ProtocolVersion = v;
				if("l3Negotiation".equals(n)) l3Negotiation = v;
				if("l3InterfaceMode".equals(n)) l3InterfaceMode = v;
				if("l3EnableApplDiags".equals(n)) l3EnableApplDiags = Integer.parseInt(v);
				
				if ("netbAdpt".equals(n)) netbAdpt = Integer.parseInt(v);
				if ("netbLine".equals(n)) netbLine = Integer.parseInt(v);
				
				if ("serial".equals(n)) serial = v;
				if ("portIdx".equals(n)) portIdx = Integer.parseInt(v);
				if ("device".equals(n)) deviceName = v;
				if ("tapDefaultIP".equals(n)) tapDefaultIP = v;
				
				if ("genXOT".equals(n)) genXOT = Integer.parseInt(v);

			}
			
			// LIFE_TYPE selects the X.25 kind of line. The cast relies on addLine returning an
			// FsX25LineCfg for that type and would throw ClassCastException otherwise.
			cfg = (FsX25LineCfg)m_lineCfgs.addLine(lineName, FsX25LineCfg.LIFE_TYPE, bGatewayMode);
			// Values that the line config keeps in Doc holders are set with setSavedValue, and the
			// rest are assigned to plain fields. Keep each value on the same path when adding
			// attributes.
			cfg.genNUADoc.setSavedValue(genNUA);
			cfg.genCallingNUAAction = genCallingNUAAction;
			cfg.genRevCharging = genRevCharging;
			cfg.genPermitUnkCallers = genPermitUnkCallers;
			cfg.genClearOnReset = genClearOnReset;
			cfg.l1InternalClock = l1InternalClock;
			cfg.l1InvertRxClock = l1InvertRxClock;
			cfg.l1BaudRate = l1BaudRate;
			cfg.l1LineInterface = l1LineInterface;
			cfg.l1UX35Ccabletype = l1UX35Ccabletype;
			// The XML attribute l1Termination is stored in the field named l1LineTermination.
			cfg.l1LineTermination = l1Termination;
			cfg.l1Encoding = l1Encoding;
			cfg.l1IgnoreSignals = l1IgnoreSignals;
			cfg.l1ActivateOnDemand = l1ActivateOnDemand;
			cfg.l1Clocking = l1Clocking;
			cfg.l1Structure = l1Structure;
			cfg.l1Starting = l1Starting;
			cfg.l1CableType = l1CableType;
			cfg.l1IdleCode = l1IdleCode;
			cfg.l1Equalize = l1Equalize;
			cfg.l2LAP = l2LAP;
			cfg.l2LinkStationType = l2LinkStationType;
			cfg.l2AutoLinkRole = l2AutoLinkRole;
			cfg.l2Modulo = l2Modulo;
			cfg.l2TxWindowSizeDoc.setSavedValue(l2TxWindowSize);
			cfg.l2RxWindowSizeDoc.setSavedValue(l2RxWindowSize);
			cfg.l2N2Doc.setSavedValue(l2N2);
			cfg.l2T1Doc.setSavedValue(l2T1);
			cfg.l2T2Doc.setSavedValue(l2T2);
			cfg.l2T3Doc.setSavedValue(l2T3);
			cfg.l2InitiateAction = l2InitiateAction;
			cfg.l3InChanCountDoc.setSavedValue(l3InChanCount);
			cfg.l3OutChanCountDoc.setSavedValue(l3OutChanCount);
			cfg.l3BothwayChanCountDoc.setSavedValue(l3BothwayChanCount);
			cfg.l3PVCChanCountDoc.setSavedValue(l3PVCChanCount);
			cfg.l3InLowestChanDoc.setSavedValue(l3InLowestChan);
			cfg.l3OutLowestChanDoc.setSavedValue(l3OutLowestChan);
			cfg.l3BothwayLowestChanDoc.setSavedValue(l3BothwayLowestChan);
			cfg.l3PVCLowestChanDoc.setSavedValue(l3PVCLowestChan);
			cfg.l3DefTxPacketSize = l3DefTxPacketSize;
			cfg.l3MaxTxPacketSize = l3MaxTxPacketSize;
			cfg.l3DefRxPacketSize = l3DefRxPacketSize;
			cfg.l3MaxRxPacketSize = l3MaxRxPacketSize;
			cfg.l3Modulo = l3Modulo;
			cfg.l3DefTxWindowSizeDoc.setSavedValue(l3DefTxWindowSize);
			cfg.l3MaxTxWindowSizeDoc.setSavedValue(l3MaxTxWindowSize);
			cfg.l3DefRxWindowSizeDoc.setSavedValue(l3DefRxWindowSize);
			cfg.l3MaxRxWindowSizeDoc.setSavedValue(l3MaxRxWindowSize);
			
			cfg.l3T20Doc.setSavedValue(l3T20);
			cfg.l3T21Doc.setSavedValue(l3T21);
			cfg.l3T22Doc.setSavedValue(l3T22);
			cfg.l3T23Doc.setSavedValue(l3T23);
			cfg.l3T24Doc.setSavedValue(l3T24);
			cfg.l3T25Doc.setSavedValue(l3T25);
			cfg.l3T26Doc.setSavedValue(l3T26);
			cfg.l3T27Doc.setSavedValue(l3T27);
			cfg.l3AckRespDoc.setSavedValue(l3AckResp);
			cfg.l3R20Doc.setSavedValue(l3R20);
			cfg.l3R22Doc.setSavedValue(l3R22);
			cfg.l3R23Doc.setSavedValue(l3R23);
			cfg.l3R25Doc.setSavedValue(l3R25);
			cfg.l3R27Doc.setSavedValue(l3R27);
			cfg.l3MaxCircuitsDoc.setSavedValue(l3MaxCircuits);
			cfg.l3InterfaceMode = l3InterfaceMode;
			cfg.l3ProtocolVersion = l3ProtocolVersion;
			cfg.l3Negotiation = l3Negotiation;
			
			cfg.l3EnableApplDiags = l3EnableApplDiags;
			
			// The same adapter and line numbers are also copied into statLineRqst below, so both
			// places must be updated together.
			cfg.netbAdptDoc.setSavedValue(netbAdpt);
			cfg.netbLineDoc.setSavedValue(netbLine);
			cfg.serial = serial;
			cfg.portIdx = portIdx;
			// Builds the display name from serial and portIdx. For example, serial "S1" with
			// portIdx 2 gives "S1 (Port C)" when device is "sync", and "S1 (Port 2)" for any other
			// device.
			if(deviceName.equals("sync")) {
				// sync ports are labelled by letter: 0 -> A, 1 -> B, ...
				cfg.defaultName = serial + " (" + "Port " + (char)(portIdx + 'A') + ")";
			} else {
				cfg.defaultName = serial + " (" + "Port " + portIdx + ")";
			}
			cfg.strDeviceName = deviceName;
			cfg.strSvcDefaultIP = tapDefaultIP;
			// Only X.25 lines update this field; the async and telnet branches leave it unchanged.
			currentLineCfg = cfg;
			
			// Gives the line's status request the adapter and line numbers parsed from netbAdpt
			// and netbLine, defaulting to 0 when they are absent.
			cfg.statLineRqst.setiAdapterNum(netbAdpt);
			cfg.statLineRqst.setiLineNum(netbLine);
			
			// Traces the new object and its nameDoc so the created line can be matched against the
			// attributes traced above.
			FsTrace.traceln("Created X.25 lineCfg " + cfg + ": " + cfg.nameDoc);
		} else if (qName.equals("aux")) {
			String lineName, asyncDeviceName;
			int asyncSpeed, asyncDataBits;
			String asyncStopBit;
			int asyncParity, asyncControlSignal;
			String asyncPadParams;
			
			int asyncAutoCall;
			String asyncCUD, asyncCalledNUA, asyncCallingNUA;

			// AUX defaults: name "AUX", device /dev/ttyS0, 9600 baud, 8 data bits, parity 0 and
			// control signal 1 unless the element overrides them.
			lineName = "AUX";
			asyncDeviceName = "/dev/ttyS0";
			asyncSpeed = 9600;
			asyncDataBits = 8;
			asyncStopBit = "";
			asyncParity = 0;
			asyncControlSignal = 1;
			asyncPadParams = "";
			
			asyncAutoCall = 0;
			asyncCUD = "";
			asyncCalledNUA = "";
			asyncCallingNUA = "";
			
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				FsTrace.traceln("   Attribute: " + n + " = " + v + "\n");
				
				if(n.equals("name")) lineName = v;
				if(n.equals("asyncDeviceName")) asyncDeviceName = v;
				if(n.equals("asyncSpeed"))
					asyncSpeed = Integer.parseInt(v);
				if(n.equals("asyncDataBits"))
					asyncDataBits = Integer.parseInt(v);
				if(n.equals("asyncStopBit")) asyncStopBit = v;
				if(n.equals("asyncParity"))
					asyncParity = Integer.parseInt(v);
				if(n.equals("asyncControlSignal"))
					asyncControlSignal = Integer.parseInt(v);
				if(n.equals("asyncPadParams")) asyncPadParams = v;
				if(n.equals("asyncAutoCall"))
					asyncAutoCall = Integer.parseInt(v);
				if(n.equals("asyncCUD")) asyncCUD = v;
				if(n.equals("asyncCalledNUA")) asyncCalledNUA = v;
				if(n.equals("asyncCallingNUA")) asyncCallingNUA = v;
			}
			
			// AUX_TYPE must make addLine return an AsyncLineCfgAux, or the cast on the next line
			// fails.
			FsLineCfg cfg = m_lineCfgs.addLine(lineName, FsAsyncLineCfg.AUX_TYPE, bGatewayMode);
			AsyncLineCfgAux cfgAux = (AsyncLineCfgAux)cfg;
			cfgAux.asyncDeviceName = asyncDeviceName;
			cfgAux.asyncSpeed = asyncSpeed;
			cfgAux.asyncDataBits = asyncDataBits;
			cfgAux.asyncStopBit = asyncStopBit;
			cfgAux.asyncParity = asyncParity;
			cfgAux.asyncControlSignal =asyncControlSignal;
			cfgAux.asyncPadParams = asyncPadParams;
			cfgAux.asyncAutoCall = asyncAutoCall;
			// save() writes these, so an AUX line saved unopened keeps its auto call.
			cfgAux.asyncAutoCallChanged = asyncAutoCall;
			cfgAux.asyncCalledNUAChanged = asyncCalledNUA;
			cfgAux.asyncCUD = asyncCUD;
			cfgAux.asyncCalledNUA = asyncCalledNUA;
			cfgAux.asyncCallingNUA = asyncCallingNUA;
		} else if (qName.equals("multiport")) {
			String lineName;
			String device;
			int portIdx;
			String serial;
			int deviceId;
			String asyncDeviceName;
			int asyncSpeed, asyncDataBits;
			String asyncStopBit;
			int asyncParity, asyncControlSignal;
			String asyncPadParams;
			
			// Multiport defaults. Unlike AUX, the name defaults to empty and the device defaults
			// to /dev/ttySMulti.
			lineName = "";
			device = "a";
			portIdx = -1;
			deviceId = -1;
			serial = "";
			asyncDeviceName = "/dev/ttySMulti";
			asyncSpeed = 9600;
			asyncDataBits = 8;
			asyncStopBit = "";
			asyncParity = 0;
			asyncControlSignal = 1;
			asyncPadParams = "";
			
			FsLineCfg cfg;
			AsyncLineCfgMultiport cfgMultiport;
			// deviceId is parsed here as well, so a non-numeric value still aborts the element.
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				FsTrace.traceln("   Attribute: " + n + " = " + v + "\n");
				if(n.equals("name")) lineName = v;
				if(n.equals("device")) device = v;
				if(n.equals("portIdx"))
					portIdx = Integer.parseInt(v);
				if(n.equals("deviceId"))
					deviceId = Integer.parseInt(v);
				if(n.equals("serial")) serial = v;
				if(n.equals("asyncDeviceName")) asyncDeviceName = v;
				if(n.equals("asyncSpeed"))
					asyncSpeed = Integer.parseInt(v);
				if(n.equals("asyncDataBits"))
					asyncDataBits = Integer.parseInt(v);
				if(n.equals("asyncStopBit")) asyncStopBit = v;
				if(n.equals("asyncParity"))
					asyncParity = Integer.parseInt(v);
				if(n.equals("asyncControlSignal"))
					asyncControlSignal = Integer.parseInt(v);
				if(n.equals("asyncPadParams")) asyncPadParams = v;
			}
			
			// MULTIPORT_TYPE must yield an AsyncLineCfgMultiport for the cast that follows.
			cfg = m_lineCfgs.addLine(lineName, FsAsyncLineCfg.MULTIPORT_TYPE, bGatewayMode);
			cfgMultiport = (AsyncLineCfgMultiport)cfg;
			// The XML device attribute goes to strDeviceName, while asyncDeviceName is stored
			// separately below.
			cfgMultiport.strDeviceName = device;
			cfgMultiport.portIdx = portIdx;
			cfgMultiport.serial = serial;
			
			cfgMultiport.asyncDeviceName = asyncDeviceName;
			cfgMultiport.asyncSpeed = asyncSpeed;
			cfgMultiport.asyncDataBits = asyncDataBits;
			cfgMultiport.asyncStopBit = asyncStopBit;
			cfgMultiport.asyncParity = asyncParity;
			cfgMultiport.asyncControlSignal =asyncControlSignal;
			cfgMultiport.asyncPadParams = asyncPadParams;
		} else if (qName.equals("fsasync")) {
			String lineName;
			String device;
			int portIdx;
			String serial;
			int deviceId;
			String asyncDeviceName;
			int asyncSpeed, asyncDataBits;
			String asyncStopBit;
			int asyncParity, asyncControlSignal;
			String asyncPadParams;
			
			// Defaults for the fsasync element, with /dev/asyncX as the async device name.
			lineName = "";
			device = "a";
			portIdx = -1;
			serial = "";
			deviceId = -1;
			asyncDeviceName = "/dev/asyncX";
			asyncSpeed = 9600;
			asyncDataBits = 8;
			asyncStopBit = "";
			asyncParity = 0;
			asyncControlSignal = 1;
			asyncPadParams = "";
			
			FsLineCfg cfg;
			AsyncLineCfgTSerial cfgT;
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				FsTrace.traceln("   Attribute: " + n + " = " + v + "\n");
				if(n.equals("name")) lineName = v;
				if(n.equals("device")) device = v;
				if(n.equals("portIdx"))
					portIdx = Integer.parseInt(v);
				if(n.equals("serial")) serial = v;
				if(n.equals("deviceId"))
					deviceId = Integer.parseInt(v);
				if(n.equals("asyncDeviceName")) asyncDeviceName = v;
				if(n.equals("asyncSpeed"))
					asyncSpeed = Integer.parseInt(v);
				if(n.equals("asyncDataBits"))
					asyncDataBits = Integer.parseInt(v);
				if(n.equals("asyncStopBit")) asyncStopBit = v;
				if(n.equals("asyncParity"))
					asyncParity = Integer.parseInt(v);
				if(n.equals("asyncControlSignal"))
					asyncControlSignal = Integer.parseInt(v);
				if(n.equals("asyncPadParams")) asyncPadParams = v;
			}
			
			// TSERIAL_TYPE must yield an AsyncLineCfgTSerial for the cast that follows.
			cfg = m_lineCfgs.addLine(lineName, FsAsyncLineCfg.TSERIAL_TYPE, bGatewayMode);
			cfgT = (AsyncLineCfgTSerial)cfg;
			cfgT.strDeviceName = device;
			cfgT.portIdx = portIdx;
			cfgT.serial = serial;
			// Stores the parsed deviceId, which keeps -1 when the attribute is absent.
			cfgT.deviceId = deviceId;
			
			cfgT.portIdx = portIdx;
			
			cfgT.asyncDeviceName = asyncDeviceName;
			cfgT.asyncSpeed = asyncSpeed;
			cfgT.asyncDataBits = asyncDataBits;
			cfgT.asyncStopBit = asyncStopBit;
			cfgT.asyncParity = asyncParity;
			cfgT.asyncControlSignal =asyncControlSignal;
			cfgT.asyncPadParams = asyncPadParams;
			
		} else if (qName.equals("telnetpad")) {
			String lineName;
			String asyncPadParams;
			int telnetEnable, telnetPort;
						
			// Telnet PAD defaults: enabled (1) on port 1023 with empty PAD parameters.
			lineName = "Telnet PAD";
			telnetEnable = 1;
			telnetPort = 1023;
			asyncPadParams = "";
			
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				FsTrace.traceln("   Attribute: " + n + " = " + v + "\n");
				
				if(n.equals("name")) lineName = v;
				if(n.equals("telnetEnable"))
						telnetEnable = Integer.parseInt(v);
				if(n.equals("telnetPort"))
						telnetPort = Integer.parseInt(v);
				if(n.equals("asyncPadParams"))
						asyncPadParams = v;
			}
			
			// TELNET_TYPE must yield an AsyncLineCfgTelnet for the cast that follows.
			FsLineCfg cfg = m_lineCfgs.addLine(lineName, FsAsyncLineCfg.TELNET_TYPE, bGatewayMode);
			AsyncLineCfgTelnet cfgT = (AsyncLineCfgTelnet)cfg;
			cfgT.telnetEnable = telnetEnable;
			cfgT.telnetPort = telnetPort;
			cfgT.asyncPadParams = asyncPadParams;
		} else if (qName.equals("header")) {
			// Only the type and state attributes are kept; any others are ignored and, unlike
			// other elements, not traced.
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				
				if (n.equals("type")) {
					result = v;
				}
					
				if (n.equals("state")) {
					state = v;
				}
					
			}
		} else if (qName.equals("SVCMap")) {
			FsTrace.traceln("\n  SVCMap Infomation, length =" + atts.getLength() + ":\n");
			
			// Each SVCMap element produces its own FsSVCData. Any field whose attribute is missing
			// keeps whatever value FsSVCData starts with.
			FsSVCData op = new FsSVCData();
			
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				
				FsTrace.traceln("           name =" + n + "value=" + v + "\n");
				if ("Type".equals(n)) {
					op.nType = Integer.parseInt(v);
				}
					
				if ("GWName".equals(n)) {
					op.strGWName = v;
				}
					
				if ("DestNUA".equals(n)) {
					op.strDestNUA = v;
				}
					
				if ("DestPort".equals(n)) {
					op.strDestPort = v;
				}
									
				if ("DestIP".equals(n)) {
					op.strDestIP = v;
				}
					
				if ("DestAdapter".equals(n)) {
					op.nDestAdapter = Integer.parseInt(v);
				}
					
				if ("DestLine".equals(n)) {
					op.nDestLine = Integer.parseInt(v);
				}
				
				if ("CUG".equals(n)) {
					op.strCUG = v;
				}
				
				if ("HuntGroup".equals(n)) {
					op.nHuntGroup = Integer.parseInt(v);
				}
					
				
				if ("HuntPriority".equals(n)) {
					op.strHuntPriority = v;
				}
					
				if ("Backup".equals(n)) {
					op.nBackup = Integer.parseInt(v);
				}
					
				if ("CalledASub".equals(n)) {
					op.strCalledASub = v;
				}
					
				
				if ("CallingASub".equals(n)) {
					op.strCallingASub = v;
				}
					
				if ("CalledASubPart".equals(n)) {
					op.nCalledASubPart = Integer.parseInt(v);
				}
					
				if ("CallingASubPart".equals(n)) {
					op.nCallingASubPart = Integer.parseInt(v);
				}
					
				if ("IsDefaultRoute".equals(n)) {
					op.nDefaultRoute= Integer.parseInt(v);
				}

				if ("DestLineName".equals(n)) {
					op.strDestLineName = v;
				}
				
				if ("ForwardSize".equals(n))
					op.nFwdSize = Integer.parseInt(v);
				
				if ("KeepAliveTimer".equals(n))
					op.nKeepAliveTimer = Integer.parseInt(v);
				
				if ("IdleTimer".equals(n))
					op.nIdleTimer = Integer.parseInt(v);
				
				if ("ProbeInterval".equals(n))
					op.nProbeInterval = Integer.parseInt(v);
				
				if ("ProbeCount".equals(n))
					op.nProbeCount = Integer.parseInt(v);
								
			}
			
			//IPAddress valid check
			if(op.strDestIP.isEmpty()) {
				op.bDestIP = false;
			}else{
				// IPv4 is checked first and IPv6 only if that check fails. Either match sets
				// bDestIP to true, and any other non-empty text sets it to false.
				if(FsCommonStatic.IsValidIP4(op.strDestIP)){
					op.bDestIP = true;
				}else if(FsCommonStatic.IsValidIP6(op.strDestIP)){
					op.bDestIP = true;
				}else{
					op.bDestIP = false;
				}
			}
			
			// svcData is static, so entries from every handler and every parse build up in one
			// shared list; nothing in this class clears it.
			FsLineCfgs.svcData.add(op);
			
			FsTrace.traceln("       X25 Address:" + op.strDestNUA + "---" + "IP Address:" + op.strDestIP + "\n");
		} else if (qName.equals("PVCMap")) {
			// Each PVCMap element produces its own FsPVCData, filled from source and destination
			// attributes in the same way as the SVC records.
			FsPVCData po = new FsPVCData();
			
			for(i = 0; i < atts.getLength(); i++) {
				n = atts.getQName(i);
				v = atts.getValue(i);
				
				if ("Type".equals(n)) {
					po.nType = Integer.parseInt(v);
				}
					
				if ("GWName".equals(n)) {
					po.strGWName = v;
				}
					
				if ("SrcPort".equals(n)) {
					po.strSrcPort = v;
				}
					
				if ("SrcAdapter".equals(n)) {
					po.nSrcAdapter = Integer.parseInt(v);
				}
					
				if ("SrcLine".equals(n)) {
					po.nSrcLine = Integer.parseInt(v);
				}
					
				if ("SrcChannel".equals(n)) {
					po.nSrcChannel = Integer.parseInt(v);
				}
					
				if ("DestPort".equals(n)) {
					po.strDestPort = v;
				}
					
				if ("DestAdapter".equals(n)) {
					po.nDestAdapter = Integer.parseInt(v);
				}
				
				if ("DestLine".equals(n)) {
					po.nDestLine = Integer.parseInt(v);
				}
					
				if ("DestChannel".equals(n)) {
					po.nDestChannel = Integer.parseInt(v);
				}
					
				if ("DestIP".equals(n)) {
					po.strDestIP = v;
				}
					
				if ("DestInterface".equals(n)) {
					po.strDestInterface = v;
				}

				if ("DestLineName".equals(n)) {
					po.strDestLineName = v;
				}
				
				if ("SrcLineName".equals(n)) {
					po.strSrcLineName = v;
				}
				
				if ("ForwardSize".equals(n))
					po.nFwdSize = Integer.parseInt(v);
				
				if ("KeepAliveTimer".equals(n))
					po.nKeepAliveTimer = Integer.parseInt(v);
				
				if ("IdleTimer".equals(n))
					po.nIdleTimer = Integer.parseInt(v);
				
				if ("ProbeInterval".equals(n))
					po.nProbeInterval = Integer.parseInt(v);
				
				if ("ProbeCount".equals(n))
					po.nProbeCount = Integer.parseInt(v);
				
			}
			
			// Applies the same empty, IPv4, then IPv6 check as the SVC branch, but records the
			// result through setbDestIPAddr.
			if(po.strDestIP.isEmpty())
				po.setbDestIPAddr(false);
			else{
				if(FsCommonStatic.IsValidIP4(po.strDestIP)){
					po.setbDestIPAddr(true);
				}else if (FsCommonStatic.IsValidIP6(po.strDestIP)) 
					po.setbDestIPAddr(true);
				else{
					po.setbDestIPAddr(false);
				}
			}
			
			// pvcData is static, like svcData, so PVC records from every parse are added to the
			// same shared list.
			FsLineCfgs.pvcData.add(po);
		}		
	}

	/**
	 * Text content between tags is ignored; this handler takes all data from attributes.
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
	}

	/**
	 * Nothing is finished at the end of the document, so each line or route is already complete
	 * when its startElement call returns.
	 */
	@Override
	public void endDocument() throws SAXException {
	}

	/**
	 * Element ends are not tracked, so nesting is not checked. For example, an x25line outside any
	 * fslines element is still added.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
	}

	/**
	 * Namespace prefixes are not tracked, in line with the qName-based matching in startElement.
	 */
	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
	}

	/**
	 * Ignorable whitespace carries no configuration, so it is dropped.
	 */
	@Override
	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {
	}


	/**
	 * Processing instructions in the message have no effect.
	 */
	@Override
	public void processingInstruction(String target, String data)
			throws SAXException {
	}

	/**
	 * The locator is not kept, so this handler cannot report where in the document a problem
	 * occurred.
	 */
	@Override
	public void setDocumentLocator(Locator locator) {
	}

	/**
	 * Skipped entities are ignored.
	 */
	@Override
	public void skippedEntity(String name) throws SAXException {
	}

	/**
	 * No state is reset at document start, which is another reason to use a fresh handler for each
	 * parse.
	 */
	@Override
	public void startDocument() throws SAXException {
	}

	/**
	 * Namespace prefix mappings are ignored, matching endPrefixMapping above.
	 */
	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}

	/**
	 * The FsmgmtmsgHandler-specific callbacks below are empty and startElement never calls them,
	 * so adding logic to them has no effect unless something else invokes them.
	 */
	@Override
	public void end_fsmgmtmsg() throws SAXException {
	}

	@Override
	public void end_header() throws SAXException {
	}

	@Override
	public void end_x25lines() throws SAXException {
	}

	/**
	 * X.25 lines are built only in the x25line branch of startElement; this callback does nothing
	 * with the attributes it receives.
	 */
	@Override
	public void handle_x25line(Attributes meta) throws SAXException {
	}

	@Override
	public void start_fsmgmtmsg(Attributes meta) throws SAXException {
	}

	@Override
	public void start_header(Attributes meta) throws SAXException {
	}

	@Override
	public void start_x25lines(Attributes meta) throws SAXException {
	}
	/**
	 * Returns the header's type attribute, or an empty string if no header supplied one. It is
	 * only meaningful after parsing has finished.
	 */
	public String getResult(){
		return result;
	}
	/**
	 * Returns the header's state attribute, or "xxx" if none was parsed.
	 */
	public String getState(){
		return state;
	}
}
