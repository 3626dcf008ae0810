/*
 * Builds and runs a document-modal dialog that collects one PVC route and, after validation,
 * either appends a new FsPVCData to the shared static list FsLineCfgs.pvcData or rewrites the
 * matching entry in place. A route has a source line and channel, a destination line and channel,
 * and, only for the "XOT" destination, a remote IP address or host name, an interface name and TCP
 * keep-alive timers. The constructor fills the line lists from the main frame's line
 * configurations and binds Escape to close and Enter to OKKeyPressed. To edit an existing route,
 * callers call InitDataForEdit after construction; it switches the dialog out of add mode and
 * snapshots the original values. saveData runs its checks in a fixed order, stops at the first
 * failure with an error box, and on success sets FsmgmtConfigPanel.bChanged and disposes the
 * dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Enumeration;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * Form state lives in instance fields shared by the constructor, InitDataForEdit, setTextEditable
 * and saveData; the static fsAppletJPVCAddDialog refers to the most recently constructed instance.
 */
public class FsPVCAddDialog extends JDialog {
    
    /** Creates new form FsPVCAddDialog */
    public FsPVCAddDialog(java.awt.Frame parent, boolean modal) {
        // The owner is the window that encloses FsmgmtApplet.pAppletParent, not the parent
        // argument, and DOCUMENT_MODAL blocks input only to that window's document while the
        // dialog is open.
        super(SwingUtilities.getWindowAncestor(FsmgmtApplet.pAppletParent),ModalityType.DOCUMENT_MODAL);
        // Must run first: every statement below uses widgets that initComponents creates.
        initComponents();
        
        try {
            // Start in add mode with nothing typed; InitDataForEdit later flips bIsAdd to false
            // and sets nLcnIndex to the edited source channel.
            bIsChanged = false;
            bIsAdd = true;
            nLcnIndex = -1;
            // Kept in a field so the radio-button handlers and setTextEditable can switch the same
            // document between IP-address and host-name mode through setbIsIPAddress.
            ipAddressDoc = new FsIPAddressDocument();
            txtRemoteIPAddr.setDocument(ipAddressDoc);
            
            txtLocalLCN.setDocument(new FsLCNDoc());
            txtRemoteLCN.setDocument(new FsLCNDoc());
            // A key pressed while the dialog itself has focus goes through KeyPressed, so Enter or
            // Space acts as OK.
            addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    KeyPressed(evt);
                }
            });
            
            // Only lines whose type is FsX25LineCfg.LIFE_TYPE are offered, and each qualifying
            // name goes into both the source and destination lists in the same order.
            Enumeration enumLines = FsmgmtConfigPanel.mainFrame.lineCfgs.lineCfgs.elements();
            int i = 0;
            while (enumLines.hasMoreElements()) {
                FsLineCfg lineCfgTemp = (FsLineCfg) enumLines.nextElement();
                if (lineCfgTemp.lineType == FsX25LineCfg.LIFE_TYPE) {
                    comb_SrcLine.addItem(lineCfgTemp.nameDoc.getStringValue());
                    // Adding the first item to the empty destination combo selects it, which fires
                    // comb_DestLineItemStateChanged and runs setTextEditable for that line.
                    comb_DestLine.addItem(lineCfgTemp.nameDoc.getStringValue());
                    i++;
                }
            }
            
            // "XOT" is offered only as a destination and is always the last entry; choosing it is
            // what enables the IP, interface and keep-alive controls.
            comb_DestLine.addItem("XOT");
            // Passing a name other than "XOT" forces the non-XOT branch, so the dialog opens with
            // the remote IP and interface fields cleared and locked, whatever the first
            // destination fired above.
            setTextEditable(false, " ");
            fsAppletJPVCAddDialog = this;
            
        } catch (Exception ex) {
        }
        
        // The help set must be loaded before the next line, because the help button's tracker is
        // built from fsjpvcAddDialogHS.
        initJpvcAddDialogHelp();
        cmd_pvcAddHelp.addActionListener(new CSH.DisplayHelpAfterTracking(
                fsjpvcAddDialogHS, "javax.help.SecondaryWindow", null));
        // Both key bindings use WHEN_IN_FOCUSED_WINDOW on the root pane, so they work no matter
        // which child component has focus.
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        KeyStroke ok = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
        Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                escape, "ESCAPE");
        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
        Action OkAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Enter goes through OKKeyPressed, so it saves only when bIsChanged is set and
                // otherwise just closes.
                OKKeyPressed();
            }
        }; 
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ok, "ENTER");
        this.getRootPane().getActionMap().put("ENTER", OkAction);

        // The interface name is capped at 30 characters by FsLengthLimitedDocument.
        txtRemoteTapName.setDocument(new FsLengthLimitedDocument(30));
        // The document is installed before the default text is set, so "128" passes through
        // ForwardSizeDocument.insertString, which then disables the Set Default button because the
        // text equals 128.
        txt_FwdSize.setDocument(new ForwardSizeDocument());
        txt_FwdSize.setText("128");
        // Defaults of 60, 10 and 5 match the values the spinner change listeners restore when a
        // value drops to zero or below.
        jSpinner_idleTimer.setValue(new Integer(60));
        jSpinner_probeInterval.setValue(new Integer(10));
        jSpinner_probeCount.setValue(new Integer(5));
        // Selecting the checkbox fires its item listener, which calls enableTCPKeepAlive and sets
        // the three spinners' enabled state to match the checkbox.
        jCheckBox_keepAliveTimer.setSelected(true);
    }
    
    /**
     * Switches the dialog to edit mode and loads one existing route; strIPAddr must not be null
     * because its length is read below. The eleven nOriginal and strOriginal fields are what
     * saveData compares against to detect "no change" and to find the stored entry by source line
     * and channel.
     */
    public void InitDataForEdit(String strSrcPort, int nLcn, String strDestPort, int nRtLcn,
            String strIPAddr, String strTapName, int nFwdSize, int nKeepAlive, int nIdleTimer, int nProbeInterval, int nProbeCount) {
        bIsAdd = false;
        nLcnIndex = nLcn;
        strSrcLogicalLine = strSrcPort;
        strOriginalSrcPort = strSrcPort;
        nOriginalSrcChannel = nLcn;
        strOriginalDestPort = strDestPort;
        nOriginalDestChannel = nRtLcn;
        strOriginalDestIP = strIPAddr;
        strOriginalDestInter = strTapName;
        nOriginalFwdSize = nFwdSize;
        nOriginalKeepAlive = nKeepAlive;
        nOriginalIdleTimer = nIdleTimer;
        nOriginalProbeInterval = nProbeInterval;
        nOriginalProbeCount = nProbeCount;
        
        // The LCN text goes through FsLCNDoc, and the interface name is set before the destination
        // combo changes below.
        txtLocalLCN.setText(String.valueOf(nLcn));
        txtRemoteTapName.setText(strTapName);
        txtRemoteLCN.setText(String.valueOf(nRtLcn));
        
        comb_SrcLine.setSelectedItem(strSrcPort);
        // If this changes the destination selection, comb_DestLineItemStateChanged runs; for a
        // non-XOT line that clears the IP and interface text set above. If the item is already
        // selected, no event fires and the fields keep their text.
        comb_DestLine.setSelectedItem(strDestPort);
        
        // setText replaces the content through ForwardSizeDocument, so only an all-digit value of
        // at most 4 digits shows: 4096 appears, while 65536 is rejected and leaves the field
        // empty.
        txt_FwdSize.setText(String.valueOf(nFwdSize));
        // Spinner values of zero or below are reset by their change listeners to 60, 10 and 5.
        jSpinner_idleTimer.setValue(new Integer(nIdleTimer));
        jSpinner_probeInterval.setValue(new Integer(nProbeInterval));
        jSpinner_probeCount.setValue(new Integer(nProbeCount));
        // Any nonzero keep-alive value counts as on; saveData later writes it back as 1 or 0.
        if (nKeepAlive == 0) {
            jCheckBox_keepAliveTimer.setSelected(false);
        } else {
            jCheckBox_keepAliveTimer.setSelected(true);
        }

        // With an empty address, the radio state left by the combo event stays. Otherwise a valid
        // IPv4 or IPv6 literal selects IP mode and anything else selects host-name mode, and the
        // mode is set before the text is inserted so ipAddressDoc already knows how to treat it.
        if(strIPAddr.length() > 0 ){
            if(FsCommonStatic.IsValidIP4(strIPAddr) || FsCommonStatic.IsValidIP6(strIPAddr)){
                setTextEditable(true, strDestPort);
            }else {
                setTextEditable(false, strDestPort);
            }
            txtRemoteIPAddr.setText(strIPAddr);
        }
    }
    
    /**
     * Applies the XOT-only rules to the dependent controls. bIPAddr matters only when strLineName
     * is "XOT", where it picks which radio button is selected and the matching ipAddressDoc mode;
     * for any other line the IP and interface texts are also cleared.
     */
    private void setTextEditable(boolean bIPAddr, String strLineName) {
        //When select XOT destPort,Dest Addr Type and Dest Host IP should be editable otherwise they should be non-editable
        if (strLineName.compareTo("XOT") == 0) {
            txtRemoteIPAddr.setEditable(true);
            
            jLabelRemoteTapName.setEnabled(true);
            txtRemoteTapName.setEditable(true);
            
            jRadioIP.setEnabled(true);
            jRadioName.setEnabled(true);
            if (bIPAddr) {
                jRadioIP.setSelected(true);
                jRadioName.setSelected(false);
                ipAddressDoc.setbIsIPAddress(true);
            } else {
                jRadioIP.setSelected(false);
                jRadioName.setSelected(true);
                ipAddressDoc.setbIsIPAddress(false);
            }    
            //XOT TCP Keep Alive
            jCheckBox_keepAliveTimer.setEnabled(true);
            // Within XOT, the three spinners follow the checkbox: checked enables them, unchecked
            // disables them.
            if(jCheckBox_keepAliveTimer.isSelected()) {
                jSpinner_idleTimer.setEnabled(true);
                jSpinner_probeInterval.setEnabled(true);
                jSpinner_probeCount.setEnabled(true);
            } else {
                jSpinner_idleTimer.setEnabled(false);
                jSpinner_probeInterval.setEnabled(false);
                jSpinner_probeCount.setEnabled(false);
            }                
        } else {
            // Clearing the text here means a non-XOT route always saves an empty destination IP
            // and interface.
            txtRemoteIPAddr.setEditable(false);
            txtRemoteIPAddr.setText("");
            
            //Processing the TapName controls
            jLabelRemoteTapName.setEnabled(false);
            txtRemoteTapName.setEditable(false);
            txtRemoteTapName.setText("");
            
            jRadioIP.setEnabled(false);
            jRadioName.setEnabled(false);

            // set both radio buttons to NOT selected.
            jRadioIP.setSelected(false);
            jRadioName.setSelected(false);

            //XOT TCP Keep Alive
            jCheckBox_keepAliveTimer.setEnabled(false);
            // The spinners are disabled after the checkbox on purpose: disabling the checkbox
            // fires its property listener, and enableTCPKeepAlive would re-enable them if it is
            // checked. Doing it in this order leaves them disabled.
            jSpinner_idleTimer.setEnabled(false);
            jSpinner_probeInterval.setEnabled(false);
            jSpinner_probeCount.setEnabled(false);
        }
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        IPNameGroup = new javax.swing.ButtonGroup();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jButtonResetForwardSize = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        comb_DestLine = new javax.swing.JComboBox();
        txt_FwdSize = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabelRemoteTapName = new javax.swing.JLabel();
        txtRemoteTapName = new javax.swing.JTextField();
        txtLocalLCN = new javax.swing.JFormattedTextField();
        txtRemoteLCN = new javax.swing.JFormattedTextField();
        txtRemoteIPAddr = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jRadioIP = new javax.swing.JRadioButton();
        jRadioName = new javax.swing.JRadioButton();
        comb_SrcLine = new javax.swing.JComboBox();
        jPanel3 = new javax.swing.JPanel();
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
        cmd_Save = new javax.swing.JButton();
        cmd_Cancel = new javax.swing.JButton();
        cmd_pvcAddHelp = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        // Null layouts are used on the content pane and on both panels, so every component is
        // placed only by its setBounds call.
        getContentPane().setLayout(null);

        jScrollPane1.setPreferredSize(new java.awt.Dimension(390, 430));
        // The inner panel is 500 pixels tall but the scroll pane is bounded to 330, so the
        // keep-alive group, placed at y=300 with height 160 and ending at 460, is reached by
        // scrolling.
        jPanel1.setPreferredSize(new java.awt.Dimension(360, 500));
        jPanel1.setLayout(null);

        jButtonResetForwardSize.setText("Set Default");
        jButtonResetForwardSize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonResetForwardSizeActionPerformed(evt);
            }
        });

        jPanel1.add(jButtonResetForwardSize);
        jButtonResetForwardSize.setBounds(242, 270, 87, 20);

        jLabel2.setText("Forwarding Size");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(25, 270, 120, 14);

        comb_DestLine.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comb_DestLineItemStateChanged(evt);
            }
        });

        jPanel1.add(comb_DestLine);
        comb_DestLine.setBounds(188, 110, 160, 20);

        jPanel1.add(txt_FwdSize);
        txt_FwdSize.setBounds(188, 270, 50, 20);

        jLabel1.setText("Source Channel ");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(25, 70, 150, 20);

        jLabel3.setText("Destination Channel");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(25, 148, 150, 20);

        jLabelRemoteTapName.setText("Destination Interface ");
        jPanel1.add(jLabelRemoteTapName);
        jLabelRemoteTapName.setBounds(25, 238, 150, 20);

        txtRemoteTapName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRemoteTapNameKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtRemoteTapNameKeyTyped(evt);
            }
        });

        jPanel1.add(txtRemoteTapName);
        txtRemoteTapName.setBounds(188, 238, 160, 20);

        txtLocalLCN.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtLocalLCNKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtLocalLCNKeyTyped(evt);
            }
        });

        jPanel1.add(txtLocalLCN);
        txtLocalLCN.setBounds(188, 70, 160, 20);

        txtRemoteLCN.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRemoteLCNKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtRemoteLCNKeyTyped(evt);
            }
        });

        jPanel1.add(txtRemoteLCN);
        txtRemoteLCN.setBounds(188, 148, 160, 20);

        // Tab order runs IP radio, then host-name radio, then the address field, then the
        // interface field.
        txtRemoteIPAddr.setNextFocusableComponent(txtRemoteTapName);
        txtRemoteIPAddr.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRemoteIPAddrKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtRemoteIPAddrKeyTyped(evt);
            }
        });

        jPanel1.add(txtRemoteIPAddr);
        txtRemoteIPAddr.setBounds(190, 190, 160, 20);

        jLabel5.setText("Destination Line");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(25, 110, 150, 20);

        jLabel6.setText("Source Line");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(25, 30, 150, 20);

        // Grouping the two radio buttons means a user click selects one and deselects the other.
        IPNameGroup.add(jRadioIP);
        jRadioIP.setText("Destination IP Address");
        jRadioIP.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioIP.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioIP.setNextFocusableComponent(jRadioName);
        jRadioIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioIPActionPerformed(evt);
            }
        });

        jPanel1.add(jRadioIP);
        jRadioIP.setBounds(20, 180, 160, 15);

        IPNameGroup.add(jRadioName);
        jRadioName.setText("Destination Host Name");
        jRadioName.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioName.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioName.setNextFocusableComponent(txtRemoteIPAddr);
        jRadioName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioNameActionPerformed(evt);
            }
        });

        jPanel1.add(jRadioName);
        jRadioName.setBounds(20, 200, 150, 15);

        jPanel1.add(comb_SrcLine);
        comb_SrcLine.setBounds(188, 30, 160, 20);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("TCP Keep Alives"));
        jPanel3.setLayout(null);

        jLabel10.setText("Keep Alive Timer");
        jPanel3.add(jLabel10);
        jLabel10.setBounds(20, 30, 130, 20);

        jLabel12.setText("Idle Timer");
        jPanel3.add(jLabel12);
        jLabel12.setBounds(20, 60, 100, 20);

        jLabel15.setText("Probe Interval");
        jPanel3.add(jLabel15);
        jLabel15.setBounds(20, 90, 130, 20);

        jLabel20.setText("Probe Count");
        jPanel3.add(jLabel20);
        jLabel20.setBounds(20, 120, 120, 20);

        // Both the item listener and the property listener call enableTCPKeepAlive, so the
        // spinners are re-synced on a check toggle and also on property changes such as setEnabled
        // from setTextEditable.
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

        jPanel3.add(jCheckBox_keepAliveTimer);
        jCheckBox_keepAliveTimer.setBounds(170, 30, 85, 23);

        jSpinner_idleTimer.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner_idleTimerStateChanged(evt);
            }
        });

        jPanel3.add(jSpinner_idleTimer);
        jSpinner_idleTimer.setBounds(173, 60, 90, 20);

        jSpinner_probeInterval.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner_probeIntervalStateChanged(evt);
            }
        });

        jPanel3.add(jSpinner_probeInterval);
        jSpinner_probeInterval.setBounds(173, 90, 90, 20);

        jSpinner_probeCount.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner_probeCountStateChanged(evt);
            }
        });

        jPanel3.add(jSpinner_probeCount);
        jSpinner_probeCount.setBounds(173, 120, 90, 20);

        jLabel21.setText("sec");
        jPanel3.add(jLabel21);
        jLabel21.setBounds(270, 90, 40, 20);

        jLabel22.setText("sec");
        jPanel3.add(jLabel22);
        jLabel22.setBounds(270, 60, 40, 20);

        jPanel1.add(jPanel3);
        jPanel3.setBounds(15, 300, 340, 160);

        jScrollPane1.setViewportView(jPanel1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(0, 0, 390, 330);

        cmd_Save.setText("OK");
        // A mouse release on OK goes to saveData directly, ignoring bIsChanged; keys on OK go
        // through cmd_SaveKeyPressed instead.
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
        cmd_Save.setBounds(50, 350, 70, 23);

        cmd_Cancel.setText("Cancel");
        cmd_Cancel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cmd_CancelMouseReleased(evt);
            }
        });

        cmd_Cancel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmd_CancelKeyPressed(evt);
            }
        });

        getContentPane().add(cmd_Cancel);
        cmd_Cancel.setBounds(160, 350, 80, 23);

        cmd_pvcAddHelp.setText("Help");
        getContentPane().add(cmd_pvcAddHelp);
        cmd_pvcAddHelp.setBounds(280, 350, 70, 23);

        pack();
    }//GEN-END:initComponents
    
    private void jRadioNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioNameActionPerformed
        // Only the document's mode changes here; text already in the field is left as it is.
        ipAddressDoc.setbIsIPAddress(false);
        
    }//GEN-LAST:event_jRadioNameActionPerformed
    
    private void jRadioIPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioIPActionPerformed
        ipAddressDoc.setbIsIPAddress(true);
        
    }//GEN-LAST:event_jRadioIPActionPerformed
    
    private void cmd_CancelKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmd_CancelKeyPressed
        // Clearing bIsChanged first means Enter or Space on Cancel reaches OKKeyPressed, which
        // then disposes without saving.
        bIsChanged = false;
        KeyPressed(evt);
    }//GEN-LAST:event_cmd_CancelKeyPressed
    
    private void txtRemoteTapNameKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemoteTapNameKeyTyped
        // Any character typed into one of the four text fields marks the form changed, which lets
        // Enter save.
        bIsChanged = true;
    }//GEN-LAST:event_txtRemoteTapNameKeyTyped
    
    private void txtRemoteTapNameKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemoteTapNameKeyPressed
        KeyPressed(evt);
        
    }//GEN-LAST:event_txtRemoteTapNameKeyPressed
    
    private void txtRemoteLCNKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemoteLCNKeyTyped
        bIsChanged = true;
    }//GEN-LAST:event_txtRemoteLCNKeyTyped
    
    private void txtRemoteIPAddrKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemoteIPAddrKeyPressed
        KeyPressed(evt);
    }//GEN-LAST:event_txtRemoteIPAddrKeyPressed
    
    private void cmd_SaveKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmd_SaveKeyPressed
        // Setting bIsChanged first means Enter or Space on OK always runs saveData.
        bIsChanged = true;
        KeyPressed(evt);
        
        
    }//GEN-LAST:event_cmd_SaveKeyPressed
    
    private void txtRemoteLCNKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemoteLCNKeyPressed
        KeyPressed(evt);
    }//GEN-LAST:event_txtRemoteLCNKeyPressed
    
    private void txtRemoteIPAddrKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRemoteIPAddrKeyTyped
        bIsChanged = true;
    }//GEN-LAST:event_txtRemoteIPAddrKeyTyped
    
    private void txtLocalLCNKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLocalLCNKeyPressed
        KeyPressed(evt);
    }//GEN-LAST:event_txtLocalLCNKeyPressed
    
    private void txtLocalLCNKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLocalLCNKeyTyped
        bIsChanged = true;
    }//GEN-LAST:event_txtLocalLCNKeyTyped
    
    private void cmd_CancelMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmd_CancelMouseReleased
        // Closing by Cancel writes nothing to FsLineCfgs.pvcData.
        dispose();
    }//GEN-LAST:event_cmd_CancelMouseReleased
    
    /**
     * Returns false and shows an error at the first existing PVC that clashes, otherwise true. The
     * checks are: the source line and channel are already used as a source or as a destination,
     * the same destination channel, IP, port and interface already exist, or the destination line
     * and channel are another route's source unless the destination is XOT. Both LCN strings must
     * be numeric, since each is parsed with Integer.parseInt on every element.
     */
    private boolean checkLLCombination(String strSrcLineName, String strSourceLCN,
            String strDestLineName, String strDestinationLCN, String strRemoteIPAddr, String strRemoteTapName) {
        Enumeration enumPVC = FsLineCfgs.pvcData.elements();
        while (enumPVC.hasMoreElements()) {
            FsPVCData pvcDataTemp = (FsPVCData) enumPVC.nextElement();
            if (pvcDataTemp.nSrcChannel == Integer.parseInt(strSourceLCN)
                    && 0 == pvcDataTemp.strSrcLineName.compareTo(strSrcLineName)) {
                if (pvcDataTemp.nSrcChannel == Integer.parseInt(strSourceLCN)
                        && pvcDataTemp.strSrcLineName.compareTo(strSrcLineName) == 0) {
                    JOptionPane.showMessageDialog(this, "Source Line = "
                            + strSrcLineName + "\n and Source Channel = "
                            + pvcDataTemp.nSrcChannel + " already exists.", "Add PVC Error",
                            JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            } else if (pvcDataTemp.nDestChannel == Integer.parseInt(strSourceLCN)
                    && 0 == pvcDataTemp.strDestLineName.compareTo(strSrcLineName)) {
                JOptionPane.showMessageDialog(this, "Line = "
                        + pvcDataTemp.nDestChannel + "\n Channel = "
                        + pvcDataTemp.strDestLineName + " is already used.", "Add PVC Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (pvcDataTemp.nDestChannel == Integer.parseInt(strDestinationLCN)
                    && pvcDataTemp.strDestIP.equals(strRemoteIPAddr)
                    && 0 == pvcDataTemp.strDestPort.compareTo(strDestLineName)
                    && 0 == pvcDataTemp.strDestInterface.compareTo(strRemoteTapName) ) {
                        JOptionPane.showMessageDialog(this, "Desination Line = "
                        + strDestLineName + "\n and Destination channel = "
                        + pvcDataTemp.nDestChannel + "\n and Destination IP = "
                        + pvcDataTemp.strDestIP + "\n and Destiation Interface = "
                        +strRemoteTapName + "  already exist", "Add PVC Error",
                            JOptionPane.ERROR_MESSAGE);
                        return false;
            } 
            if (pvcDataTemp.nSrcChannel == Integer.parseInt(strDestinationLCN)
                    && pvcDataTemp.strSrcLineName.compareTo(strDestLineName) == 0
                    && strDestLineName.compareTo("XOT") != 0) {
                        JOptionPane.showMessageDialog(this, "Line = "
                        + pvcDataTemp.nSrcChannel + "\n and Channel = "
                        + pvcDataTemp.strSrcLineName + " is already used.", "Add PVC Error",
                            JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        return true;
    }
    
    /**
     * Validates the form in a fixed order and stops at the first failure, focusing the offending
     * field where it can: numeric LCNs, known lines, channel ranges, gateway-host occupancy, XOT
     * address and interface, forward size, timers, then clashes with the stored PVCs. It then
     * writes the route and closes the dialog.
     */
    private void saveData() {
        FsmgmtConfigPanel mainFrame = FsmgmtConfigPanel.mainFrame;
        //Check source local lcn
        String strSourceLCN = FsCommonStatic.CutSpace(txtLocalLCN.getText());
        // The numeric checks come first because the Integer.valueOf and parseInt calls further
        // down assume the LCN text is a number.
        if ((!FsCommonStatic.CheckNumber(strSourceLCN))) {
            JOptionPane.showMessageDialog(this, "Source Channel should be a number", "Error",
                    JOptionPane.ERROR_MESSAGE);
            txtLocalLCN.requestFocus();
            return;
        }
        
        //Check destination remote lcn
        String strDestinationLCN = FsCommonStatic.CutSpace(txtRemoteLCN.getText());
        if ((!FsCommonStatic.CheckNumber(strDestinationLCN))) {
            JOptionPane.showMessageDialog(this, "Destination Channel should be a number", "Error",
                    JOptionPane.ERROR_MESSAGE);
            txtRemoteLCN.requestFocus();
            return;
        }
        
        String strSrcLineName = (String) comb_SrcLine.getSelectedItem();
        String strDestLineName = (String) comb_DestLine.getSelectedItem();
        // The source must resolve to a configured line, because its adapter, line number, device
        // name and PVC channel range are all read below.
        FsX25LineCfg lineCfg = FsmgmtConfigPanel.mainFrame.findLineCfg(strSrcLineName);
        if (lineCfg == null) {
            JOptionPane.showMessageDialog(this, "Cannot find the line whose line Name is "
                    + strSrcLineName + ". ", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
            return;
        } // if lineCfg == null
        
        FsX25LineCfg dstLineCfg = FsmgmtConfigPanel.mainFrame.findLineCfg(strDestLineName);
        // A missing destination configuration is acceptable only for "XOT", which has no line
        // entry; dstLineCfg stays null on that path and is read only in the non-XOT branches.
        if(dstLineCfg == null )
        {
            if (strDestLineName.compareTo("XOT") != 0)
            {
                JOptionPane.showMessageDialog(this, "Cannot find the line whose line Name is "
                                    + strDestLineName + ". ", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
            return;
            }
            
        }
        
        int localLCN = Integer.valueOf(txtLocalLCN.getText().trim()).intValue();
        // The valid source range is lowest through lowest+count-1; for example, lowest 1 and count
        // 32 gives 1-32. A negative result is clamped to 0 for the message, and a count of 0 is
        // rejected next anyway.
        int maxChan = lineCfg.l3PVCLowestChanDoc.getIntValue()
        + lineCfg.l3PVCChanCountDoc.getIntValue() - 1;
        if (maxChan < 0){
            maxChan = 0;
        }
        if (lineCfg.l3PVCChanCountDoc.getIntValue() == 0) {
            JOptionPane.showMessageDialog(this, "No PVC channels defined for "+strSrcLineName, "Add PVC Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (localLCN < lineCfg.l3PVCLowestChanDoc.getIntValue()
        || localLCN > maxChan) {
            JOptionPane.showMessageDialog(this, "Source Channel should be "
            + lineCfg.l3PVCLowestChanDoc.getIntValue() + "-" + maxChan,
            "Add PVC Error", JOptionPane.ERROR_MESSAGE);
            txtLocalLCN.requestFocus();
            return;
        }
        
        int remoteLCN = Integer.valueOf(txtRemoteLCN.getText().trim()).intValue();
        // An XOT destination has no line configuration, so only an upper limit of 4095, the
        // largest 12-bit logical channel number, is applied.
        if (strDestLineName.equals("XOT")){
            if (remoteLCN > 4095){
                JOptionPane.showMessageDialog(this, "Dest Channel should not beyond 4095.", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
                txtRemoteLCN.requestFocus();
                return;
            }
        } else {
            // A non-XOT destination is bounded by its own line's PVC range, computed the same way
            // as the source range.
            maxChan = dstLineCfg.l3PVCLowestChanDoc.getIntValue()
            + dstLineCfg.l3PVCChanCountDoc.getIntValue() - 1;
            if (maxChan < 0){
                maxChan = 0;
            }
            if (dstLineCfg.l3PVCChanCountDoc.getIntValue() == 0) {
                JOptionPane.showMessageDialog(this, "No PVC channels defined for "+strDestLineName, "Add PVC Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            if (remoteLCN < dstLineCfg.l3PVCLowestChanDoc.getIntValue() || remoteLCN > maxChan) {
                JOptionPane.showMessageDialog(this, "Dest Channel should be "
                + dstLineCfg.l3PVCLowestChanDoc.getIntValue() + "-" + maxChan,
                "Add PVC Error", JOptionPane.ERROR_MESSAGE);
                txtRemoteLCN.requestFocus();
                return;
            }
        }
        
        int nSrcAdapter = lineCfg.netbAdptDoc.getIntValue();
        int nSrcLine = lineCfg.netbLineDoc.getIntValue();
        String strSrcDeviceName = lineCfg.strDeviceName;
        int nDestLine = 0;
        int nDestAdapter;
        String strDestDeviceName;
        // An XOT destination has no adapter of its own, so its adapter number is the source
        // adapter plus 64 (source adapter 2 gives 66), its line stays 0, and its device name is
        // "XOT".
        if(strDestLineName.compareTo("XOT") == 0) {
            nDestAdapter = nSrcAdapter + 64;
            strDestDeviceName = "XOT";
        } else {
            nDestAdapter = dstLineCfg.netbAdptDoc.getIntValue();
            nDestLine = dstLineCfg.netbLineDoc.getIntValue();
            strDestDeviceName = dstLineCfg.strDeviceName;
        }
        
        
        // isPvcChannelDuplicate returning anything non-null means the adapter and channel pair is
        // already held in the gateway host configuration, so the route is refused.
        if(FsmgmtConfigPanel.mainFrame.lineCfgs.m_GwHostCfgs.isPvcChannelDuplicate(
                                                            nSrcAdapter, localLCN) != null) {
            JOptionPane.showMessageDialog(this,
                    "Source channel " + localLCN + " has been occupied", "Error",
                    JOptionPane.ERROR_MESSAGE);
            txtLocalLCN.requestFocus();
            return;
        }
        
        if(FsmgmtConfigPanel.mainFrame.lineCfgs.m_GwHostCfgs.isPvcChannelDuplicate(
                                                            nDestAdapter, remoteLCN) != null) {
            JOptionPane.showMessageDialog(this,
                    "Destination channel " + remoteLCN + " has been occupied", "Error",
                    JOptionPane.ERROR_MESSAGE);
            txtRemoteLCN.requestFocus();
            return;
        }
        
        String strRemoteIPAddr = txtRemoteIPAddr.getText().trim();
        // Rejects an address or host name that contains an asterisk anywhere, before spaces are
        // cut from it.
        if (strRemoteIPAddr.matches(".*\\*.*")){
            JOptionPane.showMessageDialog(this, "Destination Host Name can not include *", "Error",
                    JOptionPane.ERROR_MESSAGE);
            txtRemoteIPAddr.requestFocus();
            return;
        }
        
        strRemoteIPAddr = FsCommonStatic.CutSpace(strRemoteIPAddr);
        String strRemoteTapName = txtRemoteTapName.getText().trim();
        // For XOT an address is required, it must be a valid IPv4 or IPv6 literal when the IP
        // radio is selected, and an interface name is required. Host names are not checked beyond
        // the asterisk test.
        if(strDestLineName.compareTo("XOT") == 0 ){
            if (strRemoteIPAddr.length() < 1 ){
                JOptionPane.showMessageDialog(this, jRadioIP.isSelected() ? "Destination IP should not be null": "Destination Host Name should not be null", "Error",
                        JOptionPane.ERROR_MESSAGE);
                txtRemoteIPAddr.requestFocus();
                return;
            }else if (jRadioIP.isSelected()
                    && !FsCommonStatic.IsValidIP4(strRemoteIPAddr)
                    && !FsCommonStatic.IsValidIP6(strRemoteIPAddr)){
                JOptionPane.showMessageDialog(this, "The specified Destination IP address is not valid.", "Error", JOptionPane.ERROR_MESSAGE);
                txtRemoteIPAddr.requestFocus();
                return;
            }
            if (strRemoteTapName.length() == 0) {
                JOptionPane.showMessageDialog(this, "Destination Interface should not be null.", "Error", JOptionPane.ERROR_MESSAGE);
                txtRemoteTapName.requestFocus();
                return;
            }
        } else if (0 == strSourceLCN.compareTo(strDestinationLCN) && strSrcLineName.compareTo(strDestLineName) == 0) {
            JOptionPane.showMessageDialog(this, "Source and dest LCN must be different.", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
            txtLocalLCN.requestFocus();
            return;
        } 
        
        // The document limits this field to at most 4 digits, so a successful parse gives 0-9999;
        // an empty field throws NumberFormatException and is reported.
        int nFwdSize = 128;
        try {
            nFwdSize = Integer.parseInt(txt_FwdSize.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Invalid Forward Size", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
            txt_FwdSize.requestFocus();
            return;
        }
        
        // The checkbox is stored as 1 when checked and 0 when not, matching the nonzero test in
        // InitDataForEdit.
        int keepAliveTimer = 0;
        if (jCheckBox_keepAliveTimer.isSelected()) {
            keepAliveTimer = 1;
        } else {
            keepAliveTimer = 0;
        }
        
        // Each spinner value is read through toString and parsed; a negative value is turned into
        // a NumberFormatException so it shares the error path, while zero is accepted here.
        int idleTimer = -1;
        String strTmp = jSpinner_idleTimer.getValue().toString().trim();
        try {
            idleTimer = Integer.parseInt(strTmp);
            if (idleTimer < 0) {
                throw (new NumberFormatException());
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Invalid IdleTimeout", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
            jSpinner_idleTimer.requestFocus();
            return;
        }
        
        int probeInterval = -1;
        strTmp = jSpinner_probeInterval.getValue().toString().trim();
        try {
            probeInterval = Integer.parseInt(strTmp);
            if (probeInterval < 0) {
                throw (new NumberFormatException());
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Invalid ProbeInterval", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
            jSpinner_probeInterval.requestFocus();
            return;
        }
        
        int probeCount = -1;
        strTmp = jSpinner_probeCount.getValue().toString().trim();
        try {
            probeCount = Integer.parseInt(strTmp);
            if (probeCount < 0) {
                throw (new NumberFormatException());
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Invalid ProbeCount", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
            jSpinner_probeCount.requestFocus();
            return;
        }
        
        // bDestIPAddr is true only when the text is a valid IPv4 or IPv6 literal; an empty value
        // or a host name gives false, regardless of which radio button is selected.
        boolean bTempFlagForDestIP = true;
        if( strRemoteIPAddr.isEmpty() ) {
            bTempFlagForDestIP = false;
        } else {
            if (FsCommonStatic.IsValidIP4(strRemoteIPAddr)
                    || FsCommonStatic.IsValidIP6(strRemoteIPAddr)) {
                bTempFlagForDestIP = true;
            } else {
                bTempFlagForDestIP = false;
            }
        }
        FsPVCData fsPVCDateTemporary = null;
        int indexOfVector = -1;
        if (!(bIsAdd)) {
            // If all eleven values equal the snapshot from InitDataForEdit, nothing is written,
            // bChanged stays untouched, and the dialog just closes.
            if (strOriginalSrcPort.compareTo(strSrcLineName) == 0
                    && nOriginalSrcChannel == Integer.parseInt(strSourceLCN)
                    && strOriginalDestPort.compareTo(strDestLineName) == 0
                    && nOriginalDestChannel == Integer.parseInt(strDestinationLCN)
                    && strOriginalDestIP.compareTo(strRemoteIPAddr) == 0
                    && strOriginalDestInter.compareTo(strRemoteTapName) == 0
                    && nOriginalFwdSize == nFwdSize
                    && nOriginalKeepAlive == keepAliveTimer
                    && nOriginalIdleTimer == idleTimer
                    && nOriginalProbeInterval == probeInterval
                    && nOriginalProbeCount == probeCount) {
                dispose();
                return;
            }
            
            // Finds the stored entry being edited by its original source channel and line. If none
            // matches, indexOfVector stays -1, so the update block below is skipped.
            Enumeration enumPVCtemp = FsLineCfgs.pvcData.elements();
            while (enumPVCtemp.hasMoreElements()) {
                fsPVCDateTemporary = (FsPVCData) enumPVCtemp.nextElement();
                if (fsPVCDateTemporary.nSrcChannel == nOriginalSrcChannel
                        && fsPVCDateTemporary.strSrcLineName.compareTo(strOriginalSrcPort)
                == 0) {
                    indexOfVector = FsLineCfgs.pvcData.indexOf(fsPVCDateTemporary);
                    break;
                }
            }
            
            Enumeration enumPVC = FsLineCfgs.pvcData.elements();
            
            while (enumPVC.hasMoreElements()) {
                FsPVCData pvcDataTemp = (FsPVCData) enumPVC.nextElement();
                // The entry being edited is skipped so it does not clash with itself; the four
                // checks then mirror the add branch below.
                if (FsLineCfgs.pvcData.indexOf(pvcDataTemp) != indexOfVector) {
                    if (pvcDataTemp.nSrcChannel == Integer.parseInt(strSourceLCN)
                            && 0 == pvcDataTemp.strSrcLineName.compareTo(strSrcLineName)) {
                        JOptionPane.showMessageDialog(this, "Source Line = "
                                + strSrcLineName + "\n and Source Channel = " + strSourceLCN
                                + " already exists.", "Edit PVC Error", JOptionPane.ERROR_MESSAGE);
                        txtLocalLCN.requestFocus();
                        return;
                    } else if (pvcDataTemp.nDestChannel == Integer.parseInt(strSourceLCN)
                            && 0 == pvcDataTemp.strDestLineName.compareTo(strSrcLineName)) {
                        JOptionPane.showMessageDialog(this, "Source Line = "
                                + strSrcLineName + "\n and Source Channel = " + strSourceLCN
                                + " is already used.", "Edit PVC Error", JOptionPane.ERROR_MESSAGE);
                        txtLocalLCN.requestFocus();
                        return;
                    } else if (pvcDataTemp.nDestChannel == Integer.parseInt(strDestinationLCN)
                            && 0 == pvcDataTemp.strDestLineName.compareTo(strDestLineName)
                                && !strDestLineName.equals("XOT")) {
                        JOptionPane.showMessageDialog(this,
                                "Desination Line = " + strDestLineName
                                + "\n and Destination channel = " + strDestinationLCN
                                + "  already exist", "Edit PVC Error",
                                JOptionPane.ERROR_MESSAGE);
                        return;
                    } else if (pvcDataTemp.nSrcChannel == Integer.parseInt(strDestinationLCN)
                            && pvcDataTemp.strSrcLineName.compareTo(strDestLineName) == 0
                            && strDestLineName.compareTo("XOT") != 0) {
                                JOptionPane.showMessageDialog(this,
                                        "Desination Line = " + strDestLineName
                                        + "\n and Destination channel = " + strDestinationLCN
                                        + "  already exist", "Edit PVC Error",
                                        JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
        } else {//for add
            // In add mode every stored PVC is checked: the source pair against existing sources
            // and destinations, then the destination pair against existing destinations and
            // sources unless the destination is XOT.
            Enumeration enumPVC = FsLineCfgs.pvcData.elements();
            while (enumPVC.hasMoreElements()) {
                FsPVCData pvcDataTemp = (FsPVCData) enumPVC.nextElement();
                if (pvcDataTemp.nSrcChannel == Integer.parseInt(strSourceLCN)
                        && 0 == pvcDataTemp.strSrcLineName.compareTo(strSrcLineName)) {
                    JOptionPane.showMessageDialog(this, "Source Line = "
                            + strSrcLineName + "\n and Source Channel = " + strSourceLCN
                            + " already exists.", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
                    txtLocalLCN.requestFocus();
                    return;
                } else if (pvcDataTemp.nDestChannel == Integer.parseInt(strSourceLCN)
                        && 0 == pvcDataTemp.strDestLineName.compareTo(strSrcLineName)) {
                    JOptionPane.showMessageDialog(this, "Source Line = "
                            + strSrcLineName + "\n and Source Channel = " + strSourceLCN
                            + " is already used.", "Add PVC Error", JOptionPane.ERROR_MESSAGE);
                    txtLocalLCN.requestFocus();
                    return;
                } else if (pvcDataTemp.nDestChannel == Integer.parseInt(strDestinationLCN)
                        && 0 == pvcDataTemp.strDestLineName.compareTo(strDestLineName)
                            && !strDestLineName.equals("XOT")) {
                    JOptionPane.showMessageDialog(this,
                            "Desination Line = " + strDestLineName
                            + "\n and Destination channel = " + strDestinationLCN
                            + "  already exist", "Add PVC Error",
                            JOptionPane.ERROR_MESSAGE);
                    return;
                } else if (pvcDataTemp.nSrcChannel == Integer.parseInt(strDestinationLCN)
                        && pvcDataTemp.strSrcLineName.compareTo(strDestLineName) == 0
                        && strDestLineName.compareTo("XOT") != 0) {
                            JOptionPane.showMessageDialog(this,
                                    "Desination Line = " + strDestLineName
                                    + "\n and Destination channel = " + strDestinationLCN
                                    + "  already exist", "Add PVC Error",
                                    JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
        }
        
        if (!bIsAdd) {
            // The FsPVCData object in the vector is mutated in place, so its position in
            // FsLineCfgs.pvcData is unchanged and nothing is re-added.
            if (indexOfVector >= 0 && fsPVCDateTemporary != null) {
                fsPVCDateTemporary.nType = 1;
                fsPVCDateTemporary.nSrcAdapter = nSrcAdapter;
                fsPVCDateTemporary.nSrcLine = nSrcLine;
                fsPVCDateTemporary.nDestAdapter = nDestAdapter;
                fsPVCDateTemporary.nDestLine = nDestLine;
                // Every route written by this dialog gets nType 1 and the current
                // FsLineCfgs.strSwitchName as its gateway name.
                fsPVCDateTemporary.strGWName = FsLineCfgs.strSwitchName;
                fsPVCDateTemporary.nSrcChannel = Integer.parseInt(strSourceLCN);
                fsPVCDateTemporary.nDestChannel = Integer.parseInt(strDestinationLCN);
                fsPVCDateTemporary.bDestIPAddr = bTempFlagForDestIP;
                fsPVCDateTemporary.strDestIP = strRemoteIPAddr;
                fsPVCDateTemporary.strDestInterface = strRemoteTapName;
                fsPVCDateTemporary.strDestPort = strDestDeviceName;
                fsPVCDateTemporary.strDestLineName = (String) comb_DestLine.getSelectedItem();
                fsPVCDateTemporary.strSrcPort = strSrcDeviceName;
                fsPVCDateTemporary.strSrcLineName = (String) comb_SrcLine.getSelectedItem();
                fsPVCDateTemporary.nFwdSize = nFwdSize;
                fsPVCDateTemporary.nKeepAliveTimer = keepAliveTimer;
                fsPVCDateTemporary.nIdleTimer = idleTimer;
                fsPVCDateTemporary.nProbeInterval = probeInterval;
                fsPVCDateTemporary.nProbeCount = probeCount;
            }
            
        } else {
            FsPVCData pvcData = new FsPVCData();
            pvcData.nType = 1;
            pvcData.nSrcAdapter = nSrcAdapter;
            pvcData.nSrcLine = nSrcLine;
            pvcData.nDestAdapter = nDestAdapter;
            pvcData.nDestLine = nDestLine;
            pvcData.strGWName = FsLineCfgs.strSwitchName;
            pvcData.nSrcChannel = Integer.parseInt(strSourceLCN);
            pvcData.bDestIPAddr = bTempFlagForDestIP;
            pvcData.strDestIP = strRemoteIPAddr;
            pvcData.nDestChannel = Integer.parseInt(strDestinationLCN);
            pvcData.strDestInterface = strRemoteTapName;
            pvcData.strDestPort = strDestDeviceName;
            pvcData.strDestLineName = (String) comb_DestLine.getSelectedItem();
            pvcData.strSrcPort = strSrcDeviceName;
            pvcData.strSrcLineName = (String) comb_SrcLine.getSelectedItem();
            pvcData.nFwdSize = nFwdSize;
            pvcData.nKeepAliveTimer = keepAliveTimer;
            pvcData.nIdleTimer = idleTimer;
            pvcData.nProbeInterval = probeInterval;
            pvcData.nProbeCount = probeCount;
            // New routes are appended at the end of the shared vector.
            FsLineCfgs.pvcData.add(pvcData);
        }
        // Flags the main panel's configuration as modified only after a route has actually been
        // written.
        FsmgmtConfigPanel.bChanged.setValue(true);
        dispose();
    }
    
    private void comb_DestLineItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comb_DestLineItemStateChanged
        // Always passes true, so switching to XOT starts in IP-address mode with the IP radio
        // selected; switching to any other line clears and locks the XOT fields.
        setTextEditable(true, (String) comb_DestLine.getSelectedItem());
        
    }//GEN-LAST:event_comb_DestLineItemStateChanged
        
        private void jButtonResetForwardSizeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonResetForwardSizeActionPerformed
            // Replacing the text runs ForwardSizeDocument.remove and insertString, and the insert
            // that leaves "128" disables this button again.
            txt_FwdSize.setText("128");
            
        }//GEN-LAST:event_jButtonResetForwardSizeActionPerformed
        
        /**
         * Sets the three timer spinners' enabled state from the checkbox alone; it does not check
         * which destination is selected, which is why setTextEditable sets the spinners after the
         * checkbox.
         */
        private void enableTCPKeepAlive() {
            if ( jCheckBox_keepAliveTimer.isSelected() ) {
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
        
        /**
         * Property changes include the checkbox's enabled flag, so setTextEditable's setEnabled
         * calls also re-run enableTCPKeepAlive.
         */
        private void jCheckBox_keepAliveTimerPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jCheckBox_keepAliveTimerPropertyChange
            enableTCPKeepAlive();
        }//GEN-LAST:event_jCheckBox_keepAliveTimerPropertyChange
        
        /**
         * Resets a value of zero or below back to 60. The setValue call fires this listener again,
         * but the value is then 60 and nothing more happens, so it does not loop; any parse or
         * commitEdit failure is only printed.
         */
        private void jSpinner_idleTimerStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner_idleTimerStateChanged
            int nvalue = 60;
            String strValue;
            try {
                strValue = jSpinner_idleTimer.getValue().toString().trim();
                nvalue = Integer.parseInt(strValue);
                if(nvalue <= 0) {
                    jSpinner_idleTimer.setValue(new Integer(60));
                    jSpinner_idleTimer.commitEdit();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }//GEN-LAST:event_jSpinner_idleTimerStateChanged
        
        /**
         * Same reset rule as the idle timer, with 10 as the replacement value.
         */
        private void jSpinner_probeIntervalStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner_probeIntervalStateChanged
            int nvalue = 10;
            String strValue;
            try {
                strValue = jSpinner_probeInterval.getValue().toString().trim();
                nvalue = Integer.parseInt(strValue);
                if(nvalue <= 0) {
                    jSpinner_probeInterval.setValue(new Integer(10));
                    jSpinner_probeInterval.commitEdit();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }//GEN-LAST:event_jSpinner_probeIntervalStateChanged
        
        /**
         * Same reset rule as the idle timer, with 5 as the replacement value.
         */
        private void jSpinner_probeCountStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jSpinner_probeCountStateChanged
            int nvalue = 5;
            String strValue;
            try {
                strValue = jSpinner_probeCount.getValue().toString().trim();
                nvalue = Integer.parseInt(strValue);
                if(nvalue <= 0) {
                    jSpinner_probeCount.setValue(new Integer(5));
                    jSpinner_probeCount.commitEdit();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }//GEN-LAST:event_jSpinner_probeCountStateChanged
        
        private void cmd_SaveMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmd_SaveMouseReleased
            // Saves only when FsCommonStatic.isButtonClick accepts the release event, and unlike
            // the keyboard path it does not consult bIsChanged.
            if (FsCommonStatic.isButtonClick(evt))
                saveData();
        }//GEN-LAST:event_cmd_SaveMouseReleased
        
        /**
         * Loads the help set "help/fsApplet.hs" relative to this class, binds the dialog's help
         * key to the "overview" topic in a secondary window, and tags the dialog with the
         * context-help id "switch.PVCAdd". If loading fails, the failure is traced and
         * fsjpvcAddDialogHS stays null.
         */
        private void initJpvcAddDialogHelp() {
            URL fsjpvcAddDialogurl = null;
            try {
                ClassLoader cl = this.getClass().getClassLoader();
                fsjpvcAddDialogurl = getClass().getResource(
                        "help/fsApplet.hs");
                fsjpvcAddDialogHS = new HelpSet(cl, fsjpvcAddDialogurl);
                fsjpvcAddDialogHB = fsjpvcAddDialogHS
                        .createHelpBroker("Routing(PVC) Adding window");
                fsjpvcAddDialogHB.enableHelpKey(this, "overview",
                        fsjpvcAddDialogHS, "javax.help.SecondaryWindow", null);
                CSH.setHelpIDString(this, "switch.PVCAdd");
            }
            // if the help file can't load. FsTrace out the exception
            catch (Exception ee) {
                FsTrace.traceln("Help Set can't found");
                FsTrace.traceln(ee.getLocalizedMessage());
            } catch (java.lang.ExceptionInInitializerError ex) {
                FsTrace.traceln("initialization error:");
                FsTrace.traceln(ex.getLocalizedMessage());
            }
            
        }
        
        private void KeyPressed(java.awt.event.KeyEvent evt) {
            int nKey = evt.getKeyCode();
            
            // Enter and Space both act as OK; every other key is ignored.
            if (nKey == KeyEvent.VK_ENTER || nKey == KeyEvent.VK_SPACE) {
                OKKeyPressed();
            }
            
        }
        /**
         * bIsChanged is set only by typing in one of the four text fields or pressing a key on OK;
         * when it is false, the dialog closes without running saveData.
         */
        private void OKKeyPressed() {
            if (bIsChanged) {
                saveData();
            } else {
                dispose();
            }
        }
        
        /**
         * Filters the forward-size field and keeps the Set Default button enabled only while the
         * text is not exactly "128". It is an inner class because it reads txt_FwdSize and
         * jButtonResetForwardSize from the enclosing dialog.
         */
        private class ForwardSizeDocument extends PlainDocument {
            @Override
            public void insertString(int offset, String s, AttributeSet attrSet)
            throws BadLocationException {
                FsTrace.traceln("==========insertString offset:"+offset+" s:"+s+" length:"+super.getLength());
                try{
                    // An insert is dropped silently unless it is all digits, starts at offset 3 or
                    // less, and keeps the total at 4 characters or fewer. For example, typing "4"
                    // after "128" gives "1284", a fifth digit is refused, and pasting "12a" is
                    // refused whole.
                    if( !s.matches("\\d+") ) {
                        return;
                    }
                    if( offset > 3 ) {
                        return;
                    }
                    if( (super.getLength()+s.length()) > 4 ) {
                        return;
                    }
                    super.insertString(offset, s, attrSet);
                    FsTrace.traceln("size="+txt_FwdSize.getText());
                    // The text is read back after the insert so the button reflects the whole
                    // value, such as "12" plus "8" at the end giving "128" and disabling it.
                    if(txt_FwdSize.getText().equals("128")) {
                        jButtonResetForwardSize.setEnabled(false);
                    } else {
                        jButtonResetForwardSize.setEnabled(true);
                    }
                } catch(Exception ex) {
                    FsTrace.traceln(ex.getLocalizedMessage());
                }
            }
            /**
             * Removal is not filtered; afterwards the Set Default button is updated the same way
             * as after an insert, so deleting the last digit of "1284" disables it again.
             */
            public void remove(int offset, int len) throws BadLocationException {
                FsTrace.traceln("==========remove offset:"+offset+" len:"+len+" length:"+super.getLength());
                try{
                    super.remove(offset, len);
                    if(txt_FwdSize.getText().equals("128")) {
                        jButtonResetForwardSize.setEnabled(false);
                    } else {
                        jButtonResetForwardSize.setEnabled(true);
                    }
                } catch(Exception ex) {
                    FsTrace.traceln(ex.getLocalizedMessage());
                }
            }
        }
        
        // Variables declaration - do not modify//GEN-BEGIN:variables
        public static FsPVCAddDialog fsAppletJPVCAddDialog = null;
        public String strLocalTapNumber;
        /**
         * Gates the keyboard OK path in OKKeyPressed: true after typing in a text field or a key
         * on OK, reset to false by a key on Cancel.
         */
        boolean bIsChanged;
        /**
         * True from construction until InitDataForEdit; selects between appending a new route and
         * updating the stored one in saveData.
         */
        private boolean bIsAdd;
        /**
         * -1 in add mode, and the source LCN passed to InitDataForEdit in edit mode.
         */
        int nLcnIndex;
        String strSrcLogicalLine;
        MaskFormatter mfLCN;
        MaskFormatter mfRLCN;
        /**
         * The document installed on txtRemoteIPAddr, whose IP-or-name mode is switched by the
         * radio buttons and setTextEditable.
         */
        FsIPAddressDocument ipAddressDoc;
        /**
         * These eleven fields are the snapshot taken by InitDataForEdit; saveData compares all of
         * them to skip unchanged edits and uses the source port and channel to find the stored
         * entry.
         */
        private String strOriginalSrcPort;
        private int nOriginalSrcChannel;
        private String strOriginalDestPort;
        private int nOriginalDestChannel;
        private String strOriginalDestIP;
        private String strOriginalDestInter;
        private int nOriginalFwdSize;
        private int nOriginalKeepAlive;
        private int nOriginalIdleTimer;
        private int nOriginalProbeInterval;
        private int nOriginalProbeCount;
        /**
         * Stays null unless initJpvcAddDialogHelp loads the help set without an exception.
         */
        private HelpSet fsjpvcAddDialogHS = null;
        private HelpBroker fsjpvcAddDialogHB;
        private javax.swing.ButtonGroup IPNameGroup;
        private javax.swing.JButton cmd_Cancel;
        private javax.swing.JButton cmd_Save;
        private javax.swing.JButton cmd_pvcAddHelp;
        private javax.swing.JComboBox comb_DestLine;
        private javax.swing.JComboBox comb_SrcLine;
        private javax.swing.JButton jButtonResetForwardSize;
        private javax.swing.JCheckBox jCheckBox_keepAliveTimer;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabel10;
        private javax.swing.JLabel jLabel12;
        private javax.swing.JLabel jLabel15;
        private javax.swing.JLabel jLabel2;
        private javax.swing.JLabel jLabel20;
        private javax.swing.JLabel jLabel21;
        private javax.swing.JLabel jLabel22;
        private javax.swing.JLabel jLabel3;
        private javax.swing.JLabel jLabel5;
        private javax.swing.JLabel jLabel6;
        private javax.swing.JLabel jLabelRemoteTapName;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JPanel jPanel3;
        private javax.swing.JRadioButton jRadioIP;
        private javax.swing.JRadioButton jRadioName;
        private javax.swing.JScrollPane jScrollPane1;
        private javax.swing.JSpinner jSpinner_idleTimer;
        private javax.swing.JSpinner jSpinner_probeCount;
        private javax.swing.JSpinner jSpinner_probeInterval;
        private javax.swing.JFormattedTextField txtLocalLCN;
        private javax.swing.JTextField txtRemoteIPAddr;
        private javax.swing.JFormattedTextField txtRemoteLCN;
        private javax.swing.JTextField txtRemoteTapName;
        private javax.swing.JTextField txt_FwdSize;
        // End of variables declaration//GEN-END:variables
        
    }
