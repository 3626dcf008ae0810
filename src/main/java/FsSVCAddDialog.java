/*
 * Document-modal dialog that gathers one SVC routing entry and writes it into the shared
 * FsLineCfgs.svcData vector. The entry covers destination NUA, line or XOT host, CUG, address
 * substitution, backup or hunt group, forwarding size and TCP keep-alive timers. The constructor
 * builds the form, fills the line list from the main frame's line configuration and sets add-mode
 * defaults; to edit an existing entry the caller then calls InitDataForEdit, which stores the old
 * values in objFsSVCDataOriginal and clears bIsAdd. While the user edits, checkbox and key
 * listeners keep int flags and bIsChanged in step with the widgets. saveData validates the form,
 * checks it against the other entries in svcData, updates the matched entry or appends a new one,
 * marks the configuration changed and disposes the dialog.
 */
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * One instance edits one entry. The int flags declared below the constructor mirror checkbox state
 * as 0 or 1, so they compare directly with FsSVCData's int fields, and objFsSVCDataOriginal holds
 * the entry as it was before editing.
 */
public class FsSVCAddDialog extends javax.swing.JDialog {
    /**
     * Document for txt_FwdSize that accepts only digit strings, keeps the text to at most four
     * characters and a value of at most 4096, and enables the Set Default button only while the
     * text differs from "128". Both overrides catch every Exception and print it, so a
     * BadLocationException from the superclass does not reach the caller.
     */
    private class ForwardSizeDocument extends PlainDocument {

        @Override
	public void insertString(int i, String s, AttributeSet attrSet)
	throws BadLocationException {
	    FsTrace.traceln("==========insertString offset:"+i+" s:"+s+" length:"+super.getLength());
	    try {
		//number only
		if (!s.matches("\\d+"))
		    return;

		//outside the value range
		if (i>3) return;

		// An insert that would make the text longer than four characters is dropped whole, not
		// truncated. For example, "12" plus "345" would be five characters and is refused.
		if (super.getLength()+s.length()>4) return;
                        
                // Text before the insert, kept so that an over-range value can be put back.
                String oldText = txt_FwdSize.getText();
                
		super.insertString(i, s, attrSet);
                FsTrace.traceln("size="+txt_FwdSize.getText());
                
                // Once the digit and length checks have passed, the text holds at most four
                // digits, which always fit an int, so the catch below is not reached for text this
                // document built.
                int intSize=0;
                try {
                    intSize = Integer.parseInt(txt_FwdSize.getText());
                }
                catch (NumberFormatException e) {
                }
                // Example: with the text "409", typing "9" at the end gives "4099", which exceeds
                // 4096, so setText restores "409". Typing "6" instead gives "4096", which is kept.
                if (intSize> 4096) {
                    txt_FwdSize.setText(oldText);
                    return;
                }
                // The button is disabled exactly when the text is the string "128". "0128" parses
                // to 128 but still enables the button, because the comparison is on the text and
                // not on the number.
                if (txt_FwdSize.getText().equals("128")) {
                    jButtonResetForwardSize.setEnabled(false);
                }
                else {
                    jButtonResetForwardSize.setEnabled(true);
                }        
	    } catch (Exception ex) {
	        // Errors are printed and swallowed, so the field keeps whatever state the superclass
	        // reached.
	        System.out.println(ex.toString());
	    }
	}

        /**
         * Deletions are never filtered; only the button state is refreshed. Deleting every digit
         * leaves an empty field, which saveData later rejects as an invalid forward size.
         */
        @Override
	public void remove(int i, int j)
	throws BadLocationException {
	    FsTrace.traceln("==========remove offset:"+i+" len:"+j+" length:"+super.getLength());
	    try {
                super.remove(i, j);
                if (txt_FwdSize.getText().equals("128")) {
                    jButtonResetForwardSize.setEnabled(false);
                }
                else {
                    jButtonResetForwardSize.setEnabled(true);
                }
            } catch (Exception ex) {
	        System.out.println(ex.toString());
	    }
	}


    }
    
