/*
 * Builds the main management panel: a configuration panel (FsmgmtConfigPanel) in the center and a
 * south row of Save, Cancel, Refresh, Help and About buttons. The constructor copies connection
 * settings from FsCommonStatic, creates the buttons, has Init_MainPanel create the configuration
 * panel, and then records the configuration file's ctime as a baseline. Save, Cancel and the
 * Refresh prompt act only when the configuration panel's bChanged flag is set or its line
 * configurations report a change. Save writes only while the file's ctime still matches the
 * baseline. Cancel and Refresh replace the configuration panel with a new one built from the same
 * home URI and client IP.
 */
import java.awt.BorderLayout;
import java.util.Enumeration;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class FsMainPanel extends JPanel {
    /**
     * The current configuration panel; Cancel and forceRefresh replace it, so a reference from
     * getFsmgmtConfigPanel goes stale after either one.
     */
    private FsmgmtConfigPanel fsmgmt_obj;
    private String m_remoteAddr;
    private int m_remotePort;
    private String m_homeURI;
    private boolean m_bApplet;
    private boolean m_bGatewayMode;
    private boolean m_bPHPMode;

    /**
     * Static reference to the panel most recently constructed, set in the constructor.
     */
    static FsMainPanel fsAppletMainPanel;

    private String m_strClientIP;
    /**
     * Baseline ctime string of the configuration file; Save compares the current ctime with it,
     * and setCfgsCtime resets it.
     */
    private String formerCfgsCtime;
    private FsGetCfgsFileCTime fsGetCfgsFileCTime;
    
    /** Creates new form FsMainPanel */
    public FsMainPanel(String ClientIP) {
        // Must run first, because Init_MainPanel adds jPanelSouth and disables the Save and Cancel
        // buttons that are created here.
        initComponents();
        
        fsAppletMainPanel = this;
        
	m_bApplet = FsCommonStatic.bApplet;
        m_bGatewayMode = FsCommonStatic.bGatewayMode;
        m_bPHPMode = FsCommonStatic.bPHPMode;
        m_remoteAddr = FsCommonStatic.strRemoteAddr;
        m_remotePort = FsCommonStatic.nRemotePort;
        m_homeURI = FsCommonStatic.strHomeURI;
        FsTrace.traceln(m_homeURI);
        
	m_strClientIP = ClientIP;        
        
	// Runs after m_homeURI and m_strClientIP are set, since the new configuration panel is built
	// from them.
	Init_MainPanel();

        fsGetCfgsFileCTime = new FsGetCfgsFileCTime(m_homeURI);
        // The baseline is taken after the configuration panel has loaded, so an earlier Save fails
        // the ctime check only if the file changes after this point.
        formerCfgsCtime = fsGetCfgsFileCTime.GetCfgsFileCTime();
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanelSouth = new javax.swing.JPanel();
        cmd_Save = new javax.swing.JButton();
        cmd_Update = new javax.swing.JButton();
        cmd_help = new javax.swing.JButton();
        cmd_about = new javax.swing.JButton();
        cmd_Cancel = new javax.swing.JButton();

        setPreferredSize(new java.awt.Dimension(800, 640));
        setLayout(new java.awt.BorderLayout());

        jPanelSouth.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanelSouth.setMaximumSize(new java.awt.Dimension(527, 30));
        jPanelSouth.setMinimumSize(new java.awt.Dimension(527, 30));
        jPanelSouth.setPreferredSize(new java.awt.Dimension(530, 40));
        jPanelSouth.setLayout(new java.awt.GridBagLayout());

        cmd_Save.setText("Save");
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

        // Grid columns are Save 0, Cancel 1, Refresh 2, Help 3, About 4; Cancel is added last, but
        // gridx 1 places it between Save and Refresh.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 28;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanelSouth.add(cmd_Save, gridBagConstraints1);

        cmd_Update.setText("Refresh");
        cmd_Update.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cmd_UpdateMouseReleased(evt);
            }
        });
        cmd_Update.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmd_UpdateKeyPressed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 9;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanelSouth.add(cmd_Update, gridBagConstraints1);

        cmd_help.setText("Help");
        // Help gets no mouse or key listener here; its action listener is attached by
        // trackHelpOnCurrentPanel.
        cmd_help.setActionCommand("help");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 28;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanelSouth.add(cmd_help, gridBagConstraints1);

        cmd_about.setText("About");
        cmd_about.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cmd_aboutMouseReleased(evt);
            }
        });
        cmd_about.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmd_aboutKeyPressed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 18;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanelSouth.add(cmd_about, gridBagConstraints1);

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

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.ipadx = 15;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanelSouth.add(cmd_Cancel, gridBagConstraints1);

        // The button row sits at "Center" only until Init_MainPanel adds it again at SOUTH; a
        // Container removes a child before re-adding it, so the row moves rather than appearing
        // twice.
        add(jPanelSouth, "Center");

    }//GEN-END:initComponents
    
    private void Cancel(){
        int confirm = JOptionPane.CLOSED_OPTION;
	// With no pending changes Cancel does nothing, not even show a dialog.
	if(fsmgmt_obj.bChanged.getValue() || fsmgmt_obj.lineCfgs.changed()) {
            Object[] options = {"Yes","No"};            
            // "No" (options[1]) is the default button, and closing the dialog returns
            // CLOSED_OPTION, so only an explicit Yes discards the changes.
            confirm = JOptionPane.showOptionDialog(this,
                        "Are you sure you want to cancel your latest changes?",
                        "FarSync Management Console",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[1]
                        );        
			
            if(confirm == JOptionPane.YES_OPTION) {
		// Both children are removed so that Init_MainPanel can add a new configuration panel and
		// put the button row back at SOUTH.
		remove(fsmgmt_obj);
		remove(jPanelSouth);
				
		// The flag is cleared on the outgoing panel before it is replaced.
		fsmgmt_obj.bChanged.setValue(false);
		Init_MainPanel();
            }
	}
    }
    private void cmd_aboutKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmd_aboutKeyPressed
        // Enter and Space both trigger About, in addition to the button's normal handling.
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER ||
            evt.getKeyCode()==java.awt.event.KeyEvent.VK_SPACE){
            fsmgmt_obj.showAboutDialog(true);
        }
    }//GEN-LAST:event_cmd_aboutKeyPressed

    private void cmd_UpdateKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmd_UpdateKeyPressed
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER ||
            evt.getKeyCode()==java.awt.event.KeyEvent.VK_SPACE){
            Refresh();
        }
    }//GEN-LAST:event_cmd_UpdateKeyPressed

    private void cmd_SaveKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmd_SaveKeyPressed
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER ||
            evt.getKeyCode()==java.awt.event.KeyEvent.VK_SPACE){
            Save();
        }
    }//GEN-LAST:event_cmd_SaveKeyPressed

    private void cmd_CancelKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmd_CancelKeyPressed
        if(evt.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER ||
            evt.getKeyCode()==java.awt.event.KeyEvent.VK_SPACE){
            Cancel();
        }
    }//GEN-LAST:event_cmd_CancelKeyPressed

    private void cmd_SaveMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmd_SaveMouseReleased
        // Save runs only when FsCommonStatic.isButtonClick accepts the release event.
        if (FsCommonStatic.isButtonClick(evt))
            Save();
    }//GEN-LAST:event_cmd_SaveMouseReleased

    private void cmd_CancelMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmd_CancelMouseReleased
        if (FsCommonStatic.isButtonClick(evt))
            Cancel();
    }//GEN-LAST:event_cmd_CancelMouseReleased

    private void cmd_UpdateMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmd_UpdateMouseReleased
        // Unlike Save and Cancel, this runs Refresh on any mouse release, with no isButtonClick
        // check.
        Refresh();
    }//GEN-LAST:event_cmd_UpdateMouseReleased

    private void cmd_aboutMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmd_aboutMouseReleased
        fsmgmt_obj.showAboutDialog(true);
    }//GEN-LAST:event_cmd_aboutMouseReleased
    
    public void stop() {
	// Exit checks are handed to the configuration panel.
	fsmgmt_obj.checkForExit();
    }
    
    public void setCfgsCtime(){
        // Resets the baseline to the file's current ctime, so the next Save compares against it.
        formerCfgsCtime = fsGetCfgsFileCTime.GetCfgsFileCTime();
    }
    
    public void ExitSave() {
	// Saves only the UI persistence state, not the configuration.
	fsmgmt_obj.saveUIPersistence();
    }
	
    private void Save() {
        int confirm = JOptionPane.CLOSED_OPTION;
        if(fsmgmt_obj.bChanged.getValue() || fsmgmt_obj.lineCfgs.changed()) {            
            // The ctime is read again on every save with pending changes.
            String cfgsCtime = fsGetCfgsFileCTime.GetCfgsFileCTime();
            FsTrace.traceln("cfgsCtime="+cfgsCtime+" formerCfgsCtime="+formerCfgsCtime);
            // For example, if the file's ctime no longer matches the string recorded at load or at
            // the last setCfgsCtime, the outdated message is shown and nothing is saved.
            if(cfgsCtime.equals(formerCfgsCtime)){
                boolean timerAutoChange = false;
                // The first pass only asks whether any X.25 line has timerAutoChanged set, and
                // stops at the first one found.
                Enumeration enumLines = fsmgmt_obj.lineCfgs.lineCfgs.elements();
                // line type 4 is an X.25 line
                while(enumLines.hasMoreElements()){
                    FsLineCfg lineCfg = (FsLineCfg)enumLines.nextElement();
                    // The cast is reached only after the lineType test succeeds, because &&
                    // short-circuits.
                    if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE && ((FsX25LineCfg)lineCfg).timerAutoChanged){
                        timerAutoChange = true;
                        break;
                    }
                }
                if(timerAutoChange){
                    Object[] options = {"Yes","No"};            
                    confirm = JOptionPane.showOptionDialog(this,
                            "As a result of the changes you have just made to the line configuration it is suggested that some of the X.25 timer values\nshould be recalculated. It is recommended that you now let the system automatically update these timer values for you.\n\nDo you wish to have the X25 timer values updated automatically?",
                            "FarSync Management Console",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,
                            options,
                            options[1]
                            );
                    // On Yes, every flagged X.25 line gets its timer values reset and its flag
                    // cleared. On No, values and flags are left as they are.
                    if(confirm == JOptionPane.YES_OPTION){
                        enumLines = fsmgmt_obj.lineCfgs.lineCfgs.elements();
                        while(enumLines.hasMoreElements()){
                            FsLineCfg lineCfg = (FsLineCfg)enumLines.nextElement();
                            if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE && ((FsX25LineCfg)lineCfg).timerAutoChanged){
                                ((FsX25LineCfg)lineCfg).resetTimerValues();
                                ((FsX25LineCfg)lineCfg).timerAutoChanged = false;
                            }
                        }
                    }
                }
                // The save runs whatever the answer to the timer prompt was.
                fsmgmt_obj.SaveItemActionPerformed();
            } else {
                JOptionPane.showMessageDialog(this, "Configuration is outdated, please load applet again!", "FarSync Management Console", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    private void Init_MainPanel() {
        // The panel passes itself to the configuration panel along with the home URI and client
        // IP.
        fsmgmt_obj = new FsmgmtConfigPanel(this, m_homeURI, m_strClientIP);
        add(fsmgmt_obj, BorderLayout.CENTER);
        add(jPanelSouth, BorderLayout.SOUTH);

        // Help must be rebound each time, because mainHS belongs to the configuration panel just
        // created.
        trackHelpOnCurrentPanel();
        
        // Save and Cancel start disabled; SetSaveEnabled turns them on.
        cmd_Save.setEnabled(false);
        cmd_Cancel.setEnabled(false);
        // updateUI refreshes the look of the rebuilt component tree.
        updateUI();
    }
	
    /**
     * Points the Help button at the current panel's help set, in place of the listener made for
     * the panel before it.
     */
    private void trackHelpOnCurrentPanel() {
        // Every action listener on the Help button is removed, not only the one added here, so any
        // other listener attached to cmd_help would be dropped too.
        for (java.awt.event.ActionListener old : cmd_help.getActionListeners()) cmd_help.removeActionListener(old);
        // JavaHelp's DisplayHelpAfterTracking waits for the user to click a component and then
        // shows that component's help from mainHS in a secondary window.
        cmd_help.addActionListener(new javax.help.CSH.DisplayHelpAfterTracking(fsmgmt_obj.mainHS, "javax.help.SecondaryWindow", null));
    }

    public FsmgmtConfigPanel getFsmgmtConfigPanel() {
	return fsmgmt_obj;
    }

    /**
     * Save and Cancel are always switched on and off together.
     */
    public void SetSaveEnabled(boolean bValue) {
        cmd_Save.setEnabled(bValue);
        cmd_Cancel.setEnabled(bValue);
        updateUI();
    }
    private void Refresh() {
	// confirm starts as YES_OPTION, so with no configuration panel or no changes the refresh goes
	// ahead without a prompt.
	int confirm = JOptionPane.YES_OPTION;
        if(fsmgmt_obj != null){
            // UI persistence is saved before any prompt, so it is written even if the user then
            // declines the refresh.
            fsmgmt_obj.saveUIPersistence();
            // The prompt appears only when bChanged is set or the line configurations have changed.
            if(fsmgmt_obj.bChanged.getValue() || fsmgmt_obj.lineCfgs.changed()) {
                if(fsmgmt_obj.bChanged.getValue() || fsmgmt_obj.lineCfgs.changed()) {
                    Object[] options = {"Yes","No"};                
                    confirm = JOptionPane.showOptionDialog(this,
                                "Refresh cause the changes loss, Are you sure you want to refresh without saving your changes?",
                                "FarSync Management Console",
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                options,
                                options[1]
                                );            
                }
            
                // Choosing No or closing the dialog abandons the refresh.
                if(confirm != JOptionPane.YES_OPTION)
                    return;
            }
        }
        forceRefresh();
    }

    private void forceRefresh() {
        // Unlike Cancel, only the center panel is replaced; the button row stays where it is.
        remove(fsmgmt_obj);
        fsmgmt_obj = null;
        fsmgmt_obj = new FsmgmtConfigPanel(this, m_homeURI, m_strClientIP);
        add(fsmgmt_obj, BorderLayout.CENTER);
        trackHelpOnCurrentPanel();

        // The buttons are disabled again, since the new panel starts with no changes.
        cmd_Save.setEnabled(false);
        cmd_Cancel.setEnabled(false);        
        updateUI();
    }    
    //Variables declaration
    javax.swing.JButton cmd_Cancel;    
    javax.swing.JButton cmd_Save;
    javax.swing.JButton cmd_Update;
    javax.swing.JButton cmd_about;
    javax.swing.JButton cmd_help;
    javax.swing.JPanel jPanelSouth;
    //End variables declaration
}
