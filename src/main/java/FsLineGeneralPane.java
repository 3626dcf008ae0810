/*
 * Shows and edits the general settings of one X.25 line configuration object. The constructor
 * first builds the widgets with initComponents. It then fills the read-only port and device fields
 * by walking from the line's port to its card, binds the name and NUA fields to documents on the
 * config, and sets the combos and checkboxes from the config's fields. Each listener handler
 * writes a changed value back into that same config object and raises the static
 * FsmgmtConfigPanel.bChanged flag. Gateway mode and the card's genXOT value decide which
 * checkboxes are shown.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FsLineGeneralPane extends javax.swing.JPanel {

    private ArrayList components;
    /**
     * The line being edited, read in the constructor and written by every handler; the handlers
     * assign its fields directly, so any other holder of this object sees the edits at once.
     */
    private FsX25LineCfg	m_currentLineCfg;
    /**
     * Owning config panel, used to reach its lineCfgs collection and to rebuild the X.25 tabs when
     * the layer-2 choice changes.
     */
    private FsmgmtConfigPanel m_mainPane;

    public FsLineGeneralPane(FsX25LineCfg lineCfg, FsmgmtConfigPanel mainPane) {
	
	super();

	// Must come first, because every widget field stays null until initComponents creates it, and
	// the setText and bind calls below would throw a NullPointerException.
	initComponents();

        this.m_currentLineCfg = lineCfg;
	m_mainPane = mainPane;

        // Stays 0 when the line has no port, so an unassigned line gets the non-XOT treatment of
        // the LAPB checkbox further down.
        int genXOT = 0;
        FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
	FsCardCfg cardCfg = null;
        if (portCfg != null) {
            // Walks port to its container to its card through the parent references. For serial 7
            // and port id 2, the port text reads as the card type followed by " (7 - Port2)", and
            // the device text is devPrefix followed directly by deviceId.
            FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
            cardCfg = (FsCardCfg)portCfgs.parent;
            PortRefTxt.setText(cardCfg.cardType+" ("+
                lineCfg.serial+" - Port"+portCfg.portId()+")");
            DeviceTxt.setText(cardCfg.devPrefix+portCfg.deviceId);
            genXOT = cardCfg.genXOT;
        } else {
            PortRefTxt.setText("<unassigned>");
            DeviceTxt.setText("<unassigned>");
        }
        
	// The name and NUA fields are tied to the config's document objects instead of being filled
	// with setText; none of the handlers below copy these two values by hand.
	lineCfg.nameDoc.bind(NameTxt);

	// l2LAP 2 shows as checked and any other value as unchecked, matching the 2/1 mapping in
	// GenL2LAPBChkActionPerformed.
	GenL2LAPBChk.setSelected(lineCfg.l2LAP == 2);

	lineCfg.genNUADoc.bind(GenNUACtrl);
	// setSelectedItem fires the combo's action listener, but the handler finds the selection equal
	// to the config value and leaves the changed flag alone. A string that is not among the
	// combo's items leaves the selection as it was.
	GenCallingNUAActionComboBox.setSelectedItem(lineCfg.genCallingNUAAction);
	GenRevChargingComboBox.setSelectedItem(lineCfg.genRevCharging);
	// Only the value 1 shows as checked. setSelected on a checkbox raises no action event, so the
	// checkbox handlers do not run during loading.
	GenPermitUnkCallersChk.setSelected(lineCfg.genPermitUnkCallers == 1);
	GenClearOnResetChk.setSelected(lineCfg.genClearOnReset == 1);

	lineCfg.nameDoc.bind(NameTxt);
	GenL2LAPBChk.setSelected(lineCfg.l2LAP == 2);
	lineCfg.genNUADoc.bind(GenNUACtrl);
	GenCallingNUAActionComboBox.setSelectedItem(lineCfg.genCallingNUAAction);
	GenRevChargingComboBox.setSelectedItem(lineCfg.genRevCharging);
	GenPermitUnkCallersChk.setSelected(lineCfg.genPermitUnkCallers == 1);
	GenClearOnResetChk.setSelected(lineCfg.genClearOnReset == 1);

	// Gateway mode only hides the three checkboxes; the config values they were loaded from stay
	// as they are.
	if (FsCommonStatic.bGatewayMode) {
	    GenPermitUnkCallersChk.setVisible(false);
	    GenClearOnResetChk.setVisible(false);
	    GenL2LAPBChk.setVisible(false);
	} else {
            // For genXOT 0 the box is forced checked, shown and disabled. This is display only:
            // setSelected raises no action event, so the config's l2LAP keeps its loaded value.
            if(genXOT == 0) {
	    // non-XOT line, always LAPB
            GenL2LAPBChk.setSelected(true);
	    GenL2LAPBChk.setVisible(true);
	    GenL2LAPBChk.setEnabled(false);
            } else {
		GenL2LAPBChk.setSelected(false);
		GenL2LAPBChk.setVisible(false);
            }
	}

	// requestFocusInWindow only takes effect once the field is displayable and in a focused
	// window; setFirstFocus makes the same request and can be called after the pane is on screen.
	GenNUACtrl.requestFocusInWindow();
	FsTrace.traceln("======= GenNUACtrl get focus...");
    }


	/**
	 * Moves keyboard focus to the NUA field, logging the call through FsTrace first.
	 */
	public void setFirstFocus() {
            FsTrace.traceln(">>GenTab.setFirstFocus");
            GenNUACtrl.requestFocusInWindow();
	}

	/** This method is called from within the constructor to
  * initialize the form.
	 */
	private void initComponents() {
		// Builds the widget tree. The pane holds GPanel, which stacks GPanel1 (read-only port,
		// device and name) on row 0 and GPanel2 (NUA, combos and checkboxes) on row 1. Each child
		// gets a fresh GridBagConstraints in its own block, so no settings carry over from one
		// child to the next.
		GPanel = new JPanel();
		GPanel1 = new JPanel();
		DeviceLbl = new JLabel();
		NameLbl = new JLabel();
		NameTxt = new JTextField();
		PortReflLbl = new JLabel();
		DeviceTxt = new JTextField();
		PortRefTxt = new JTextField();
		GPanel2 = new JPanel();
		GenCallingNUAActionComboBox = new JComboBox<>();
		GenRevChargingLbl = new JLabel();
		GenRevChargingComboBox = new JComboBox<>();
		GenPermitUnkCallersChk = new JCheckBox();
		GenClearOnResetChk = new JCheckBox();
		GenCallingNUAActionLbl = new JLabel();
		GenNUALbl = new JLabel();
		GenNUACtrl = new JTextField();
		GenL2LAPBChk = new JCheckBox();

		//======== this ========
		setPreferredSize(new Dimension(500, 520));
		setLayout(new GridBagLayout());

		//======== GPanel ========
		{
			GPanel.setLayout(new GridBagLayout());

			//======== GPanel1 ========
			{
				// An empty-titled border draws the frame with no caption.
				GPanel1.setBorder(BorderFactory.createTitledBorder(""));
				GPanel1.setMinimumSize(new Dimension(325, 136));
				GPanel1.setPreferredSize(new Dimension(325, 136));
				GPanel1.setLayout(new GridBagLayout());

				//---- DeviceLbl ----
				DeviceLbl.setText("Device");
				DeviceLbl.setMaximumSize(new Dimension(100, 14));
				DeviceLbl.setPreferredSize(new Dimension(100, 14));
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 1;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel1.add(DeviceLbl, gbc);
				}

				//---- NameLbl ----
				NameLbl.setText("Line Name");
				NameLbl.setMaximumSize(new Dimension(100, 14));
				NameLbl.setMinimumSize(new Dimension(80, 14));
				NameLbl.setPreferredSize(new Dimension(100, 14));
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 2;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel1.add(NameLbl, gbc);
				}

				//---- NameTxt ----
				NameTxt.setColumns(15);
				// The name is read-only, and not opaque so it shows the panel background instead
				// of an input look.
				NameTxt.setEditable(false);
				NameTxt.setMinimumSize(new Dimension(150, 20));
				NameTxt.setOpaque(false);
				NameTxt.setPreferredSize(new Dimension(150, 20));
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 1;
					gbc.gridy = 2;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel1.add(NameTxt, gbc);
				}

				//---- PortReflLbl ----
				PortReflLbl.setText("Port");
				PortReflLbl.setMaximumSize(new Dimension(100, 14));
				PortReflLbl.setPreferredSize(new Dimension(100, 14));
				{
					// Although added last, Port sits on gridy 0, so the visible order is Port,
					// Device, Name and is set by gridy, not by the order of the add calls.
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 0;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel1.add(PortReflLbl, gbc);
				}

				//---- DeviceTxt ----
				DeviceTxt.setColumns(15);
				DeviceTxt.setEditable(false);
				DeviceTxt.setMinimumSize(new Dimension(150, 20));
				DeviceTxt.setPreferredSize(new Dimension(150, 20));
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 1;
					gbc.gridy = 1;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel1.add(DeviceTxt, gbc);
				}

				//---- PortRefTxt ----
				PortRefTxt.setColumns(15);
				PortRefTxt.setEditable(false);
				PortRefTxt.setMinimumSize(new Dimension(150, 20));
				PortRefTxt.setPreferredSize(new Dimension(150, 20));
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 1;
					gbc.gridy = 0;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel1.add(PortRefTxt, gbc);
				}
			}

			{
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridx = 0;
				gbc.gridy = 0;
				gbc.anchor = GridBagConstraints.NORTHWEST;
				gbc.weightx = 1.0;
				gbc.weighty = 1.0;
				gbc.insets = new Insets(16, 16, 16, 16);
				GPanel.add(GPanel1, gbc);
			}

			//======== GPanel2 ========
			{
				GPanel2.setBorder(BorderFactory.createTitledBorder(""));
				GPanel2.setMinimumSize(new Dimension(329, 261));
				GPanel2.setLayout(new GridBagLayout());

				//---- GenCallingNUAActionComboBox ----
				GenCallingNUAActionComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
					"Default",
					"Remove Line NUA",
					"Insert Line NUA",
					"Omit Entirely"
				}));
				// The four strings are stored verbatim in genCallingNUAAction, and the handler
				// compares them with equals, so renaming an item changes what is saved.
				GenCallingNUAActionComboBox.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						GenCallingNUAActionComboBoxActionPerformed(e);
					}
				});
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 1;
					gbc.gridy = 1;
					gbc.fill = GridBagConstraints.HORIZONTAL;
					gbc.anchor = GridBagConstraints.EAST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel2.add(GenCallingNUAActionComboBox, gbc);
				}

				//---- GenRevChargingLbl ----
				GenRevChargingLbl.setHorizontalAlignment(SwingConstants.LEFT);
				GenRevChargingLbl.setText("Reverse Charging");
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 2;
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 11, 10, 10);
					GPanel2.add(GenRevChargingLbl, gbc);
				}

				//---- GenRevChargingComboBox ----
				GenRevChargingComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
					"Accept",
					"Refuse"
				}));
				GenRevChargingComboBox.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						GenRevChargingComboBoxActionPerformed(e);
					}
				});
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 1;
					gbc.gridy = 2;
					gbc.fill = GridBagConstraints.HORIZONTAL;
					gbc.anchor = GridBagConstraints.EAST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel2.add(GenRevChargingComboBox, gbc);
				}

				//---- GenPermitUnkCallersChk ----
				GenPermitUnkCallersChk.setText("Permit Unknown Callers  ");
				GenPermitUnkCallersChk.setHorizontalTextPosition(SwingConstants.RIGHT);
				GenPermitUnkCallersChk.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						GenPermitUnkCallersChkActionPerformed(e);
					}
				});
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 3;
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 8, 10, 10);
					GPanel2.add(GenPermitUnkCallersChk, gbc);
				}

				//---- GenClearOnResetChk ----
				GenClearOnResetChk.setText("Clear Call on L3 Reset      ");
				GenClearOnResetChk.setHorizontalTextPosition(SwingConstants.RIGHT);
				GenClearOnResetChk.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						GenClearOnResetChkActionPerformed(e);
					}
				});
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 4;
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 8, 10, 10);
					GPanel2.add(GenClearOnResetChk, gbc);
				}

				//---- GenCallingNUAActionLbl ----
				GenCallingNUAActionLbl.setHorizontalAlignment(SwingConstants.LEFT);
				GenCallingNUAActionLbl.setText("Calling NUA Action");
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 1;
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 11, 10, 10);
					GPanel2.add(GenCallingNUAActionLbl, gbc);
				}

				//---- GenNUALbl ----
				GenNUALbl.setHorizontalAlignment(SwingConstants.LEFT);
				GenNUALbl.setText("Line NUA");
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 0;
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 11, 10, 10);
					GPanel2.add(GenNUALbl, gbc);
				}

				//---- GenNUACtrl ----
				GenNUACtrl.setColumns(15);
				GenNUACtrl.setText("123451234567890");
				GenNUACtrl.setMinimumSize(new Dimension(126, 20));
				// A JTextField fires property changes for many bound properties, not only for
				// text, so this handler runs often and just asks the config whether it changed.
				GenNUACtrl.addPropertyChangeListener(new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent e) {
						GenNUACtrlPropertyChanged(e);
					}
				});
				GenNUACtrl.addKeyListener(new KeyAdapter() {
					@Override
					public void keyTyped(KeyEvent e) {
						GenNUACtrlKeyTyped(e);
					}
					@Override
					public void keyReleased(KeyEvent e) {
						GenNUACtrlKeyReleased(e);
					}
				});
				{
					// gridx and gridy stay at their RELATIVE defaults, so GridBagLayout puts the
					// field just right of the previously added GenNUALbl (column 0, row 0), which
					// places it in column 1 of row 0.
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.anchor = GridBagConstraints.EAST;
					gbc.insets = new Insets(10, 10, 10, 10);
					GPanel2.add(GenNUACtrl, gbc);
				}

				//---- GenL2LAPBChk ----
				GenL2LAPBChk.setText("LAPB  ");
				// Starts disabled; the constructor then sets the final visibility, selection and
				// enabled state from gateway mode and genXOT.
				GenL2LAPBChk.setEnabled(false);
				GenL2LAPBChk.setHorizontalTextPosition(SwingConstants.RIGHT);
				GenL2LAPBChk.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						GenL2LAPBChkActionPerformed(e);
					}
				});
				{
					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 5;
					gbc.fill = GridBagConstraints.BOTH;
					gbc.anchor = GridBagConstraints.WEST;
					gbc.insets = new Insets(10, 8, 10, 10);
					GPanel2.add(GenL2LAPBChk, gbc);
				}
			}

			{
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridx = 0;
				gbc.gridy = 1;
				gbc.anchor = GridBagConstraints.NORTHWEST;
				gbc.weightx = 1.0;
				gbc.weighty = 1.0;
				gbc.insets = new Insets(0, 16, 16, 16);
				GPanel.add(GPanel2, gbc);
			}
		}
		{
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			add(GPanel, gbc);
		}
	}

    /**
     * Writes only when the selection differs from the config string, which keeps the constructor's
     * setSelectedItem call from marking the config as changed. For example, picking "Omit
     * Entirely" while the config holds "Default" sets the flag and stores "Omit Entirely".
     */
    private void GenCallingNUAActionComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_GenCallingNUAActionComboBoxActionPerformed
	
        String selected = (String)(GenCallingNUAActionComboBox.getSelectedItem());
        if (!selected.equals(m_currentLineCfg.genCallingNUAAction)) {
	    FsmgmtConfigPanel.bChanged.setValue(true);
	    
            m_currentLineCfg.genCallingNUAAction = (String)(GenCallingNUAActionComboBox.
              getSelectedItem());
        }
    }//GEN-LAST:event_GenCallingNUAActionComboBoxActionPerformed

    /**
     * Follows the same compare-then-store pattern for reverse charging, choosing between "Accept"
     * and "Refuse".
     */
    private void GenRevChargingComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_GenRevChargingComboBoxActionPerformed
        String selected = (String)(GenRevChargingComboBox.getSelectedItem());
        if (!selected.equals(m_currentLineCfg.genRevCharging)) {
	    FsmgmtConfigPanel.bChanged.setValue(true);
            m_currentLineCfg.genRevCharging = (String)(GenRevChargingComboBox.
              getSelectedItem());
        }
    }//GEN-LAST:event_GenRevChargingComboBoxActionPerformed

    /**
     * Maps the checkbox to 1 or 0. Checking the box while the config holds 0 gives 1, which
     * differs, so the flag is raised and 1 is stored; unchecking it back stores 0.
     */
    private void GenPermitUnkCallersChkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_GenPermitUnkCallersChkActionPerformed
        int permit = GenPermitUnkCallersChk.isSelected() ? 1 : 0;
	if (permit != m_currentLineCfg.genPermitUnkCallers) {
	    FsmgmtConfigPanel.bChanged.setValue(true);
            m_currentLineCfg.genPermitUnkCallers = GenPermitUnkCallersChk.
              isSelected() ? 1 : 0;
	}
    }//GEN-LAST:event_GenPermitUnkCallersChkActionPerformed

    /**
     * Follows the same 1/0 compare-then-store pattern for clearing a call on a layer-3 reset.
     */
    private void GenClearOnResetChkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_GenClearOnResetChkActionPerformed
       int clearOnReset = GenClearOnResetChk.isSelected() ? 1 : 0;
	if (clearOnReset != m_currentLineCfg.genClearOnReset) {
	    FsmgmtConfigPanel.bChanged.setValue(true);
            m_currentLineCfg.genClearOnReset = GenClearOnResetChk.isSelected()
              ? 1 : 0;
	}
    }//GEN-LAST:event_GenClearOnResetChkActionPerformed

    /**
     * Checked maps to 2 and unchecked to 1. When the value changes, the line is also passed to the
     * main pane's setupX25Tabs, so the other tabs follow the new layer-2 choice.
     */
    private void GenL2LAPBChkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_GenL2LAPBChkActionPerformed
	int l2LAP = GenL2LAPBChk.isSelected() ? 2 : 1;
	if (l2LAP != m_currentLineCfg.l2LAP) {
	    FsmgmtConfigPanel.bChanged.setValue(true);
	    m_currentLineCfg.l2LAP = l2LAP;
	    m_mainPane.setupX25Tabs(m_currentLineCfg);
	}
    }//GEN-LAST:event_GenL2LAPBChkActionPerformed

    /**
     * Checks changed() on the main pane's whole lineCfgs collection rather than on this line
     * alone, and raises the flag only if that reports true.
     */
    private void GenNUACtrlKeyTyped(KeyEvent evt) {//GEN-FIRST:event_GenNUACtrlKeyTyped
	if (m_mainPane.lineCfgs.changed()) {
            FsmgmtConfigPanel.bChanged.setValue(true);
	}
    }//GEN-LAST:event_GenNUACtrlKeyTyped

    private void GenNUACtrlPropertyChanged(PropertyChangeEvent evt) {//GEN-FIRST:event_GenNUACtrlPropertyChanged
	if (m_currentLineCfg.changed()) {
            FsmgmtConfigPanel.bChanged.setValue(true);
	}
    }//GEN-LAST:event_GenNUACtrlPropertyChanged

    /**
     * keyReleased arrives after the typed character is already in the field, unlike keyTyped, and
     * here the check is changed() on this line's config.
     */
    private void GenNUACtrlKeyReleased(KeyEvent evt) {//GEN-FIRST:event_GenNUACtrlKeyReleased
	if (m_currentLineCfg.changed()) {
            FsmgmtConfigPanel.bChanged.setValue(true);
	}
    }//GEN-LAST:event_GenNUACtrlKeyReleased


		/**
		 * Widget fields, all created in initComponents. The two combos use the raw JComboBox type,
		 * so getSelectedItem returns Object and the handlers cast it to String.
		 */
		private javax.swing.JLabel DeviceLbl;
		private javax.swing.JTextField DeviceTxt;
		private javax.swing.JPanel GPanel;
		private javax.swing.JPanel GPanel1;
		private javax.swing.JPanel GPanel2;
		private javax.swing.JComboBox GenCallingNUAActionComboBox;
		private javax.swing.JLabel GenCallingNUAActionLbl;
		private javax.swing.JCheckBox GenClearOnResetChk;
		private javax.swing.JCheckBox GenL2LAPBChk;
		private javax.swing.JTextField GenNUACtrl;
		private javax.swing.JLabel GenNUALbl;
		private javax.swing.JCheckBox GenPermitUnkCallersChk;
		private javax.swing.JComboBox GenRevChargingComboBox;
		private javax.swing.JLabel GenRevChargingLbl;
		private javax.swing.JLabel NameLbl;
		private javax.swing.JTextField NameTxt;
		private javax.swing.JTextField PortRefTxt;
		private javax.swing.JLabel PortReflLbl;

}
