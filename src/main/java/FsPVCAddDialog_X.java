/*
 * Shows a fixed-layout form for adding a PVC entry to the shared list FsLineCfgs.pvcData, or for
 * editing one, for the device in FsmgmtConfigPanel.mainFrame.currentLineCfg. The constructor
 * builds the widgets and starts in add mode, and calling InitDataForEdit before the dialog is
 * shown switches it to edit mode and fills the fields. Typing sets bIsChanged, and Enter, the Save
 * button or the Save key all lead to saveData. saveData checks each field and the list for
 * duplicates, then updates or appends entries, sets FsmgmtConfigPanel.bChanged and closes the
 * dialog.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class FsPVCAddDialog_X extends JDialog {

	boolean bIsChanged;
	boolean bIsAdd;
	int nLcnIndex;

	javax.swing.text.MaskFormatter mfLCN;
	javax.swing.text.MaskFormatter mfRLCN;

	FsIPAddressDocument ipAddressDoc;

	
	public String strLocalTapNumber;

	public FsPVCAddDialog_X(Frame parent, boolean modal) {
		// The owner is the window that holds FsmgmtConfigPanel.mainFrame, and DOCUMENT_MODAL
		// blocks input to that window's document while this dialog is open.
		super(SwingUtilities.getWindowAncestor(FsmgmtConfigPanel.mainFrame),Dialog.ModalityType.DOCUMENT_MODAL);
		// This must run first because the lines below use the text fields and radio buttons that
		// it creates.
		initComponents();

		try {
			bIsChanged = false;
			bIsAdd = true;
			// A value of -1 means no existing entry is being edited; InitDataForEdit replaces it
			// with the local LCN of the entry being edited.
			nLcnIndex = -1;
	
			
			// The document is kept in a field so that the radio handlers and InitDataForEdit can
			// switch it between IP-address mode and host-name mode.
			ipAddressDoc = new FsIPAddressDocument();
			txtRemoteIPAddr.setDocument(ipAddressDoc);
			jRadioIP.setSelected(true);
			
			txtLocalLCN.setDocument(new FsLCNDoc());
			txtRemoteLCN.setDocument(new FsLCNDoc());
			// Lets Enter work while focus is on the dialog itself, using the same save-or-close
			// rule as the fields.
			this.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					KeyPressed(evt);
				}
			});
			
			// This runs after pack() in initComponents, so the dialog's final size is already
			// known when it is centred.
			this.setLocationRelativeTo(getParent());

		} catch (Exception ex) {
		}

	}

	/**
	 * Puts the dialog in edit mode. nLcn becomes nLcnIndex, which saveData uses both to skip the
	 * entry being edited in its duplicate checks and to find that entry for update. strIPAddr must
	 * not be null. If it is empty, the radio buttons keep their current state.
	 */
	public void InitDataForEdit(int nLcn, String strIPAddr, int nRtLcn, String strTapName) {
		bIsAdd = false;
		nLcnIndex = nLcn;
		/* display IP Address or Host according to what is configured */
		if (strIPAddr.length() > 0)
		{
			/* detect what is specified */
			if (FsCommonStatic.IsValidIP4(strIPAddr) || FsCommonStatic.IsValidIP6(strIPAddr))
			{
				/* display only IP Address */
				jRadioIP.setSelected(true);
				jRadioName.setSelected(false);
				ipAddressDoc.setbIsIPAddress(true);;
			}else
			{
				/* only name is displayed */
				jRadioIP.setSelected(false);
				jRadioName.setSelected(true);
				ipAddressDoc.setbIsIPAddress(false);;
			}
		}
		// The text is set after the mode is chosen, so it goes into the document under the mode
		// that matches the address.
		txtRemoteIPAddr.setText( strIPAddr);
		txtLocalLCN.setText(String.valueOf(nLcn));
		txtRemoteTapName.setText(strTapName);
		txtRemoteLCN.setText(String.valueOf(nRtLcn));
		
	}
	
	private void initComponents() // GEN-BEGIN:initComponents
	{

		IPNameGroup = new ButtonGroup();
		jLabel1 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		txtRemoteTapName = new JTextField();
		cmd_Save = new JButton();
		cmd_Cancel = new JButton();
		txtLocalLCN = new JFormattedTextField();
		txtRemoteLCN = new JFormattedTextField();
		txtRemoteIPAddr = new JTextField();
		jRadioIP = new JRadioButton();
		jRadioName = new JRadioButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(false);
		// With a null layout, each component is placed only by its setBounds call, so moving a
		// widget means changing its bounds by hand.
		getContentPane().setLayout(null);

		jLabel1.setText("Local LCN "); // NOI18N
		getContentPane().add(jLabel1);
		jLabel1.setBounds(20, 20, 150, 20);

		jLabel3.setText("Remote LCN "); // NOI18N
		getContentPane().add(jLabel3);
		jLabel3.setBounds(20, 100, 150, 20);

		jLabel4.setText("Remote Interface "); // NOI18N
		getContentPane().add(jLabel4);
		jLabel4.setBounds(20, 140, 150, 20);

		txtRemoteTapName.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtRemoteTapNameKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtRemoteTapNameKeyTyped(evt);
			}
		});

		getContentPane().add(txtRemoteTapName);
		txtRemoteTapName.setBounds(205, 140, 110, 20);

		cmd_Save.setText("Save"); // NOI18N
		cmd_Save.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				cmd_SaveMouseReleased(evt);
			}
		});
		cmd_Save.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmd_SaveKeyPressed(evt);
			}
		});

		getContentPane().add(cmd_Save);
		cmd_Save.setBounds(40, 180, 100, 23);

		cmd_Cancel.setText("Cancel"); // NOI18N
		cmd_Cancel.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmd_CancelKeyPressed(evt);
			}
		});
		cmd_Cancel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				cmd_CancelMouseReleased(evt);
			}
		});

		getContentPane().add(cmd_Cancel);
		cmd_Cancel.setBounds(190, 180, 100, 23);

		txtLocalLCN.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtLocalLCNKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtLocalLCNKeyTyped(evt);
			}
		});

		getContentPane().add(txtLocalLCN);
		txtLocalLCN.setBounds(205, 20, 110, 20);

		txtRemoteLCN.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtRemoteLCNKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtRemoteLCNKeyTyped(evt);
			}
		});

		getContentPane().add(txtRemoteLCN);
		txtRemoteLCN.setBounds(205, 100, 110, 20);

		txtRemoteIPAddr.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtRemoteIPAddrKeyPressed(evt);
			}

			public void keyTyped(java.awt.event.KeyEvent evt) {
				txtRemoteIPAddrKeyTyped(evt);
			}
		});

		getContentPane().add(txtRemoteIPAddr);
		txtRemoteIPAddr.setBounds(205, 58, 110, 20);

		// Putting both radios in one ButtonGroup makes them exclusive, so exactly one of IP or
		// host-name mode is active.
		IPNameGroup.add(jRadioIP);
		jRadioIP.setText("Remote IP Address");
		jRadioIP.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jRadioIP.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jRadioIP.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioIPActionPerformed(evt);
			}
		});

		getContentPane().add(jRadioIP);
		jRadioIP.setBounds(20, 53, 170, 15);

		IPNameGroup.add(jRadioName);
		jRadioName.setText("Host Name");
		jRadioName.setActionCommand("Host Name/IPv6 Address");
		jRadioName.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		jRadioName.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jRadioName.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioNameActionPerformed(evt);
			}
		});
		getContentPane().add(jRadioName);
		jRadioName.setBounds(20, 67, 170, 20);

		pack();
	} // GEN-END:initComponents

	/**
	 * Keeps the address document's mode matched to the chosen radio; saveData reads the radio
	 * again to decide whether to check the address format.
	 */
	private void jRadioNameActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_jRadioNameActionPerformed
		ipAddressDoc.setbIsIPAddress(false);
	}// GEN-LAST:event_jRadioNameActionPerformed

	private void jRadioIPActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_jRadioIPActionPerformed
		ipAddressDoc.setbIsIPAddress(true);
	}// GEN-LAST:event_jRadioIPActionPerformed

	/**
	 * Clearing the flag makes Enter on the Cancel button close the dialog without saving, even
	 * after edits were typed.
	 */
	private void cmd_CancelKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_cmd_CancelKeyPressed
		bIsChanged = false;
		KeyPressed(evt);
	}// GEN-LAST:event_cmd_CancelKeyPressed

	/**
	 * keyTyped fires after keyPressed. Pressing Enter first with nothing typed therefore reaches
	 * KeyPressed while bIsChanged is still false, and the dialog closes.
	 */
	private void txtRemoteTapNameKeyTyped(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtRemoteTapNameKeyTyped
		bIsChanged = true;
	}// GEN-LAST:event_txtRemoteTapNameKeyTyped

	private void txtRemoteTapNameKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtRemoteTapNameKeyPressed
		KeyPressed(evt);
	}// GEN-LAST:event_txtRemoteTapNameKeyPressed

	private void txtRemoteLCNKeyTyped(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtRemoteLCNKeyTyped
		bIsChanged = true;
	}// GEN-LAST:event_txtRemoteLCNKeyTyped

	private void txtRemoteIPAddrKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtRemoteIPAddrKeyPressed
		KeyPressed(evt);
	}// GEN-LAST:event_txtRemoteIPAddrKeyPressed

	/**
	 * Setting the flag makes Enter on the Save button always try to save, even when no field was
	 * typed in.
	 */
	private void cmd_SaveKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_cmd_SaveKeyPressed
		bIsChanged = true;
		KeyPressed(evt);
	}// GEN-LAST:event_cmd_SaveKeyPressed

	private void txtRemoteLCNKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtRemoteLCNKeyPressed
		KeyPressed(evt);
	}// GEN-LAST:event_txtRemoteLCNKeyPressed

	private void txtRemoteIPAddrKeyTyped(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtRemoteIPAddrKeyTyped
		bIsChanged = true;
	}// GEN-LAST:event_txtRemoteIPAddrKeyTyped

	private void txtLocalLCNKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtLocalLCNKeyPressed
		KeyPressed(evt);

	}// GEN-LAST:event_txtLocalLCNKeyPressed

	private void txtLocalLCNKeyTyped(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_txtLocalLCNKeyTyped
		bIsChanged = true;
	}// GEN-LAST:event_txtLocalLCNKeyTyped

	/**
	 * Only Enter is acted on. If bIsChanged is true it calls saveData, which can leave the dialog
	 * open after an error. Otherwise it disposes the dialog at once.
	 */
	private void KeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_KeyPressed
		if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
			if (bIsChanged) {
				saveData();
			} else {
				dispose();
			}
		}
	}// GEN-LAST:event_KeyPressed

	private void cmd_CancelMouseReleased(java.awt.event.MouseEvent evt) { // GEN-FIRST:event_cmd_CancelMouseReleased
		dispose();
	}// GEN-LAST:event_cmd_CancelMouseReleased

	/**
	 * Saves only when FsCommonStatic.isButtonClick accepts the release event.
	 */
	private void cmd_SaveMouseReleased(java.awt.event.MouseEvent evt) { // GEN-FIRST:event_cmd_SaveMouseReleased
		
		if (FsCommonStatic.isButtonClick(evt))
			saveData();
	}// GEN-LAST:event_cmd_SaveMouseReleased

	/**
	 * The checks run in a fixed order: local LCN, remote address, remote LCN, remote interface,
	 * then duplicates. The first failure shows an error and returns, which leaves the dialog open
	 * and the list unchanged.
	 */
	private void saveData() {
		// Do a data check here
		FsmgmtConfigPanel mainFrame=FsmgmtConfigPanel.mainFrame;
		
		String strLocalLCN = FsCommonStatic.CutSpace(txtLocalLCN.getText());
		if (!FsCommonStatic.CheckNumber(strLocalLCN)) {
			JOptionPane.showMessageDialog(this, "Local LCN should be a number", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		
		
		String strRemoteIPAddr=txtRemoteIPAddr.getText().trim();
		// The pattern matches any text with a literal asterisk anywhere, and it is tested on the
		// trimmed text before CutSpace is applied.
		if (strRemoteIPAddr.matches(".*\\*.*"))
		{
			/* the IP Address of TAP cannot include * */
			JOptionPane.showMessageDialog(this, "Destination Host Name can not include *", "Error",
					JOptionPane.ERROR_MESSAGE);
			txtRemoteIPAddr.requestFocus();
			return;
		}
		strRemoteIPAddr = FsCommonStatic.CutSpace(strRemoteIPAddr);
		// This runs after CutSpace, so any input that CutSpace reduces to nothing is rejected
		// here.
		if (strRemoteIPAddr.length() < 1) {
			JOptionPane.showMessageDialog(this, "Remote IP Address should not be null", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// In host-name mode the address format is not checked, so only the asterisk and empty
		// checks apply.
		if(jRadioIP.isSelected())
		{
			/* if address is not valid, check */
			if (!FsCommonStatic.IsValidIP4(strRemoteIPAddr) && !FsCommonStatic.IsValidIP6(strRemoteIPAddr))
			{
				/* it is incorrect */
				JOptionPane.showMessageDialog(this, "The specified Remote IP Address is not valid", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}

		String strRemoteLCN = FsCommonStatic.CutSpace(txtRemoteLCN.getText());
		if (!FsCommonStatic.CheckNumber(strRemoteLCN)) {
			JOptionPane.showMessageDialog(this, "Remote LCN should be a number", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		String strRemoteTapName = txtRemoteTapName.getText().trim();
		if (strRemoteTapName.length() == 0) {
			JOptionPane.showMessageDialog(this, "Remote Interface should not be null.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Each existing entry is checked for two conflicts. In edit mode, entries whose
		// nSrcChannel equals nLcnIndex are skipped so the edited entry does not clash with itself.
		// For example, editing LCN 5 and keeping 5 passes, but changing it to 7 fails if 7 already
		// exists on this device.
		Enumeration enumPVC = FsLineCfgs.pvcData.elements();
		while (enumPVC.hasMoreElements()) {
			FsPVCData pvcDataTemp = (FsPVCData) enumPVC.nextElement();
			// The local LCN conflict counts only entries whose strDestPort equals the current
			// device name.
			if ((pvcDataTemp.nSrcChannel == Integer.parseInt(strLocalLCN))
				&& (0 == pvcDataTemp.strDestPort.compareTo(mainFrame.currentLineCfg.strDeviceName) )&&
				(bIsAdd || (pvcDataTemp.nSrcChannel != nLcnIndex))) {

				JOptionPane.showMessageDialog(this, "The same local LCN '"
								+ pvcDataTemp.nSrcChannel + "' exists", "Add PVC Error",
						JOptionPane.ERROR_MESSAGE);
				return;

			}

			// This conflict does not look at strDestPort, so it is checked across all entries. The
			// IP comparison is an exact, case-sensitive string match.
			if ((pvcDataTemp.nDestChannel == Integer.parseInt(strRemoteLCN)) 
			&& (pvcDataTemp.strDestIP.equals(strRemoteIPAddr))
			&& (0 == pvcDataTemp.strDestInterface.compareTo(strRemoteTapName) )  &&
				(bIsAdd || (pvcDataTemp.nSrcChannel != nLcnIndex))) {

				JOptionPane.showMessageDialog(this, "The same Remote LCN and Remote IP Address and Remote Interface exist. "
						+ "Remote LCN = " + pvcDataTemp.nDestChannel
						+ " Remote IP Address = "+pvcDataTemp.strDestIP + "  and Remote Interface =" + strRemoteTapName,
						"Add PVC Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}

		if (!bIsAdd) {
			// edit pvc data
			Enumeration enumPVCtemp = FsLineCfgs.pvcData.elements();
			while (enumPVCtemp.hasMoreElements()) {
				FsPVCData pvcDataTemp = (FsPVCData) enumPVCtemp.nextElement();
				// Every entry on this device whose nSrcChannel equals the original LCN is updated
				// in place; no entry is added or removed.
				if ((pvcDataTemp.nSrcChannel == nLcnIndex)
					&& (0 == pvcDataTemp.strDestPort.compareTo(mainFrame.currentLineCfg.strDeviceName))) {
					pvcDataTemp.nSrcChannel = Integer.parseInt(strLocalLCN);
					pvcDataTemp.nDestChannel = Integer.parseInt(strRemoteLCN);
					pvcDataTemp.strDestIP = strRemoteIPAddr;
					pvcDataTemp.strDestInterface = strRemoteTapName;
					pvcDataTemp.strDestPort = FsmgmtConfigPanel.mainFrame.currentLineCfg.strDeviceName;
				}
			}

		} else {

			FsPVCData pvcData = new FsPVCData();
			pvcData.nSrcChannel = Integer.parseInt(strLocalLCN);
			pvcData.strDestIP = strRemoteIPAddr;
			pvcData.nDestChannel = Integer.parseInt(strRemoteLCN);
			pvcData.strDestInterface = strRemoteTapName;
			pvcData.strDestPort = mainFrame.currentLineCfg.strDeviceName;

			// Fields this form does not edit get -1 or an empty string, and nType is fixed at 1.
			pvcData.nDestAdapter = -1;
			pvcData.nDestLine = -1;
			pvcData.nSrcAdapter = -1;
			pvcData.nSrcLine = -1;
			pvcData.strSrcPort = "";
			pvcData.strGWName = "";
			pvcData.nType  = 1;
			

			FsLineCfgs.pvcData.add(pvcData);
			

		}

		/* mark the data has been changed */
		FsmgmtConfigPanel.bChanged.setValue(true);
		this.dispose();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private ButtonGroup IPNameGroup;
	private JButton cmd_Cancel;
	private JButton cmd_Save;
	private JLabel jLabel1;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JRadioButton jRadioIP;
	private JRadioButton jRadioName;
	private JFormattedTextField txtLocalLCN;
	private JTextField txtRemoteIPAddr;
	private JFormattedTextField txtRemoteLCN;
	private JTextField txtRemoteTapName;
	// End of variables declaration//GEN-END:variables

}
