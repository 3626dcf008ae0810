/*
 * Edits one X.25-to-TCP gateway route in a modal Swing dialog, either adding a new entry to an
 * FsgatewayHostCfgs list or rewriting the entry at a given index. The constructor builds the
 * widgets and fills the message-type and X.25-line lists. It then loads either the stored entry or
 * fixed defaults, and last gathers the local NUAs of enabled entries so handleDuplicateNUAEntry
 * can lock the backup-host settings on a clash. Listeners keep dependent controls in step: the
 * header size spinner, message type combo and forward size field drive one another, and the X.29
 * combo and keep-alive box enable their spinners. AddCfgToList, reached from OK and from Enter,
 * validates field by field, stops at the first error with a message, and otherwise calls addHost
 * or editHost, marks the configuration changed and closes; X.3 parameters travel as a 44-character
 * hex string, two digits per spinner.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Holds the state for one route: the list being edited, the entry and its index in edit mode, the
 * mode that picks the message type list, and the widget fields declared at the end of the class.
 */
public class FsGwHostEditDialogX25TCP extends JDialog {
	/**
	 * True when editing the entry at m_nHostIdx and false when adding. It selects the load path in
	 * the constructor and the save path in AddCfgToList, and it lets the name and route duplicate
	 * checks ignore a match at the entry's own index.
	 */
	boolean m_bIsEdit = true;
	/**
	 * The whole list of gateway host entries. Its m_hostCfgs vector is read to gather NUAs and to
	 * find duplicates, and addHost or editHost is called on it when saving.
	 */
	FsgatewayHostCfgs m_hostCfgs = null;
	/**
	 * The entry being edited, taken from the list at nIndex; it stays null in add mode. The PVC
	 * duplicate check compares it by reference, so a channel held by this same entry does not
	 * count as a clash.
	 */
	FsgatewayHostCfg m_hostCfg = null;
	/**
	 * Index of the edited entry in the list, -1 until the constructor copies nIndex into it. Only
	 * the edit-mode branches of AddCfgToList read it.
	 */
	int m_nHostIdx = -1;
	/**
	 * Must be assigned before myInitComponents runs, because that method reads it to choose which
	 * message type array fills the combo.
	 */
	private int nConfigMode;
	
	/**
	 * Help set loaded by initJsvcAddDialogHelp; it stays null if loading fails, and the Help
	 * button's tracker is built from whatever value it holds at that point.
	 */
	private HelpSet fsDialogHS = null;
	/**
	 * Broker created from fsDialogHS; it binds the help key on this dialog to the overview topic.
	 */
	private HelpBroker fsDialogHB; 
	/**
	 * Document installed on the destination host field; setbIsIPAddress switches it between
	 * address and host name entry, driven by the jRadioIP and jRadioName buttons.
	 */
	FsIPAddressDocument ipAddressDoc;
	/**
	 * Document for the backup host field, switched the same way by jRadioIP1 and jRadioName1.
	 */
	FsIPAddressDocument ipAddressDoc_backup;
	
	/**
	 * Filled once in the constructor and not refreshed while the dialog is open;
	 * handleDuplicateNUAEntry compares the NUA field text against it.
	 */
	ArrayList occupiedNUAs = new ArrayList();// occupied local NUAs
	/** Message types offered at nConfigMode 0x0010 and above, and below it; also used by FsGwHostEditDialogTCPX25. */
	static final String[] MESSAGE_TYPES_FULL = {
					"Character Stream", "APACS TPAD-Host", "APACS T/T-TPAD",
					"APACS CTL-OnLine hdr-3", "APACS CTL-OnLine hdr-2",
					"APACS Conv - TPAD", "APACS Conv - HPAD", "ISO 8583 Hdr2",
					"ISO 8583 Hdr4", "ISO 8583 (CTL)", "SIBS", "HGEPOS",
					"Cisco RBP", "DRPD", "XDRPD", "RFC-1006", 
					"X.25 Data Switching over TCP", "ETX-Terminated",
					"CR-Terminated", "Conv hdr 2-bin", "Conv hdr 2-ASCII",
					"Conv hdr 4-bin", "Conv hdr 4-ASCII",
					"PDHFSGW", "OFTP/OFTP2 (Odette FTP)" };
	/**
	 * Short list used below mode 0x0010. Every label here also appears in MESSAGE_TYPES_FULL, and
	 * each label must match a branch in AddCfgToList and GetMsgTypeID and a case in
	 * myInitComponentsForEdit so a saved type loads back as the same label.
	 */
	static final String[] MESSAGE_TYPES = {
					"Character Stream", "Cisco RBP", "DRPD",
					"XDRPD", "RFC-1006", "X.25 Data Switching over TCP", 
					"ETX-Terminated", "CR-Terminated",
					"Conv hdr 2-bin", "Conv hdr 2-ASCII",
					"Conv hdr 4-bin", "Conv hdr 4-ASCII",
					"OFTP/OFTP2 (Odette FTP)" };

	/** Creates new form FsGwHostEditDialogX25TCP */
	public FsGwHostEditDialogX25TCP(Frame parent, boolean modal, boolean bIsEdit, FsgatewayHostCfgs hostCfgs, int nIndex, int nConfigMode) {
		// The owner window is looked up from FsmgmtApplet.pAppletParent, and DOCUMENT_MODAL blocks
		// input to that window's document while this dialog is open.
		super(SwingUtilities.getWindowAncestor(FsmgmtApplet.pAppletParent), Dialog.ModalityType.DOCUMENT_MODAL);
		// initComponents creates every widget and so must run first; myInitComponents then
		// replaces documents and combo models on those widgets, which is why nConfigMode is stored
		// between the two calls.
		initComponents();
		this.nConfigMode = nConfigMode;
		myInitComponents();
		m_nHostIdx = nIndex;
		m_hostCfgs = hostCfgs;
		m_bIsEdit = bIsEdit;

		// Edit mode copies the stored entry into the widgets and add mode fills fixed defaults. In
		// both, setting a value fires that widget's listener, so dependent controls end up enabled
		// or disabled to match.
		if(m_bIsEdit) {
			m_hostCfg = (FsgatewayHostCfg) hostCfgs.m_hostCfgs.elementAt(nIndex);
			myInitComponentsForEdit();
		} else {
			myInitComponentsForAdd();
		}
		
		// Help must load before the Help button listener is built, because the listener captures
		// fsDialogHS as it stands here. The tracker makes the next click on a control show that
		// control's help topic.
		initJsvcAddDialogHelp();
		jButtonHelp.addActionListener(new CSH.DisplayHelpAfterTracking(fsDialogHS,
				   "javax.help.SecondaryWindow", null ));
		
		// Both keys are bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so they work from any
		// focused control: Escape closes without saving and Enter runs the same save as OK.
		KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		KeyStroke ok = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
		Action escapeAction = new AbstractAction(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}
		};
		
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
		this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
		
