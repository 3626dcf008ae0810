/*
 * Builds a Swing panel that shows and edits the logging settings held in an FsGwLogCfg: two event
 * log levels, a debug level, a data trace level and a flush period. Every control is placed by
 * absolute bounds. The constructor first builds the widgets and wires their listeners, then stores
 * the config and loads its values into them. Each edit handler follows one path: it stages the new
 * value with a SetNew call, and only when the matching bChanged query returns true does it commit
 * the value with the Set call and raise the static flag FsmgmtConfigPanel.bChanged. Key listeners
 * on the two spinners raise that flag directly.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FsGwLogConfigPanel extends javax.swing.JPanel {

    /** Creates new form FsGwLogConfigPanel */
    public FsGwLogConfigPanel(FsGwLogCfg fsGwLogCfg) {
        // initComponents must run first because it creates every widget the later lines touch. It
        // preselects index 1 (Error) in both event log combos before their listeners exist, so no
        // handler runs while the widgets are built.
        initComponents();
        // The warnings start hidden, and only the trace level handler shows them.
        jLabelTxLogWarning1.setVisible( false);
        jLabelTxLogWarning2.setVisible( false);
        // Assigned before SetInitValue because selecting the loaded values there fires the item
        // and change listeners, and each of those handlers calls into m_fsGwLogCfg.
        m_fsGwLogCfg =fsGwLogCfg;
        SetInitValue();
    }

    private void SetInitValue()
    {
        // The stored level is used directly as a combo index, so it must lie in 0..3 (None, Error,
        // Warning, Info); JComboBox rejects any other index with IllegalArgumentException. A
        // stored 1 matches the preselected Error, so no item event fires for it.
        jComboBoxX25XOTEventLog.setSelectedIndex(m_fsGwLogCfg.GetX25XOTEventLogLevel());
        jComboBoxTCPX25EventLog.setSelectedIndex(m_fsGwLogCfg.GetTCPX25EventLogLevel());
        // The trace combo starts at index 0. A stored level of 2 therefore fires the trace
        // handler, which shows both warning labels; a stored 0 fires nothing, and the labels stay
        // hidden.
        combo_TraceLevel.setSelectedIndex(m_fsGwLogCfg.GetDataTraceLevel());
        try {
            jSpinnerFlushLogPeriod.setValue( new Integer(m_fsGwLogCfg.GetFlushLogSeconds()));
            // commitEdit parses the editor's text back into the model; it is the call that can
            // throw the ParseException caught below.
            jSpinnerFlushLogPeriod.commitEdit();

            // This spinner has no bounds of its own, so a stored value outside 0..9 is clamped by
            // spin_DebugLevelStateChanged, which setValue fires.
            spin_DebugLevel.setValue( new Integer( m_fsGwLogCfg.GetDebugLevel()));
            spin_DebugLevel.commitEdit();
            // hide Flush Log Period and its spinner
            jLabelFlushLogPeriod.setVisible( false);
            // The flush spinner stays loaded and wired but hidden. Because the hiding comes after
            // the commits, a ParseException leaves both flush controls visible.
            jSpinnerFlushLogPeriod.setVisible( false);
        } catch( ParseException pe) {
           pe.printStackTrace();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jPanelLogConfig = new JPanel();
        jLabelX25XOTEventLog = new JLabel();
        jComboBoxX25XOTEventLog = new JComboBox<>();
        jLabelTCPX25EventLog = new JLabel();
        jComboBoxTCPX25EventLog = new JComboBox<>();
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        spin_DebugLevel = new JSpinner();
        combo_TraceLevel = new JComboBox<>();
        jLabelTxLogWarning2 = new JLabel();
        jLabelTxLogWarning1 = new JLabel();
        jLabelFlushLogPeriod = new JLabel();
        jSpinnerFlushLogPeriod = new JSpinner();

        // With a null layout, each child is placed only by its own setBounds call, so moving a
        // control means editing its coordinates by hand.
        setMaximumSize(new Dimension(590, 600));
        setMinimumSize(new Dimension(500, 500));
        setPreferredSize(new Dimension(580, 590));
        setLayout(null);

        jPanelLogConfig.setBorder(BorderFactory.createTitledBorder("Log Config"));
        jPanelLogConfig.setMaximumSize(new Dimension(440, 200));
        jPanelLogConfig.setMinimumSize(new Dimension(440, 200));
        jPanelLogConfig.setLayout(null);

        jLabelX25XOTEventLog.setText("X25-XOT Event Log Level");
        jPanelLogConfig.add(jLabelX25XOTEventLog);
        jLabelX25XOTEventLog.setBounds(30, 30, 170, 20);

        jComboBoxX25XOTEventLog.setModel(new DefaultComboBoxModel<>(new String[] { "None", "Error", "Warning", "Info" }));
        jComboBoxX25XOTEventLog.setSelectedIndex(1);
        // Attached after setSelectedIndex(1) so that preselecting Error does not run the handler,
        // since the handler would reach a config that is not yet assigned.
        jComboBoxX25XOTEventLog.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBoxX25XOTEventLogItemStateChanged(evt);
            }
        });
        jPanelLogConfig.add(jComboBoxX25XOTEventLog);
        jComboBoxX25XOTEventLog.setBounds(200, 30, 100, 20);

        jLabelTCPX25EventLog.setText("TCP-X25 Event Log Level");
        jPanelLogConfig.add(jLabelTCPX25EventLog);
        jLabelTCPX25EventLog.setBounds(30, 70, 170, 20);

        jComboBoxTCPX25EventLog.setModel(new DefaultComboBoxModel<>(new String[] { "None", "Error", "Warning", "Info" }));
        jComboBoxTCPX25EventLog.setSelectedIndex(1);
        jComboBoxTCPX25EventLog.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBoxTCPX25EventLogItemStateChanged(evt);
            }
        });
        jPanelLogConfig.add(jComboBoxTCPX25EventLog);
        jComboBoxTCPX25EventLog.setBounds(200, 70, 100, 20);

        add(jPanelLogConfig);
        jPanelLogConfig.setBounds(60, 40, 440, 110);

        jPanel2.setBorder(BorderFactory.createTitledBorder("Advanced Parameters"));
        jPanel2.setLayout(null);

        jLabel5.setText("Debug Level");
        jPanel2.add(jLabel5);
        jLabel5.setBounds(30, 30, 170, 20);

        jLabel6.setText("Data Trace Level");
        jPanel2.add(jLabel6);
        jLabel6.setBounds(30, 70, 170, 20);

        spin_DebugLevel.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                spin_DebugLevelStateChanged(evt);
            }
        });
        // Listening on both the spinner and its editor text field makes typing mark the panel
        // changed at once, before the typed text is committed and the change listener runs.
        spin_DebugLevel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                spin_DebugLevelKeyPressed(evt);
            }
        });
        ((JSpinner.DefaultEditor)spin_DebugLevel.getEditor()).getTextField().addKeyListener(new KeyAdapter(){
            public void keyTyped(KeyEvent evt) {
                spin_DebugLevelKeyPressed(evt);
            }
        });
        jPanel2.add(spin_DebugLevel);
        spin_DebugLevel.setBounds(200, 30, 220, 20);

        // The selected index, 0..3, is stored as the data trace level, so these four strings must
        // stay in this order.
        combo_TraceLevel.setModel(new DefaultComboBoxModel<>(new String[] { "No data tracing", "Trace X.25 payload", "Trace TCP payload", "Trace both TCP and X.25 payload" }));
        combo_TraceLevel.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                combo_TraceLevelItemStateChanged(evt);
            }
        });
        jPanel2.add(combo_TraceLevel);
        combo_TraceLevel.setBounds(200, 70, 220, 20);

        jLabelTxLogWarning2.setFont(jLabelTxLogWarning2.getFont().deriveFont(jLabelTxLogWarning2.getFont().getStyle() | Font.BOLD));
        jLabelTxLogWarning2.setForeground(new Color(255, 0, 0));
        jLabelTxLogWarning2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTxLogWarning2.setText("It should be disabled when troubleshooting is complete.");
        jLabelTxLogWarning2.setVerticalAlignment(SwingConstants.TOP);
        jLabelTxLogWarning2.setFocusable(false);
        jLabelTxLogWarning2.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabelTxLogWarning2.setVerticalTextPosition(SwingConstants.TOP);
        jPanel2.add(jLabelTxLogWarning2);
        jLabelTxLogWarning2.setBounds(30, 120, 390, 20);

        jLabelTxLogWarning1.setFont(jLabelTxLogWarning1.getFont().deriveFont(jLabelTxLogWarning1.getFont().getStyle() | Font.BOLD));
        jLabelTxLogWarning1.setForeground(new Color(255, 0, 0));
        jLabelTxLogWarning1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTxLogWarning1.setText("WARNING: transaction logging is intended for troubleshooting only.");
        jLabelTxLogWarning1.setVerticalAlignment(SwingConstants.TOP);
        jLabelTxLogWarning1.setFocusable(false);
        jLabelTxLogWarning1.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabelTxLogWarning1.setVerticalTextPosition(SwingConstants.TOP);
        jPanel2.add(jLabelTxLogWarning1);
        jLabelTxLogWarning1.setBounds(30, 100, 390, 20);

        add(jPanel2);
        jPanel2.setBounds(60, 170, 440, 150);

        jLabelFlushLogPeriod.setText("Flush Log Period (seconds)");
        add(jLabelFlushLogPeriod);
        jLabelFlushLogPeriod.setBounds(70, 340, 170, 20);

        // The flush period runs from 1 to 300 seconds, starting at 60; arrow steps of 1 stop at
        // these bounds.
        jSpinnerFlushLogPeriod.setModel(new SpinnerNumberModel(new Integer(60), new Integer(1), new Integer(300), new Integer(1)));
        jSpinnerFlushLogPeriod.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSpinnerFlushLogPeriodStateChanged(evt);
            }
        });
        jSpinnerFlushLogPeriod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jSpinnerFlushLogPeriodKeyPressed(evt);
            }
        });
        ((JSpinner.DefaultEditor)jSpinnerFlushLogPeriod.getEditor()).getTextField().addKeyListener(new java.awt.event.KeyAdapter(){
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jSpinnerFlushLogPeriodKeyPressed(evt);
            }
        });
        add(jSpinnerFlushLogPeriod);
        jSpinnerFlushLogPeriod.setBounds(240, 340, 100, 20);

    }// </editor-fold>//GEN-END:initComponents

   /**
    * Reads the spinner value as text and parses it; if parsing throws, nValue stays 0 and 0 is
    * staged. For example, stepping from 60 to 61 stages 61, and it is committed and flagged only
    * if bFlushLogSecondsChanged reports true.
    */
   private void jSpinnerFlushLogPeriodStateChanged(ChangeEvent evt)//GEN-FIRST:event_jSpinnerFlushLogPeriodStateChanged
    {//GEN-HEADEREND:event_jSpinnerFlushLogPeriodStateChanged
       int nValue = 0;
       String strValue = jSpinnerFlushLogPeriod.getValue().toString().trim();
       try
       {
          nValue = Integer.parseInt(strValue);
       }
       catch(Exception e)
       {
                e.printStackTrace();
       }
       
       m_fsGwLogCfg.SetNewFlushLogSeconds(nValue);
       if (m_fsGwLogCfg.bFlushLogSecondsChanged())
       {
          m_fsGwLogCfg.SetFlushLogSeconds(nValue);

          FsmgmtConfigPanel.bChanged.setValue( true);
       }
    }//GEN-LAST:event_jSpinnerFlushLogPeriodStateChanged

    /**
     * Runs for both the DESELECTED and SELECTED events of one change, since evt is not inspected;
     * both calls read the already updated selection. The item name is mapped back to its level, so
     * Warning gives 2.
     */
    private void jComboBoxTCPX25EventLogItemStateChanged(ItemEvent evt)//GEN-FIRST:event_jComboBoxTCPX25EventLogItemStateChanged
    {//GEN-HEADEREND:event_jComboBoxTCPX25EventLogItemStateChanged
       String strTCPX25EventLog = (String) jComboBoxTCPX25EventLog.getSelectedItem();
       int nTCPX25EventLog = GetEventLogID(strTCPX25EventLog);

       m_fsGwLogCfg.SetNewTCPX25EventLogLevel(nTCPX25EventLog);
       if ((-1 != nTCPX25EventLog) && m_fsGwLogCfg.bTCPX25EventLogLevelChanged())
       {
          m_fsGwLogCfg.SetTCPX25EventLogLevel(nTCPX25EventLog);

          FsmgmtConfigPanel.bChanged.setValue( true);
       }
    }//GEN-LAST:event_jComboBoxTCPX25EventLogItemStateChanged

    /**
     * Follows the same path as the TCP-X25 handler, for the X25-XOT level: name to level, stage,
     * then commit and flag only on a reported change.
     */
    private void jComboBoxX25XOTEventLogItemStateChanged(ItemEvent evt)//GEN-FIRST:event_jComboBoxX25XOTEventLogItemStateChanged
    {//GEN-HEADEREND:event_jComboBoxX25XOTEventLogItemStateChanged
       String strX25XOTEventLog = (String) jComboBoxX25XOTEventLog.getSelectedItem();
       int nX25XOTEventLog = GetEventLogID(strX25XOTEventLog);

       m_fsGwLogCfg.SetNewX25XOTEventLogLevel(nX25XOTEventLog);
       if ((-1 != nX25XOTEventLog) && m_fsGwLogCfg.bX25XOTEventLogLevelChanged()) {
          m_fsGwLogCfg.SetX25XOTEventLogLevel(nX25XOTEventLog);

          FsmgmtConfigPanel.bChanged.setValue( true);
       }
    }//GEN-LAST:event_jComboBoxX25XOTEventLogItemStateChanged

    /**
     * Clamps the debug level to 0..9, writes the clamped value back into the spinner, and then
     * stages it. For example, spinning up to 10 sets the spinner to 9, which fires this handler
     * again with 9, so both calls stage 9; a value of -1 becomes 0 the same way.
     */
    private void spin_DebugLevelStateChanged(ChangeEvent evt)//GEN-FIRST:event_spin_DebugLevelStateChanged
    {//GEN-HEADEREND:event_spin_DebugLevelStateChanged
       int nvalue = 0;

       try
       {
          String strValue = spin_DebugLevel.getValue().toString().trim();
          nvalue = Integer.parseInt(strValue);
          if (nvalue < 0)
          {
             nvalue = 0;
             spin_DebugLevel.setValue( new Integer( 0));
             spin_DebugLevel.commitEdit();
          }
          if (nvalue > 9)
          {
             nvalue = 9;
             spin_DebugLevel.setValue( new Integer( nvalue));
             spin_DebugLevel.commitEdit();
          }
       }
       catch(Exception e)
       {
          e.printStackTrace();
       }
       
       m_fsGwLogCfg.SetNewDebugLevel( nvalue);
       if (m_fsGwLogCfg.bDebugLevelChanged()) {
          m_fsGwLogCfg.SetDebugLevel( nvalue);

          FsmgmtConfigPanel.bChanged.setValue( true);
       }
    }//GEN-LAST:event_spin_DebugLevelStateChanged

    /**
     * The combo index is stored unchanged as the data trace level, with no name lookup. Any index
     * above 0 means some payload tracing and shows both warnings, while index 0 hides them.
     */
    private void combo_TraceLevelItemStateChanged(ItemEvent evt)//GEN-FIRST:event_combo_TraceLevelItemStateChanged
    {//GEN-HEADEREND:event_combo_TraceLevelItemStateChanged
       int nValue = combo_TraceLevel.getSelectedIndex();
       if( nValue > 0) {
          jLabelTxLogWarning1.setVisible( true);
          jLabelTxLogWarning2.setVisible( true);
       }
       else {
          jLabelTxLogWarning1.setVisible( false);
          jLabelTxLogWarning2.setVisible( false);
       }
       m_fsGwLogCfg.SetNewDataTraceLevel(nValue);
       if (m_fsGwLogCfg.bDataTraceLevelChanged())
       {
          m_fsGwLogCfg.SetDataTraceLevel(nValue);

          FsmgmtConfigPanel.bChanged.setValue( true);
       }
    }//GEN-LAST:event_combo_TraceLevelItemStateChanged

    /**
     * Marks the panel changed on any key in the flush spinner or its text field without staging a
     * value; the value itself reaches the config only through the change listener.
     */
    private void jSpinnerFlushLogPeriodKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jSpinnerFlushLogPeriodKeyPressed
    {//GEN-HEADEREND:event_jSpinnerFlushLogPeriodKeyPressed
       FsmgmtConfigPanel.bChanged.setValue( true);
       
    }//GEN-LAST:event_jSpinnerFlushLogPeriodKeyPressed

    /**
     * Does the same as the flush key handler, for the debug level spinner.
     */
    private void spin_DebugLevelKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_spin_DebugLevelKeyPressed
    {//GEN-HEADEREND:event_spin_DebugLevelKeyPressed
       FsmgmtConfigPanel.bChanged.setValue( true);
    }//GEN-LAST:event_spin_DebugLevelKeyPressed

    /**
     * Maps an event log name to its level, from 0 for None up to 3 for Info, matching the combo
     * item order; a name outside the four also yields 0.
     */
    private int GetEventLogID(String strName)
    {
       int nEventLogID = 0;
       if (strName.equals(new String("None")))
          nEventLogID = 0;
       else if (strName.equals(new String("Error")))
          nEventLogID = 1;
       else if (strName.equals(new String("Warning")))
          nEventLogID = 2;
       else if (strName.equals(new String("Info")))
          nEventLogID = 3;

       return nEventLogID;
    }

    /**
     * set first focus
    */
    public void setFirstFocus()
    {
        // Focus is requested only when the X25-XOT combo does not already hold it, so repeated
        // calls do nothing once it has focus.
        if (!jComboBoxX25XOTEventLog.isFocusOwner())
           jComboBoxX25XOTEventLog.requestFocusInWindow();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private FsgatewayHostCfgs m_hostCfgs = null;

    /**
     * The config this panel reads at construction and writes from every handler; the constructor
     * supplies it once.
     */
    private FsGwLogCfg m_fsGwLogCfg;

    private ButtonGroup buttonGroup1;
    private JComboBox combo_TraceLevel;
    private JComboBox jComboBoxTCPX25EventLog;
    private JComboBox jComboBoxX25XOTEventLog;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabelFlushLogPeriod;
    private JLabel jLabelTCPX25EventLog;
    private JLabel jLabelTxLogWarning1;
    private JLabel jLabelTxLogWarning2;
    private JLabel jLabelX25XOTEventLog;
    private JPanel jPanel2;
    private JPanel jPanelLogConfig;
    private JSpinner jSpinnerFlushLogPeriod;
    private JSpinner spin_DebugLevel;
    // End of variables declaration//GEN-END:variables

}
