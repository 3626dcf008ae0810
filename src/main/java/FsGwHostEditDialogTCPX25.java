/*
 * Add or edit dialog for one gateway host entry of a TCP-to-X.25 route. The constructor fills both
 * line combos with the X.25 line names, installs restricting documents on the text fields, lays
 * out the fields, then either loads the host at nIndex or starts from a default host whose values
 * supply every setting the dialog does not show. OK runs AddCfgToList, which checks the entry in a
 * fixed order, resolves the chosen line names to adapter and line numbers and calls editHost, only
 * when hostChanged reports a difference, or addHost, then sets the shared changed flag and closes.
 * Cancel and Escape close without writing anything, and leaving the Remote NUA field can preselect
 * lines from SVC routes.
 */
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * Add or edit dialog of a TCP-to-X.25 route (IsIncoming 0): the gateway listens on a local TCP
 * port and places an X.25 call to the remote NUA on an X.25 line, or on the line of the SVC route
 * to that NUA. The mirror of FsGwHostEditDialogX25TCP; the settings this dialog does not show
 * keep the edited host's values, or the mirror's defaults for a new host.
 */
public class FsGwHostEditDialogTCPX25 extends JDialog {
	boolean m_bIsEdit = true;
	FsgatewayHostCfgs m_hostCfgs = null;
	FsgatewayHostCfg m_hostCfg = null;
	/**
	 * Index into m_hostCfgs.m_hostCfgs of the host being edited; stays -1 when adding.
	 */
	int m_nHostIdx = -1;
	private HelpSet fsDialogHS = null;
	private HelpBroker fsDialogHB;

	/**
	 * The selected index is the stored PAD parity value: 0 none, 1 odd, 2 even.
	 */
	static final String[] PARITY = {"No Parity in X.25 data", "Odd Parity in X.25 data", "Even Parity in X.25 data"};

	JTextField txt_Name = new JTextField();
	JSpinner spin_LocalPort = new JSpinner(new SpinnerNumberModel(0, 0, 65535, 1));
	JComboBox combo_MessageType;
	JTextField txt_LocalNUA = new JTextField();
	JTextField txt_RemoteNUA = new JTextField();
	JComboBox combo_Line;
	JTextField txt_CUD = new JTextField();
	JTextField txt_Facilities = new JTextField();
	JComboBox combo_PadParity = new JComboBox(PARITY);
	JCheckBox chk_BackupLine = new JCheckBox("Backup Line");
	JComboBox combo_BackupLine;
	JButton jButtonOK = new JButton("OK");
	JButton jButtonCancel = new JButton("Cancel");
	JButton jButtonHelp = new JButton("Help");