		Action OkAction = new AbstractAction(){
			public void actionPerformed(ActionEvent e){
				AddCfgToList();				
			}
		};

		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ok, "ENTER");
		this.getRootPane().getActionMap().put("ENTER", OkAction);
		
		//Set the focus
		txt_Name.requestFocus();
		
		//gather nua under X25-TCP
		Enumeration enumHost = m_hostCfgs.m_hostCfgs.elements();
		// Takes the local NUA of every enabled entry with a non-empty NUA, from all entries in the
		// list including the one being edited. The stored form is kept, so a PVC entry contributes
		// its value with the leading '+'.
		while (enumHost.hasMoreElements()) {
			FsgatewayHostCfg tempHost = (FsgatewayHostCfg) enumHost.nextElement();
			if (tempHost.m_nDisabled == 0 && !tempHost.m_cLocalNUA.equals("")) {
				occupiedNUAs.add(tempHost.m_cLocalNUA);//nua as a key.
			}
		}
		
		// Trace output only, one line per collected NUA.
		Iterator i = occupiedNUAs.iterator();
		while (i.hasNext()){
			FsTrace.traceln(i.next().toString());
		}
		
		// Runs after occupiedNUAs is filled, so an entry whose NUA already clashes opens with the
		// backup settings locked.
		handleDuplicateNUAEntry();
		
	}

	/**
	 * Installs input documents and list models on the widgets made by initComponents, then sets a
	 * fixed location and size that replace the size pack() chose.
	 */
	private void myInitComponents() {
		// Each host field gets its own FsIPAddressDocument so the primary and backup fields can be
		// in different modes. Installing a new document replaces whatever text the field held
		// before.
		ipAddressDoc = new FsIPAddressDocument();
		txt_IncallHost.setDocument(ipAddressDoc);
		ipAddressDoc_backup = new FsIPAddressDocument();
		txt_BackupHost.setDocument(ipAddressDoc_backup);

		txt_Name.setDocument(new FsLengthLimitedDocument(30));

		if (nConfigMode >= 0x0010) {
			combo_MessageType.setModel(new DefaultComboBoxModel(MESSAGE_TYPES_FULL));
		} else {
			combo_MessageType.setModel(new DefaultComboBoxModel(MESSAGE_TYPES));
		}
		
		// The array length comes from getLinesByType(false); the loop then fills it, in list
		// order, with the names of lines whose lineType equals FsX25LineCfg.LIFE_TYPE, and those
		// names become the line combo's items.
		Vector fsx25Lines = FsmgmtConfigPanel.mainFrame.lineCfgs.getLinesByType(false);
		int n = fsx25Lines.size();
		String strLines[] = new String[n];
		FsLineCfg lineCfgTemp;
		Enumeration enumLines= FsmgmtConfigPanel.mainFrame.lineCfgs.lineCfgs.elements();
		int i = 0;
		while (enumLines.hasMoreElements()){
			lineCfgTemp = (FsLineCfg)enumLines.nextElement();
			if (lineCfgTemp.lineType == FsX25LineCfg.LIFE_TYPE){
				strLines[i] = lineCfgTemp.nameDoc.getStringValue();
				i++;
			}
		}		
		combo_Line.setModel(new DefaultComboBoxModel(strLines));
		FsTrace.traceln("lineCount="+FsmgmtConfigPanel.mainFrame.lineCfgs.getLineCount(4));
		// When getLineCount(4) returns zero both the PVC and SVC radios are disabled, so the route
		// type stays as the add or edit path sets it.
		if (FsmgmtConfigPanel.mainFrame.lineCfgs.getLineCount(4) ==0 ){
			radio_PVC.setEnabled(false);
			radio_SVC.setEnabled(false);
		}

		// These labels are the same strings myInitComponentsForEdit selects for stored parity 0, 1
		// and 2 and that AddCfgToList maps back to those numbers, so their spelling and order must
		// stay in step.
		combo_MsgParity.setModel(new DefaultComboBoxModel(new String[] {
				"No Parity in X.25 data", "Odd Parity in X.25 data",
				"Even Parity in X.25 data" }));

		// The NUA field gets an FsX25AddDocument and the termination character field an
		// FsHexDocument built with 2; the termination character starts at 0A until a stored value
		// replaces it.
		txt_GwNUA.setDocument(new FsX25AddDocument());
		txt_GwNUA.setText("");
		txt_MsgTermChar.setDocument(new FsHexDocument(2));
		txt_MsgTermChar.setText("0A");
		
		// ForwardSizeDocument caps this field at four digits and enables the Set Default button
		// only while the text differs from the default for the current type.
		txt_FwdSize.setDocument( new ForwardSizeDocument());
		
		//Set the focus
		txt_Name.requestFocus();
		setLocation(240, 150);
		setSize(480, 550);

	}

	/**
	 * Copies the stored entry into the widgets. Order matters: selecting the message type and
	 * stepping the header size both rewrite the forward size field through their listeners, so the
	 * stored forward size is written after them and is the value that remains.
	 */
	private void myInitComponentsForEdit() {
		txt_Name.setText(m_hostCfg.m_cName);

		// Maps the stored numeric type to its combo label; AddCfgToList and GetMsgTypeID produce
		// the same numbers, so a new type needs a case here and a branch in both. Selecting fires
		// combo_MessageTypeActionPerformed, which sets the termination field, the default forward
		// size and the header checkboxes.
		switch (m_hostCfg.m_nMessageType) {
		case 0:
			combo_MessageType.setSelectedItem("Character Stream");
			break;
		case 27:
			combo_MessageType.setSelectedItem("OFTP/OFTP2 (Odette FTP)");
			break;
		case 1:
			combo_MessageType.setSelectedItem("APACS TPAD-Host");
			break;
		case 2:
			combo_MessageType.setSelectedItem("APACS T/T-TPAD");
			break;
			
		case 3:
			combo_MessageType.setSelectedItem("HGEPOS");
			break;
		case 4:
			combo_MessageType.setSelectedItem("ETX-Terminated");
			break;
			
		case 5:
			combo_MessageType.setSelectedItem("CR-Terminated");
			txt_MsgTermChar.setEnabled(true);
			break;
		case 6:
			combo_MessageType.setSelectedItem("ISO 8583 Hdr2");
			break;
		case 7:
			combo_MessageType.setSelectedItem("SIBS");
			break;
		case 8:
			combo_MessageType.setSelectedItem("APACS CTL-OnLine hdr-2");
			break;
		case 9:
			combo_MessageType.setSelectedItem("DRPD");
			break;
			
		case 10:
			combo_MessageType.setSelectedItem("Cisco RBP");
			break;
		case 11:
			combo_MessageType.setSelectedItem("ISO 8583 Hdr4");
			break;
		case 12:
			combo_MessageType.setSelectedItem("ISO 8583 (CTL)");
			break;
		case 13:
			combo_MessageType.setSelectedItem("APACS Conv - TPAD");
			break;
		case 14:
			combo_MessageType.setSelectedItem("APACS Conv - HPAD");
			break;
		case 15:
			combo_MessageType.setSelectedItem("SSA (IP-X.25 G/W)");
			break;
		case 16:
			combo_MessageType.setSelectedItem("RFC-1006");
		    break;
		case 17:
			combo_MessageType.setSelectedItem("X.25 Data Switching over TCP");
		    break;
		case 18:
			combo_MessageType.setSelectedItem("Conv hdr 2-bin");
			break;
		case 19:
			combo_MessageType.setSelectedItem("Conv hdr 2-ASCII");
			break;
		case 20:
			combo_MessageType.setSelectedItem("Conv hdr 4-bin");
			break;
		case 21:
			combo_MessageType.setSelectedItem("Conv hdr 4-ASCII");
			break;
		case 22:
			combo_MessageType.setSelectedItem("APACS CTL-OnLine hdr-3");
			break;
		case 24:
			combo_MessageType.setSelectedItem("PDHFSGW");
			break;
		case 25:
			combo_MessageType.setSelectedItem("XDRPD");
			break;
		}

		// A leading '+' marks a PVC route whose digits are a channel number; the '+' is stripped
		// for display and put back by AddCfgToList. Any other value is an SVC local NUA shown as
		// stored. Example: "+5" shows 5 with PVC selected, "1234" shows 1234 with SVC selected.
		if (m_hostCfg.m_cLocalNUA.startsWith("+")) {
			radio_PVC.setSelected(true);
			txt_GwNUA.setText(m_hostCfg.m_cLocalNUA.substring(1));
		} else {
			radio_SVC.setSelected(true);
			txt_GwNUA.setText(m_hostCfg.m_cLocalNUA);
		}

		// The stored adapter number picks the line whose name is selected in the line combo; when
		// no line has that adapter, the combo keeps its current selection.
		int nAdapterNum = m_hostCfg.m_nAdapterNum;
		FsX25LineCfg lineCfg = FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByAdapterNum(nAdapterNum);
		String itemLine;
		if (lineCfg!= null){
			itemLine = lineCfg.nameDoc.toString();
			combo_Line.setSelectedItem( itemLine );
		}

		// A non-empty host that passes the IPv4 or IPv6 check selects the IP radio and puts the
		// document in address mode; any other non-empty text is taken as a host name. An empty
		// host defaults to address mode, as in add mode.
		txt_IncallHost.setText(m_hostCfg.m_cTargetHost);if(m_hostCfg.m_cTargetHost.length()>0)
			if(FsCommonStatic.IsValidIP4(m_hostCfg.m_cTargetHost) || FsCommonStatic.IsValidIP6(m_hostCfg.m_cTargetHost))
			{
				jRadioIP.setSelected(true);
				jRadioName.setSelected(false);
				ipAddressDoc.setbIsIPAddress(true);
			}
			else
			{
				jRadioIP.setSelected(false);
				jRadioName.setSelected(true);
				ipAddressDoc.setbIsIPAddress(false);
			}
		else
		{
			jRadioIP.setSelected(true);
			jRadioName.setSelected(false);
			ipAddressDoc.setbIsIPAddress(true);
		}
		// The incall port spinner's model bounds the value to 0-65535, set in initComponents.
		spin_IncallPort.setValue(new Integer(m_hostCfg.m_nTargetTcpPort));

		// Same three-way rule for the backup host, driving jRadioIP1, jRadioName1 and
		// ipAddressDoc_backup.
		txt_BackupHost.setText(m_hostCfg.m_cBackupHost);if(m_hostCfg.m_cBackupHost.length()>0)
			if(FsCommonStatic.IsValidIP4(m_hostCfg.m_cBackupHost) || FsCommonStatic.IsValidIP6(m_hostCfg.m_cBackupHost))
			{
				jRadioIP1.setSelected(true);
				jRadioName1.setSelected(false);
				ipAddressDoc_backup.setbIsIPAddress(true);
			}
			else
			{
				jRadioIP1.setSelected(false);
				jRadioName1.setSelected(true);
				ipAddressDoc_backup.setbIsIPAddress(false);
			}
		else
		{
			jRadioIP1.setSelected(true);
			jRadioName1.setSelected(false);
			ipAddressDoc_backup.setbIsIPAddress(true);
		}
		spin_BackupPort.setValue(new Integer(m_hostCfg.m_nBackupPort));

		// A non-zero stored value ticks the box; its change listener then enables or disables the
		// backup host, port and radios to match.
		if (m_hostCfg.m_nBackupSameAsPrimary == 0) {
			chk_IncallBackup.setSelected(false);
		} else {
			chk_IncallBackup.setSelected(true);
		}

		// Stored parity 0, 1 and 2 select the matching label; any other value leaves the combo's
		// current selection.
		if (m_hostCfg.m_nParityConvertion == 0) {
			combo_MsgParity.setSelectedItem("No Parity in X.25 data");
		} else if (m_hostCfg.m_nParityConvertion == 1) {
			combo_MsgParity.setSelectedItem("Odd Parity in X.25 data");
		} else if (m_hostCfg.m_nParityConvertion == 2) {
			combo_MsgParity.setSelectedItem("Even Parity in X.25 data");
		}

		// A change listener fires only when the value differs, and the spinner starts at 0, so
		// setting 0 directly would run nothing; stepping through 1 makes
		// spin_MsgHeaderSizeStateChanged run for 1 and then for 0.
		spin_MsgHeaderSize.setValue(new Integer(1));
		// call above statement to trigger the underlying paramater
		// to make "spin_MsgLengthSize, spin_MsgLengthOffset" enabled.
		spin_MsgHeaderSize.setValue(new Integer(0));
		// A non-zero stored header size disables the message type combo and the termination field,
		// enables the length fields and makes 4096 the forward size default, all through the
		// spinner's change listener.
		spin_MsgHeaderSize.setValue(new Integer(m_hostCfg.m_nTcpHeaderSize));

		spin_MsgLengthSize.setValue(new Integer(
				m_hostCfg.m_nMessageHeaderLengthSize));
		spin_MsgLengthOffset.setValue(new Integer(
				m_hostCfg.m_nMessageHeaderLengthOffset));

		if (m_hostCfg.m_nInAscii == 0) {
			chk_MsgHeaderAscii.setSelected(false);
		} else {
			chk_MsgHeaderAscii.setSelected(true);
		}

		if (m_hostCfg.m_nIncludeHeader == 0) {
			chk_MsgLengthIncludesHeader.setSelected(false);
		} else {
			chk_MsgLengthIncludesHeader.setSelected(true);
		}

		// Replaces the 0A default that myInitComponents put in the field.
		txt_MsgTermChar.setText(m_hostCfg.m_cTermChar);
		
		// Written after the message type and header size steps, whose listeners each replace this
		// field with a default; writing it last keeps the stored value.
		txt_FwdSize.setText(Integer.toString(m_hostCfg.m_nForwardSize));

		setTitle("Edit X.25-to-TCP Route");

		// initX3Params expects the stored string to hold 22 two-digit hex values, 44 characters in
		// all.
		initX3Params(m_hostCfg.m_cX3Paras);
		// The stored X.29 value is used as an index into Off, Enable on PID and Enable, so it must
		// be 0, 1 or 2; the selection runs jComboBox1ActionPerformed, which enables the X.3
		// spinners unless Off is chosen.
		jComboBox1.setSelectedIndex(m_hostCfg.m_nX29Enable);
		jSpinner_idleTimer.setValue(new Integer(m_hostCfg.m_nIdleTimer));
		jSpinner_probeInterval.setValue(new Integer(m_hostCfg.m_nProbeInterval));
		jSpinner_probeCount   .setValue(new Integer(m_hostCfg.m_nProbeCount   ));
		// Any non-zero stored timer ticks the keep-alive box; its item listener then enables the
		// three keep-alive spinners.
		if (m_hostCfg.m_nKeepAliveTimer==0)jCheckBox_keepAliveTimer.setSelected(false);
		else                               jCheckBox_keepAliveTimer.setSelected(true);

		// False unless set true below
		if (m_hostCfg.m_nPassThroughTCPHeader == 1){
			jCheckBoxPassThroughTCPHeader.setSelected(true);
		}
		
		if (m_hostCfg.m_nTCPRouteFromCUD == 1){
			jCheckBoxTCPRouteFromCUD.setSelected(true);
		}

		//False unless set true below
		if (m_hostCfg.m_nInsertNUAInHeader == 1){
			jCheckBoxInsertNUAInHeader.setSelected(true);
		}
		if (m_hostCfg.m_nControlBitsInHeader == 1){
			jCheckBoxControlBitsInHeader.setSelected(true);
		}
		
		// Setup stuff 
		jCheckBoxTCPRouteFromCUDActionPerformed(new ActionEvent(this.jCheckBoxTCPRouteFromCUD, 1,""));
		// Both refresh checkboxes whose enabled state depends on the now final message type and
		// header size.
		updatePassThroughTCPHeaderCheckbox();
		updateAdvancedDRPDCheckboxes();
		
	}

	/**
	 * Reads 22 X.3 values from 44 characters, two per value with the high hex digit first, into
	 * jSpinner1 to jSpinner22 in order; a shorter string throws StringIndexOutOfBoundsException.
	 * Example: the pair "7E" gives 7 * 16 + 14 = 126. It reads back what constructX3Params writes,
	 * which uses uppercase digits.
	 */
	private void initX3Params(String x3Params) {
		char charH = x3Params.charAt(0);
		char charL = x3Params.charAt(1);
		int intH = AscToInt(charH);
		int intL = AscToInt(charL);
		int intR = intH * 16 + intL;
		jSpinner1.setValue(new Integer(intR));
		charH = x3Params.charAt(2);
		charL = x3Params.charAt(3);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner2.setValue(new Integer(intR));
		charH = x3Params.charAt(4);
		charL = x3Params.charAt(5);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner3.setValue(new Integer(intR));
		charH = x3Params.charAt(6);
		charL = x3Params.charAt(7);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner4.setValue(new Integer(intR));
		charH = x3Params.charAt(8);
		charL = x3Params.charAt(9);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner5.setValue(new Integer(intR));
		charH = x3Params.charAt(10);
		charL = x3Params.charAt(11);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner6.setValue(new Integer(intR));
		charH = x3Params.charAt(12);
		charL = x3Params.charAt(13);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner7.setValue(new Integer(intR));
		charH = x3Params.charAt(14);
		charL = x3Params.charAt(15);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner8.setValue(new Integer(intR));
		charH = x3Params.charAt(16);
		charL = x3Params.charAt(17);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner9.setValue(new Integer(intR));
		charH = x3Params.charAt(18);
		charL = x3Params.charAt(19);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner10.setValue(new Integer(intR));
		charH = x3Params.charAt(20);
		charL = x3Params.charAt(21);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner11.setValue(new Integer(intR));
		charH = x3Params.charAt(22);
		charL = x3Params.charAt(23);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner12.setValue(new Integer(intR));
		charH = x3Params.charAt(24);
		charL = x3Params.charAt(25);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner13.setValue(new Integer(intR));
		charH = x3Params.charAt(26);
		charL = x3Params.charAt(27);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner14.setValue(new Integer(intR));
		charH = x3Params.charAt(28);
		charL = x3Params.charAt(29);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner15.setValue(new Integer(intR));
		charH = x3Params.charAt(30);
		charL = x3Params.charAt(31);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner16.setValue(new Integer(intR));
		charH = x3Params.charAt(32);
		charL = x3Params.charAt(33);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner17.setValue(new Integer(intR));
		charH = x3Params.charAt(34);
		charL = x3Params.charAt(35);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner18.setValue(new Integer(intR));
		charH = x3Params.charAt(36);
		charL = x3Params.charAt(37);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner19.setValue(new Integer(intR));
		charH = x3Params.charAt(38);
		charL = x3Params.charAt(39);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner20.setValue(new Integer(intR));
		charH = x3Params.charAt(40);
		charL = x3Params.charAt(41);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner21.setValue(new Integer(intR));
		charH = x3Params.charAt(42);
		charL = x3Params.charAt(43);
		intH = AscToInt(charH);
		intL = AscToInt(charL);
		intR = intH * 16 + intL;
		jSpinner22.setValue(new Integer(intR));
	}

	/**
	 * Converts one digit character: '0' to '9' give 0 to 9 and 'A' to 'Z' give 10 upward, so 'F'
	 * gives 15. Any other character, lowercase letters included, gives 0.
	 */
	private int AscToInt(char charValue) {
		int intValue = 0;
		if (charValue >= '0' && charValue <= '9') {
			intValue = charValue - '0';
		} else if (charValue >= 'A' && charValue <= 'Z') {
			intValue = charValue - 'A' + 10;
		}
		return intValue;
	}

	/**
	 * Sets the defaults for a new route. Each setter fires its control's listener, so SVC hides
	 * the line combo, the ticked same-as-primary box disables the backup fields, and the ticked
	 * keep-alive box enables its spinners.
	 */
	private void myInitComponentsForAdd() {
		jRadioIP.setSelected(true);
		jRadioName.setSelected(false);
		ipAddressDoc.setbIsIPAddress(true);
		jRadioIP1.setSelected(true);
		jRadioName1.setSelected(false);
		ipAddressDoc_backup.setbIsIPAddress(true);
		radio_SVC.setSelected(true);
		// The backup spinner keeps the default number model with no bounds, so its change handler
		// lifts only values below zero; AddCfgToList checks the 0-65535 range for both ports.
		spin_IncallPort.setValue(new Integer(15000));
		chk_IncallBackup.setSelected(true);
		spin_BackupPort.setValue(new Integer(15500));
		// As in the edit path, stepping through 1 before 0 makes the header size listener run,
		// which enables the message type combo and writes the default forward size for the first
		// type in the list.
		spin_MsgHeaderSize.setValue(new Integer(1));
		
		// call above statement to trigger the underlying paramater
		// to make "spin_MsgLengthSize, spin_MsgLengthOffset" enabled.
		spin_MsgHeaderSize.setValue(new Integer(0));
		// Length size 2 and the includes-header tick are preset while their controls are disabled
		// by header size 0; they take effect once a header size above 0 is entered, and they are
		// saved either way.
		spin_MsgLengthSize.setValue(new Integer(2));
		chk_MsgLengthIncludesHeader.setSelected(true);
		txt_MsgTermChar.setText("0A");
		setTitle("Add X.25-to-TCP Route");

		// Selecting Off runs jComboBox1ActionPerformed, which disables all 22 X.3 spinners; the
		// values set below stay in place for when X.29 support is turned on.
		jComboBox1.setSelectedItem("Off");
		// Starting X.3 values, one per spinner in parameter order; each lies within the 0-255
		// range X3ParaChanged enforces.
		jSpinner1.setValue(new Integer(1));
		jSpinner2.setValue(new Integer(1));
		jSpinner3.setValue(new Integer(126));
		jSpinner4.setValue(new Integer(0));
		jSpinner5.setValue(new Integer(0));
		jSpinner6.setValue(new Integer(0));
		jSpinner7.setValue(new Integer(21));
		jSpinner8.setValue(new Integer(0));
		jSpinner9.setValue(new Integer(0));
		jSpinner10.setValue(new Integer(0));
		jSpinner11.setValue(new Integer(14));
		jSpinner12.setValue(new Integer(1));
		jSpinner13.setValue(new Integer(4));
		jSpinner14.setValue(new Integer(0));
		jSpinner15.setValue(new Integer(0));
		jSpinner16.setValue(new Integer(127));
		jSpinner17.setValue(new Integer(21));
		jSpinner18.setValue(new Integer(18));
		jSpinner19.setValue(new Integer(2));
		jSpinner20.setValue(new Integer(0));
		jSpinner21.setValue(new Integer(0));
		jSpinner22.setValue(new Integer(0));
		// The keep-alive defaults 60, 10 and 5 are the same values the three spinner handlers
		// restore when zero or less is entered.
		jSpinner_idleTimer.setValue(new Integer(60));
		jSpinner_probeInterval.setValue(new Integer(10));
		jSpinner_probeCount.setValue(new Integer(5));
		jCheckBox_keepAliveTimer.setSelected(true);
		
		// Setup stuff 
		updateAdvancedDRPDCheckboxes();

	}

	/** This method is called from within the constructor to
	* initialize the form.
	* WARNING: Do NOT modify this code. The content of this method is
	* always regenerated by the Form Editor.
	*/
	private void initComponents() {//GEN-BEGIN:initComponents
		// All panels use a null layout with fixed bounds except jPanel3 and jPanel4, so moving a
		// control means changing its setBounds values by hand.
		buttonGroup1 = new javax.swing.ButtonGroup();
		buttonGroup2 = new javax.swing.ButtonGroup();
		buttonGroup3 = new javax.swing.ButtonGroup();
		jTabbedPaneGatewayConfig = new javax.swing.JTabbedPane();
		jPanelRoutingGenCfg = new javax.swing.JPanel();
		jPanelGwRtgGenCommon = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		txt_Name = new javax.swing.JTextField();
		combo_MessageType = new javax.swing.JComboBox();
		jPanelGwRtgGenOutGoing = new javax.swing.JPanel();
		txt_GwNUA = new javax.swing.JTextField();
		radio_SVC = new javax.swing.JRadioButton();
		radio_PVC = new javax.swing.JRadioButton();
		jLabel_NUA = new javax.swing.JLabel();
		jLabel4 = new javax.swing.JLabel();
		combo_Line = new javax.swing.JComboBox();
		jPanelGwRtgGenOrigi = new javax.swing.JPanel();
		jLabel11 = new javax.swing.JLabel();
		txt_IncallHost = new javax.swing.JTextField();
		spin_IncallPort = new javax.swing.JSpinner();
		jRadioIP = new javax.swing.JRadioButton();
		jRadioName = new javax.swing.JRadioButton();
		jScrollPane2 = new javax.swing.JScrollPane();
		jPanelRoutingAdvCfg = new javax.swing.JPanel();
		jPanel7 = new javax.swing.JPanel();
		jLabel13 = new javax.swing.JLabel();
		txt_BackupHost = new javax.swing.JTextField();
		chk_IncallBackup = new javax.swing.JCheckBox();
		spin_BackupPort = new javax.swing.JSpinner();
		jRadioIP1 = new javax.swing.JRadioButton();
		jRadioName1 = new javax.swing.JRadioButton();
		jPanel8 = new javax.swing.JPanel();
		jLabel14 = new javax.swing.JLabel();
		combo_MsgParity = new javax.swing.JComboBox();
		jPanel10 = new javax.swing.JPanel();
		jLabel16 = new javax.swing.JLabel();
		jLabel17 = new javax.swing.JLabel();
		jLabel18 = new javax.swing.JLabel();
		chk_MsgHeaderAscii = new javax.swing.JCheckBox();
		chk_MsgLengthIncludesHeader = new javax.swing.JCheckBox();
		spin_MsgHeaderSize = new javax.swing.JSpinner();
		spin_MsgLengthSize = new javax.swing.JSpinner();
		spin_MsgLengthOffset = new javax.swing.JSpinner();
		jCheckBoxPassThroughTCPHeader = new javax.swing.JCheckBox();
		jPanel11 = new javax.swing.JPanel();
		jLabel19 = new javax.swing.JLabel();
		txt_MsgTermChar = new javax.swing.JTextField();
		jPanel1 = new javax.swing.JPanel();
		jLabel8 = new javax.swing.JLabel();
		txt_FwdSize = new javax.swing.JTextField();
		jButtonResetForwardSize = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		jLabel10 = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		jLabel15 = new javax.swing.JLabel();
		jLabel20 = new javax.swing.JLabel();
		jCheckBox_keepAliveTimer = new javax.swing.JCheckBox();
		jSpinner_idleTimer = new javax.swing.JSpinner();
		jSpinner_probeInterval = new javax.swing.JSpinner();
		jSpinner_probeCount = new javax.swing.JSpinner();
		jLabel21 = new javax.swing.JLabel();
		jLabel22 = new javax.swing.JLabel();
		jPanel3 = new javax.swing.JPanel();
		jCheckBoxTCPRouteFromCUD = new javax.swing.JCheckBox();
		jPanel4 = new javax.swing.JPanel();
		jCheckBoxInsertNUAInHeader = new javax.swing.JCheckBox();
		jCheckBoxControlBitsInHeader = new javax.swing.JCheckBox();
		jScrollPane1 = new javax.swing.JScrollPane();
		jPanelX29Cfg2 = new javax.swing.JPanel();
		jLabel87 = new javax.swing.JLabel();
		jLabel88 = new javax.swing.JLabel();
		jLabel89 = new javax.swing.JLabel();
		jLabel90 = new javax.swing.JLabel();
		jLabel91 = new javax.swing.JLabel();
		jLabel92 = new javax.swing.JLabel();
		jLabel93 = new javax.swing.JLabel();
		jLabel94 = new javax.swing.JLabel();
		jLabel95 = new javax.swing.JLabel();
		jLabel96 = new javax.swing.JLabel();
		jLabel97 = new javax.swing.JLabel();
		jLabel98 = new javax.swing.JLabel();
		jLabel99 = new javax.swing.JLabel();
		jLabel100 = new javax.swing.JLabel();
		jLabel101 = new javax.swing.JLabel();
		jLabel102 = new javax.swing.JLabel();
		jLabel103 = new javax.swing.JLabel();
		jLabel104 = new javax.swing.JLabel();
		jLabel105 = new javax.swing.JLabel();
		jLabel106 = new javax.swing.JLabel();
		jLabel107 = new javax.swing.JLabel();
		jLabel108 = new javax.swing.JLabel();
		jComboBox1 = new javax.swing.JComboBox();
		jLabel7 = new javax.swing.JLabel();
		jSpinner1 = new javax.swing.JSpinner();
		jSpinner2 = new javax.swing.JSpinner();
		jSpinner3 = new javax.swing.JSpinner();
		jSpinner4 = new javax.swing.JSpinner();
		jSpinner5 = new javax.swing.JSpinner();
		jSpinner6 = new javax.swing.JSpinner();
		jSpinner7 = new javax.swing.JSpinner();
		jSpinner8 = new javax.swing.JSpinner();
		jSpinner9 = new javax.swing.JSpinner();
		jSpinner10 = new javax.swing.JSpinner();
		jSpinner11 = new javax.swing.JSpinner();
		jSpinner12 = new javax.swing.JSpinner();
		jSpinner13 = new javax.swing.JSpinner();
		jSpinner14 = new javax.swing.JSpinner();
		jSpinner15 = new javax.swing.JSpinner();
		jSpinner16 = new javax.swing.JSpinner();
		jSpinner17 = new javax.swing.JSpinner();
		jSpinner18 = new javax.swing.JSpinner();
		jSpinner19 = new javax.swing.JSpinner();
		jSpinner20 = new javax.swing.JSpinner();
		jSpinner21 = new javax.swing.JSpinner();
		jSpinner22 = new javax.swing.JSpinner();
		jButtonNewRoutingOK = new javax.swing.JButton();
		jButtonNewRoutingCancel = new javax.swing.JButton();
		jButtonHelp = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setName("JDialogAddRouting");
		setResizable(false);
		getContentPane().setLayout(null);

		jTabbedPaneGatewayConfig.setMaximumSize(new java.awt.Dimension(470, 450));
		jTabbedPaneGatewayConfig.setMinimumSize(new java.awt.Dimension(470, 450));
		jTabbedPaneGatewayConfig.setPreferredSize(new java.awt.Dimension(470, 450));
		jPanelRoutingGenCfg.setMaximumSize(new java.awt.Dimension(470, 430));
		jPanelRoutingGenCfg.setMinimumSize(new java.awt.Dimension(470, 430));
		jPanelRoutingGenCfg.setLayout(null);

		jPanelGwRtgGenCommon.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
		jPanelGwRtgGenCommon.setLayout(null);

		jLabel1.setText("Name");
		jPanelGwRtgGenCommon.add(jLabel1);
		jLabel1.setBounds(30, 20, 80, 20);

		jLabel3.setText("Message Type");
		jPanelGwRtgGenCommon.add(jLabel3);
		jLabel3.setBounds(30, 50, 160, 20);

		jPanelGwRtgGenCommon.add(txt_Name);
		txt_Name.setBounds(220, 20, 200, 20);

		// Placeholder model; myInitComponents swaps in one of the message type arrays before the
		// dialog is shown, so this label is never offered.
		combo_MessageType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Character String" }));
		// Every selection change runs combo_MessageTypeActionPerformed, which keeps the
		// termination field, forward size and header checkboxes in step with the type.
		combo_MessageType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				combo_MessageTypeActionPerformed(evt);
			}
		});

		jPanelGwRtgGenCommon.add(combo_MessageType);
		combo_MessageType.setBounds(220, 50, 200, 20);

		jPanelRoutingGenCfg.add(jPanelGwRtgGenCommon);
		jPanelGwRtgGenCommon.setBounds(20, 20, 430, 90);

		jPanelGwRtgGenOutGoing.setBorder(javax.swing.BorderFactory.createTitledBorder("Local Settings"));
		jPanelGwRtgGenOutGoing.setLayout(null);

		// Leaving the NUA field re-runs the duplicate NUA check, so the backup settings lock or
		// unlock as the NUA is edited.
		txt_GwNUA.addFocusListener(new java.awt.event.FocusAdapter() 
		{
			public void focusLost(java.awt.event.FocusEvent evt) 
			{
				txt_GwNUAFocusLost(evt);
			}
		});
		jPanelGwRtgGenOutGoing.add(txt_GwNUA);
		txt_GwNUA.setBounds(220, 50, 200, 20);

		buttonGroup1.add(radio_SVC);
		radio_SVC.setText("SVC");
		// Each radio handler runs on both selection and deselection. The final look is the
		// selected button's, since the button group deselects the old button before the new one
		// reports its selection.
		radio_SVC.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				radio_SVCItemStateChanged(evt);
			}
		});

		jPanelGwRtgGenOutGoing.add(radio_SVC);
		radio_SVC.setBounds(20, 20, 50, 20);

		buttonGroup1.add(radio_PVC);
		radio_PVC.setText("PVC");
		radio_PVC.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				radio_PVCItemStateChanged(evt);
			}
		});

		jPanelGwRtgGenOutGoing.add(radio_PVC);
		radio_PVC.setBounds(80, 20, 50, 20);

		jLabel_NUA.setText("Local X.25 NUA");
		jPanelGwRtgGenOutGoing.add(jLabel_NUA);
		jLabel_NUA.setBounds(30, 50, 140, 20);

		jLabel4.setText("X.25 Line");
		jPanelGwRtgGenOutGoing.add(jLabel4);
		jLabel4.setBounds(30, 80, 130, 20);

		// Placeholder items replaced in myInitComponents by the X.25 line names.
		combo_Line.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"Item 1", "Item 2", "Item 3", "Item 4" }));
		jPanelGwRtgGenOutGoing.add(combo_Line);
		combo_Line.setBounds(220, 80, 200, 20);

		jPanelRoutingGenCfg.add(jPanelGwRtgGenOutGoing);
		jPanelGwRtgGenOutGoing.setBounds(20, 120, 430, 120);

		jPanelGwRtgGenOrigi.setBorder(javax.swing.BorderFactory.createTitledBorder("Remote Settings"));
		jPanelGwRtgGenOrigi.setLayout(null);

		jLabel11.setText("Destination TCP Port Number"	);
		jPanelGwRtgGenOrigi.add(jLabel11);
		jLabel11.setBounds(30, 86, 210, 20);

		txt_IncallHost.setText("127.0.0.1");
		jPanelGwRtgGenOrigi.add(txt_IncallHost);
		txt_IncallHost.setBounds(250, 40, 150, 20);

		// Bounds 0 to 65535 with step 1; the "####" pattern shows the number without grouping
		// separators.
		spin_IncallPort.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(65535), new Integer(1)));
		spin_IncallPort.setEditor(new javax.swing.JSpinner.NumberEditor(spin_IncallPort, "####"));
		spin_IncallPort.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				spin_IncallPortStateChanged(evt);
			}
		});

		jPanelGwRtgGenOrigi.add(spin_IncallPort);
		spin_IncallPort.setBounds(250, 86, 150, 20);

		// keep letters out of the port field
		((JSpinner.NumberEditor)spin_IncallPort.getEditor()).getTextField().addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent evt)
				{
					// A key whose text is longer than one character, such as Enter or Backspace,
					// passes, as does a single non-letter; a single letter key is consumed.
					// keyTyped also consumes any typed letter character. Example: pressing A gives
					// key text "A" and is consumed, pressing 7 passes.
					if(KeyEvent.getKeyText(evt.getKeyCode()).length()>1 || KeyEvent.getKeyText(evt.getKeyCode()).matches("[^a-zA-Z]"))//censor out key text
						return;
					evt.consume();
				}
				
				public void keyReleased(KeyEvent evt)
				{}
				
				public void keyTyped(KeyEvent evt)
				{
					if(Character.toString(evt.getKeyChar()).matches("[a-zA-Z]"))
					{
						evt.consume();
					}
				}
			});
		// jRadioIP and jRadioName share buttonGroup2 so only one destination mode is chosen; their
		// action handlers switch ipAddressDoc and AddCfgToList reads them to pick its check.
		buttonGroup2.add(jRadioIP);
		jRadioIP.setText("Destination IP Address");
		jRadioIP.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jRadioIP.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jRadioIP.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioIPActionPerformed(evt);
			}
		});

		jPanelGwRtgGenOrigi.add(jRadioIP);
		jRadioIP.setBounds(30, 30, 220, 15);

		buttonGroup2.add(jRadioName);
		jRadioName.setText("Destination Host");
		jRadioName.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jRadioName.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jRadioName.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioNameActionPerformed(evt);
			}
		});

		jPanelGwRtgGenOrigi.add(jRadioName);
		jRadioName.setBounds(30, 50, 150, 15);

		jPanelRoutingGenCfg.add(jPanelGwRtgGenOrigi);
		jPanelGwRtgGenOrigi.setBounds(20, 250, 430, 130);

		jTabbedPaneGatewayConfig.addTab("General", jPanelRoutingGenCfg);

		jPanelRoutingAdvCfg.setMaximumSize(new java.awt.Dimension(470, 825));
		jPanelRoutingAdvCfg.setMinimumSize(new java.awt.Dimension(470, 825));
		jPanelRoutingAdvCfg.setPreferredSize(new java.awt.Dimension(450, 825));
		jPanelRoutingAdvCfg.setRequestFocusEnabled(false);
		jPanelRoutingAdvCfg.setLayout(null);

		jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder("Backup Target Host Settings"));
		jPanel7.setLayout(null);

		jLabel13.setText("Backup Port");
		jPanel7.add(jLabel13);
		jLabel13.setBounds(273, 46, 70, 20);

		// Pressing Enter in the backup host field and leaving it both run BackupHostCheckSameness.
		txt_BackupHost.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txt_BackupHostActionPerformed(evt);
			}
		});
		txt_BackupHost.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				txt_BackupHostFocusLost(evt);
			}
		});

		jPanel7.add(txt_BackupHost);
		txt_BackupHost.setBounds(104, 46, 160, 20);

		chk_IncallBackup.setText("Backup Host Same As Primary");
		chk_IncallBackup.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chk_IncallBackup.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		chk_IncallBackup.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// A change listener also fires on rollover and press; the handler only reapplies the
		// enabled state from isSelected, so extra calls leave the state unchanged.
		chk_IncallBackup.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				chk_IncallBackupStateChanged(evt);
			}
		});

		jPanel7.add(chk_IncallBackup);
		chk_IncallBackup.setBounds(10, 20, 200, 20);

		// This spinner keeps the default number model with no bounds; spin_BackupPortStateChanged
		// lifts negatives to 0 and AddCfgToList rejects values above 65535.
		spin_BackupPort.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				spin_BackupPortStateChanged(evt);
			}
		});

		jPanel7.add(spin_BackupPort);
		spin_BackupPort.setBounds(345, 46, 75, 20);

		buttonGroup3.add(jRadioIP1);
		jRadioIP1.setText("Backup IPv4");
		jRadioIP1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jRadioIP1.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jRadioIP1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioIP1ActionPerformed(evt);
			}
		});

		jPanel7.add(jRadioIP1);
		jRadioIP1.setBounds(10, 50, 90, 15);

		buttonGroup3.add(jRadioName1);
		jRadioName1.setText("Backup Host (Name/IPv6)");
		jRadioName1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jRadioName1.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jRadioName1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioName1ActionPerformed(evt);
			}
		});

		jPanel7.add(jRadioName1);
		jRadioName1.setBounds(10, 70, 170, 15);

		jPanelRoutingAdvCfg.add(jPanel7);
		jPanel7.setBounds(10, 0, 430, 100);

		jPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder("Parity Conversion"));
		jPanel8.setLayout(null);

		jLabel14.setText("X.25 Parity Conversion");
		jPanel8.add(jLabel14);
		jLabel14.setBounds(20, 20, 170, 20);

		combo_MsgParity.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"No Parity in X.25 data", "Odd Parity in X.25 data", "Even Parity in X.25 data" }));
		jPanel8.add(combo_MsgParity);
		combo_MsgParity.setBounds(210, 20, 210, 20);

		jPanelRoutingAdvCfg.add(jPanel8);
		jPanel8.setBounds(10, 100, 430, 60);

		jPanel10.setBorder(javax.swing.BorderFactory.createTitledBorder("Generic TCP Message Header Conversion"));
		jPanel10.setLayout(null);

		jLabel16.setText("TCP Message Header Size");
		jPanel10.add(jLabel16);
		jLabel16.setBounds(20, 20, 220, 20);

		jLabel17.setText("Message Header Length Field Size");
		jPanel10.add(jLabel17);
		jLabel17.setBounds(20, 50, 220, 20);

		jLabel18.setText("Message Header Length Field Offset");
		jPanel10.add(jLabel18);
		jLabel18.setBounds(20, 80, 220, 20);

		chk_MsgHeaderAscii.setText("Header Length In ASCII");
		chk_MsgHeaderAscii.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chk_MsgHeaderAscii.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jPanel10.add(chk_MsgHeaderAscii);
		chk_MsgHeaderAscii.setBounds(20, 110, 160, 20);

		chk_MsgLengthIncludesHeader.setText("Length Field Includes Header Size");
		chk_MsgLengthIncludesHeader.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chk_MsgLengthIncludesHeader.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		chk_MsgLengthIncludesHeader.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		chk_MsgLengthIncludesHeader.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jPanel10.add(chk_MsgLengthIncludesHeader);
		chk_MsgLengthIncludesHeader.setBounds(190, 110, 230, 20);

		// Value changes switch custom-header mode; the key listener below commits typed text so
		// the mode also follows keystrokes before the spinner loses focus.
		spin_MsgHeaderSize.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				spin_MsgHeaderSizeStateChanged(evt);
			}
		});

		jPanel10.add(spin_MsgHeaderSize);
		spin_MsgHeaderSize.setBounds(320, 20, 100, 20);
        

		((JSpinner.DefaultEditor)spin_MsgHeaderSize.getEditor()).getTextField().addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent evt)
			{
				// Runs on keyTyped, after each character typed into the spinner's text field.
				FsGwHostEditDialogX25TCP.this.spin_MsgHeaderSizeKeyPressed(evt);				
			}			
		});
		
		spin_MsgLengthSize.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				spin_MsgLengthSizeStateChanged(evt);
			}
		});

		jPanel10.add(spin_MsgLengthSize);
		spin_MsgLengthSize.setBounds(320, 50, 100, 20);

		spin_MsgLengthOffset.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				spin_MsgLengthOffsetStateChanged(evt);
			}
		});

		jPanel10.add(spin_MsgLengthOffset);
		spin_MsgLengthOffset.setBounds(320, 80, 100, 20);

		jCheckBoxPassThroughTCPHeader.setText("Pass through data header transparently between X.25 and TCP");
		jCheckBoxPassThroughTCPHeader.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jCheckBoxPassThroughTCPHeader.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jCheckBoxPassThroughTCPHeader.setName("");
		jCheckBoxPassThroughTCPHeader.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxPassThroughTCPHeaderActionPerformed(evt);
			}
		});

		jPanel10.add(jCheckBoxPassThroughTCPHeader);
		jCheckBoxPassThroughTCPHeader.setBounds(20, 140, 400, 23);

		jPanelRoutingAdvCfg.add(jPanel10);
		jPanel10.setBounds(10, 160, 430, 170);

		jPanel11.setBorder(javax.swing.BorderFactory.createTitledBorder("Alternative Message Termination Character"));
		jPanel11.setLayout(null);

		jLabel19.setText("Termination Character (hex)");
		jPanel11.add(jLabel19);
		jLabel19.setBounds(20, 30, 220, 20);

		// Stays disabled until CR-Terminated is chosen while no custom header size is set.
		txt_MsgTermChar.setText("0A");
		txt_MsgTermChar.setEnabled(false);
		jPanel11.add(txt_MsgTermChar);
		txt_MsgTermChar.setBounds(320, 30, 100, 20);

		jPanelRoutingAdvCfg.add(jPanel11);
		jPanel11.setBounds(10, 340, 430, 60);

		jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Forwarding"));
		jPanel1.setLayout(null);

		jLabel8.setText("Forwarding Size");
		jPanel1.add(jLabel8);
		jLabel8.setBounds(20, 30, 120, 20);

		jPanel1.add(txt_FwdSize);
		txt_FwdSize.setBounds(150, 30, 50, 20);

		// Resets forward size to the default for the current message type; ForwardSizeDocument
		// disables this button while the field already holds that default.
		jButtonResetForwardSize.setText("Set Default");
		jButtonResetForwardSize.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonResetForwardSizeActionPerformed(evt);
			}
		});

		jPanel1.add(jButtonResetForwardSize);
		jButtonResetForwardSize.setBounds(210, 30, 87, 20);

		jPanelRoutingAdvCfg.add(jPanel1);
		jPanel1.setBounds(10, 410, 430, 60);

		jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("TCP Keep Alives"));
		jPanel2.setLayout(null);

		jLabel10.setText("Keep Alive Timer");
		jPanel2.add(jLabel10);
		jLabel10.setBounds(20, 30, 130, 20);

		jLabel12.setText("Idle Timer");
		jPanel2.add(jLabel12);
		jLabel12.setBounds(20, 60, 100, 20);

		jLabel15.setText("Probe Interval");
		jPanel2.add(jLabel15);
		jLabel15.setBounds(20, 90, 130, 20);

		jLabel20.setText("Probe Count");
		jPanel2.add(jLabel20);
		jLabel20.setBounds(20, 120, 120, 20);

		// Item and property listeners both call enableTCPKeepAlive; the property listener also
		// reapplies the state whenever any bound property of the box changes.
		jCheckBox_keepAliveTimer.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jCheckBox_keepAliveTimerItemStateChanged(evt);
			}
		});
		jCheckBox_keepAliveTimer.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jCheckBox_keepAliveTimerPropertyChange(evt);
			}
		});

		jPanel2.add(jCheckBox_keepAliveTimer);
		jCheckBox_keepAliveTimer.setBounds(180, 30, 85, 23);

		jSpinner_idleTimer.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner_idleTimerStateChanged(evt);
			}
		});

		jPanel2.add(jSpinner_idleTimer);
		jSpinner_idleTimer.setBounds(180, 60, 90, 20);

		jSpinner_probeInterval.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner_probeIntervalStateChanged(evt);
			}
		});

		jPanel2.add(jSpinner_probeInterval);
		jSpinner_probeInterval.setBounds(180, 90, 90, 20);

		jSpinner_probeCount.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner_probeCountStateChanged(evt);
			}
		});

		jPanel2.add(jSpinner_probeCount);
		jSpinner_probeCount.setBounds(180, 120, 90, 20);

		jLabel21.setText("sec");
		jPanel2.add(jLabel21);
		jLabel21.setBounds(280, 90, 40, 20);

		jLabel22.setText("sec");
		jPanel2.add(jLabel22);
		jLabel22.setBounds(280, 60, 40, 20);

		jPanelRoutingAdvCfg.add(jPanel2);
		jPanel2.setBounds(10, 640, 430, 160);

		jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Advanced TCP/IP Routing"));
		jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

		// Ticking disables every component of the Remote Settings panel; AddCfgToList then skips
		// the destination address check, the port range message and the backup '*' check.
		jCheckBoxTCPRouteFromCUD.setText("Construct TCP/IP Addressing from X.25 Call User Data");
		jCheckBoxTCPRouteFromCUD.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxTCPRouteFromCUDActionPerformed(evt);
			}
		});

		jPanel3.add(jCheckBoxTCPRouteFromCUD);

		jPanelRoutingAdvCfg.add(jPanel3);
		jPanel3.setBounds(10, 480, 430, 60);

		jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("DRPD and XDRPD Mode Settings"));
		jPanel4.setLayout(new java.awt.BorderLayout());

		jCheckBoxInsertNUAInHeader.setText("Insert Calling NUA in data header");
		jCheckBoxInsertNUAInHeader.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jCheckBoxInsertNUAInHeaderActionPerformed(evt);
			}
		});

		jPanel4.add(jCheckBoxInsertNUAInHeader, java.awt.BorderLayout.CENTER);

		jCheckBoxControlBitsInHeader.setText("Use Control bits in data header");
		jPanel4.add(jCheckBoxControlBitsInHeader, java.awt.BorderLayout.PAGE_END);

		jPanelRoutingAdvCfg.add(jPanel4);
		jPanel4.setBounds(10, 550, 430, 80);

		// The advanced panel's preferred height is larger than the tab, so this scroll pane
		// scrolls it; the X.29 panel scrolls the same way in jScrollPane1.
		jScrollPane2.setViewportView(jPanelRoutingAdvCfg);

		jTabbedPaneGatewayConfig.addTab("Advanced", jScrollPane2);

		jScrollPane1.setPreferredSize(new java.awt.Dimension(450, 430));
		jPanelX29Cfg2.setPreferredSize(new java.awt.Dimension(450, 720));
		jPanelX29Cfg2.setLayout(null);

		jLabel87.setText("Parameter 1 PAD recall");
		jPanelX29Cfg2.add(jLabel87);
		jLabel87.setBounds(20, 50, 210, 20);

		jLabel88.setText("Parameter 2 Local echo");
		jPanelX29Cfg2.add(jLabel88);
		jLabel88.setBounds(20, 80, 210, 20);

		jLabel89.setText("Parameter 3 Data forwarding mask");
		jPanelX29Cfg2.add(jLabel89);
		jLabel89.setBounds(20, 110, 250, 20);

		jLabel90.setText("Parameter 4 Data forwarding timeout");
		jPanelX29Cfg2.add(jLabel90);
		jLabel90.setBounds(20, 140, 270, 20);

		jLabel91.setText("Parameter 5 Ancillary flow control");
		jPanelX29Cfg2.add(jLabel91);
		jLabel91.setBounds(20, 170, 250, 20);

		jLabel92.setText("Parameter 6 PAD service signals");
		jPanelX29Cfg2.add(jLabel92);
		jLabel92.setBounds(20, 200, 260, 20);

		jLabel93.setText("Parameter 7 Action on BREAK");
		jPanelX29Cfg2.add(jLabel93);
		jLabel93.setBounds(20, 230, 240, 20);

		jLabel94.setText("Parameter 8 Suppression of received data");
		jPanelX29Cfg2.add(jLabel94);
		jLabel94.setBounds(20, 260, 280, 20);

		jLabel95.setText("Parameter 9 Padding after CR");
		jPanelX29Cfg2.add(jLabel95);
		jLabel95.setBounds(20, 290, 270, 20);

		jLabel96.setText("Parameter 10 Line folding");
		jPanelX29Cfg2.add(jLabel96);
		jLabel96.setBounds(20, 320, 280, 20);

		jLabel97.setText("Parameter 11 Terminal speed");
		jPanelX29Cfg2.add(jLabel97);
		jLabel97.setBounds(20, 350, 280, 20);

		jLabel98.setText("Parameter 12 User flow control");
		jPanelX29Cfg2.add(jLabel98);
		jLabel98.setBounds(20, 380, 280, 20);

		jLabel99.setText("Parameter 13 Linefeed insertion");
		jPanelX29Cfg2.add(jLabel99);
		jLabel99.setBounds(20, 410, 280, 20);

		jLabel100.setText("Parameter 14 Padding after linefeed");
		jPanelX29Cfg2.add(jLabel100);
		jLabel100.setBounds(20, 440, 270, 20);

		jLabel101.setText("Parameter 15 Editing");
		jPanelX29Cfg2.add(jLabel101);
		jLabel101.setBounds(20, 470, 270, 20);

		jLabel102.setText("Parameter 16 Character delete character");
		jPanelX29Cfg2.add(jLabel102);
		jLabel102.setBounds(20, 500, 270, 20);

		jLabel103.setText("Parameter 17 Line delete character");
		jPanelX29Cfg2.add(jLabel103);
		jLabel103.setBounds(20, 530, 280, 20);

		jLabel104.setText("Parameter 18 Line display character");
		jPanelX29Cfg2.add(jLabel104);
		jLabel104.setBounds(20, 560, 280, 20);

		jLabel105.setText("Parameter 19 Editing PAD signal type");
		jPanelX29Cfg2.add(jLabel105);
		jLabel105.setBounds(20, 590, 280, 20);

		jLabel106.setText("Parameter 20 Local echo mask");
		jPanelX29Cfg2.add(jLabel106);
		jLabel106.setBounds(20, 620, 280, 20);

		jLabel107.setText("Parameter 21 Terminal parity treatment");
		jPanelX29Cfg2.add(jLabel107);
		jLabel107.setBounds(20, 650, 280, 20);

		jLabel108.setText("Parameter 22 Page wait");
		jPanelX29Cfg2.add(jLabel108);
		jLabel108.setBounds(20, 680, 280, 20);

		// Index order matters: the selected index 0, 1 or 2 is saved as the X.29 setting and
		// restored with setSelectedIndex.
		jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Off", "Enable on PID", "Enable" }));
		jComboBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jComboBox1ActionPerformed(evt);
			}
		});

		jPanelX29Cfg2.add(jComboBox1);
		jComboBox1.setBounds(310, 20, 110, 20);

		jLabel7.setText("X.29 Host Support");
		jPanelX29Cfg2.add(jLabel7);
		jLabel7.setBounds(20, 20, 230, 20);

		// Each X.3 spinner's handler calls X3ParaChanged to keep its value within 0-255, which
		// holds every value to two hex digits in constructX3Params.
		jSpinner1.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner1StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner1);
		jSpinner1.setBounds(310, 50, 60, 20);

		jSpinner2.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner2StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner2);
		jSpinner2.setBounds(310, 80, 60, 20);

		jSpinner3.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner3StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner3);
		jSpinner3.setBounds(310, 110, 60, 20);

		jSpinner4.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner4StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner4);
		jSpinner4.setBounds(310, 140, 60, 20);

		jSpinner5.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner5StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner5);
		jSpinner5.setBounds(310, 170, 60, 20);

		jSpinner6.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner6StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner6);
		jSpinner6.setBounds(310, 200, 60, 20);

		jSpinner7.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner7StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner7);
		jSpinner7.setBounds(310, 230, 60, 20);

		jSpinner8.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner8StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner8);
		jSpinner8.setBounds(310, 260, 60, 20);

		jSpinner9.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner9StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner9);
		jSpinner9.setBounds(310, 290, 60, 20);

		jSpinner10.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner10StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner10);
		jSpinner10.setBounds(310, 320, 60, 20);

		jSpinner11.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner11StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner11);
		jSpinner11.setBounds(310, 350, 60, 20);

		jSpinner12.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner12StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner12);
		jSpinner12.setBounds(310, 380, 60, 20);

		jSpinner13.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner13StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner13);
		jSpinner13.setBounds(310, 410, 60, 20);

		jSpinner14.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner14StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner14);
		jSpinner14.setBounds(310, 440, 60, 20);

		jSpinner15.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner15StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner15);
		jSpinner15.setBounds(310, 470, 60, 20);

		jSpinner16.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner16StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner16);
		jSpinner16.setBounds(310, 500, 60, 20);

		jSpinner17.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner17StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner17);
		jSpinner17.setBounds(310, 530, 60, 20);

		jSpinner18.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner18StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner18);
		jSpinner18.setBounds(310, 560, 60, 20);

		jSpinner19.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner19StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner19);
		jSpinner19.setBounds(310, 590, 60, 20);

		jSpinner20.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner20StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner20);
		jSpinner20.setBounds(310, 620, 60, 20);

		jSpinner21.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner21StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner21);
		jSpinner21.setBounds(310, 650, 60, 20);

		jSpinner22.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jSpinner22StateChanged(evt);
			}
		});

		jPanelX29Cfg2.add(jSpinner22);
		jSpinner22.setBounds(310, 680, 60, 20);

		jScrollPane1.setViewportView(jPanelX29Cfg2);

		jTabbedPaneGatewayConfig.addTab("X.29 Host", jScrollPane1);

		// The tab pane fills the top of the content pane; OK, Cancel and Help sit below it at
		// fixed bounds.
		getContentPane().add(jTabbedPaneGatewayConfig);
		jTabbedPaneGatewayConfig.setBounds(0, 0, 480, 450);

		jButtonNewRoutingOK.setText("OK");
		// Saving runs on a left-button release over OK, on Enter or Space while OK has focus, and on the root pane
		// Enter binding. The action handler is empty.
		jButtonNewRoutingOK.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseReleased(java.awt.event.MouseEvent evt)
			{
				jButtonNewRoutingOKMouseReleased(evt);
			}
		});

		jButtonNewRoutingOK.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonNewRoutingOKActionPerformed(evt);
			}
		});

		jButtonNewRoutingOK.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				jButtonNewRoutingOKKeyPressed(evt);
			}
		});

		getContentPane().add(jButtonNewRoutingOK);
		jButtonNewRoutingOK.setBounds(60, 460, 90, 23);

		jButtonNewRoutingCancel.setText("Cancel");
		jButtonNewRoutingCancel.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseReleased(java.awt.event.MouseEvent evt)
			{
				jButtonNewRoutingCancelMouseReleased(evt);
			}
		});

		jButtonNewRoutingCancel.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				jButtonNewRoutingCancelKeyPressed(evt);
			}
		});
		getContentPane().add(jButtonNewRoutingCancel);
		jButtonNewRoutingCancel.setBounds(200, 460, 90, 23);

		jButtonHelp.setText("Help");
		getContentPane().add(jButtonHelp);
		jButtonHelp.setBounds(331, 460, 90, 23);

		// pack() sizes the dialog here, but myInitComponents later sets a fixed size and location.
		pack();
	}//GEN-END:initComponents

	private void txt_BackupHostFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txt_BackupHostFocusLost
		BackupHostCheckSameness();
	}//GEN-LAST:event_txt_BackupHostFocusLost

	private void txt_BackupHostActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txt_BackupHostActionPerformed
		BackupHostCheckSameness();
	}//GEN-LAST:event_txt_BackupHostActionPerformed

	/**
	 * Rejects a backup host whose trimmed text equals the trimmed destination host text, compared
	 * case-sensitively, and clears the backup field after the message. An empty backup field
	 * passes. Example: both "gwhost" gives the error and empties the field; "GWHOST" against
	 * "gwhost" is accepted.
	 */
	private void BackupHostCheckSameness() {
		String strInputedIPAdd = txt_BackupHost.getText().trim();
		String strTargetHostIP = txt_IncallHost.getText().trim();
		if ((strInputedIPAdd.compareTo(strTargetHostIP) == 0)
				&& (strInputedIPAdd.length() != 0)) {
			JOptionPane.showMessageDialog(this,
					"The Backup Host must be different to the Target Host Name/IP Address for this entry",
					"Add X.25-to-TCP Error", JOptionPane.ERROR_MESSAGE);
			txt_BackupHost.setText("");
			return;

		}
	}

	/**
	 * Lifts negative values to 0; setValue fires this handler again with 0, which then does
	 * nothing. Parse or commit failures are only traced.
	 */
	private void spin_BackupPortStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spin_BackupPortStateChanged
		try {
			String strValue = spin_BackupPort.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue < 0) {
				spin_BackupPort.setValue(new Integer(0));
				spin_BackupPort.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}//GEN-LAST:event_spin_BackupPortStateChanged

	private void spin_IncallPortStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spin_IncallPortStateChanged
	}//GEN-LAST:event_spin_IncallPortStateChanged

	/**
	 * Greys out the backup host, port and both backup radios while same-as-primary is ticked.
	 * handleDuplicateNUAEntry ticks this box on an NUA clash, so this handler also runs from
	 * there.
	 */
	private void chk_IncallBackupStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_chk_IncallBackupStateChanged
		if (chk_IncallBackup.isSelected()) {
			txt_BackupHost.setEnabled(false);
			spin_BackupPort.setEnabled(false);
			jRadioIP1.setEnabled(false);
			jRadioName1.setEnabled(false);
		} else {
			txt_BackupHost.setEnabled(true);
			spin_BackupPort.setEnabled(true);
			jRadioIP1.setEnabled(true);
			jRadioName1.setEnabled(true);
		}
	}//GEN-LAST:event_chk_IncallBackupStateChanged

	/**
	 * With Off selected, all 22 X.3 spinners are disabled; Enable on PID and Enable both enable
	 * them. The values are kept either way and constructX3Params saves them regardless.
	 */
	private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
		if (jComboBox1.getSelectedItem().toString().equals("Off")) {
			jSpinner1.setEnabled(false);
			jSpinner2.setEnabled(false);
			jSpinner3.setEnabled(false);
			jSpinner4.setEnabled(false);
			jSpinner5.setEnabled(false);
			jSpinner6.setEnabled(false);
			jSpinner7.setEnabled(false);
			jSpinner8.setEnabled(false);
			jSpinner9.setEnabled(false);
			jSpinner10.setEnabled(false);
			jSpinner11.setEnabled(false);
			jSpinner12.setEnabled(false);
			jSpinner13.setEnabled(false);
			jSpinner14.setEnabled(false);
			jSpinner15.setEnabled(false);
			jSpinner16.setEnabled(false);
			jSpinner17.setEnabled(false);
			jSpinner18.setEnabled(false);
			jSpinner19.setEnabled(false);
			jSpinner20.setEnabled(false);
			jSpinner21.setEnabled(false);
			jSpinner22.setEnabled(false);
		} else {
			jSpinner1.setEnabled(true);
			jSpinner2.setEnabled(true);
			jSpinner3.setEnabled(true);
			jSpinner4.setEnabled(true);
			jSpinner5.setEnabled(true);
			jSpinner6.setEnabled(true);
			jSpinner7.setEnabled(true);
			jSpinner8.setEnabled(true);
			jSpinner9.setEnabled(true);
			jSpinner10.setEnabled(true);
			jSpinner11.setEnabled(true);
			jSpinner12.setEnabled(true);
			jSpinner13.setEnabled(true);
			jSpinner14.setEnabled(true);
			jSpinner15.setEnabled(true);
			jSpinner16.setEnabled(true);
			jSpinner17.setEnabled(true);
			jSpinner18.setEnabled(true);
			jSpinner19.setEnabled(true);
			jSpinner20.setEnabled(true);
			jSpinner21.setEnabled(true);
			jSpinner22.setEnabled(true);
		}
	}//GEN-LAST:event_jComboBox1ActionPerformed

	/**
	 * Clamps one X.3 spinner to 0-255: 300 becomes 255 and -4 becomes 0. setValue fires the change
	 * listener again, which then finds the value in range and stops. Parse failures are traced and
	 * the value is left as it was.
	 */
	private void X3ParaChanged(JSpinner theSpinner) {
		try {
			String strValue = theSpinner.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue < 0) {
				nvalue = 0;
				theSpinner.setValue(new Integer(0));
				theSpinner.commitEdit();
			}
			if (nvalue > 255) {
				theSpinner.setValue(new Integer(255));
				theSpinner.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}
	
	private void jSpinner1StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner1StateChanged
		X3ParaChanged(jSpinner1);
	}//GEN-LAST:event_jSpinner1StateChanged

	/**
	 * Defers its work with invokeLater, so the typed character is already in the text field when
	 * commitEdit parses it. The caret is saved and restored around commitEdit, which can rewrite
	 * the field's text, and a commit that changes the value also fires
	 * spin_MsgHeaderSizeStateChanged. A ParseException, as for non-numeric text, leaves the model
	 * value as it was, and the mode follows that value. Example: typing 8 commits 8, disables the
	 * message type combo and enables the length fields.
	 */
	private void spin_MsgHeaderSizeKeyPressed(KeyEvent evt) {
		Runnable updateModel = new Runnable() {
			int nvalue;
			public void run() {			
				try {
					int caretPos = ((JSpinner.DefaultEditor)spin_MsgHeaderSize.getEditor()).getTextField().getCaretPosition();
					spin_MsgHeaderSize.commitEdit();
					((JSpinner.DefaultEditor)spin_MsgHeaderSize.getEditor()).getTextField().setCaretPosition(caretPos);
				} catch (ParseException e) {
				}
				// Trace output only.
				FsTrace.traceln("ugggle=" + spin_MsgHeaderSize.getValue().toString());
			
				try{	
					String strValue = spin_MsgHeaderSize.getValue().toString();	
					nvalue = Integer.parseInt(strValue);
				
				} catch (Exception e) {
					FsTrace.traceln(e.getLocalizedMessage());
				}
			
				setCustomMessageType(nvalue);
				
			}
		};
		SwingUtilities.invokeLater(updateModel);
	}
	
	/**
	 * Switches between type-driven and custom-header framing. With 0 the length fields are
	 * disabled, the message type combo is enabled and the termination field is enabled for
	 * CR-Terminated; other types leave that field as it was. Any non-zero size does the reverse
	 * and disables the termination field. getForwardSizeByMsgType depends on the combo's enabled
	 * state set here.
	 */
	private void setCustomMessageType(int nvalue) {
		if (nvalue == 0) {
			spin_MsgLengthSize.setEnabled(false);
			spin_MsgLengthOffset.setEnabled(false);
			chk_MsgHeaderAscii.setEnabled(false);
			chk_MsgLengthIncludesHeader.setEnabled(false);
			updatePassThroughTCPHeaderCheckbox();
			combo_MessageType.setEnabled(true);
			String strMsgName = (String) combo_MessageType.getSelectedItem();
			if (strMsgName.equals("CR-Terminated")) {
				txt_MsgTermChar.setEnabled(true);
			}
		} else {
			spin_MsgLengthSize.setEnabled(true);
			spin_MsgLengthOffset.setEnabled(true);
			chk_MsgHeaderAscii.setEnabled(true);
			chk_MsgLengthIncludesHeader.setEnabled(true);
			updatePassThroughTCPHeaderCheckbox();
			combo_MessageType.setEnabled(false);
			txt_MsgTermChar.setEnabled(false);
		}
	}

	/**
	 * Updates the Advanced tab checkboxes for DRPD/XDRPD Mode
	 */
	private void updateAdvancedDRPDCheckboxes(){
		// DRPD and XDRPD are the only types that enable the two header checkboxes; on other types
		// they are disabled but keep their ticks, which AddCfgToList still saves.
		if ("DRPD".equals(combo_MessageType.getSelectedItem().toString()) ||
				"XDRPD".equals(combo_MessageType.getSelectedItem().toString()))
		{
			jCheckBoxInsertNUAInHeader.setEnabled(true);
			jCheckBoxControlBitsInHeader.setEnabled(true);
		}else{
			// Checkboxes aren't relevant
			jCheckBoxInsertNUAInHeader.setEnabled(false);
			jCheckBoxControlBitsInHeader.setEnabled(false);
		}
	}
	
	/**
	 * Updates the Pass Through Checkbox 
	 */
	private void updatePassThroughTCPHeaderCheckbox(){
		
		// The box is enabled when a header size above 0 is set or the type is one of the listed
		// labels; a parse failure counts as size 0. The labels must match the message type arrays
		// exactly, and a disabled box keeps its tick, which is still saved.
		int customTCPHeaderSize = 0;
		try {
			  customTCPHeaderSize = Integer.parseInt(spin_MsgHeaderSize.getValue().toString());
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
        }
		
		// Custom header size or a message type that carries a header
		if (customTCPHeaderSize > 0 || 
				"ISO 8583 Hdr2".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "APACS CTL-OnLine hdr-2".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "ISO 8583 Hdr4".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "ISO 8583 (CTL)".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "Conv hdr 2-bin".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "Conv hdr 2-ASCII".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "Conv hdr 4-bin".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "Conv hdr 4-ASCII".equals(combo_MessageType.getSelectedItem().toString()) ||
			    "OFTP/OFTP2 (Odette FTP)".equals(combo_MessageType.getSelectedItem().toString())
			    ){
			jCheckBoxPassThroughTCPHeader.setEnabled(true);
		}else{
			// Not relevant
			jCheckBoxPassThroughTCPHeader.setEnabled(false);
		}
	}
	
	/**
	 * Lifts negatives to 0, switches custom-header mode, then resets the forward size field to the
	 * default for the new mode. setCustomMessageType must change the combo's enabled state before
	 * getForwardSizeByMsgType reads it. Example: setting 6 gives 4096 in the forward size field
	 * even for Character Stream.
	 */
	private void spin_MsgHeaderSizeStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spin_MsgHeaderSizeStateChanged
		int nvalue = 0;
		try {
			String strValue = spin_MsgHeaderSize.getValue().toString().trim();
			nvalue = Integer.parseInt(strValue);
			if (nvalue < 0) {
				nvalue = 0;
				spin_MsgHeaderSize.setValue(new Integer(0));
				spin_MsgHeaderSize.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
		setCustomMessageType(nvalue);
		txt_FwdSize.setText(getForwardSizeByMsgType());
	}//GEN-LAST:event_spin_MsgHeaderSizeStateChanged

	/**
	 * The length size and offset handlers only lift negatives to 0; the upper limits, 8 for the
	 * size and the header size for offset plus size, are checked in AddCfgToList.
	 */
	private void spin_MsgLengthSizeStateChanged(
			javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spin_MsgLengthSizeStateChanged
		try {
			String strValue = spin_MsgLengthSize.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue < 0) {
				spin_MsgLengthSize.setValue(new Integer(0));
				spin_MsgLengthSize.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}//GEN-LAST:event_spin_MsgLengthSizeStateChanged

	private void spin_MsgLengthOffsetStateChanged(
			javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_spin_MsgLengthOffsetStateChanged
		try {
			String strValue = spin_MsgLengthOffset.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue < 0) {
				spin_MsgLengthOffset.setValue(new Integer(0));
				spin_MsgLengthOffset.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}//GEN-LAST:event_spin_MsgLengthOffsetStateChanged

	/**
	 * On a type change the termination field is enabled only for CR-Terminated, the forward size
	 * is reset to the type's default, and the pass-through and DRPD checkboxes are refreshed. A
	 * forward size typed by hand is overwritten on each type change.
	 */
	private void combo_MessageTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combo_MessageTypeActionPerformed
		String selected = combo_MessageType.getSelectedItem().toString().trim();
		if (selected.equals("CR-Terminated")) {
			txt_MsgTermChar.setEnabled(true);
		} else {
			txt_MsgTermChar.setEnabled(false);
		}
		txt_FwdSize.setText(getForwardSizeByMsgType());
		updatePassThroughTCPHeaderCheckbox();
		updateAdvancedDRPDCheckboxes();
	}//GEN-LAST:event_combo_MessageTypeActionPerformed
	
	/**
	 * Default forward size: 4096 whenever a custom header is in use, shown by the disabled combo;
	 * otherwise 128 for the seven listed types and 4096 for the rest. Example: ETX-Terminated
	 * gives 128 and RFC-1006 gives 4096. ForwardSizeDocument compares the field against this value
	 * to toggle Set Default.
	 */
	private String getForwardSizeByMsgType()
	{
		String size;
	
		if(!combo_MessageType.isEnabled())
			size = "4096";// custom TCP header in use
		else
		{
			String msgType = combo_MessageType.getSelectedItem().toString().trim();
			if (msgType.equals("Character Stream") || 
				msgType.equals("APACS TPAD-Host") ||
				msgType.equals("APACS T/T-TPAD") ||
				msgType.equals("HGEPOS") ||
				msgType.equals("ETX-Terminated")||
				msgType.equals("Cisco RBP") ||
				msgType.equals("X.25 Data Switching over TCP"))
				size = "128";
			else
				size = "4096";
		}
		
		return size;
	}

	private void jSpinner2StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner2StateChanged
		X3ParaChanged(jSpinner2);
	}//GEN-LAST:event_jSpinner2StateChanged

	private void jSpinner3StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner3StateChanged
		X3ParaChanged(jSpinner3);
	}//GEN-LAST:event_jSpinner3StateChanged

	private void jSpinner4StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner4StateChanged
		X3ParaChanged(jSpinner4);
	}//GEN-LAST:event_jSpinner4StateChanged

	private void jSpinner5StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner5StateChanged
		X3ParaChanged(jSpinner5);
	}//GEN-LAST:event_jSpinner5StateChanged

	private void jSpinner6StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner6StateChanged
		X3ParaChanged(jSpinner6);
	}//GEN-LAST:event_jSpinner6StateChanged

	private void jSpinner7StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner7StateChanged
		X3ParaChanged(jSpinner7);
	}//GEN-LAST:event_jSpinner7StateChanged

	private void jSpinner8StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner8StateChanged
		X3ParaChanged(jSpinner8);
	}//GEN-LAST:event_jSpinner8StateChanged

	private void jSpinner9StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner9StateChanged
		X3ParaChanged(jSpinner9);
	}//GEN-LAST:event_jSpinner9StateChanged

	private void jSpinner10StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner10StateChanged
		X3ParaChanged(jSpinner10);
	}//GEN-LAST:event_jSpinner10StateChanged

	private void jSpinner11StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner11StateChanged
		X3ParaChanged(jSpinner11);
	}//GEN-LAST:event_jSpinner11StateChanged

	private void jSpinner12StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner12StateChanged
		X3ParaChanged(jSpinner12);
	}//GEN-LAST:event_jSpinner12StateChanged

	private void jSpinner13StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner13StateChanged
		X3ParaChanged(jSpinner13);
	}//GEN-LAST:event_jSpinner13StateChanged

	private void jSpinner14StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner14StateChanged
		X3ParaChanged(jSpinner14);
	}//GEN-LAST:event_jSpinner14StateChanged

	private void jSpinner15StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner15StateChanged
		X3ParaChanged(jSpinner15);
	}//GEN-LAST:event_jSpinner15StateChanged

	private void jSpinner16StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner16StateChanged
		X3ParaChanged(jSpinner16);
	}//GEN-LAST:event_jSpinner16StateChanged

	private void jSpinner17StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner17StateChanged
		X3ParaChanged(jSpinner17);
	}//GEN-LAST:event_jSpinner17StateChanged

	private void jSpinner18StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner18StateChanged
		X3ParaChanged(jSpinner18);
	}//GEN-LAST:event_jSpinner18StateChanged

	private void jSpinner19StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner19StateChanged
		X3ParaChanged(jSpinner19);
	}//GEN-LAST:event_jSpinner19StateChanged

	private void jSpinner20StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner20StateChanged
		X3ParaChanged(jSpinner20);
	}//GEN-LAST:event_jSpinner20StateChanged

	private void jSpinner21StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner21StateChanged
		X3ParaChanged(jSpinner21);
	}//GEN-LAST:event_jSpinner21StateChanged

	private void jSpinner22StateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner22StateChanged
		X3ParaChanged(jSpinner22);
	}//GEN-LAST:event_jSpinner22StateChanged

	/**
	 * SVC hides the line choice and labels the field as a local NUA; PVC shows the line combo and
	 * relabels the same field as a channel, which AddCfgToList checks against that line's PVC
	 * range.
	 */
	private void radio_SVCItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_SVCItemStateChanged
		jLabel_NUA.setText("Local X.25 NUA");
		combo_Line.setEnabled(false);
		jLabel4.setVisible(false);
		combo_Line.setVisible(false);
	}//GEN-LAST:event_radio_SVCItemStateChanged

	private void radio_PVCItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_PVCItemStateChanged
		jLabel_NUA.setText("PVC Channel");
		combo_Line.setEnabled(true);
		jLabel4.setVisible(true);
		combo_Line.setVisible(true);
	}//GEN-LAST:event_radio_PVCItemStateChanged

	/**
	 * The IP and Name radios only switch the destination host document's mode; AddCfgToList reads
	 * the radios again to choose between the address check and the non-empty check.
	 */
	private void jRadioIPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioIPActionPerformed
		ipAddressDoc.setbIsIPAddress(true);
	}//GEN-LAST:event_jRadioIPActionPerformed

	private void jRadioNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioNameActionPerformed
		ipAddressDoc.setbIsIPAddress(false);
	}//GEN-LAST:event_jRadioNameActionPerformed

	private void jRadioIP1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioIP1ActionPerformed
		ipAddressDoc_backup.setbIsIPAddress(true);
	}//GEN-LAST:event_jRadioIP1ActionPerformed

	private void jRadioName1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioName1ActionPerformed
		ipAddressDoc_backup.setbIsIPAddress(false);
	}//GEN-LAST:event_jRadioName1ActionPerformed

	/**
	 * Writes the same default that the type and header size listeners write.
	 */
	private void jButtonResetForwardSizeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonResetForwardSizeActionPerformed
		txt_FwdSize.setText(getForwardSizeByMsgType());
	}//GEN-LAST:event_jButtonResetForwardSizeActionPerformed