    /**
     * The parent and modal arguments are not passed on. The owner is the window that contains
     * FsmgmtApplet.pAppletParent, and DOCUMENT_MODAL blocks only the windows of that document.
     */
    public FsSVCAddDialog(java.awt.Frame parent, boolean modal) {
	super(SwingUtilities.getWindowAncestor(FsmgmtApplet.pAppletParent), Dialog.ModalityType.DOCUMENT_MODAL);
	// initComponents must run first, because every later step uses the widgets it creates.
	initComponents();
	// In add mode this empty record is the snapshot that setTextEditable reads; for an edit,
	// InitDataForEdit overwrites its fields later.
	objFsSVCDataOriginal = new FsSVCData();

	// Any exception during the setup below is swallowed, leaving the dialog with whatever state
	// was reached before it.
	try {
	    bBackup = 0;
	    bDefaultRoute = 0;
	    bHuntGroup = 0;
            bCalledASubPart = 0;
            bCallingASubPart = 0;
	    // bIsAdd stays true unless InitDataForEdit is called. It selects the add or modify path in
	    // saveData and decides whether the default-route handler scans svcData.
	    bIsAdd = true;
	    bIsChanged = false;
	    ipAddrDoc = new FsIPAddressDocument();
	    txt_IPAddr.setDocument(ipAddrDoc);
	    txt_X25Addr.setDocument(new FsX25AddDocument());
	    // bind attaches the length-limited documents. The limits 4 and 15 match the lengths that
	    // saveData checks for CUG and for the substituted addresses.
	    DocCUG.bind(txt_CUG);
            DocCalledASub.bind(txt_CalledASub);
            DocCallingASub.bind(txt_CallingASub);
	    // The partial-substitution boxes start disabled because the substitution fields are empty;
	    // the key-released handlers enable them once text is typed.
	    chk_CalledASubPart.setEnabled(false);
	    chk_callingASubPart.setEnabled(false);
            
            // The filtering document must be installed before setText, so the default "128" passes
            // through it and the Set Default button ends up disabled.
            txt_FwdSize.setDocument(new ForwardSizeDocument());
            txt_FwdSize.setText("128");
            
            // The initial keep-alive values 60, 10 and 5 are the same values the spinner listeners
            // fall back to when zero or less is entered.
            jSpinner_idleTimer.setValue(new Integer(60));
            jSpinner_probeInterval.setValue(new Integer(10));
            jSpinner_probeCount.setValue(new Integer(5));
           
            jCheckBox_keepAliveTimer.setSelected(true);
           
	    // Builds the Destination Line list: one name for each line returned by
	    // getLinesByType(false), then the fixed entry "XOT" in the last of n+1 slots. Example:
	    // lines A and B give {"A", "B", "XOT"} with A selected; with no lines, "XOT" is the only
	    // entry and is selected.
	    Vector vec = FsmgmtConfigPanel.mainFrame.lineCfgs.getLinesByType(false);
	    int n = vec.size();
	    String[] strLines = new String[n+1];
	    Enumeration Linestemp = vec.elements();
	    int i = 0;
	    while (Linestemp.hasMoreElements()) {
		FsX25LineCfg lineCfgTemp = (FsX25LineCfg) Linestemp.nextElement();
		strLines[i] = lineCfgTemp.nameDoc.getStringValue();
		i++;
	    }

	    strLines[i] = "XOT";
	    comb_Lines.setModel(new DefaultComboBoxModel<String>(strLines));
	    // Applies the enable rules for the initially selected line to the IP and keep-alive
	    // controls.
	    setTextEditable(objFsSVCDataOriginal, (String) comb_Lines.getSelectedItem());
	} catch (Exception ex) {
	}
	// The Help button enters context-help tracking using the help set loaded by this call.
	initJsvcAddDialogHelp();
	fsJsvcAddDialogHelp.addActionListener(new CSH.DisplayHelpAfterTracking(fsJsvcAddDialogHS, "javax.help.SecondaryWindow", null));
        // Escape closes without saving. Enter anywhere in the window calls saveData directly, so
        // it validates and saves even when bIsChanged is false, unlike OKKeyPressed.
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        KeyStroke ok = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
	Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
	Action OkAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                saveData();
            }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ok, "ENTER");
        getRootPane().getActionMap().put("ENTER", OkAction);			        

        // In FMG mode the backup and hunt-group controls are hidden and disabled, so their flags
        // keep the 0 set above unless InitDataForEdit supplies other values.
        if(FsCommonStatic.bFMGMode) {
           chk_HuntGroup.setVisible(false);
           chk_HuntGroup.setEnabled(false);
           chk_Backup.setVisible(false);
           chk_Backup.setEnabled(false);
           HuntPriorityLbl.setVisible(false);
           HuntGroupPanel.setVisible(false);
        }
    }

    public String strTapNumber;
    /**
     * Length-limited numeric documents for CUG and the two substituted addresses; saveData reads
     * their values with getStringValue.
     */
    FsDocument DocCUG = new FsDocument("", 4, Integer.TYPE);
    FsDocument DocCalledASub = new FsDocument("", 15, Integer.TYPE);
    FsDocument DocCallingASub = new FsDocument("", 15, Integer.TYPE);
    /**
     * Shared with setTextEditable and the radio handlers, which switch it between IP-address and
     * host-name input through setbIsIPAddress.
     */
    FsIPAddressDocument ipAddrDoc;
    /**
     * Set by typing in the NUA or IP field. OKKeyPressed saves only when this is true and
     * otherwise just closes the dialog.
     */
    boolean bIsChanged;
    private boolean bIsAdd;
    /**
     * 0/1 copies of the checkbox states. The item listeners keep them current and InitDataForEdit
     * sets them, so they compare directly with FsSVCData's int fields in saveData.
     */
    int bBackup;
    int bDefaultRoute;
    int bHuntGroup;
    int bCalledASubPart;
    int bCallingASubPart;
    /**
     * The entry as it was when editing began. saveData uses it to find that entry in
     * FsLineCfgs.svcData and to detect that nothing changed.
     */
    private FsSVCData objFsSVCDataOriginal;
    private HelpSet fsJsvcAddDialogHS = null;
    private HelpBroker fsJsvcAddDialogHB;

    /**
     * Loads help/fsApplet.hs relative to this class, creates a broker that opens the overview
     * topic on the help key, and picks the dialog's help ID by FMG mode. Any failure, including a
     * static-initializer error, is only traced, so the dialog still opens without help.
     */
    private void initJsvcAddDialogHelp() {
	URL fsJsvcAddDialogurl = null;
	try {
	    ClassLoader cl = this.getClass().getClassLoader();
	    String helpPath = "help/fsApplet.hs";
	    fsJsvcAddDialogurl = this.getClass().getResource(helpPath);

	    fsJsvcAddDialogHS = new HelpSet(cl, fsJsvcAddDialogurl);

	    fsJsvcAddDialogHB = fsJsvcAddDialogHS.createHelpBroker("Routing(SVC) Adding window");
	    fsJsvcAddDialogHB.enableHelpKey(this, "overview", fsJsvcAddDialogHS, "javax.help.SecondaryWindow", null);
	    if (FsmgmtConfigPanel.mainFrame.bFMGMode)
		CSH.setHelpIDString(this, "switch.SVCAdd.fmg");
	    else
		CSH.setHelpIDString(this, "switch.SVCAdd");

	} catch (java.lang.Exception ee) {
	    FsTrace.traceln("Help Set can't found");
	    FsTrace.traceln(ee.getLocalizedMessage());
	} catch (ExceptionInInitializerError ex) {
	    FsTrace.traceln("initialization error:");
	    FsTrace.traceln(ex.getLocalizedMessage());
	}
    }

    /**
     * Sets which destination controls are usable for the chosen line. For "XOT" the IP field, the
     * IP/host radio pair and the keep-alive box are enabled, and the spinners follow that box. For
     * any other line all of them are disabled and the IP text is cleared, so saveData sees an
     * empty destination IP for such lines.
     */
    private void setTextEditable(FsSVCData fssvcdata, String strLine) {
	if (strLine.compareTo("XOT") == 0) {
	    txt_IPAddr.setEditable(true);
	    
	    jRadioIP.setEnabled(true);
	    jRadioName.setEnabled(true);
	    
	    // Host-name mode is chosen only when the snapshot says the destination is not an IP and
	    // holds a non-empty string; in every other case the dialog starts in IP mode.
	    if (!fssvcdata.bDestIP && (!fssvcdata.strDestIP.equals(""))) {
		jRadioIP.setSelected(false);
		jRadioName.setSelected(true);
		ipAddrDoc.setbIsIPAddress(false);
	    }
	    else {
		jRadioIP.setSelected(true);
		jRadioName.setSelected(false);
		ipAddrDoc.setbIsIPAddress(true);
	    }
            jCheckBox_keepAliveTimer.setEnabled(true);
            if (jCheckBox_keepAliveTimer.isSelected()) {
                jSpinner_idleTimer.setEnabled(true);
                jSpinner_probeInterval.setEnabled(true);
                jSpinner_probeCount.setEnabled(true);
            }
            else {
                jSpinner_idleTimer.setEnabled(false);
                jSpinner_probeInterval.setEnabled(false);
                jSpinner_probeCount.setEnabled(false);
            }
	} else {
	    txt_IPAddr.setEditable(false);
	    txt_IPAddr.setText("");
	    
	    jRadioIP.setEnabled(false);
	    jRadioName.setEnabled(false);
            jCheckBox_keepAliveTimer.setEnabled(false);
            jSpinner_idleTimer.setEnabled(false);
            jSpinner_probeInterval.setEnabled(false);
            jSpinner_probeCount.setEnabled(false);
	}
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content
     * of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings( { "unchecked", "rawtypes" })
    private void initComponents() {
        IPNameGroup = new javax.swing.ButtonGroup();
        cmd_Save = new javax.swing.JButton();
        cmd_Cancel = new javax.swing.JButton();
        fsJsvcAddDialogHelp = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        GPanel2 = new javax.swing.JPanel();
        DeviceLbl1 = new javax.swing.JLabel();
        PortReflLbl1 = new javax.swing.JLabel();
        txt_X25Addr = new javax.swing.JFormattedTextField();
        comb_Lines = new javax.swing.JComboBox();
        txt_IPAddr = new javax.swing.JFormattedTextField();
        chk_DefaultRoute = new javax.swing.JCheckBox();
        chk_Backup = new javax.swing.JCheckBox();
        jRadioIP = new javax.swing.JRadioButton();
        jRadioName = new javax.swing.JRadioButton();
        GPanel3 = new javax.swing.JPanel();
        NameLbl2 = new javax.swing.JLabel();
        PortReflLbl2 = new javax.swing.JLabel();
        txt_CalledASub = new javax.swing.JTextField();
        txt_CallingASub = new javax.swing.JTextField();
        chk_CalledASubPart = new javax.swing.JCheckBox();
        chk_callingASubPart = new javax.swing.JCheckBox();
        GPanel5 = new javax.swing.JPanel();
        PortReflLbl4 = new javax.swing.JLabel();
        txt_CUG = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        txt_FwdSize = new javax.swing.JTextField();
        jButtonResetForwardSize = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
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
        HuntGroupPanel = new javax.swing.JPanel();
        HuntPriorityLbl = new javax.swing.JLabel();
        chk_HuntGroup = new javax.swing.JCheckBox();
        spin_huntpriority = new javax.swing.JSpinner();

        // Closing the window disposes the dialog without saving, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // Null layouts are used throughout, so every component is placed by the fixed setBounds
        // coordinates that follow.
        getContentPane().setLayout(null);

        cmd_Save.setText("OK");
        // OK saves on mouse release only when FsCommonStatic.isButtonClick accepts the event;
        // keyboard activation goes through cmd_SaveKeyPressed instead.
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
        cmd_Save.setBounds(40, 410, 80, 23);

        cmd_Cancel.setText("Cancel");
        cmd_Cancel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cmd_CancelMouseReleased(evt);
            }
        });
        // Any key pressed while Cancel has focus closes the dialog, not only Enter or space.
        cmd_Cancel.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmd_CancelKeyPressed(evt);
            }
        });
        getContentPane().add(cmd_Cancel);
        cmd_Cancel.setBounds(180, 410, 80, 23);

        fsJsvcAddDialogHelp.setText("Help");
        getContentPane().add(fsJsvcAddDialogHelp);
        fsJsvcAddDialogHelp.setBounds(320, 410, 80, 23);

        jScrollPane1.setPreferredSize(new java.awt.Dimension(420, 430));

        jPanel2.setPreferredSize(new java.awt.Dimension(380, 650));
        jPanel2.setLayout(null);

        GPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        GPanel2.setPreferredSize(new java.awt.Dimension(380, 140));
        GPanel2.setLayout(null);

        DeviceLbl1.setText("Destination Line");
        GPanel2.add(DeviceLbl1);
        DeviceLbl1.setBounds(20, 40, 140, 14);

        PortReflLbl1.setText("Destination NUA");
        GPanel2.add(PortReflLbl1);
        PortReflLbl1.setBounds(20, 11, 140, 14);
        txt_X25Addr.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_X25AddrKeyPressed(evt);
            }
        });
        GPanel2.add(txt_X25Addr);
        txt_X25Addr.setBounds(184, 6, 170, 20);

        // Placeholder items; the constructor replaces this model with the real line names.
        comb_Lines.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Changing the line re-applies setTextEditable, which enables the IP controls or clears
        // them.
        comb_Lines.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comb_LinesItemStateChanged(evt);
            }
        });
        GPanel2.add(comb_Lines);
        comb_Lines.setBounds(184, 37, 170, 20);

        txt_IPAddr.setNextFocusableComponent(chk_DefaultRoute);
        txt_IPAddr.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_IPAddrKeyPressed(evt);
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txt_IPAddrKeyTyped(evt);
            }
        });
        GPanel2.add(txt_IPAddr);
        txt_IPAddr.setBounds(184, 74, 170, 20);

        chk_DefaultRoute.setText("Default Route");
        chk_DefaultRoute.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chk_DefaultRoute.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        chk_DefaultRoute.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chk_DefaultRoute.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chk_DefaultRouteItemStateChanged(evt);
            }
        });
        GPanel2.add(chk_DefaultRoute);
        chk_DefaultRoute.setBounds(20, 115, 110, 15);

        chk_Backup.setText("Backup");
        chk_Backup.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chk_Backup.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        chk_Backup.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        chk_Backup.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chk_Backup.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chk_BackupItemStateChanged(evt);
            }
        });
        GPanel2.add(chk_Backup);
        chk_Backup.setBounds(260, 115, 90, 15);

        // jRadioIP and jRadioName share IPNameGroup, so selecting one deselects the other.
        IPNameGroup.add(jRadioIP);
        jRadioIP.setText("Destination IP Address");
        jRadioIP.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioIP.setInheritsPopupMenu(true);
        jRadioIP.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioIP.setNextFocusableComponent(jRadioName);
        jRadioIP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioIPActionPerformed(evt);
            }
        });
        GPanel2.add(jRadioIP);
        jRadioIP.setBounds(20, 70, 160, 15);

        IPNameGroup.add(jRadioName);
        jRadioName.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioName.setLabel("Destination Host");
        jRadioName.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioName.setNextFocusableComponent(txt_IPAddr);
        jRadioName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioNameActionPerformed(evt);
            }
        });
        GPanel2.add(jRadioName);
        jRadioName.setBounds(20, 90, 150, 15);

        jPanel2.add(GPanel2);
        GPanel2.setBounds(20, 10, 370, 140);

        GPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Address Substitution"));
        GPanel3.setPreferredSize(new java.awt.Dimension(380, 120));
        GPanel3.setLayout(null);

        NameLbl2.setText("Substituted Calling Address");
        GPanel3.add(NameLbl2);
        NameLbl2.setBounds(20, 70, 160, 14);

        PortReflLbl2.setText("Substituted Called Address");
        GPanel3.add(PortReflLbl2);
        PortReflLbl2.setBounds(20, 20, 160, 14);
        // Uses key release, not key press, so getText already includes the typed character when
        // the partial box is toggled.
        txt_CalledASub.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_CalledASubKeyReleased(evt);
            }
        });
        GPanel3.add(txt_CalledASub);
        txt_CalledASub.setBounds(184, 20, 170, 20);
        txt_CallingASub.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_CallingASubKeyReleased(evt);
            }
        });
        GPanel3.add(txt_CallingASub);
        txt_CallingASub.setBounds(184, 70, 170, 20);

        chk_CalledASubPart.setText("Partial substitution of Called Address");
        chk_CalledASubPart.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chk_CalledASubPart.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        chk_CalledASubPart.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chk_CalledASubPart.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chk_CalledASubPartItemStateChanged(evt);
            }
        });
        GPanel3.add(chk_CalledASubPart);
        chk_CalledASubPart.setBounds(20, 40, 330, 15);

        chk_callingASubPart.setText("Partial substitution of Calling Address");
        chk_callingASubPart.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chk_callingASubPart.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        chk_callingASubPart.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chk_callingASubPart.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chk_callingASubPartItemStateChanged(evt);
            }
        });
        GPanel3.add(chk_callingASubPart);
        chk_callingASubPart.setBounds(20, 90, 330, 15);

        jPanel2.add(GPanel3);
        GPanel3.setBounds(20, 210, 370, 120);

        GPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        GPanel5.setPreferredSize(new java.awt.Dimension(380, 40));
        GPanel5.setLayout(null);

        PortReflLbl4.setText("CUG");
        GPanel5.add(PortReflLbl4);
        PortReflLbl4.setBounds(20, 13, 80, 14);
        GPanel5.add(txt_CUG);
        txt_CUG.setBounds(184, 10, 170, 20);

        jPanel2.add(GPanel5);
        GPanel5.setBounds(20, 160, 370, 40);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Forwarding"));
        jPanel1.setLayout(null);
        jPanel1.add(txt_FwdSize);
        txt_FwdSize.setBounds(184, 30, 50, 20);

        jButtonResetForwardSize.setText("Set Default");
        jButtonResetForwardSize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonResetForwardSizeActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonResetForwardSize);
        jButtonResetForwardSize.setBounds(240, 30, 100, 20);

        jLabel2.setText("Forwarding Size");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(20, 30, 120, 14);

        jPanel2.add(jPanel1);
        jPanel1.setBounds(20, 340, 370, 60);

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

        // Both an item listener and a property-change listener call enableTCPKeepAlive, so the
        // spinners are refreshed on any property change of the box, such as its enabled flag, and
        // not only on selection.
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
        jCheckBox_keepAliveTimer.setBounds(180, 30, 85, 23);

        // Each keep-alive spinner resets itself to its default when set to zero or less.
        jSpinner_idleTimer.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner_idleTimerStateChanged(evt);
            }
        });
        jPanel3.add(jSpinner_idleTimer);
        jSpinner_idleTimer.setBounds(184, 60, 90, 20);

        jSpinner_probeInterval.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner_probeIntervalStateChanged(evt);
            }
        });
        jPanel3.add(jSpinner_probeInterval);
        jSpinner_probeInterval.setBounds(184, 90, 90, 20);

        jSpinner_probeCount.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinner_probeCountStateChanged(evt);
            }
        });
        jPanel3.add(jSpinner_probeCount);
        jSpinner_probeCount.setBounds(184, 120, 90, 20);

        jLabel21.setText("sec");
        jPanel3.add(jLabel21);
        jLabel21.setBounds(280, 90, 40, 20);

        jLabel22.setText("sec");
        jPanel3.add(jLabel22);
        jLabel22.setBounds(280, 60, 40, 20);

        jPanel2.add(jPanel3);
        jPanel3.setBounds(20, 410, 370, 160);

        HuntGroupPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        HuntGroupPanel.setMinimumSize(new java.awt.Dimension(370, 40));
        HuntGroupPanel.setPreferredSize(new java.awt.Dimension(380, 40));
        HuntGroupPanel.setLayout(null);

        HuntPriorityLbl.setText("Hunt Priority");
        HuntGroupPanel.add(HuntPriorityLbl);
        HuntPriorityLbl.setBounds(210, 14, 90, 14);

        chk_HuntGroup.setText("Hunt Group");
        chk_HuntGroup.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chk_HuntGroup.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        chk_HuntGroup.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chk_HuntGroup.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chk_HuntGroupItemStateChanged(evt);
            }
        });
        HuntGroupPanel.add(chk_HuntGroup);
        chk_HuntGroup.setBounds(20, 14, 150, 15);

        // Starts disabled; chk_HuntGroupItemStateChanged enables it while Hunt Group is checked.
        spin_huntpriority.setEnabled(false);
        spin_huntpriority.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
            	spin_huntpriorityStateChanged(evt);
            }
        });
        HuntGroupPanel.add(spin_huntpriority);
        spin_huntpriority.setBounds(310, 10, 40, 20);

        jPanel2.add(HuntGroupPanel);
        HuntGroupPanel.setBounds(20, 580, 370, 40);

        // jPanel2 is 650 pixels tall but the scroll pane is 400, so the keep-alive and hunt-group
        // panels lower down are reached by scrolling.
        jScrollPane1.setViewportView(jPanel2);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(0, 0, 430, 400);

        pack();
    }

    /**
     * Keeps hunt priority within 0..9; for example, 12 is replaced by 9 and -3 by 0. setValue
     * fires this listener again, and that second call finds the value in range and does nothing.
     */
    private void spin_huntpriorityStateChanged(javax.swing.event.ChangeEvent evt) {
      int nvalue=0;
      try {
          String strValue = spin_huntpriority.getValue().toString().trim();
          nvalue = Integer.parseInt(strValue);
          if (nvalue < 0) {
              spin_huntpriority.setValue(new Integer(0));
              spin_huntpriority.commitEdit();
          }
          if (nvalue > 9) {
              spin_huntpriority.setValue(new Integer(9));
              spin_huntpriority.commitEdit();
          }
      }
      catch (Exception e) {
          e.printStackTrace();
      }

    }

    /**
     * Stores the partial-substitution choice as 1 or 0 for the saveData comparisons.
     */
    private void chk_callingASubPartItemStateChanged(java.awt.event.ItemEvent evt) {
	if (true == chk_callingASubPart.isSelected())
	    bCallingASubPart = 1;
	else
	    bCallingASubPart = 0;

    }

    private void chk_CalledASubPartItemStateChanged(java.awt.event.ItemEvent evt) {
	if (true == chk_CalledASubPart.isSelected())
	    bCalledASubPart = 1;
	else
	    bCalledASubPart = 0;

    }

    /**
     * The priority spinner is editable only while Hunt Group is checked. Its value is kept when
     * the box is unchecked and is still saved.
     */
    private void chk_HuntGroupItemStateChanged(java.awt.event.ItemEvent evt) {
	if (chk_HuntGroup.isSelected()) {
	    bHuntGroup = 1;
	    spin_huntpriority.setEnabled(true);
	} else {
	    bHuntGroup = 0;
	    spin_huntpriority.setEnabled(false);
	}
    }

    /**
     * Checking Default Route sets the NUA to "*", locks it, and clears and disables Backup and
     * Hunt Group, whose own listeners then reset bBackup and bHuntGroup to 0. Unchecking restores
     * an empty, editable NUA and, outside FMG mode, re-enables those two boxes.
     */
    private void chk_DefaultRouteItemStateChanged(java.awt.event.ItemEvent evt) {
	if (true == chk_DefaultRoute.isSelected()) {
	    // svcData is scanned for an existing "*" entry only in add mode. In edit mode this handler
	    // also runs when InitDataForEdit restores the box, and no prompt is shown then.
	    if (bIsAdd) {
		Enumeration enumSVCtemp = FsLineCfgs.svcData.elements();

		while (enumSVCtemp.hasMoreElements()) {
		    FsSVCData svcDataTemp = (FsSVCData) enumSVCtemp.nextElement();
		    if (0 == svcDataTemp.strDestNUA.compareTo("*")) {
			// delete it
			Object[] options = { "Yes", "No" };
			int confirm = JOptionPane.showOptionDialog(this, "The default route already exists. Are you sure you want to delete the old one?",
				"Delete SVC entry",
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
			if (confirm == JOptionPane.YES_OPTION) {
			    // The removal from the shared svcData happens at once, before OK is pressed, so
			    // cancelling the dialog afterwards does not bring the old default route back.
			    FsLineCfgs.svcData.remove(svcDataTemp);
			} else {
			    // Not to delete
			    bDefaultRoute = 0;
			    txt_X25Addr.setEnabled(true);
			    txt_X25Addr.setText("");
			    // Unchecking here re-enters this handler through the else branch, which repeats
			    // the reset above.
			    chk_DefaultRoute.setSelected(false);
			    return;
			}
		    }
		}
	    }
	    bDefaultRoute = 1;
	    txt_X25Addr.setText("*");
	    txt_X25Addr.setEnabled(false);
	    chk_Backup.setSelected(false);
	    chk_Backup.setEnabled(false);	
	    
	    chk_HuntGroup.setSelected(false);
	    chk_HuntGroup.setEnabled(false);	    
	} else {
	    bDefaultRoute = 0;
	    txt_X25Addr.setEnabled(true);
	    txt_X25Addr.setText("");
            
            if(!FsCommonStatic.bFMGMode) {
                chk_Backup.setEnabled(true);
                chk_HuntGroup.setEnabled(true);
            }
	}
    }

    private void chk_BackupItemStateChanged(java.awt.event.ItemEvent evt) {
	if (true == chk_Backup.isSelected())
	    bBackup = 1;
	else
	    bBackup = 0;
    }

    private void cmd_CancelKeyPressed(java.awt.event.KeyEvent evt) {
	this.dispose();
    }

    /**
     * Enter or space on OK goes through OKKeyPressed, so the dialog closes without saving when
     * nothing was typed in the NUA or IP field.
     */
    private void cmd_SaveKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE) {
	    OKKeyPressed();
	}
    }

    /**
     * Any character typed in the IP field counts as a change for OKKeyPressed.
     */
    private void txt_IPAddrKeyTyped(java.awt.event.KeyEvent evt) {
	bIsChanged = true;
    }

    /**
     * Enter in the IP field acts as OK; every other pressed key marks the form changed.
     */
    private void txt_IPAddrKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER)
	    OKKeyPressed();
	else
	    bIsChanged = true;
    }

    /**
     * Switches the dialog to modify mode for an existing entry: the values are first stored in
     * objFsSVCDataOriginal and the flags, then pushed into the widgets. The snapshot has to be
     * filled before setTextEditable runs, so that the IP/host radio reflects the stored bDestIP.
     */
    public void InitDataForEdit(String strX25Addr, String strIPAddr, String strDestPort, String strCUG, int nHuntGroup, String strHuntPriority,
	    int nBackup, String strCalledASub, int nCalledASubPart, String strCallingASub, int nCallingASubPart, int nDefaultRoute, boolean bDestIPAddrUsed, int nFwdSize, int nKeepAlive, int nIdleTimer, int nProbeInterval, int nProbeCount
	    ) {
	objFsSVCDataOriginal.strDestNUA = strX25Addr;

	objFsSVCDataOriginal.strDestLineName = strDestPort;
	objFsSVCDataOriginal.strDestIP = strIPAddr;
	objFsSVCDataOriginal.nBackup = nBackup;
	objFsSVCDataOriginal.strCUG = strCUG;
	objFsSVCDataOriginal.nHuntGroup = nHuntGroup;
	objFsSVCDataOriginal.strHuntPriority = strHuntPriority;
	objFsSVCDataOriginal.strCalledASub = strCalledASub;
	objFsSVCDataOriginal.nCalledASubPart = nCalledASubPart;
	objFsSVCDataOriginal.strCallingASub = strCallingASub;
	objFsSVCDataOriginal.nCallingASubPart = nCallingASubPart;
	objFsSVCDataOriginal.nDefaultRoute = nDefaultRoute;
	objFsSVCDataOriginal.bDestIP = bDestIPAddrUsed;
        objFsSVCDataOriginal.nFwdSize = nFwdSize;
        objFsSVCDataOriginal.nKeepAliveTimer = nKeepAlive;
        objFsSVCDataOriginal.nIdleTimer = nIdleTimer;
        objFsSVCDataOriginal.nProbeInterval = nProbeInterval;
        objFsSVCDataOriginal.nProbeCount = nProbeCount;
	bBackup = nBackup;
	bDefaultRoute = nDefaultRoute;
	bHuntGroup = nHuntGroup;
	bCalledASubPart = nCalledASubPart;
	bCallingASubPart = nCallingASubPart;
	bIsAdd = false;

	// If strDestPort is not in the list, the uneditable combo box keeps its current selection, and
	// setTextEditable acts on that selection.
	comb_Lines.setSelectedItem((String) strDestPort);
	setTextEditable(objFsSVCDataOriginal, (String) comb_Lines.getSelectedItem());

	txt_IPAddr.setText(strIPAddr);

	txt_X25Addr.setText(strX25Addr);
	// When gateway hosts refer to this NUA and the line is XOT, the NUA field and the line list
	// are disabled, so only the other settings can change.
	Vector hosts = FsmgmtConfigPanel.mainFrame.lineCfgs.m_GwHostCfgs.getHostsByDestNua(strX25Addr);
	if (hosts.size() > 0) {
	    if (strDestPort.equals("XOT")) {
		txt_X25Addr.setEnabled(false);
		comb_Lines.setEnabled(false);
	    }
	}
	// Each document gets the stored value as both its current and its saved value and is then
	// bound to its field again.
	DocCUG.setCurrentValue(strCUG);
	DocCUG.setSavedValue(strCUG);
	DocCUG.bind(txt_CUG);
        try {
            // A priority string that is not an integer shows as 0. The snapshot keeps the original
            // string, so the no-change check in saveData then sees a difference.
            spin_huntpriority.setValue(new Integer(strHuntPriority));
        }
        catch(Exception ee) {
            spin_huntpriority.setValue(new Integer(0));
	}
        if (bHuntGroup == 0) {
            spin_huntpriority.setEnabled(false);
        }
        else {
            spin_huntpriority.setEnabled(true);
        }
        DocCalledASub.setCurrentValue(strCalledASub);
        DocCalledASub.setSavedValue(strCalledASub);
        DocCalledASub.bind(txt_CalledASub);
        // The partial-substitution box is enabled only when the document's text form is non-empty.
        if(DocCalledASub.toString().equals(""))
           chk_CalledASubPart.setEnabled(false);
        else
           chk_CalledASubPart.setEnabled(true);
        DocCallingASub.setCurrentValue(strCallingASub);
        DocCallingASub.setSavedValue(strCallingASub);
        DocCallingASub.bind(txt_CallingASub);
        if(DocCallingASub.toString().equals(""))
           chk_callingASubPart.setEnabled(false);
        else
           chk_callingASubPart.setEnabled(true);
        // Setting the boxes fires their item listeners. Hunt Group is applied before Default
        // Route, so a stored default route that also had a hunt group ends with Hunt Group cleared
        // and bHuntGroup at 0.
        if (nHuntGroup > 0)
            chk_HuntGroup.setSelected(true);
        else
            chk_HuntGroup.setSelected(false);
	if (nDefaultRoute > 0)
            chk_DefaultRoute.setSelected(true);
	else
            chk_DefaultRoute.setSelected(false);
	if (nBackup > 0)
            chk_Backup.setSelected(true);
	else
            chk_Backup.setSelected(false);
        if (nCalledASubPart > 0)
            chk_CalledASubPart.setSelected(true);
        else
            chk_CalledASubPart.setSelected(false);
        if (nCallingASubPart > 0)
            chk_callingASubPart.setSelected(true);
        else
            chk_callingASubPart.setSelected(false);
        
        // The text goes through ForwardSizeDocument, so the Set Default button ends up enabled
        // exactly when the shown size is not "128".
        txt_FwdSize.setText(String.valueOf(nFwdSize));
        
        jSpinner_idleTimer.setValue(new Integer(nIdleTimer));
        jSpinner_probeInterval.setValue(new Integer(nProbeInterval));
        jSpinner_probeCount.setValue(new Integer(nProbeCount));
        
        // Any non-zero nKeepAlive counts as enabled. setSelected fires the listeners only when the
        // state changes; otherwise the spinner state set by setTextEditable above stands.
        if (nKeepAlive==0) 
            jCheckBox_keepAliveTimer.setSelected(false);
        else
            jCheckBox_keepAliveTimer.setSelected(true);
    }

    /**
     * Item events arrive for both the deselected and the newly selected item. Each call reads the
     * current selection, so both calls give the same result.
     */
    private void comb_LinesItemStateChanged(ItemEvent evt) {

	setTextEditable(objFsSVCDataOriginal, (String) comb_Lines.getSelectedItem());

    }

  /**
   * Partial substitution of the called address can be chosen only while the field has text; the
   * calling-address handler below does the same for its own box.
   */
  private void txt_CalledASubKeyReleased(java.awt.event.KeyEvent evt) {
    if(txt_CalledASub.getText().equals(""))
    {
        chk_CalledASubPart.setEnabled(false);
    }
    else
    {
        chk_CalledASubPart.setEnabled(true);
    }
  }

  private void txt_CallingASubKeyReleased(java.awt.event.KeyEvent evt) {
    if(txt_CallingASub.getText().equals(""))
    {
        chk_callingASubPart.setEnabled(false);
    }
    else
    {
        chk_callingASubPart.setEnabled(true);
    }
  }

  /**
   * Enter sets bIsChanged from whether the NUA is non-empty and then acts as OK, so Enter on an
   * empty NUA closes without saving. Otherwise only digit keys, the asterisk key or a '?'
   * character count as a change.
   */
  private void txt_X25AddrKeyPressed(java.awt.event.KeyEvent evt) {
    int nKey = evt.getKeyCode();
    if (nKey == KeyEvent.VK_ENTER) {
        String strInput = txt_X25Addr.getText();
        if (!strInput.equals(""))
            bIsChanged = true;
        else
            bIsChanged = false;
        OKKeyPressed();
    } else if (((nKey <= KeyEvent.VK_9 && nKey >= KeyEvent.VK_0) || (nKey == KeyEvent.VK_ASTERISK) || evt.getKeyChar() == '?')) {
        bIsChanged = true;

    }

  }

  /**
   * Setting "128" goes through ForwardSizeDocument, which disables this button again.
   */
  private void jButtonResetForwardSizeActionPerformed(java.awt.event.ActionEvent evt) {
      txt_FwdSize.setText("128");
  }
  
  private void jCheckBox_keepAliveTimerItemStateChanged(java.awt.event.ItemEvent evt) {
      enableTCPKeepAlive();
  }

  private void jCheckBox_keepAliveTimerPropertyChange(java.beans.PropertyChangeEvent evt) {
      enableTCPKeepAlive();
  }
  
  /**
   * The three spinners are usable only while the keep-alive box is checked.
   */
  private void enableTCPKeepAlive() {
        if (jCheckBox_keepAliveTimer.isSelected()) {
            jSpinner_idleTimer.setEnabled(true);
            jSpinner_probeInterval.setEnabled(true);
            jSpinner_probeCount.setEnabled(true);
        }
        else {
            jSpinner_idleTimer.setEnabled(false);
            jSpinner_probeInterval.setEnabled(false);
            jSpinner_probeCount.setEnabled(false);
        }
  }
  
  /**
   * A zero or negative idle timer is reset to the default 60; the setValue call re-fires this
   * listener with the valid value.
   */
  private void jSpinner_idleTimerStateChanged(javax.swing.event.ChangeEvent evt) {
    int nvalue=60;
      try {
          String strValue = jSpinner_idleTimer.getValue().toString().trim();
          nvalue = Integer.parseInt(strValue);
          if (nvalue <= 0) {
              jSpinner_idleTimer.setValue(new Integer(60));
              jSpinner_idleTimer.commitEdit();
          }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
      
  }

  /**
   * Same reset rule as the idle timer, with 10 as the default.
   */
  private void jSpinner_probeIntervalStateChanged(javax.swing.event.ChangeEvent evt) {
    int nvalue=10;
      try {
          String strValue = jSpinner_probeInterval.getValue().toString().trim();
          nvalue = Integer.parseInt(strValue);
          if (nvalue <= 0) {
              jSpinner_probeInterval.setValue(new Integer(10));
              jSpinner_probeInterval.commitEdit();
          }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * Same reset rule as the idle timer, with 5 as the default.
   */
  private void jSpinner_probeCountStateChanged(javax.swing.event.ChangeEvent evt) {
    int nvalue=5;
      try {
          String strValue = jSpinner_probeCount.getValue().toString().trim();
          nvalue = Integer.parseInt(strValue);
          if (nvalue <= 0) {
              jSpinner_probeCount.setValue(new Integer(5));
              jSpinner_probeCount.commitEdit();
          }
      }
      catch (Exception e) {
          e.printStackTrace();
      }
  }

  private void cmd_SaveMouseReleased(java.awt.event.MouseEvent evt) {
    if (FsCommonStatic.isButtonClick(evt))
      saveData();
  }

  private void cmd_CancelMouseReleased(java.awt.event.MouseEvent evt) {
    this.dispose();
  }

  private void jRadioIPActionPerformed(java.awt.event.ActionEvent evt) {
    ipAddrDoc.setbIsIPAddress(true);
  }

  private void jRadioNameActionPerformed(java.awt.event.ActionEvent evt) {
    ipAddrDoc.setbIsIPAddress(false);
  }

  /**
   * Validates the form in a fixed order and stops at the first error with a message and focus on
   * that field: NUA length 1 to 16, CUG up to 4, substituted addresses up to 15, Backup and Hunt
   * Group not both set, a numeric forward size, non-negative timers, a known line, and for XOT a
   * non-empty, valid destination. It then finds the edited entry, checks for conflicts, writes the
   * entry into FsLineCfgs.svcData, marks the configuration changed and closes.
   */
  private void saveData() {
    FsmgmtConfigPanel mainFrame = FsmgmtConfigPanel.mainFrame;
    String strLineName = (String) comb_Lines.getSelectedItem();
    String strCUG = DocCUG.getStringValue();
    // Hunt priority is read from the spinner editor's text, not from getValue, so it is the string
    // shown, such as "3". The priority comparisons below use this string.
    String strHuntPriority = ((javax.swing.JSpinner.NumberEditor)spin_huntpriority.getEditor()).getTextField().getText().trim();
    String strCalledASub = DocCalledASub.getStringValue();
    String strCallingASub = DocCallingASub.getStringValue();

    String strX25Addr = txt_X25Addr.getText();

    // Example: "*" (length 1) passes and becomes the default route just below, while an empty NUA
    // or one of 17 characters is refused.
    if (strX25Addr.length() < 1 || strX25Addr.length() > 16) {
	JOptionPane.showMessageDialog(this, "Invalid Destination NUA", "Error", JOptionPane.ERROR_MESSAGE);
	txt_X25Addr.requestFocus();
	return;
    }
    
    if(strCUG.length()>4)
    {
        JOptionPane.showMessageDialog(this, "Invalid CUG", "Error", JOptionPane.ERROR_MESSAGE);
	txt_CUG.requestFocus();
	return;
    }
    
    if(strCalledASub.length()>15)
    {
        JOptionPane.showMessageDialog(this, "Invalid Substituted Called Address", "Error", JOptionPane.ERROR_MESSAGE);
	txt_CalledASub.requestFocus();
	return;
    }
    
    if(strCallingASub.length()>15)
    {
        JOptionPane.showMessageDialog(this, "Invalid Substituted Calling Address", "Error", JOptionPane.ERROR_MESSAGE);
	txt_CallingASub.requestFocus();
	return;
    }

    // The two options are checked on the boxes themselves, not on the int flags.
    if (chk_Backup.isSelected() && chk_HuntGroup.isSelected()) {
	JOptionPane.showMessageDialog(this, "Backup and Hunt Group must not be selected at the same time", "Error", JOptionPane.ERROR_MESSAGE);
	chk_Backup.requestFocus();
	return;
    }

    // A NUA of "*" always counts as a default route, even when the checkbox was not used.
    if (strX25Addr.compareTo("*") == 0)
	bDefaultRoute = 1;
    
    // An empty field cannot be parsed and is rejected here; the document already keeps the value
    // at 4096 or below.
    int nFwdSize = 128;
    try {
        nFwdSize = Integer.parseInt(txt_FwdSize.getText());
    }
    catch (NumberFormatException ex) {
        JOptionPane.showMessageDialog(this, "Invalid Forward Size", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
	txt_FwdSize.requestFocus();
        return;
    }
    
    int keepAliveTimer = 0;
    
    if (jCheckBox_keepAliveTimer.isSelected()) {
        keepAliveTimer = 1;
    }
    else {
        keepAliveTimer = 0;
    }
    
    // -1 is only a starting value: a negative or unparsable value jumps to the error and returns.
    // The probe interval and count below follow the same pattern.
    int idleTimer = -1;
    String strTmp = jSpinner_idleTimer.getValue().toString().trim();
    try {
        idleTimer = Integer.parseInt(strTmp);
        if (idleTimer < 0) {
            throw new NumberFormatException();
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
            throw new NumberFormatException();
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
            throw new NumberFormatException();
        }
    } catch (NumberFormatException e) {
        JOptionPane.showMessageDialog(this, "Invalid ProbeCount", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
	jSpinner_probeCount.requestFocus();
        return;
    }

    // A null lookup is allowed for "XOT", the entry the constructor adds without a line
    // configuration; for any other name it is an error.
    FsX25LineCfg lineCfg = FsmgmtConfigPanel.mainFrame.findLineCfg(strLineName);
    if (lineCfg == null && strLineName.compareTo("XOT") != 0) {
	JOptionPane.showMessageDialog(this, "Cannot find the line whose line Name is " + (String) comb_Lines.getSelectedItem() + ". ", "Add SVC Error",
		JOptionPane.ERROR_MESSAGE);
	comb_Lines.requestFocus();
	return;
    }
    int nAdapter = 0;
    int nLine = 0;
    String strDestPort = null;
    String strIPAddr = null;
    
    strIPAddr = txt_IPAddr.getText();
    // '*' is refused anywhere in the IP or host text, for any line.
    if(strIPAddr.matches(".*\\*.*")) {
        JOptionPane.showMessageDialog(this, "Destination Host Name can not include *", "Error", JOptionPane.ERROR_MESSAGE);
	txt_IPAddr.requestFocus();
	return;
    }

    // XOT entries use -1 for adapter and line and "XOT" as the port. The destination passes
    // through CutSpace, must be non-empty, and in IP mode must pass the IPv4 or IPv6 check; host
    // names get no further validation.
    if (strLineName.compareTo("XOT") == 0) {
	nAdapter = -1;
	nLine = -1;
	strDestPort = "XOT";

	strIPAddr = FsCommonStatic.CutSpace(strIPAddr);
	if (strIPAddr.length() < 1) {
	    JOptionPane.showMessageDialog(this, jRadioIP.isSelected() ? "Destination IP should not be null" : "Destination Host Name should not be null", "Error",
		    JOptionPane.ERROR_MESSAGE);
	    txt_IPAddr.requestFocus();
	    return;
	}
	if (jRadioIP.isSelected() && !FsCommonStatic.IsValidIP4(strIPAddr) && !FsCommonStatic.IsValidIP6(strIPAddr)) {
	    JOptionPane.showMessageDialog(this, "The specified Destination IP address is not valid", "Error", JOptionPane.ERROR_MESSAGE);
	    txt_IPAddr.requestFocus();
	    return;
	}
    }
    else {
	// For a real line, the adapter, line number and device name come from its configuration.
	// lineCfg is non-null here because the check above returns otherwise.
	nAdapter = lineCfg.netbAdptDoc.getIntValue();
	nLine = lineCfg.netbLineDoc.getIntValue();
	strDestPort = lineCfg.strDeviceName;
    }

    Enumeration enumSVCTempVa;

    // -2 means the edited entry was not found; in that case the modify path below writes nothing.
    int nSVCDataIndex = -2;
    FsSVCData fsSVCDataTempVa;
    // check if modify SVC
    if (!bIsAdd && objFsSVCDataOriginal != null) {
	enumSVCTempVa = FsLineCfgs.svcData.elements();

	while (enumSVCTempVa.hasMoreElements()) {
	    fsSVCDataTempVa = (FsSVCData) enumSVCTempVa.nextElement();
	    // The entry is matched on the route fields only, not on forwarding size or keep-alive
	    // values, and the first match wins.
	    if (0 == fsSVCDataTempVa.strDestNUA.compareTo(objFsSVCDataOriginal.strDestNUA) && 0 == fsSVCDataTempVa.strDestLineName.compareTo(objFsSVCDataOriginal.strDestLineName) && 0 == fsSVCDataTempVa.strDestIP.compareTo(objFsSVCDataOriginal.strDestIP)
		    && fsSVCDataTempVa.nBackup == objFsSVCDataOriginal.nBackup && 0 == fsSVCDataTempVa.strCUG.compareTo(objFsSVCDataOriginal.strCUG)
		    && fsSVCDataTempVa.nHuntGroup == objFsSVCDataOriginal.nHuntGroup
		    && 0 == fsSVCDataTempVa.strHuntPriority.compareTo(objFsSVCDataOriginal.strHuntPriority)
		    && 0 == fsSVCDataTempVa.strCalledASub.compareTo(objFsSVCDataOriginal.strCalledASub)
                    && fsSVCDataTempVa.nCalledASubPart == objFsSVCDataOriginal.nCalledASubPart
		    && 0 == fsSVCDataTempVa.strCallingASub.compareTo(objFsSVCDataOriginal.strCallingASub)
                    && fsSVCDataTempVa.nCallingASubPart == objFsSVCDataOriginal.nCallingASubPart
                    && fsSVCDataTempVa.nDefaultRoute == objFsSVCDataOriginal.nDefaultRoute) {
		nSVCDataIndex = FsLineCfgs.svcData.indexOf(fsSVCDataTempVa);
		break;
	    }
	}
    }

    // same and return if no changed in this SVC dialog
    // the modified sequence can be A B -->A C --> A B
    // the modified sequence can be A B -->C B --> A B
    // the modified sequence can be A B -->A B --> A B
    if (!bIsAdd && 0 == strX25Addr.compareTo(objFsSVCDataOriginal.strDestNUA) && 0 == strLineName.compareTo(objFsSVCDataOriginal.strDestLineName)
	    && 0 == strIPAddr.compareTo(objFsSVCDataOriginal.strDestIP)
	    && bBackup == objFsSVCDataOriginal.nBackup && 0 == strCUG.compareTo(objFsSVCDataOriginal.strCUG) && bHuntGroup == objFsSVCDataOriginal.nHuntGroup
	    && 0 == strHuntPriority.compareTo(objFsSVCDataOriginal.strHuntPriority)
	    && 0 == strCalledASub.compareTo(objFsSVCDataOriginal.strCalledASub) && bCalledASubPart == objFsSVCDataOriginal.nCalledASubPart
	    && 0 == strCallingASub.compareTo(objFsSVCDataOriginal.strCallingASub) && bCallingASubPart == objFsSVCDataOriginal.nCallingASubPart
	    && bDefaultRoute == objFsSVCDataOriginal.nDefaultRoute
            && nFwdSize == objFsSVCDataOriginal.nFwdSize
            && keepAliveTimer == objFsSVCDataOriginal.nKeepAliveTimer
            && idleTimer == objFsSVCDataOriginal.nIdleTimer
            && probeInterval == objFsSVCDataOriginal.nProbeInterval
            && probeCount == objFsSVCDataOriginal.nProbeCount
            ) {
	// In modify mode, with every field equal to the snapshot, the dialog closes without touching
	// svcData or the changed flag.
	this.dispose();
	return;
    }

    // Add and modify run the same checks, except that modify skips the edited entry. For an entry
    // with the same NUA, in order: a second backup is refused; with no backup, a hunt-group
    // mismatch is refused; with neither backup nor hunt group, the NUA is a duplicate; with an
    // equal hunt group, the same priority is refused; the same line plus destination IP is always
    // refused. Example: against 1234, backup 0, hunt 1, priority "3", adding the same with
    // priority "3" fails, while priority "4" on another line passes.
    Enumeration enumSVC = FsLineCfgs.svcData.elements();
    // both "Add" and "Modify"
    // for add action
    if (bIsAdd) {
	while (enumSVC.hasMoreElements()) {
	    FsSVCData svcDataTemp = (FsSVCData) enumSVC.nextElement();
	    if (0 == svcDataTemp.strDestNUA.compareTo(strX25Addr)) {
		if (svcDataTemp.nBackup == bBackup && bBackup == 1) {
		    JOptionPane.showMessageDialog(this, "The backup routing for destination NUA = " + strX25Addr + " \n" + " already exists.", "Add SVC Error",
			    JOptionPane.ERROR_MESSAGE);
		    txt_X25Addr.requestFocus();
		    return;
		}
		if (svcDataTemp.nBackup == bBackup && bBackup == 0 && svcDataTemp.nHuntGroup != bHuntGroup) {
		    JOptionPane.showMessageDialog(this, "You can't add a routing with huntGroup using\n the same NUA of which routing has no huntGroup",
			    "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
		if (svcDataTemp.nBackup == bBackup && bBackup == 0 && bHuntGroup == 0) {
		    JOptionPane.showMessageDialog(this, "The destination NUA = " + strX25Addr + " \n" + " already exists.", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
		if (svcDataTemp.nBackup == bBackup && bBackup == 0 && svcDataTemp.nHuntGroup == bHuntGroup
			&& svcDataTemp.strHuntPriority.equals(strHuntPriority)) {
		    JOptionPane.showMessageDialog(this, "The routing with this huntPriority \n already exists", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
                if (0 == svcDataTemp.strDestLineName.compareTo(strLineName) && 0 == svcDataTemp.strDestIP.compareTo(strIPAddr)) {
		    JOptionPane.showMessageDialog(this, "The same Destination NUA = " + strX25Addr + "\n and " + "Destination Line = " + strLineName + "\n and Distination IP = " + strIPAddr + " already exists.", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
	    }
	    // if bDefaultRoute is TRUE,
	    // and there is a default route, show the Yes|No diolog
	    if (bDefaultRoute == 1 && 1 == svcDataTemp.nDefaultRoute) {
		// A second default route needs confirmation. Yes removes the old entry from svcData at
		// once; No abandons the save and leaves the dialog open.
		Object[] options = { "Yes", "No" };
		int confirm = JOptionPane.showOptionDialog(this, "There already exist a default route. Are you sure you want to delete the old one?",
			"Delete SVC entry", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
		if (confirm == JOptionPane.YES_OPTION) {
		    FsLineCfgs.svcData.remove(svcDataTemp);
		} else {
		    return;
		}
	    }
	}
    }
    // for modify action
    else {
	while (enumSVC.hasMoreElements()) {
	    FsSVCData svcDataTemp = (FsSVCData) enumSVC.nextElement();

	    // Skips the entry being edited so that it is not reported as conflicting with itself.
	    if (FsLineCfgs.svcData.indexOf(svcDataTemp) == nSVCDataIndex || nSVCDataIndex == -1)
		continue;
	    if (0 == svcDataTemp.strDestNUA.compareTo(strX25Addr)) {
		if (svcDataTemp.nBackup == bBackup && bBackup == 1) {
		    JOptionPane.showMessageDialog(this, "The backup routing for destination NUA = " + strX25Addr + " \n" + " already exists.", "Add SVC Error",
			    JOptionPane.ERROR_MESSAGE);
		    return;
		}
		if (svcDataTemp.nBackup == bBackup && bBackup == 0 && svcDataTemp.nHuntGroup != bHuntGroup) {
		    JOptionPane.showMessageDialog(this, "You can't add a routing with huntGroup using\n the same NUA of which routing has no huntGroup",
			    "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
		if (svcDataTemp.nBackup == bBackup && bBackup == 0 && bHuntGroup == 0) {
		    JOptionPane.showMessageDialog(this, "The destination NUA = " + strX25Addr + " \n" + " already exists.", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
		if (svcDataTemp.nBackup == bBackup && bBackup == 0 && svcDataTemp.nHuntGroup == bHuntGroup
			&& svcDataTemp.strHuntPriority.equals(strHuntPriority)) {
		    JOptionPane.showMessageDialog(this, "The routing with this huntPriority \n already exists", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
		    spin_huntpriority.requestFocus();
		    return;
		}
                if (0 == svcDataTemp.strDestLineName.compareTo(strLineName) && 0 == svcDataTemp.strDestIP.compareTo(strIPAddr)) {
		    JOptionPane.showMessageDialog(this, "The same Destination NUA = " + strX25Addr + "\n and " + "Destination Line = " + strLineName + "\n and Distination IP = " + strIPAddr + " already exists.", "Add SVC Error", JOptionPane.ERROR_MESSAGE);
                    return;
		}
	    }

	    if (bDefaultRoute == 1 && 1 == svcDataTemp.nDefaultRoute) {
		Object[] options = { "Yes", "No" };
		int confirm = JOptionPane.showOptionDialog(this, "There already exist a default route. Are you sure you want to delete the old one?",
			"Delete SVC entry", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
		if (confirm == JOptionPane.YES_OPTION) {
		    FsLineCfgs.svcData.remove(svcDataTemp);
		} else {
		    return;
		}
	    }
	}
    }

	// Gateway hosts whose local NUA equals the destination NUA only produce an information
	// message; the save still goes ahead.
	Enumeration enumHost;
	for (enumHost = FsmgmtConfigPanel.mainFrame.lineCfgs.m_GwHostCfgs.m_hostCfgs
				.elements(); enumHost.hasMoreElements();) {
			FsgatewayHostCfg tmp_host = (FsgatewayHostCfg) enumHost.nextElement();
			if (tmp_host.m_cLocalNUA.equals(strX25Addr)) {
			    JOptionPane.showMessageDialog(this, 
					"The DestNUA is conflict with the Local X.25 NUA in TCP-X.25 Gateway Hosts. \nTCP-X.25 Gateway Host definitions will take precedence in routing decisions!",
					"Add SVC",
				      JOptionPane.INFORMATION_MESSAGE);
			}
		}
    
    if (!bIsAdd) {
	// Updates the matched entry in place. If it was not found (index -2), nothing is written, but
	// the changed flag is still set below.
	if (nSVCDataIndex >= 0) {
	    FsSVCData fssvcdata = (FsSVCData) FsLineCfgs.svcData.elementAt(nSVCDataIndex);
	    fssvcdata.nType = 1;
	    fssvcdata.nDestAdapter = nAdapter;
	    fssvcdata.nDestLine = nLine;
	    fssvcdata.strGWName = FsLineCfgs.strSwitchName;
	    fssvcdata.strDestNUA = strX25Addr;
	    // bDestIP is derived from the text, not from the radio choice: it is true only for a
	    // non-empty valid IPv4 or IPv6 address, so a host name gives false.
	    if (!strIPAddr.isEmpty())
		if (FsCommonStatic.IsValidIP4(strIPAddr) || FsCommonStatic.IsValidIP6(strIPAddr))
		    fssvcdata.bDestIP = true;
		else
		    fssvcdata.bDestIP = false;
	    else
		fssvcdata.bDestIP = false;

	    fssvcdata.strDestIP = strIPAddr;
	    fssvcdata.strDestLineName = strLineName;
	    fssvcdata.strCUG = strCUG;
	    fssvcdata.strHuntPriority = strHuntPriority;
	    fssvcdata.strCalledASub = strCalledASub;
	    fssvcdata.strCallingASub = strCallingASub;
	    fssvcdata.nHuntGroup = bHuntGroup;
	    fssvcdata.nBackup = bBackup;
	    fssvcdata.nDefaultRoute = bDefaultRoute;
	    fssvcdata.nHuntGroup = bHuntGroup;
	    fssvcdata.nCalledASubPart = bCalledASubPart;
	    fssvcdata.nCallingASubPart = bCallingASubPart;
	    fssvcdata.strDestPort = strDestPort;
            fssvcdata.nFwdSize = nFwdSize;
            fssvcdata.nKeepAliveTimer = keepAliveTimer;
            fssvcdata.nIdleTimer = idleTimer;
            fssvcdata.nProbeInterval = probeInterval;
            fssvcdata.nProbeCount = probeCount;
	}
    } else {
	// A new entry is appended at the end of svcData with the same field values the modify path
	// writes.
	FsSVCData svcDataTemp = new FsSVCData();

	svcDataTemp.nType = 1;
	svcDataTemp.nDestAdapter = nAdapter;
	svcDataTemp.nDestLine = nLine;
	svcDataTemp.strGWName = FsLineCfgs.strSwitchName;
	svcDataTemp.strDestNUA = strX25Addr;
	if (!strIPAddr.isEmpty())
	    if (FsCommonStatic.IsValidIP4(strIPAddr) || FsCommonStatic.IsValidIP6(strIPAddr))
		svcDataTemp.bDestIP = true;
	    else
		svcDataTemp.bDestIP = false;
	else
	    svcDataTemp.bDestIP = false;

	svcDataTemp.strDestIP = strIPAddr;
	svcDataTemp.strDestLineName = strLineName;
	svcDataTemp.strCUG = strCUG;
	svcDataTemp.strHuntPriority = strHuntPriority;
	svcDataTemp.strCalledASub = strCalledASub;
	svcDataTemp.strCallingASub = strCallingASub;
	svcDataTemp.nHuntGroup = bHuntGroup;
	svcDataTemp.nBackup = bBackup;
	svcDataTemp.nDefaultRoute = bDefaultRoute;
	svcDataTemp.nHuntGroup = bHuntGroup;
	svcDataTemp.nCalledASubPart = bCalledASubPart;
	svcDataTemp.nCallingASubPart = bCallingASubPart;
	svcDataTemp.strDestPort = strDestPort;
        svcDataTemp.nFwdSize = nFwdSize;
        svcDataTemp.nKeepAliveTimer = keepAliveTimer;
        svcDataTemp.nIdleTimer = idleTimer;
        svcDataTemp.nProbeInterval = probeInterval;
        svcDataTemp.nProbeCount = probeCount;
	
	FsLineCfgs.svcData.add(svcDataTemp);
    }
    // Flags the configuration as changed for the main panel before the dialog closes.
    FsmgmtConfigPanel.bChanged.setValue(true);
    this.dispose();
  }

  /**
   * Called by Enter in the NUA or IP field and by Enter or space on OK. It saves when typing has
   * marked the form changed and otherwise closes without saving.
   */
  private void OKKeyPressed() {
    if (bIsChanged) {
	saveData();
    } else
	this.dispose();
  }

  /**
   * Widgets created in initComponents; the listeners and saveData read their state directly.
   */
  private javax.swing.JLabel DeviceLbl1;
  private javax.swing.JPanel GPanel2;
  private javax.swing.JPanel GPanel3;
  private javax.swing.JPanel GPanel5;
  private javax.swing.JPanel HuntGroupPanel;
  private javax.swing.JLabel HuntPriorityLbl;
  private javax.swing.ButtonGroup IPNameGroup;
  private javax.swing.JLabel NameLbl2;
  private javax.swing.JLabel PortReflLbl1;
  private javax.swing.JLabel PortReflLbl2;
  private javax.swing.JLabel PortReflLbl4;
  private javax.swing.JCheckBox chk_Backup;
  private javax.swing.JCheckBox chk_CalledASubPart;
  private javax.swing.JCheckBox chk_DefaultRoute;
  private javax.swing.JCheckBox chk_HuntGroup;
  private javax.swing.JCheckBox chk_callingASubPart;
  private javax.swing.JButton cmd_Cancel;
  private javax.swing.JButton cmd_Save;
  private javax.swing.JComboBox comb_Lines;
  private javax.swing.JButton fsJsvcAddDialogHelp;
  private javax.swing.JButton jButtonResetForwardSize;
  private javax.swing.JCheckBox jCheckBox_keepAliveTimer;
  private javax.swing.JLabel jLabel10;
  private javax.swing.JLabel jLabel12;
  private javax.swing.JLabel jLabel15;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JLabel jLabel20;
  private javax.swing.JLabel jLabel21;
  private javax.swing.JLabel jLabel22;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JPanel jPanel3;
  private javax.swing.JRadioButton jRadioIP;
  private javax.swing.JRadioButton jRadioName;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JSpinner jSpinner_idleTimer;
  private javax.swing.JSpinner jSpinner_probeCount;
  private javax.swing.JSpinner jSpinner_probeInterval;
  private javax.swing.JSpinner spin_huntpriority;
  private javax.swing.JTextField txt_CUG;
  private javax.swing.JTextField txt_CalledASub;
  private javax.swing.JTextField txt_CallingASub;
  private javax.swing.JTextField txt_FwdSize;
  private javax.swing.JFormattedTextField txt_IPAddr;
  private javax.swing.JFormattedTextField txt_X25Addr;
}