	public FsGwHostEditDialogTCPX25(Frame parent, boolean modal, boolean bIsEdit, FsgatewayHostCfgs hostCfgs, int nIndex, int nConfigMode) {
		// The owner is the window holding FsmgmtApplet.pAppletParent, not the parent argument;
		// document modality blocks only that window's document.
		super(SwingUtilities.getWindowAncestor(FsmgmtApplet.pAppletParent), Dialog.ModalityType.DOCUMENT_MODAL);
		m_bIsEdit = bIsEdit;
		m_hostCfgs = hostCfgs;
		m_nHostIdx = nIndex;
		// Modes of 0x0010 and above get the full message type list.
		combo_MessageType = new JComboBox(nConfigMode >= 0x0010 ? FsGwHostEditDialogX25TCP.MESSAGE_TYPES_FULL : FsGwHostEditDialogX25TCP.MESSAGE_TYPES);
		Vector<String> lines = new Vector<String>();
		Enumeration enumLines = FsmgmtConfigPanel.mainFrame.lineCfgs.getLinesByType(false).elements();
		while (enumLines.hasMoreElements()) {
			lines.add(((FsLineCfg) enumLines.nextElement()).nameDoc.getStringValue());
		}
		combo_Line = new JComboBox(lines);
		// Both combos are filled from the same line names, so the primary and backup lines offer
		// the same choices.
		combo_BackupLine = new JComboBox(lines);
		// The documents are installed before any text is set, so loaded values pass through the
		// same rules as typed ones.
		txt_Name.setDocument(new FsLengthLimitedDocument(30));
		spin_LocalPort.setEditor(new JSpinner.NumberEditor(spin_LocalPort, "#"));
		txt_LocalNUA.setDocument(new FsX25AddNumberDocument());
		txt_RemoteNUA.setDocument(new FsX25AddNumberDocument());
		txt_CUD.setDocument(new FsHexBySpaceDocument(256));
		txt_Facilities.setDocument(new FsHexBySpaceDocument(256));
		initComponents();
		if (m_bIsEdit) {
			m_hostCfg = (FsgatewayHostCfg) hostCfgs.m_hostCfgs.elementAt(nIndex);
			txt_Name.setText(m_hostCfg.m_cName);
			spin_LocalPort.setValue(m_hostCfg.m_nLocalTcpPort);
			// The last item whose ID matches the stored message type is selected; with no match
			// the first item stays selected.
			for (int i = 0; i < combo_MessageType.getItemCount(); i++) {
				if (FsGwHostEditDialogX25TCP.GetMsgTypeID((String) combo_MessageType.getItemAt(i)) == m_hostCfg.m_nMessageType)
					combo_MessageType.setSelectedIndex(i);
			}
			txt_LocalNUA.setText(m_hostCfg.m_cLocalNUA);
			txt_RemoteNUA.setText(m_hostCfg.m_cDestNUA);
			// Lines are found by adapter number; when none matches, the first line stays selected.
			FsLineCfg line = FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByAdapterNum(m_hostCfg.m_nAdapterNum);
			if (line != null) combo_Line.setSelectedItem(line.nameDoc.getStringValue());
			txt_CUD.setText(m_hostCfg.m_cCUD);
			txt_Facilities.setText(m_hostCfg.m_cFacilities);
			// A stored value outside the three choices leaves "No Parity in X.25 data" selected.
			if (m_hostCfg.m_nCallRoutingMethod >= 0 && m_hostCfg.m_nCallRoutingMethod < PARITY.length)
				combo_PadParity.setSelectedIndex(m_hostCfg.m_nCallRoutingMethod);
			chk_BackupLine.setSelected(m_hostCfg.m_nBackupLineEnable == 1);
			line = FsmgmtConfigPanel.mainFrame.lineCfgs.getLineByAdapterNum(m_hostCfg.m_nBackupLine);
			if (line != null) combo_BackupLine.setSelectedItem(line.nameDoc.getStringValue());
			setTitle("Edit TCP-to-X.25 Route");
		} else {
			// For a new host this template is never put in the list; only its values for the
			// settings not shown here are passed to addHost.
			m_hostCfg = new FsgatewayHostCfg("", 0, 0, "", "", -1, 0, "", "", "", 0, "", 15500, 1, 0, 0,
					0, 2, 0, 0, 1, "0A", 128, 0, 0, 0, "", 1, 60, 10, 5, 0, -1, 0, 0, 0, 0,
					0, 3, 30, 0, 30, "SecretWord", 0, "10.0.0.1", 1812);
			// A new route's port starts at the value held in m_nCurrTcpPort.
			spin_LocalPort.setValue(m_hostCfgs.m_nCurrTcpPort);
			setTitle("Add TCP-to-X.25 Route");
		}
		// Set after loading, so the backup combo is enabled exactly when the loaded or default
		// checkbox is selected.
		combo_BackupLine.setEnabled(chk_BackupLine.isSelected());
		initHelp();
		pack();
		setLocationRelativeTo(getOwner());
		txt_Name.requestFocus();
	}