/**
 * Enables the idle, probe interval and probe count spinners exactly while the keep-alive box is
 * ticked; their values are saved even while disabled.
 */
private void enableTCPKeepAlive(){
	if (jCheckBox_keepAliveTimer.isSelected()) {
		jSpinner_idleTimer.setEnabled(true);
		jSpinner_probeInterval.setEnabled(true);
		jSpinner_probeCount.setEnabled(true);
	} else {
		jSpinner_idleTimer.setEnabled(false);
		jSpinner_probeInterval.setEnabled(false);
		jSpinner_probeCount.setEnabled(false);
	}
	}

	private void jCheckBox_keepAliveTimerItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCheckBox_keepAliveTimerItemStateChanged
		enableTCPKeepAlive();
	}//GEN-LAST:event_jCheckBox_keepAliveTimerItemStateChanged

	private void jCheckBox_keepAliveTimerPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jCheckBox_keepAliveTimerPropertyChange
		enableTCPKeepAlive();
	}//GEN-LAST:event_jCheckBox_keepAliveTimerPropertyChange

	/**
	 * Zero or negative idle time is replaced by 60, the add-mode default, and the change fired by
	 * setValue then sees 60 and stops. Probe interval and count follow the same rule with 10 and
	 * 5.
	 */
	private void jSpinner_idleTimerStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner_idleTimerStateChanged
		try {
			String strValue = jSpinner_idleTimer.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue <= 0) {
				jSpinner_idleTimer.setValue(new Integer(60));
				jSpinner_idleTimer.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}//GEN-LAST:event_jSpinner_idleTimerStateChanged

	private void jSpinner_probeIntervalStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner_probeIntervalStateChanged
		try {
			String strValue = jSpinner_probeInterval.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue <= 0) {
				jSpinner_probeInterval.setValue(new Integer(10));
				jSpinner_probeInterval.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}//GEN-LAST:event_jSpinner_probeIntervalStateChanged

	private void jSpinner_probeCountStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner_probeCountStateChanged
		try {
			String strValue = jSpinner_probeCount.getValue().toString().trim();
			int nvalue = Integer.parseInt(strValue);
			if (nvalue <= 0) {
				jSpinner_probeCount.setValue(new Integer(5));
				jSpinner_probeCount.commitEdit();
			}
		} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
	}//GEN-LAST:event_jSpinner_probeCountStateChanged

	/**
	 * Enter or Space while OK has focus saves. Consuming the event stops the root pane's Enter
	 * binding from running AddCfgToList a second time.
	 */
	private void jButtonNewRoutingOKKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jButtonNewRoutingOKKeyPressed
		if(evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE)
		{
			evt.consume();
			AddCfgToList();
		}
	}//GEN-LAST:event_jButtonNewRoutingOKKeyPressed

	/**
	 * Enter or Space on a focused Cancel closes without saving.
	 */
	private void jButtonNewRoutingCancelKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jButtonNewRoutingCancelKeyPressed
		if(evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE)
			dispose();
	}//GEN-LAST:event_jButtonNewRoutingCancelKeyPressed

	/**
	 * Saves only when FsCommonStatic.isButtonClick accepts the release; Cancel closes on any
	 * release delivered to it.
	 */
	private void jButtonNewRoutingOKMouseReleased(MouseEvent evt) {//GEN-FIRST:event_jButtonNewRoutingOKMouseReleased
		if (FsCommonStatic.isButtonClick(evt))
			AddCfgToList();				
	}//GEN-LAST:event_jButtonNewRoutingOKMouseReleased

	private void jButtonNewRoutingCancelMouseReleased(MouseEvent evt) {//GEN-FIRST:event_jButtonNewRoutingCancelMouseReleased
		dispose();
	}//GEN-LAST:event_jButtonNewRoutingCancelMouseReleased

	/**
	 * Re-checks NUA clashes each time the NUA field loses focus.
	 */
	private void txt_GwNUAFocusLost(java.awt.event.FocusEvent evt) {
		handleDuplicateNUAEntry();
	}
	
	/**
	 * Disables every component of the Remote Settings panel, labels and radios included, while CUD
	 * routing is ticked, and enables them all when it is cleared, whatever their state was before.
	 */
	private void jCheckBoxTCPRouteFromCUDActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBoxTCPRouteFromCUDActionPerformed
		for(java.awt.Component c : jPanelGwRtgGenOrigi.getComponents()){
			c.setEnabled(!jCheckBoxTCPRouteFromCUD.isSelected());	
		}
	}//GEN-LAST:event_jCheckBoxTCPRouteFromCUDActionPerformed

	private void jCheckBoxPassThroughTCPHeaderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBoxPassThroughTCPHeaderActionPerformed
	}//GEN-LAST:event_jCheckBoxPassThroughTCPHeaderActionPerformed

	private void jCheckBoxInsertNUAInHeaderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBoxInsertNUAInHeaderActionPerformed
	}//GEN-LAST:event_jCheckBoxInsertNUAInHeaderActionPerformed

	private void jButtonNewRoutingOKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonNewRoutingOKActionPerformed
	}//GEN-LAST:event_jButtonNewRoutingOKActionPerformed
	
	/**
	 * Adjust layout of incoming host dialog for NUA conflict. Since a NUA is a 
	 * key to a x25to tcp host, to have a backup host is invalid in this situation
	 */
	private void handleDuplicateNUAEntry(){
		// Called once from the constructor and again each time the NUA field loses focus.
		FsTrace.traceln("focuer losted mayebe keypress");
		// In edit mode occupiedNUAs holds this entry's own stored NUA only when the entry is
		// enabled, so one match is the entry itself only then and only when the text equals that
		// NUA. A conflict takes one match beyond that. Example: editing an enabled host with NUA
		// 1234 that one other enabled host also uses gives 2 matches, so it is a conflict. The
		// text is compared exactly as typed, untrimmed.
		int nSelf = (m_bIsEdit && m_hostCfg.m_nDisabled == 0 && txt_GwNUA.getText().equals(m_hostCfg.m_cLocalNUA)) ? 1 : 0;
		int nuaConflict = 0;
		for(Iterator i = occupiedNUAs.iterator();i.hasNext();){
			if(txt_GwNUA.getText().equals((String)i.next())){
				nuaConflict++;
				if(nuaConflict > nSelf){
//we found a match beyond this entry's own
					break;
				}
			}
		}
		
		// On a conflict the checkbox is set to same-as-primary, and the checkbox and backup fields
		// are disabled. With no conflict the backup fields come back only while the
		// checkbox is off, which matches chk_IncallBackupStateChanged.
		if(nuaConflict > nSelf){
//we found a match beyond this entry's own
			FsTrace.traceln("nua exists in the lists");
			// Ticking the box fires its change listener, which also disables txt_BackupHost; the
			// lines after it lock the box itself and the remaining backup controls.
			chk_IncallBackup.setSelected(true);
			chk_IncallBackup.setEnabled(false);
			jRadioIP1.setEnabled(false);
			jRadioName1.setEnabled(false);
			spin_BackupPort.setEnabled(false);
		}else{
			chk_IncallBackup.setEnabled(true);
			if(!chk_IncallBackup.isSelected()){
				jRadioIP1.setEnabled(true);
				jRadioName1.setEnabled(true);
				spin_BackupPort.setEnabled(true);
			}
		}
	}

  /**
   * Validates the fields in a fixed order and returns at the first failure after showing an error
   * and focusing the bad field, leaving the dialog open. On success it builds the stored values,
   * calls editHost when hostChanged reports a difference or addHost, sets
   * FsmgmtConfigPanel.bChanged, and disposes. Any unexpected exception is traced and the dialog
   * stays open.
   */
  private void AddCfgToList() {
      try {
        String cName = txt_Name.getText().trim();
        if (cName.equals("")) {
          JOptionPane.showMessageDialog(this, "Please enter a name for this entry",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          txt_Name.requestFocus();
          return;
        }
        // A name owned by another entry is rejected; in edit mode a match at the entry's own index
        // passes, so an unchanged name can be saved.
        int hostIdx = m_hostCfgs.getHostIndexByName(cName);
        FsTrace.traceln("hostIdx=" + hostIdx);
        if (hostIdx >= 0) {
          if (m_bIsEdit && m_nHostIdx != hostIdx) {
            JOptionPane.showMessageDialog(this,
                                          "The host name is duplicated with others",
                                          "Edit X.25-to-TCP Error",
                                          JOptionPane.ERROR_MESSAGE);
            txt_Name.requestFocus();
            return;
          }
          if (!m_bIsEdit) {
            JOptionPane.showMessageDialog(this,
                                          "The host name is duplicated with others",
                                          "Add X.25-to-TCP Error",
                                          JOptionPane.ERROR_MESSAGE);
            txt_Name.requestFocus();
            return;
          }
        }

        // Maps the combo label to the stored type number; this table, GetMsgTypeID and the switch
        // in myInitComponentsForEdit must agree. A label with no branch leaves -1.
        int nMessageType = -1;
        String strMsgName = (String) combo_MessageType.getSelectedItem();
        if (strMsgName.equals("Character Stream")) {
          nMessageType = 0;
        }
        else if (strMsgName.equals("Cisco RBP")) {
          nMessageType = 10;
        }
        else if (strMsgName.equals("DRPD")) {
          nMessageType = 9;
        }
        else if (strMsgName.equals("XDRPD")) {
          nMessageType = 25;
        }
        else if (strMsgName.equals("SSA (IP-X.25 G/W)")) {
          nMessageType = 15;
        }
        else if (strMsgName.equals("RFC-1006")) {
          nMessageType = 16;
        }
        else if (strMsgName.equals("X.25 Data Switching over TCP")) {
          nMessageType = 17;
        }
        else if (strMsgName.equals("ETX-Terminated")) {
          nMessageType = 4;
        }
        else if (strMsgName.equals("CR-Terminated")) {
          nMessageType = 5;
        }
        else if (strMsgName.equals("Conv hdr 2-bin")) {
          nMessageType = 18;
        }
        else if (strMsgName.equals("Conv hdr 2-ASCII")) {
          nMessageType = 19;
        }
        else if (strMsgName.equals("Conv hdr 4-bin")) {
          nMessageType = 20;
        }
        else if (strMsgName.equals("Conv hdr 4-ASCII")) {
          nMessageType = 21;
        }
        else if (strMsgName.equals("PDHFSGW")) {
          nMessageType = 24;
        }else if (strMsgName.equals("OFTP/OFTP2 (Odette FTP)")) {
          nMessageType = 27;
        }
   
        else if (strMsgName.equals("APACS TPAD-Host")) {
          nMessageType = 1;
        }
        else if (strMsgName.equals("APACS T/T-TPAD")) {
          nMessageType = 2;
        }
        else if (strMsgName.equals("APACS CTL-OnLine hdr-3")) {
          nMessageType = 22;
        }
        else if (strMsgName.equals("APACS CTL-OnLine hdr-2")) {
          nMessageType = 8;
        }
        else if (strMsgName.equals("APACS Conv - TPAD")) {
          nMessageType = 13;
        }
        else if (strMsgName.equals("APACS Conv - HPAD")) {
          nMessageType = 14;
        }
        else if (strMsgName.equals("ISO 8583 Hdr2")) {
          nMessageType = 6;
        }
        else if (strMsgName.equals("ISO 8583 Hdr4")) {
          nMessageType = 11;
        }
        else if (strMsgName.equals("ISO 8583 (CTL)")) {
          nMessageType = 12;
        }
        else if (strMsgName.equals("SIBS")) {
          nMessageType = 7;
        }
        else if (strMsgName.equals("HGEPOS")) {
          nMessageType = 3;
        }
  
        // With no X.25 lines the adapter stays -1; otherwise it is the adapter number of the
        // selected line, used by the PVC checks and saved with the entry.
        int nOutCallAdapter = -1;
        if(combo_Line.getItemCount()>0)
        {
            String strX25LineName = combo_Line.getSelectedItem().toString();
            FsX25LineCfg fsx25linecfg = (FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName(strX25LineName);
            nOutCallAdapter = fsx25linecfg.netbAdptDoc.getIntValue();
        }
        
        // In PVC mode the field must hold a channel on the selected line; in SVC mode it is the
        // local NUA and must not be empty.
        String cGwNUA = txt_GwNUA.getText().trim();
        if (radio_PVC.isSelected()) {
            // "\\d+" needs at least one digit and nothing else, so empty or signed text is
            // rejected. A digit string too large for int makes Integer.valueOf throw, which the
            // outer catch traces with the dialog left open.
            if(!cGwNUA.matches("\\d+")){
                JOptionPane.showMessageDialog(this, "Invalid Source channel","Add X.25-to-TCP Error", JOptionPane.ERROR_MESSAGE);
                txt_GwNUA.requestFocus();
                return;
            }
      	  
            FsLineCfgs lineCfgs = FsmgmtConfigPanel.mainFrame.lineCfgs;
            String strX25LineName = combo_Line.getSelectedItem().toString();
            FsX25LineCfg lineCfg = (FsX25LineCfg) FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByName(strX25LineName);
            int localLCN = Integer.valueOf(cGwNUA);
            // The valid channels run from the lowest PVC channel for count channels. Example:
            // lowest 10 and count 5 give 10-14. A count of 0 is reported by the next check before
            // the range test.
            int maxChan = lineCfg.l3PVCLowestChanDoc.getIntValue() +
                          lineCfg.l3PVCChanCountDoc.getIntValue() - 1;
            if (maxChan < 0) {
              maxChan = 0; /* NULL Doc */
            }
            if (lineCfg.l3PVCChanCountDoc.getIntValue() == 0) {
              // PVC not configured
              JOptionPane.showMessageDialog(this, "Channel not configured as a PVC on " + strX25LineName,
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
              txt_GwNUA.requestFocus();
              return;
            }
            if (localLCN < lineCfg.l3PVCLowestChanDoc.getIntValue() ||
            localLCN > maxChan) {
              JOptionPane.showMessageDialog(this, "PVC Channel should be in range " +
                                            lineCfg.l3PVCLowestChanDoc.getIntValue() +
                                            "-" + maxChan,
                                            "Add X.25-to-TCP Error",
                                            JOptionPane.ERROR_MESSAGE);
              txt_GwNUA.requestFocus();
              return;
            }
      	  
            /**
        		  * check whether destination pvc channel is occupied or not.
        		  */
      	  
            FsgatewayHostCfg tmpHost = m_hostCfgs.isPvcChannelDuplicate(nOutCallAdapter, localLCN);
            if (tmpHost != null && tmpHost != m_hostCfg) {
        	    JOptionPane.showMessageDialog(this,
        	                                    "Destination Channel " + localLCN + " has been occupied",
        	                                    "Add TCP-to-X.25 Error",
        	                                    JOptionPane.ERROR_MESSAGE);
        		  	txt_GwNUA.requestFocus();
        		  	return;
        	  }
      	  
            // A channel that the line configuration reports as in use on this adapter is rejected
            // as well.
            if (lineCfgs.IsPvcChannelDuplicate(nOutCallAdapter,	localLCN)) {
        	    JOptionPane.showMessageDialog(this,
        	                                    "Destination Channel " + localLCN + " has been occupied",
        	                                    "Add TCP-to-X.25 Error",
        	                                    JOptionPane.ERROR_MESSAGE);
        		  	txt_GwNUA.requestFocus();
        		  	return;
        	  }
      	  
      	  
            // The '+' prefix is how a PVC route is stored and how myInitComponentsForEdit
            // recognises it when the entry is reopened. Example: channel 12 is stored as "+12".
            cGwNUA = "+" + cGwNUA;
        }
        else {
            if (cGwNUA.equals("")) {
                JOptionPane.showMessageDialog(this, "Local NUA must not be null",                                            "Add X.25-to-TCP Error",
                                            JOptionPane.ERROR_MESSAGE);
                txt_GwNUA.requestFocus();
                return;
            }
        }

        String cIncallHost = txt_IncallHost.getText().trim();
        // Rejects any destination containing '*', before either mode's check runs.
        if(cIncallHost.matches(".*\\*.*")){
          JOptionPane.showMessageDialog(this, "The Host Name/IP Address can not include *",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          txt_IncallHost.requestFocus();
          return;
        }
        if (jRadioName.isSelected()) {
        	if("".equals(cIncallHost)) {
                JOptionPane.showMessageDialog(this, "The Host Name can not be blank",
                                              "Add X.25-to-TCP Error",
                                              JOptionPane.ERROR_MESSAGE);
                txt_IncallHost.requestFocus();
                return;
        	}
        } else {
        	// The address form is checked only with CUD routing off and the IP radio selected;
        	// with the Name radio, only emptiness is checked.
        	if(!jCheckBoxTCPRouteFromCUD.isSelected() && jRadioIP.isSelected() && !FsCommonStatic.IsValidIP4(cIncallHost, true) && !FsCommonStatic.IsValidIP6(cIncallHost)) {
                JOptionPane.showMessageDialog(this, "The specified IP address is not valid",
                                              "Add X.25-to-TCP Error",
                                              JOptionPane.ERROR_MESSAGE);
                txt_IncallHost.requestFocus();
                return;
        	}
        }

        // nIncallPort keeps -1 when the text does not parse and keeps the parsed value when it is
        // out of range. With CUD routing on, the catch shows nothing and saving goes on with that
        // value. Otherwise the text is clamped for display: 70000 shows 65535 and unparsable text
        // shows 0.
        int nIncallPort = -1;
        String strTmp = spin_IncallPort.getValue().toString().trim();
		// Trace output only.
		FsTrace.traceln( (( JSpinner.NumberEditor ) spin_IncallPort.getEditor()).getTextField().getClass().toString());
        try {
          nIncallPort = Integer.parseInt(strTmp);
          if (nIncallPort > 65535 || nIncallPort < 0) {
            throw new NumberFormatException();
          }
        }
        catch (NumberFormatException e) {
        	if(!jCheckBoxTCPRouteFromCUD.isSelected()){
        		JOptionPane.showMessageDialog(this, "Target TCP Port Number should be 0-65535",
        				                                      "Add X.25-to-TCP Error",
        				                                      JOptionPane.ERROR_MESSAGE);
        		(( JSpinner.NumberEditor ) spin_IncallPort.getEditor()).getTextField().setText( Integer.toString(Math.min(65535,Math.max(0,nIncallPort))) );
                (( JSpinner.NumberEditor ) spin_IncallPort.getEditor()).getTextField().requestFocus();
          	FsTrace.traceln(e.getLocalizedMessage());
          	return;
          }
        }
        String cBackupHost = txt_BackupHost.getText().trim();

        // The '*' check on the backup host is skipped with CUD routing on.
        if(!jCheckBoxTCPRouteFromCUD.isSelected() && cBackupHost.matches(".*\\*.*")){
          JOptionPane.showMessageDialog(this, "Backup Host does't allow *",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          txt_BackupHost.requestFocus();
          return;
        }
        // The backup address form is checked only when the backup is not same-as-primary and the
        // IPv4 radio is chosen; in host name mode only the emptiness check further down applies.
        if (!chk_IncallBackup.isSelected()) {
          if (jRadioIP1.isSelected()) {
            if (!FsCommonStatic.IsValidIP4(cBackupHost) && !FsCommonStatic.IsValidIP6(cBackupHost)) {
              JOptionPane.showMessageDialog(this, "The specified Backup IP address is not valid.",
                                            "Add X.25-to-TCP Error",
                                            JOptionPane.ERROR_MESSAGE);
              txt_BackupHost.requestFocus();
              return;
            }
          }
        }

        // The backup spinner has no bounds of its own, so this is where values above 65535 are
        // refused.
        int nBackupPort = -1;
        strTmp = spin_BackupPort.getValue().toString().trim();
        try {
          nBackupPort = Integer.parseInt(strTmp);
          if (nBackupPort > 65535 || nBackupPort < 0) {
            throw new NumberFormatException();
          }
        }
        catch (NumberFormatException e) {
          JOptionPane.showMessageDialog(this, "Backup Port shoule be 0-65535",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          spin_BackupPort.requestFocus();
          return;
        }

        // 1 stores same-as-primary; 0 requires a non-empty backup host.
        int nIncallBackup = -1;
        if (chk_IncallBackup.isSelected()) {
          nIncallBackup = 1; /* same as primary */
        }
        else {
          nIncallBackup = 0;
          if (cBackupHost.equals("")) {
            JOptionPane.showMessageDialog(this, "Please input the Backup Host",
                                          "Add X.25-to-TCP Error",
                                          JOptionPane.ERROR_MESSAGE);
            txt_BackupHost.requestFocus();
            return;
          }
        }

        int nMsgParity = -1;

        if (combo_MsgParity.getSelectedItem() ==
            "No Parity in X.25 data") {
          nMsgParity = 0;
        }
        else if (combo_MsgParity.getSelectedItem() ==
                 "Odd Parity in X.25 data") {
          nMsgParity = 1;
        }
        else if (combo_MsgParity.getSelectedItem() ==
                 "Even Parity in X.25 data") {
          nMsgParity = 2;
        }

        // Header size must be 0-32; 0 means no custom header, which is why the offset check below
        // applies only when the size is above 0.
        int nMessageHeaderSize = -1;
        strTmp = spin_MsgHeaderSize.getValue().toString().trim();
        try {
          nMessageHeaderSize = Integer.parseInt(strTmp);
          if (nMessageHeaderSize > 32 || nMessageHeaderSize < 0) {
            throw new NumberFormatException();
          }
        }
        catch (NumberFormatException e) {
          JOptionPane.showMessageDialog(this, "TCP Message Header Size must be 0-32",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          spin_MsgHeaderSize.requestFocus();
          return;
        }

        int nMsgLengthSize = -1;
        strTmp = spin_MsgLengthSize.getValue().toString().trim();
        try {
          nMsgLengthSize = Integer.parseInt(strTmp);
          if (nMsgLengthSize > 8 || nMsgLengthSize < 0) {
            throw new NumberFormatException();
          }
        }
        catch (NumberFormatException e) {
          JOptionPane.showMessageDialog(this,
                                        "Message Header Length Field Size must be 0-8",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          spin_MsgLengthSize.requestFocus();
          return;
        }
        // With a header set, offset plus length size must fit inside it. Example: header 4, size 2
        // and offset 2 give 4 and pass; offset 3 gives 5 and is rejected.
        int nMsgLengthOffset = -1;
        strTmp = spin_MsgLengthOffset.getValue().toString().trim();
        try {
          nMsgLengthOffset = Integer.parseInt(strTmp);
          if (nMessageHeaderSize != 0 && (nMsgLengthOffset + nMsgLengthSize > nMessageHeaderSize ||
              nMsgLengthOffset < 0)) {
            throw new NumberFormatException();
          }
        }
        catch (NumberFormatException e) {
          JOptionPane.showMessageDialog(this,
                                        "The Message Header Length Field Offset plus the Length Field Size must be less than or equal to the TCP Message Header Size",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          spin_MsgLengthOffset.requestFocus();
          return;
        }

        int nMsgHeaderAscii = -1;
        if (chk_MsgHeaderAscii.isSelected()) {
          nMsgHeaderAscii = 1;
        }
        else {
          nMsgHeaderAscii = 0;
        }

        int nMsgLengthIncludesHeader = -1;
        if (chk_MsgLengthIncludesHeader.isSelected()) {
          nMsgLengthIncludesHeader = 1;
        }
        else {
          nMsgLengthIncludesHeader = 0;
        }

        // Accepts zero to two hex digits: empty becomes "00", "a" becomes "0A" and "ff" becomes
        // "FF". Longer or non-hex text is rejected, whether or not the field is enabled.
        String cMsgTermChar = txt_MsgTermChar.getText().trim(); /* One byte of Hex */
        String hexPattern = "(\\d|a|b|c|d|e|f|A|B|C|D|E|F){0,2}";
        Pattern pat = Pattern.compile(hexPattern);
        Matcher mat = pat.matcher(cMsgTermChar);
        if (!mat.matches()) {
          JOptionPane.showMessageDialog(this,
                                        "Invalid Termination Character",
                                        "Add X.25-to-TCP Error",
                                        JOptionPane.ERROR_MESSAGE);
          txt_MsgTermChar.requestFocus();
          return;
        }
        else if (cMsgTermChar.equals("")) {
          cMsgTermChar = "00";
        }
        else {
          if (cMsgTermChar.length() == 1) {
            cMsgTermChar = "0" + cMsgTermChar;
          }
          cMsgTermChar = cMsgTermChar.toUpperCase();
        }
        
        // The parsed text replaces 4096; empty text fails to parse and is rejected.
        // ForwardSizeDocument limits the text to four digits, so the value is at most 9999.
        int nForwardSize = 4096;
        
        try {
        	nForwardSize = Integer.parseInt(txt_FwdSize.getText());
        } catch (NumberFormatException ex) {
        	JOptionPane.showMessageDialog(this, "Invalid Forward Size",
             "Add X.25-to-TCP Error", JOptionPane.ERROR_MESSAGE);
        	txt_FwdSize.requestFocus();
        	return;
        }


        try {
	          /* Check for a duplicate host-routing entry and stop here if found. */

			int idx=0;

	          // Another dial-in entry with the same NUA, host and port is a duplicate route; for
	          // PVC it must also be on the same adapter. idx tracks each entry's position so edit
	          // mode ignores a match at its own index. The whole check is skipped when the NUA is
	          // empty.
	          if (!cGwNUA.trim().equals("")) {//in case of  incoming dialin and null nua

	            Enumeration enumHost = m_hostCfgs.m_hostCfgs.elements();
	            FsgatewayHostCfg tmp_host = null;
	            while (enumHost.hasMoreElements()) {
	              tmp_host = (FsgatewayHostCfg) enumHost.nextElement();

	              if (tmp_host.m_nIsIncoming == 1 &&    /* Dial-IN */
	                  (radio_SVC.isSelected() ||      /* SVC */
	                  (radio_PVC.isSelected() && tmp_host.m_nAdapterNum == nOutCallAdapter)) && /* PVC,
								    same line card */
	                  tmp_host.m_cLocalNUA.equals(cGwNUA) && /* same NUA */
	                  tmp_host.m_cTargetHost.equals(cIncallHost) && /* Same destination */
	                  tmp_host.m_nTargetTcpPort == nIncallPort /* Same port */
	                ) {
	                if (m_bIsEdit && m_nHostIdx != idx) {
	                  JOptionPane.showMessageDialog(this,
	                                                "The X.25-to-TCP route already exists!",
	                                                "Add X.25-to-TCP Error",
	                                                JOptionPane.ERROR_MESSAGE);
	                  txt_GwNUA.requestFocus();
	                  return;

	                }
	                if (!m_bIsEdit) {
	                  JOptionPane.showMessageDialog(this,
	                                                "The X.25-to-TCP route already exists!",
	                                          "Add X.25-to-TCP Error",
	                                          JOptionPane.ERROR_MESSAGE);
	                    txt_GwNUA.requestFocus();
	                  return;
	                }
	              }
	              idx++;
	            }
			}


	//	  check nua configuration for svc call (nbs line card)
			Enumeration enumSVC =FsLineCfgs.svcData.elements();
			FsSVCData tmp_svcData = null;
			// A local NUA equal to the destination NUA of any SVC route only raises an information
			// message, shown once, and saving continues. Exceptions from this or the route check
			// are traced and saving also continues.
			while(enumSVC.hasMoreElements()){
			tmp_svcData = (FsSVCData) enumSVC.nextElement();
			if(tmp_svcData.strDestNUA.equals(cGwNUA)){
				JOptionPane.showMessageDialog(this,
					"The Local X.25 NUA is conflict with the DestNUA used in SVC Routes. \nTCP-X.25 Gateway Host definitions will take precedence in routing decisions!",
										"Add  X.25-to-TCP Route",
										JOptionPane.INFORMATION_MESSAGE);
							  break;
						  }
			  }
			} catch (Exception e) {
			FsTrace.traceln(e.getLocalizedMessage());
			}

		// Each route saved from this dialog is passed as dial-in with 1.
		int nIsIncoming = 1;
			
		// Index of the X.29 combo, 0 to 2, saved as it is.
		int nX29Enable = jComboBox1.getSelectedIndex();
		// Builds the 44-character X.3 string from all spinners, even while X.29 support is Off.
		String cX3Paras = constructX3Params();
		int keepAliveTimer;
		if(jCheckBox_keepAliveTimer.isSelected())
			keepAliveTimer = 1;
		else
			keepAliveTimer = 0;
		// Keep-alive values are only refused here when negative; the spinner handlers already
		// replace zero or less with defaults.
		strTmp = jSpinner_idleTimer.getValue().toString().trim();
		int idleTimer;
		try {
			idleTimer = Integer.parseInt(strTmp);
			if (idleTimer < 0) {
				throw new NumberFormatException();
			}
		} catch(NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "Invalid IdleTimeout",
			"Add X.25-to-TCP Error", JOptionPane.ERROR_MESSAGE);
			jSpinner_idleTimer.requestFocus();
			return;
		}
		
		strTmp = jSpinner_probeInterval.getValue().toString().trim();
		int probeInterval;
		try {
			probeInterval = Integer.parseInt(strTmp);
			if (probeInterval < 0) {
				throw new NumberFormatException();
			}
		} catch(NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "Invalid ProbeInterval",
			"Add X.25-to-TCP Error", JOptionPane.ERROR_MESSAGE);
			jSpinner_probeInterval.requestFocus();
			return;
		}
		
		strTmp = jSpinner_probeCount.getValue().toString().trim();
		int probeCount;
		try {
			probeCount = Integer.parseInt(strTmp);
			if (probeCount < 0) {
				throw new NumberFormatException();
			}
		} catch(NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "Invalid ProbeCount",
			"Add X.25-to-TCP Error", JOptionPane.ERROR_MESSAGE);
			jSpinner_probeCount.requestFocus();
			return;
		}
			
		// Disabled checkboxes still contribute their tick state.
		int nPassThroughTCPHeader = 0;
		int nTCPRouteFromCUD = 0;
		if (jCheckBoxPassThroughTCPHeader.isSelected()) {
			nPassThroughTCPHeader = 1;
		}
		if (jCheckBoxTCPRouteFromCUD.isSelected()) {
			nTCPRouteFromCUD = 1;
		}
		
		int nInsertNUAInHeader = 0;
		int nControlBitsInHeader = 0;
		if (jCheckBoxInsertNUAInHeader.isSelected()) {
			nInsertNUAInHeader = 1;
		}
		if (jCheckBoxControlBitsInHeader.isSelected()) {
			nControlBitsInHeader = 1;
		}
		
		//ADV OPTIONS to do
		int nConnectionRetryEnable = 0;
		// The retry, authentication and outgoing-call values below are fixed here with no control
		// in this dialog, and are passed as they stand to addHost or editHost.
		int nConnectionRetryCount   = 3;
		int nConnectionRetryInterval = 30;
		int nAuthEnable = 0;
		int nAuthTimeout = 30;
		String cAuthSecret = "SecretWord";
		int nAuthIPH = 0;
		String cAuthIpAddress = "10.0.0.1";
		int nAuthPort = 1812;
		//Not Use:
		int nGwPort = -1;
		String cOutCallNUA = "";
		String cOutcallCUD = "";
		String cOutcallFacilities = "";
		int nOutcallPAD = -1;
		int nBackupLineEnable = 0;
		int nBackupLine = -1;

        // In edit mode editHost runs and the change flag is set only when hostChanged returns
        // true, so saving an unchanged entry leaves FsmgmtConfigPanel.bChanged alone; the dialog
        // closes in both cases. Add mode always adds, passing 0 and nIsIncoming where editHost
        // takes no such arguments, and sets the flag.
        if (m_bIsEdit) {
          /* Edit mode */
          if (m_hostCfgs.hostChanged(m_nHostIdx, cName, nGwPort, nMessageType,
                                     cGwNUA, cOutCallNUA, nOutCallAdapter,
                                     0 /*outcall x29 */, cOutcallCUD,
                                     cOutcallFacilities, cIncallHost, nIncallPort,
                                     cBackupHost, nBackupPort, nIncallBackup,
                                     nMsgParity, nOutcallPAD,  /*Outcall PAD Parity*/
                                     nMessageHeaderSize, nMsgLengthSize, nMsgLengthOffset,
                                     nMsgHeaderAscii, nMsgLengthIncludesHeader,
                                     cMsgTermChar, nForwardSize, nX29Enable, cX3Paras, keepAliveTimer,
				     idleTimer, probeInterval, probeCount, 
				     nBackupLineEnable, nBackupLine, nPassThroughTCPHeader,
				     nTCPRouteFromCUD, nInsertNUAInHeader, nControlBitsInHeader,
				     nConnectionRetryEnable, nConnectionRetryCount, nConnectionRetryInterval,
				     nAuthEnable, nAuthTimeout, cAuthSecret,
				     nAuthIPH, cAuthIpAddress, nAuthPort)) {
			
			m_hostCfgs.editHost(m_nHostIdx, cName, nGwPort, nMessageType, cGwNUA,
				cOutCallNUA, nOutCallAdapter, 0 /*outcall x29 */, cOutcallCUD,
				cOutcallFacilities, cIncallHost, nIncallPort,
				cBackupHost, nBackupPort, nIncallBackup,
				nMsgParity, nOutcallPAD, /*Outcall PAD Parity*/
				nMessageHeaderSize, nMsgLengthSize, nMsgLengthOffset,
				nMsgHeaderAscii, nMsgLengthIncludesHeader,
				cMsgTermChar, nForwardSize, nX29Enable, cX3Paras, keepAliveTimer, 
				idleTimer, probeInterval, probeCount, 
				nBackupLineEnable, nBackupLine, nPassThroughTCPHeader,
				nTCPRouteFromCUD, nInsertNUAInHeader, nControlBitsInHeader,
				nConnectionRetryEnable, nConnectionRetryCount, nConnectionRetryInterval,
				nAuthEnable, nAuthTimeout, cAuthSecret,
				nAuthIPH, cAuthIpAddress, nAuthPort);
			FsmgmtConfigPanel.bChanged.setValue(true);
		 }
		} else {
	          /*
	          * Add new cfg.
	          */
	          m_hostCfgs.addHost(cName, nGwPort, nMessageType, cGwNUA, cOutCallNUA,
			             nOutCallAdapter, 0 /* outcall x29 */, cOutcallCUD,
			             cOutcallFacilities, cIncallHost, nIncallPort,
			             cBackupHost, nBackupPort, nIncallBackup, nMsgParity,
			             nOutcallPAD,  /*Outcall PAD Parity*/
			             nMessageHeaderSize, nMsgLengthSize, nMsgLengthOffset,
			             nMsgHeaderAscii, nMsgLengthIncludesHeader,
			             cMsgTermChar, nForwardSize,
		                     0 /* Incall */, nIsIncoming /* Dial-In */,
	  		             nX29Enable, cX3Paras, keepAliveTimer, 
				     idleTimer, probeInterval, probeCount, 
				     nBackupLineEnable, nBackupLine, nPassThroughTCPHeader,
		                     nTCPRouteFromCUD, nInsertNUAInHeader, nControlBitsInHeader,
		                     nConnectionRetryEnable, nConnectionRetryCount, nConnectionRetryInterval,
		                     nAuthEnable, nAuthTimeout, cAuthSecret,
		                     nAuthIPH, cAuthIpAddress, nAuthPort);

	         FsmgmtConfigPanel.bChanged.setValue(true);
	     }
	     // Reached after a save or an unchanged edit; every validation failure has returned
	     // earlier with the dialog still open.
	     dispose();
      }
      catch (Exception e) {
        FsTrace.traceln(e.getLocalizedMessage());
      }
  }

  /**
   * Static form of the label-to-number table in AddCfgToList, usable without a dialog; a null or
   * unknown label gives -1. Example: "XDRPD" gives 25.
   */
  static int GetMsgTypeID(String strMsgName)
  {
    int nMessageType = -1;
    if(strMsgName != null)
    {
        if (strMsgName.equals("Character Stream")) {
          nMessageType = 0;
        }
        else if (strMsgName.equals("Cisco RBP")) {
          nMessageType = 10;
        }
        else if (strMsgName.equals("DRPD")) {
          nMessageType = 9;
        }
        else if (strMsgName.equals("XDRPD")) {
          nMessageType = 25;
        }
        else if (strMsgName.equals("SSA (IP-X.25 G/W)")) {
          nMessageType = 15;
        }
        else if (strMsgName.equals("RFC-1006")) {
          nMessageType = 16;
        }
        else if (strMsgName.equals("X.25 Data Switching over TCP")) {
          nMessageType = 17;
        }
        else if (strMsgName.equals("ETX-Terminated")) {
          nMessageType = 4;
        }
        else if (strMsgName.equals("CR-Terminated")) {
          nMessageType = 5;
        }
        else if (strMsgName.equals("Conv hdr 2-bin")) {
          nMessageType = 18;
        }
        else if (strMsgName.equals("Conv hdr 2-ASCII")) {
          nMessageType = 19;
        }
        else if (strMsgName.equals("Conv hdr 4-bin")) {
          nMessageType = 20;
        }
        else if (strMsgName.equals("Conv hdr 4-ASCII")) {
          nMessageType = 21;
        }
        else if (strMsgName.equals("PDHFSGW")) {
          nMessageType = 24;
        }
        else if (strMsgName.equals("OFTP/OFTP2 (Odette FTP)")) {
            nMessageType = 27;
        }
        else if (strMsgName.equals("APACS TPAD-Host")) {
          nMessageType = 1;
        }
        else if (strMsgName.equals("APACS T/T-TPAD")) {
          nMessageType = 2;
        }
        else if (strMsgName.equals("APACS CTL-OnLine hdr-3")) {
          nMessageType = 22;
        }
        else if (strMsgName.equals("APACS CTL-OnLine hdr-2")) {
          nMessageType = 8;
        }
        else if (strMsgName.equals("APACS Conv - TPAD")) {
          nMessageType = 13;
        }
        else if (strMsgName.equals("APACS Conv - HPAD")) {
          nMessageType = 14;
        }
        else if (strMsgName.equals("ISO 8583 Hdr2")) {
          nMessageType = 6;
        }
        else if (strMsgName.equals("ISO 8583 Hdr4")) {
          nMessageType = 11;
        }
        else if (strMsgName.equals("ISO 8583 (CTL)")) {
          nMessageType = 12;
        }
        else if (strMsgName.equals("SIBS")) {
          nMessageType = 7;
        }
        else if (strMsgName.equals("HGEPOS")) {
          nMessageType = 3;
        }
    }
    
    return nMessageType;
  }


  /**
   * Turns one decimal spinner text into two uppercase hex digits. Example: "126" gives "7E" and
   * "1" gives "01". A value above 255 would give three digits, which X3ParaChanged keeps from
   * happening.
   */
  private String getOneX3Params(String p) {

	String res = Integer.toHexString(Integer.parseInt(p));
	if (res.length() == 1) {
		res = "0" + res;
	}

	return res.toUpperCase();
  }

  /**
   * Joins the 22 pairs in spinner order into the 44-character string initX3Params reads back.
   * Example: with the add-mode defaults it begins "01017E".
   */
  private String constructX3Params() {
	  
	String p1  = getOneX3Params(jSpinner1.getValue().toString().trim());
	String p2  = getOneX3Params(jSpinner2.getValue().toString().trim());
	String p3  = getOneX3Params(jSpinner3.getValue().toString().trim());
	String p4  = getOneX3Params(jSpinner4.getValue().toString().trim());
	String p5  = getOneX3Params(jSpinner5.getValue().toString().trim());
	String p6  = getOneX3Params(jSpinner6.getValue().toString().trim());
	String p7  = getOneX3Params(jSpinner7.getValue().toString().trim());
	String p8  = getOneX3Params(jSpinner8.getValue().toString().trim());
	String p9  = getOneX3Params(jSpinner9.getValue().toString().trim());
	String p10 = getOneX3Params(jSpinner10.getValue().toString().trim());
	String p11 = getOneX3Params(jSpinner11.getValue().toString().trim());
	String p12 = getOneX3Params(jSpinner12.getValue().toString().trim());
	String p13 = getOneX3Params(jSpinner13.getValue().toString().trim());
	String p14 = getOneX3Params(jSpinner14.getValue().toString().trim());
	String p15 = getOneX3Params(jSpinner15.getValue().toString().trim());
	String p16 = getOneX3Params(jSpinner16.getValue().toString().trim());
	String p17 = getOneX3Params(jSpinner17.getValue().toString().trim());
	String p18 = getOneX3Params(jSpinner18.getValue().toString().trim());
	String p19 = getOneX3Params(jSpinner19.getValue().toString().trim());
	String p20 = getOneX3Params(jSpinner20.getValue().toString().trim());
	String p21 = getOneX3Params(jSpinner21.getValue().toString().trim());
	String p22 = getOneX3Params(jSpinner22.getValue().toString().trim());

	String ret = p1+p2+p3+p4+p5+p6+p7+p8+p9+p10+
		    p11+p12+p13+p14+p15+p16+p17+p18+p19+p20+
		    p21+p22;
	FsTrace.traceln(ret);
	return ret;
  }


  /**
   * Loads the help set from the class's resources, creates a broker, binds the help key on the
   * dialog to the overview topic and sets the dialog's context help id. Failures, initializer
   * errors included, are only traced, fsDialogHS stays null if the help set itself fails to load,
   * and the dialog still opens.
   */
  private void initJsvcAddDialogHelp()
{
    URL fsDialogurl;
	try
	{

	ClassLoader cl = getClass().getClassLoader();
	fsDialogurl = getClass().getResource("help/fsApplet.hs");
        fsDialogHS = new HelpSet(cl, fsDialogurl);
        fsDialogHB = fsDialogHS.createHelpBroker("TCP-X.25 gateway");
	fsDialogHB.enableHelpKey(this, "overview", fsDialogHS, "javax.help.SecondaryWindow", null);
      	CSH.setHelpIDString(this,"pos_gateway.hostDetailPage_incoming");
	}
	catch (Exception ee)
	{
	  FsTrace.traceln("Help Set can't found");
	  FsTrace.traceln(ee.getLocalizedMessage());
	}catch (ExceptionInInitializerError ex)
     {
      	FsTrace.traceln("initialization error:");
      	FsTrace.traceln(ex.getLocalizedMessage());
     }

	}

	/**
	 * insertString drops any string that is not all digits, any insert at an offset above 3 and
	 * any insert that would make the text longer than four characters, so "4096" plus one more
	 * digit is refused and pasting "12a" inserts nothing. After each accepted change it disables
	 * Set Default when the text equals getForwardSizeByMsgType and enables it otherwise.
	 */
	private class ForwardSizeDocument extends PlainDocument
	{
		public void insertString(int offset, String s, AttributeSet attrSet) throws BadLocationException {
			try
			{
				if(!s.matches("\\d+"))					
					return;
				
				if(offset > 3)
					return;
				
				if(super.getLength() + s.length() > 4)
					return;
					
				// The parent insert runs first so getText sees the new content when the button
				// state is computed.
				super.insertString(offset, s, attrSet);
				
				// now the document has incremented
				
				FsTrace.traceln("size="+txt_FwdSize.getText());
				
				if(txt_FwdSize.getText().equals(getForwardSizeByMsgType()))
					jButtonResetForwardSize.setEnabled(false);
				else
					jButtonResetForwardSize.setEnabled(true);
			}
			catch(Exception ex)
			{
				FsTrace.traceln(ex.toString());
			}
		}
		
		/**
		 * Removal is never refused and the button state is refreshed the same way. setText on the
		 * field removes and then inserts, so the button state after it follows the final text.
		 */
		public void remove(int offset, int len) throws BadLocationException
		{
			FsTrace.traceln("==========remove offset:" + offset + " len:" +  len + " length:" + super.getLength());
			 try
			 {
				 super.remove(offset, len);
				 
				 if(txt_FwdSize.getText().equals(getForwardSizeByMsgType()))
					 jButtonResetForwardSize.setEnabled(false);
				 else
					 jButtonResetForwardSize.setEnabled(true);
			 }
			 catch(Exception ex)
			 {
				 System.out.println(ex.toString());
			 }
		}
		
	}
  
//Variables declaration - do not modify//GEN-BEGIN:variables
private javax.swing.ButtonGroup buttonGroup1;
private javax.swing.ButtonGroup buttonGroup2;
private javax.swing.ButtonGroup buttonGroup3;
/**
 * Ticked means same-as-primary, saved as 1; handleDuplicateNUAEntry forces it on and disables it
 * on an NUA clash.
 */
private javax.swing.JCheckBox chk_IncallBackup;
private javax.swing.JCheckBox chk_MsgHeaderAscii;
private javax.swing.JCheckBox chk_MsgLengthIncludesHeader;
private javax.swing.JComboBox combo_Line;
private javax.swing.JComboBox combo_MessageType;
private javax.swing.JComboBox combo_MsgParity;
private javax.swing.JButton jButtonHelp;
private javax.swing.JButton jButtonNewRoutingCancel;
private javax.swing.JButton jButtonNewRoutingOK;
private javax.swing.JButton jButtonResetForwardSize;
private javax.swing.JCheckBox jCheckBoxControlBitsInHeader;
private javax.swing.JCheckBox jCheckBoxInsertNUAInHeader;
private javax.swing.JCheckBox jCheckBoxPassThroughTCPHeader;
private javax.swing.JCheckBox jCheckBoxTCPRouteFromCUD;
private javax.swing.JCheckBox jCheckBox_keepAliveTimer;
/**
 * X.29 host support choice; its index is the saved value and it enables or disables the X.3
 * spinners.
 */
private javax.swing.JComboBox jComboBox1;
private javax.swing.JLabel jLabel1;
private javax.swing.JLabel jLabel10;
private javax.swing.JLabel jLabel100;
private javax.swing.JLabel jLabel101;
private javax.swing.JLabel jLabel102;
private javax.swing.JLabel jLabel103;
private javax.swing.JLabel jLabel104;
private javax.swing.JLabel jLabel105;
private javax.swing.JLabel jLabel106;
private javax.swing.JLabel jLabel107;
private javax.swing.JLabel jLabel108;
private javax.swing.JLabel jLabel11;
private javax.swing.JLabel jLabel12;
private javax.swing.JLabel jLabel13;
private javax.swing.JLabel jLabel14;
private javax.swing.JLabel jLabel15;
private javax.swing.JLabel jLabel16;
private javax.swing.JLabel jLabel17;
private javax.swing.JLabel jLabel18;
private javax.swing.JLabel jLabel19;
private javax.swing.JLabel jLabel20;
private javax.swing.JLabel jLabel21;
private javax.swing.JLabel jLabel22;
private javax.swing.JLabel jLabel3;
private javax.swing.JLabel jLabel4;
private javax.swing.JLabel jLabel7;
private javax.swing.JLabel jLabel8;
private javax.swing.JLabel jLabel87;
private javax.swing.JLabel jLabel88;
private javax.swing.JLabel jLabel89;
private javax.swing.JLabel jLabel90;
private javax.swing.JLabel jLabel91;
private javax.swing.JLabel jLabel92;
private javax.swing.JLabel jLabel93;
private javax.swing.JLabel jLabel94;
private javax.swing.JLabel jLabel95;
private javax.swing.JLabel jLabel96;
private javax.swing.JLabel jLabel97;
private javax.swing.JLabel jLabel98;
private javax.swing.JLabel jLabel99;
private javax.swing.JLabel jLabel_NUA;
private javax.swing.JPanel jPanel1;
private javax.swing.JPanel jPanel10;
private javax.swing.JPanel jPanel11;
private javax.swing.JPanel jPanel2;
private javax.swing.JPanel jPanel3;
private javax.swing.JPanel jPanel4;
private javax.swing.JPanel jPanel7;
private javax.swing.JPanel jPanel8;
private javax.swing.JPanel jPanelGwRtgGenCommon;
private javax.swing.JPanel jPanelGwRtgGenOrigi;
private javax.swing.JPanel jPanelGwRtgGenOutGoing;
private javax.swing.JPanel jPanelRoutingAdvCfg;
private javax.swing.JPanel jPanelRoutingGenCfg;
private javax.swing.JPanel jPanelX29Cfg2;
private javax.swing.JRadioButton jRadioIP;
private javax.swing.JRadioButton jRadioIP1;
private javax.swing.JRadioButton jRadioName;
private javax.swing.JRadioButton jRadioName1;
private javax.swing.JScrollPane jScrollPane1;
private javax.swing.JScrollPane jScrollPane2;
/**
 * X.3 parameters 1 to 22 are held in jSpinner1 to jSpinner22 in order, each kept within 0-255.
 */
private javax.swing.JSpinner jSpinner1;
private javax.swing.JSpinner jSpinner10;
private javax.swing.JSpinner jSpinner11;
private javax.swing.JSpinner jSpinner12;
private javax.swing.JSpinner jSpinner13;
private javax.swing.JSpinner jSpinner14;
private javax.swing.JSpinner jSpinner15;
private javax.swing.JSpinner jSpinner16;
private javax.swing.JSpinner jSpinner17;
private javax.swing.JSpinner jSpinner18;
private javax.swing.JSpinner jSpinner19;
private javax.swing.JSpinner jSpinner2;
private javax.swing.JSpinner jSpinner20;
private javax.swing.JSpinner jSpinner21;
private javax.swing.JSpinner jSpinner22;
private javax.swing.JSpinner jSpinner3;
private javax.swing.JSpinner jSpinner4;
private javax.swing.JSpinner jSpinner5;
private javax.swing.JSpinner jSpinner6;
private javax.swing.JSpinner jSpinner7;
private javax.swing.JSpinner jSpinner8;
private javax.swing.JSpinner jSpinner9;
private javax.swing.JSpinner jSpinner_idleTimer;
private javax.swing.JSpinner jSpinner_probeCount;
private javax.swing.JSpinner jSpinner_probeInterval;
private javax.swing.JTabbedPane jTabbedPaneGatewayConfig;
private javax.swing.JRadioButton radio_PVC;
private javax.swing.JRadioButton radio_SVC;
private javax.swing.JSpinner spin_BackupPort;
private javax.swing.JSpinner spin_IncallPort;
/**
 * 0 means framing by message type; any value above 0 turns on custom-header mode and disables the
 * message type combo.
 */
private javax.swing.JSpinner spin_MsgHeaderSize;
private javax.swing.JSpinner spin_MsgLengthOffset;
private javax.swing.JSpinner spin_MsgLengthSize;
private javax.swing.JTextField txt_BackupHost;
private javax.swing.JTextField txt_FwdSize;
/**
 * Holds the local NUA for SVC routes or the channel number for PVC routes, without the stored '+'
 * prefix.
 */
private javax.swing.JTextField txt_GwNUA;
private javax.swing.JTextField txt_IncallHost;
private javax.swing.JTextField txt_MsgTermChar;
private javax.swing.JTextField txt_Name;
//End of variables declaration//
  //GEN-END:variables

}