	private void initComponents() {
		// Two columns, so each addRow fills one row, and the backup checkbox takes the label
		// column of the last row.
		JPanel fields = new JPanel(new GridLayout(0, 2, 6, 4));
		fields.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
		addRow(fields, "Name", txt_Name);
		addRow(fields, "Local TCP Port", spin_LocalPort);
		addRow(fields, "Message Type", combo_MessageType);
		addRow(fields, "Local NUA", txt_LocalNUA);
		addRow(fields, "Remote NUA", txt_RemoteNUA);
		addRow(fields, "X.25 Line", combo_Line);
		addRow(fields, "CUD", txt_CUD);
		addRow(fields, "Facilities", txt_Facilities);
		addRow(fields, "PAD Parity", combo_PadParity);
		fields.add(chk_BackupLine);
		fields.add(combo_BackupLine);
		JPanel buttons = new JPanel();
		buttons.add(jButtonOK);
		buttons.add(jButtonCancel);
		buttons.add(jButtonHelp);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);

		// A remote NUA with an SVC route places the call on that route's line, and on the line of
		// its backup route as the backup line.
		txt_RemoteNUA.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				FsLineCfgs lineCfgs = FsmgmtConfigPanel.mainFrame.lineCfgs;
				// The primary line comes from the non-backup SVC route to the typed NUA; a name
				// not in the combo leaves the selection unchanged.
				FsSVCData svc = lineCfgs.GetNonBackupSvcByDestNua(txt_RemoteNUA.getText().trim());
				if (svc != null) combo_Line.setSelectedItem(svc.strDestLineName);
				FsSVCData backup = lineCfgs.GetBackupSvcByDestNua(txt_RemoteNUA.getText().trim());
				// A backup route turns the backup line on and selects its line; with no backup
				// route the checkbox is left as it was.
				if (backup != null) {
					chk_BackupLine.setSelected(true);
					combo_BackupLine.setEnabled(true);
					combo_BackupLine.setSelectedItem(backup.strDestLineName);
				}
			}
		});
		chk_BackupLine.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				combo_BackupLine.setEnabled(chk_BackupLine.isSelected());
			}
		});
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AddCfgToList();
			}
		});
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		// Escape closes the dialog like Cancel, writing nothing.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
	}

	private static void addRow(JPanel panel, String label, JComponent field) {
		panel.add(new JLabel(label));
		panel.add(field);
	}

	private void error(String msg, JComponent field) {
		// The title follows the mode, e.g. "Add TCP-to-X.25 Error"; focus returns to the field at
		// fault.
		JOptionPane.showMessageDialog(this, msg, (m_bIsEdit ? "Edit" : "Add") + " TCP-to-X.25 Error", JOptionPane.ERROR_MESSAGE);
		field.requestFocus();
	}

	/**
	 * Checks the entry, then adds it or, when editing and something changed, writes it back. The
	 * dialog closes only when every check passes.
	 */
	void AddCfgToList() {
		String cName = txt_Name.getText().trim();
		if (cName.equals("")) {
			error("Please enter a name for this entry", txt_Name);
			return;
		}
		int hostIdx = m_hostCfgs.getHostIndexByName(cName);
		// A name found in the list is accepted only when editing and it belongs to the host being
		// edited: editing index 2, a match at 2 passes, a match at 4 fails.
		if (hostIdx >= 0 && (!m_bIsEdit || hostIdx != m_nHostIdx)) {
			error("The host name is duplicated with others", txt_Name);
			return;
		}
		int nLocalPort = ((Integer) spin_LocalPort.getValue()).intValue();
		if (FsCommonStatic.checkReservedPort(nLocalPort)) {
			error("Local TCP Port " + nLocalPort + " is reserved by the system", spin_LocalPort);
			return;
		}
		Enumeration enumHost = m_hostCfgs.m_hostCfgs.elements();
		while (enumHost.hasMoreElements()) {
			FsgatewayHostCfg host = (FsgatewayHostCfg) enumHost.nextElement();
			// Only other outgoing routes (IsIncoming 0) are compared; the edited host is skipped
			// by reference, and the template of a new host is not in the list, so every outgoing
			// route is compared.
			if (host != m_hostCfg && host.m_nIsIncoming == 0 && host.m_nLocalTcpPort == nLocalPort) {
				error("Local TCP Port " + nLocalPort + " is used by " + host.m_cName, spin_LocalPort);
				return;
			}
		}
		String cDestNUA = txt_RemoteNUA.getText().trim();
		if (cDestNUA.equals("")) {
			error("Remote NUA must not be null", txt_RemoteNUA);
			return;
		}
		// With no line to choose, getSelectedItem would give nothing to look up below.
		if (combo_Line.getItemCount() == 0) {
			error("There is no X.25 line to place the call on", combo_Line);
			return;
		}
		FsLineCfgs lineCfgs = FsmgmtConfigPanel.mainFrame.lineCfgs;
		// The chosen name is turned back into its line, whose adapter and line numbers are stored
		// rather than the name.
		FsX25LineCfg line = (FsX25LineCfg) lineCfgs.getLineByName(combo_Line.getSelectedItem().toString());
		int nAdapter = line.netbAdptDoc.getIntValue();
		int nLine = line.netbLineDoc.getIntValue();
		int nBackupLineEnable = chk_BackupLine.isSelected() ? 1 : 0;
		// Only the backup line's adapter number is stored, and -1 when the backup line is off.
		int nBackupLine = nBackupLineEnable == 1 ? ((FsX25LineCfg) lineCfgs.getLineByName(combo_BackupLine.getSelectedItem().toString())).netbAdptDoc.getIntValue() : -1;
		int nMessageType = FsGwHostEditDialogX25TCP.GetMsgTypeID((String) combo_MessageType.getSelectedItem());
		String cLocalNUA = txt_LocalNUA.getText().trim();
		String cCUD = txt_CUD.getText().trim();
		String cFacilities = txt_Facilities.getText().trim();
		int nPadParity = combo_PadParity.getSelectedIndex();
		FsgatewayHostCfg h = m_hostCfg;
		// An edit that changes nothing leaves the list and the changed flag alone, but still
		// closes the dialog.
		if (m_bIsEdit) {
			// Shown fields take the new values; every other argument repeats the edited host's
			// current value.
			if (m_hostCfgs.hostChanged(m_nHostIdx, cName, nLocalPort, nMessageType, cLocalNUA, cDestNUA, nAdapter, nLine,
					cCUD, cFacilities, h.m_cTargetHost, h.m_nTargetTcpPort, h.m_cBackupHost, h.m_nBackupPort,
					h.m_nBackupSameAsPrimary, h.m_nParityConvertion, nPadParity, h.m_nTcpHeaderSize,
					h.m_nMessageHeaderLengthSize, h.m_nMessageHeaderLengthOffset, h.m_nInAscii, h.m_nIncludeHeader,
					h.m_cTermChar, h.m_nForwardSize, h.m_nX29Enable, h.m_cX3Paras, h.m_nKeepAliveTimer, h.m_nIdleTimer,
					h.m_nProbeInterval, h.m_nProbeCount, nBackupLineEnable, nBackupLine, h.m_nPassThroughTCPHeader,
					h.m_nTCPRouteFromCUD, h.m_nInsertNUAInHeader, h.m_nControlBitsInHeader, h.m_nConnectionRetryEnable,
					h.m_nConnectionRetryCount, h.m_nConnectionRetryInterval, h.m_nAuthEnable, h.m_nAuthTimeout,
					h.m_cAuthSecret, h.m_nAuthIPH, h.m_cAuthIpAddress, h.m_nAuthPort)) {
				m_hostCfgs.editHost(m_nHostIdx, cName, nLocalPort, nMessageType, cLocalNUA, cDestNUA, nAdapter, nLine,
						cCUD, cFacilities, h.m_cTargetHost, h.m_nTargetTcpPort, h.m_cBackupHost, h.m_nBackupPort,
						h.m_nBackupSameAsPrimary, h.m_nParityConvertion, nPadParity, h.m_nTcpHeaderSize,
						h.m_nMessageHeaderLengthSize, h.m_nMessageHeaderLengthOffset, h.m_nInAscii, h.m_nIncludeHeader,
						h.m_cTermChar, h.m_nForwardSize, h.m_nX29Enable, h.m_cX3Paras, h.m_nKeepAliveTimer, h.m_nIdleTimer,
						h.m_nProbeInterval, h.m_nProbeCount, nBackupLineEnable, nBackupLine, h.m_nPassThroughTCPHeader,
						h.m_nTCPRouteFromCUD, h.m_nInsertNUAInHeader, h.m_nControlBitsInHeader, h.m_nConnectionRetryEnable,
						h.m_nConnectionRetryCount, h.m_nConnectionRetryInterval, h.m_nAuthEnable, h.m_nAuthTimeout,
						h.m_cAuthSecret, h.m_nAuthIPH, h.m_cAuthIpAddress, h.m_nAuthPort);
				FsmgmtConfigPanel.bChanged.setValue(true);
			}
		} else {
			// A new host is always added and marks the configuration changed; addHost takes two
			// more values than editHost, given here as zeros.
			m_hostCfgs.addHost(cName, nLocalPort, nMessageType, cLocalNUA, cDestNUA, nAdapter, nLine,
					cCUD, cFacilities, h.m_cTargetHost, h.m_nTargetTcpPort, h.m_cBackupHost, h.m_nBackupPort,
					h.m_nBackupSameAsPrimary, h.m_nParityConvertion, nPadParity, h.m_nTcpHeaderSize,
					h.m_nMessageHeaderLengthSize, h.m_nMessageHeaderLengthOffset, h.m_nInAscii, h.m_nIncludeHeader,
					h.m_cTermChar, h.m_nForwardSize, 0, 0 /* TCP-to-X.25 */, h.m_nX29Enable, h.m_cX3Paras,
					h.m_nKeepAliveTimer, h.m_nIdleTimer, h.m_nProbeInterval, h.m_nProbeCount, nBackupLineEnable,
					nBackupLine, h.m_nPassThroughTCPHeader, h.m_nTCPRouteFromCUD, h.m_nInsertNUAInHeader,
					h.m_nControlBitsInHeader, h.m_nConnectionRetryEnable, h.m_nConnectionRetryCount,
					h.m_nConnectionRetryInterval, h.m_nAuthEnable, h.m_nAuthTimeout, h.m_cAuthSecret, h.m_nAuthIPH,
					h.m_cAuthIpAddress, h.m_nAuthPort);
			FsmgmtConfigPanel.bChanged.setValue(true);
		}
		// Reached only when every check above passed; each failed check returns first and leaves
		// the dialog open.
		dispose();
	}

	private void initHelp() {
		try {
			// The help set is a resource beside this class; if loading fails, the error is traced
			// and the dialog works on without help.
			URL fsDialogurl = getClass().getResource("help/fsApplet.hs");
			fsDialogHS = new HelpSet(getClass().getClassLoader(), fsDialogurl);
			fsDialogHB = fsDialogHS.createHelpBroker("TCP-X.25 gateway");
			fsDialogHB.enableHelpKey(this, "overview", fsDialogHS, "javax.help.SecondaryWindow", null);
			CSH.setHelpIDString(this, "pos_gateway.hostDetailPage_outgoing");
		} catch (Exception ee) {
			FsTrace.traceln("Help Set can't found");
			FsTrace.traceln(ee.getLocalizedMessage());
		}
		// The Help button is wired after the try whatever its outcome, with the help set loaded
		// above.
		jButtonHelp.addActionListener(new CSH.DisplayHelpAfterTracking(fsDialogHS, "javax.help.SecondaryWindow", null));
	}
}
