/*
 * Builds a Swing panel of advanced settings for one line configuration and keeps an FsX25LineCfg
 * object in step with what the user enters. The constructor builds the widgets in initComponents,
 * ties each spinner's text field to a matching config entry, loads the combo boxes and check box
 * from the config, then applies gateway and expert-mode visibility. Spinner handlers copy the
 * trimmed editor text into the config entry with setSavedValue; combo and check box handlers write
 * config fields directly. Every path raises the main pane's changed flag, and setFirstFocus uses
 * the component list gathered at the end of construction.
 */
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

/**
 * Holds two references for its whole life: the config being edited and the main pane whose changed
 * flag it raises. Both come from the constructor and are used by nearly every handler, so they
 * must be set before any widget event can arrive.
 */
public class FsLineAdvPane extends javax.swing.JPanel
{
	/**
	 * Raw list from FsCommonStatic.getAllComponents(this), filled at the end of the constructor;
	 * setFirstFocus indexes it with the number saved under the key "Adv", so that number only has
	 * meaning against this list's order.
	 */
	private ArrayList components;
    /**
     * Check box mirrored to l3EnableApplDiags as 1 or 0; hidden when gateway mode is on.
     */
    private JCheckBox AdvjChxEnAppDiags;
    /**
     * Config being edited; every handler writes into it. It is assigned right after initComponents
     * and before any call in the constructor that can fire a handler.
     */
    private FsX25LineCfg m_currentLineCfg;
    /**
     * Main pane that owns the unsaved-changes flag through setBChanged and supplies the
     * expert-mode setting read once in the constructor.
     */
    private FsmgmtConfigPanel m_mainPane;	
    /**
     * Negotiation combo offering Standard, Downward and Disabled; the chosen string itself is
     * stored in l3Negotiation.
     */
    private javax.swing.JComboBox AdvNegotiationComboBox;
    private javax.swing.JLabel AdvNegotiationLbl;    
    /**
     * Protocol version combo offering 1980, 1984 and 1993; the chosen string itself is stored in
     * l3ProtocolVersion.
     */
    private javax.swing.JComboBox AdvProtoVerComboBox;
    private javax.swing.JLabel AdvProtoVerLbl;
    
    /**
     * AdvPanel1 is the only child of this panel and holds the other three boxes: AdvPanel2 for
     * timers, AdvPanel3 for count limits and AdvPanel4 for the mode settings and check box.
     */
    private javax.swing.JPanel AdvPanel1;
    private javax.swing.JPanel AdvPanel2;
    private javax.swing.JPanel AdvPanel3;
    private javax.swing.JPanel AdvPanel4;
    
    /**
     * Timer spinners (T20 to T27 and Ack Response) sit in the "Timers (msecs)" box, each allowing
     * 0 to 10,000,000 in steps of 1.
     */
    private javax.swing.JLabel AdvT20Lbl;
    private javax.swing.JSpinner AdvT20Ctrl;
    private javax.swing.JLabel AdvT21Lbl;
    private javax.swing.JSpinner AdvT21Ctrl;
    private javax.swing.JLabel AdvT22Lbl;
    private javax.swing.JSpinner AdvT22Ctrl;
    private javax.swing.JLabel AdvT23Lbl;
    private javax.swing.JSpinner AdvT23Ctrl;
    private javax.swing.JSpinner AdvT24Ctrl;
    private javax.swing.JSpinner AdvT25Ctrl;
    private javax.swing.JSpinner AdvT26Ctrl;
    private javax.swing.JLabel AdvT24Lbl1;
    private javax.swing.JLabel AdvT25Lbl2;
    private javax.swing.JLabel AdvT26Lbl3;
    private javax.swing.JLabel AdvT27Lbl4;
    private javax.swing.JLabel AdvAckRespLbl;
    private javax.swing.JSpinner AdvT27Ctrl;
    private javax.swing.JSpinner AdvAckRespCtrl;
    
    /**
     * Count-limit spinners (R20 to R27) allow 0 to 20; the Max Circuits spinner allows 0 to 254
     * and is the only spinner touched by expert mode and gateway mode.
     */
    private javax.swing.JLabel AdvR20Lbl;
    private javax.swing.JSpinner AdvR20Ctrl;
    private javax.swing.JLabel AdvR22Lbl;
    private javax.swing.JSpinner AdvR22Ctrl;
    private javax.swing.JLabel AdvR23Lbl;
    private javax.swing.JSpinner AdvR23Ctrl;
    private javax.swing.JSpinner AdvR25Ctrl;
    private javax.swing.JLabel AdvR25Lbl;
    private javax.swing.JLabel AdvR27Lbl;
    private javax.swing.JLabel AdvMaxCircuitsLbl;
    private javax.swing.JSpinner AdvR27Ctrl;
    private javax.swing.JSpinner AdvMaxCircuitsCtrl;
    
    /**
     * Interface mode combo offering DTE, DCE and DXE, written straight to l3InterfaceMode.
     */
    private javax.swing.JComboBox AdvInterfaceModeComboBox;
    private javax.swing.JLabel AdvInterfaceModeLbl;
    
	/**
	 * Takes the config to show and the main pane to notify. lineCfg is dereferenced at once and
	 * mainPane is asked for its expert mode before the constructor ends, so neither may be null.
	 */
	public FsLineAdvPane(FsX25LineCfg lineCfg, FsmgmtConfigPanel mainPane)
	{
	
		// Must run first: it creates every widget and installs the number models, and the
		// NumberEditor casts below depend on the editors those models produce.
		initComponents();
		// Set before setSelectedItem and setSelected below, because those calls can fire the combo
		// and check box handlers, which read m_currentLineCfg and m_mainPane.
		m_currentLineCfg = lineCfg;
        m_mainPane = mainPane;
        // Reused for each spinner in turn; every block below repeats the same three steps with a
        // different spinner, config entry and handler.
        JTextField textfield;

        // Setting a SpinnerNumberModel gives the spinner a JSpinner.NumberEditor, which is why
        // this cast holds; its text field is the formatted field the user types into.
        textfield = ((JSpinner.NumberEditor)AdvT20Ctrl.getEditor()).getTextField();
        // Hands the text field to the matching config entry through bind, pairing it with the
        // entry that the T20 handler later updates with setSavedValue.
        lineCfg.l3T20Doc.bind( textfield );
        // Each typed key runs the same handler as a spinner change, so typing is recorded from
        // whatever text the field holds when the key event is delivered, not only when the spinner
        // commits a value.
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             // The handler ignores its argument, so a ChangeEvent built from the key event's
             // source is enough to reuse it.
             AdvT20CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           // Only keyTyped matters; pressed and released are required by the KeyListener interface
           // and do nothing.
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
           
        // Same three steps for T21: bind the field to l3T21Doc and route typed keys to the T21
        // handler. Each block must keep its spinner, config entry and handler matched, or one
        // value is stored under another entry.
        textfield = ((JSpinner.NumberEditor)AdvT21Ctrl.getEditor()).getTextField();
        lineCfg.l3T21Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT21CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        textfield = ((JSpinner.NumberEditor)AdvT22Ctrl.getEditor()).getTextField();
        lineCfg.l3T22Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT22CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        textfield = ((JSpinner.NumberEditor)AdvT23Ctrl.getEditor()).getTextField();
        lineCfg.l3T23Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT23CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        textfield = ((JSpinner.NumberEditor)AdvT24Ctrl.getEditor()).getTextField();
        lineCfg.l3T24Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT24CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
     	
        textfield = ((JSpinner.NumberEditor)AdvT25Ctrl.getEditor()).getTextField();
        lineCfg.l3T25Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT25CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        textfield = ((JSpinner.NumberEditor)AdvT26Ctrl.getEditor()).getTextField();
        lineCfg.l3T26Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT26CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
  	
        textfield = ((JSpinner.NumberEditor)AdvT27Ctrl.getEditor()).getTextField();
        lineCfg.l3T27Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvT27CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        // Ack Response follows the same pattern; its key, change and focus paths all end in
        // AdvARCValueChangedAction.
        textfield = ((JSpinner.NumberEditor)AdvAckRespCtrl.getEditor()).getTextField();
        lineCfg.l3AckRespDoc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvAckRespCtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        // Count-limit spinners follow from here, each bound to the R entry of the same number.
        textfield = ((JSpinner.NumberEditor)AdvR20Ctrl.getEditor()).getTextField();
        lineCfg.l3R20Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvR20CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        textfield = ((JSpinner.NumberEditor)AdvR22Ctrl.getEditor()).getTextField();
        lineCfg.l3R22Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvR22CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        

        textfield = ((JSpinner.NumberEditor)AdvR23Ctrl.getEditor()).getTextField();
        lineCfg.l3R23Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvR23CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        
        textfield = ((JSpinner.NumberEditor)AdvR25Ctrl.getEditor()).getTextField();
        lineCfg.l3R25Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvR25CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        textfield = ((JSpinner.NumberEditor)AdvR27Ctrl.getEditor()).getTextField();
        lineCfg.l3R27Doc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvR27CtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
        
        // Max Circuits is bound and listened to like the rest even though gateway mode may hide it
        // a few lines below.
        textfield = ((JSpinner.NumberEditor)AdvMaxCircuitsCtrl.getEditor()).getTextField();
        lineCfg.l3MaxCircuitsDoc.bind( textfield );
        textfield.addKeyListener( new java.awt.event.KeyListener()
        {
           public void keyTyped(java.awt.event.KeyEvent e)
           {
             AdvMaxCircuitsCtrlStateChanged( new javax.swing.event.ChangeEvent(e.getSource()) );
           }
           public void keyPressed( KeyEvent e){}
           public void keyReleased( KeyEvent e){}
        } );
    
    	// setSelectedItem only selects a string already in the box, so a config value outside the
    	// list leaves the box on its first entry without writing that entry to the config. For a
    	// listed value such as "1984" the resulting action event reaches the handler, which finds
    	// it equal to the config field and raises no changed flag.
    	AdvInterfaceModeComboBox.setSelectedItem( lineCfg.l3InterfaceMode );		
		AdvProtoVerComboBox.setSelectedItem( lineCfg.l3ProtocolVersion );
        AdvNegotiationComboBox.setSelectedItem( lineCfg.l3Negotiation );
        // l3EnableApplDiags acts as a flag: 1 checks the box and any other value leaves it clear.
        // Checking it fires an ItemEvent whose handler finds 1 already stored, so loading does not
        // mark the pane changed.
        AdvjChxEnAppDiags.setSelected( (lineCfg.l3EnableApplDiags == 1) );
        
        // In gateway mode the check box and both Max Circuits widgets are hidden; their config
        // values stay as loaded and their handlers stay attached.
        if( FsCommonStatic.bGatewayMode )
        {
            AdvjChxEnAppDiags.setVisible(false);
            AdvMaxCircuitsLbl.setVisible(false);
            AdvMaxCircuitsCtrl.setVisible(false);
        }	
        // The main pane's expert setting is read only here; later changes reach this panel only
        // through a call to SetExpertMode.
        if( m_mainPane.getBExpertMode() )
            SetExpertMode( true );
        else
            SetExpertMode( false );
        
        // Taken last so the list includes every widget built above; the saved focus index used by
        // setFirstFocus refers to positions in this list.
        components = FsCommonStatic.getAllComponents(this);
        // Uses the same "Adv" key that setFirstFocus passes to getSavedFocus and setSavedFocus, so
        // both work with one saved-focus slot.
        FsCommonStatic.addFocusListeners(components, "Adv");
	}
	
	
    /**
     * Restores focus to the component whose index is saved under "Adv", choosing and saving one
     * first when none is saved. A saved value of 0 counts as none, so index 0 is never kept as a
     * remembered choice and is recomputed on each call.
     */
    public void setFirstFocus()
    {
        FsTrace.traceln("AdvPane.setFirstFocus");
        // Reads the slot shared with the focus listeners installed in the constructor.
        int nFirstComp = FsCommonStatic.getSavedFocus("Adv");
        
        // No saved focus yet: start at the first text field
        if ( nFirstComp == 0 ) 
        {
        nFirstComp = 0;
            // Compares exact classes, so a subclass of JFormattedTextField is skipped. Example: if
            // entries 0 to 2 are panels and labels and entry 3 is the first spinner's formatted
            // field, the scan stops at 3 and saves 3. The loop relies on the list holding at least
            // one such field.
            while (components.get(nFirstComp).getClass().equals(javax.swing.JFormattedTextField.class) != true){  
                nFirstComp++;      
        }
        // Saved so the next call skips the scan and goes straight to that index.
        FsCommonStatic.setSavedFocus(nFirstComp, "Adv");
        }
        // Reads the index back from the shared slot rather than using nFirstComp, so a value saved
        // under "Adv" in the meantime wins. If the list entry is not a Component the cast fails
        // and focus goes to the T20 field instead.
        try{
            ((Component)components.get(FsCommonStatic.getSavedFocus("Adv"))).requestFocusInWindow();
        }
        catch (ClassCastException cce)
        {
            ((JSpinner.DefaultEditor) AdvT20Ctrl.getEditor()).getTextField().requestFocusInWindow();
        }
 
    }
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		// All widgets are created first and configured and placed by the blocks below. AdvPanel1
		// ends up holding the timer box at grid (0,0), the count box at (1,0) and the mode box at
		// (0,1).
		AdvPanel1 = new javax.swing.JPanel();
        AdvPanel2 = new javax.swing.JPanel();
        AdvT20Lbl = new javax.swing.JLabel();
        AdvT20Ctrl = new javax.swing.JSpinner();
        AdvT21Lbl = new javax.swing.JLabel();
        AdvT21Ctrl = new javax.swing.JSpinner();
        AdvT22Lbl = new javax.swing.JLabel();
        AdvT22Ctrl = new javax.swing.JSpinner();
        AdvT23Lbl = new javax.swing.JLabel();
    	AdvT23Ctrl = new javax.swing.JSpinner();
        AdvT24Ctrl = new javax.swing.JSpinner();
        AdvT25Ctrl = new javax.swing.JSpinner();
        AdvT26Ctrl = new javax.swing.JSpinner();
        AdvT24Lbl1 = new javax.swing.JLabel();
        AdvT25Lbl2 = new javax.swing.JLabel();
        AdvT26Lbl3 = new javax.swing.JLabel();
        AdvT27Lbl4 = new javax.swing.JLabel();
        AdvAckRespLbl = new javax.swing.JLabel();
        AdvT27Ctrl = new javax.swing.JSpinner();
        AdvAckRespCtrl = new javax.swing.JSpinner();
        AdvPanel3 = new javax.swing.JPanel();
        AdvR20Lbl = new javax.swing.JLabel();
        AdvR20Ctrl = new javax.swing.JSpinner();
        AdvR22Lbl = new javax.swing.JLabel();
        AdvR22Ctrl = new javax.swing.JSpinner();
        AdvR23Lbl = new javax.swing.JLabel();
        AdvR23Ctrl = new javax.swing.JSpinner();
        AdvR25Ctrl = new javax.swing.JSpinner();
        AdvR25Lbl = new javax.swing.JLabel();
        AdvR27Lbl = new javax.swing.JLabel();
        AdvMaxCircuitsLbl = new javax.swing.JLabel();
        AdvR27Ctrl = new javax.swing.JSpinner();
        AdvMaxCircuitsCtrl = new javax.swing.JSpinner();
        AdvPanel4 = new javax.swing.JPanel();
        AdvProtoVerLbl = new javax.swing.JLabel();
        AdvProtoVerComboBox = new javax.swing.JComboBox();
        AdvInterfaceModeLbl = new javax.swing.JLabel();
        AdvInterfaceModeComboBox = new javax.swing.JComboBox();
        AdvNegotiationLbl = new javax.swing.JLabel();
        AdvNegotiationComboBox = new javax.swing.JComboBox();
        AdvjChxEnAppDiags = new JCheckBox();
        
		// This panel holds only AdvPanel1, added at the end of this method at grid (0,0).
		setLayout(new java.awt.GridBagLayout());

        // AdvPanel1 asks for 580 by 560 with a floor of 590 by 452, room for the timer and count
        // boxes side by side with the mode box below.
        AdvPanel1.setMinimumSize(new java.awt.Dimension(590, 452));
        AdvPanel1.setPreferredSize(new java.awt.Dimension(580, 560));
        AdvPanel1.setLayout(new java.awt.GridBagLayout());

        // Equal minimum, preferred and maximum sizes of 330 by 354 pin the timer box to one size
        // whatever the layout asks for.
        AdvPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Timers (msecs)"));
        AdvPanel2.setMaximumSize(new java.awt.Dimension(330, 354));
        AdvPanel2.setMinimumSize(new java.awt.Dimension(330, 354));
        AdvPanel2.setName("Channel Assignments");
        AdvPanel2.setPreferredSize(new java.awt.Dimension(330, 354));
        AdvPanel2.setLayout(new java.awt.GridBagLayout());

        AdvT20Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT20Lbl.setText("Restart (T20)");
        // One variable is pointed at a fresh GridBagConstraints before each add, so no setting
        // carries over from the previous widget; GridBagLayout also copies the constraints when a
        // component is added.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Timer rows run from gridy 1 to 9, labels in column 0 and spinners in column 1; row 0
        // holds nothing, and GridBagLayout gives an empty row no height.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // The first row uses a top inset of 8; the timer rows below use 6.
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel2.add(AdvT20Lbl, gridBagConstraints);

        // Starts at 10000 within 0 to 10,000,000, step 1. T21 starts at 200000, T22 and T23 at
        // 180000, T24 to T27 at 0 and Ack Response at 200, all with the same range.
        AdvT20Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(10000), new Integer(0), new Integer(10000000), new Integer(1)));
        // Added after setModel, so installing the model during setup cannot reach the handler
        // through this listener.
        AdvT20Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT20CtrlStateChanged(evt);
            }
        });
        // The focus listener sits on the spinner itself; for T20 the handler it calls is empty,
        // while the other spinners' focus handlers record the current value.
        AdvT20Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT20CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel2.add(AdvT20Ctrl, gridBagConstraints);

        AdvT21Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT21Lbl.setText("Call (T21)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT21Lbl, gridBagConstraints);

        AdvT21Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(200000), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT21Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT21CtrlStateChanged(evt);
            }
        });
        AdvT21Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT21CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT21Ctrl, gridBagConstraints);

        AdvT22Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT22Lbl.setText("Reset (T22)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT22Lbl, gridBagConstraints);

        AdvT22Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(180000), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT22Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT22CtrlStateChanged(evt);
            }
        });
        AdvT22Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT22CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT22Ctrl, gridBagConstraints);

        AdvT23Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT23Lbl.setText("Clear (T23)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT23Lbl, gridBagConstraints);

        AdvT23Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(180000), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT23Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT23CtrlStateChanged(evt);
            }
        });
        AdvT23Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT23CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT23Ctrl, gridBagConstraints);

        // T24 to T26 spinners are added before their labels; that has no effect on placement,
        // which depends only on gridx and gridy.
        AdvT24Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT24Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT24CtrlStateChanged(evt);
            }
        });
        AdvT24Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT24CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT24Ctrl, gridBagConstraints);

        AdvT25Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT25Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT25CtrlStateChanged(evt);
            }
        });
        AdvT25Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT25CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT25Ctrl, gridBagConstraints);

        AdvT26Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT26Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT26CtrlStateChanged(evt);
            }
        });
        AdvT26Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT26CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT26Ctrl, gridBagConstraints);

        // Label for T24 at row 5, column 0, beside the spinner already placed at row 5, column 1.
        AdvT24Lbl1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT24Lbl1.setText("Window (T24)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT24Lbl1, gridBagConstraints);

        AdvT25Lbl2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT25Lbl2.setText("Retransmission (T25)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT25Lbl2, gridBagConstraints);

        AdvT26Lbl3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT26Lbl3.setText("Interrupt (T26)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT26Lbl3, gridBagConstraints);

        AdvT27Lbl4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvT27Lbl4.setText("Reject (T27)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT27Lbl4, gridBagConstraints);

        AdvAckRespLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvAckRespLbl.setText("Ack Response");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvAckRespLbl, gridBagConstraints);

        AdvT27Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvT27Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvT27CtrlStateChanged(evt);
            }
        });
        AdvT27Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvT27CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvT27Ctrl, gridBagConstraints);

        // Ack Response starts at 200 with the same range as the timers.
        AdvAckRespCtrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(200), new Integer(0), new Integer(10000000), new Integer(1)));
        AdvAckRespCtrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvAckRespCtrlStateChanged(evt);
            }
        });
        AdvAckRespCtrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvAckRespCtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 8, 8, 8);
        AdvPanel2.add(AdvAckRespCtrl, gridBagConstraints);

        // Timer box goes into AdvPanel1 at (0,0), anchored top left; weights of 1 let its cell
        // take spare space in both directions while the box keeps its fixed size.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 16, 16, 0);
        AdvPanel1.add(AdvPanel2, gridBagConstraints);

        // Count-limit box, unlike the timer box, has no fixed size and takes whatever its rows
        // need.
        AdvPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Count Limits"));
        AdvPanel3.setName("Channel Assignments");
        AdvPanel3.setLayout(new java.awt.GridBagLayout());

        AdvR20Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvR20Lbl.setText("Restart (R20)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Rows used in this box are 1, 3, 4, 6, 8 and 9; rows 2, 5 and 7 hold nothing, so
        // GridBagLayout leaves no gap for them.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR20Lbl, gridBagConstraints);

        // R20 starts at 2 within 0 to 20; R22 starts at 1, R23 and R25 at 2, and R27 at 0.
        AdvR20Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(2), new Integer(0), new Integer(20), new Integer(1)));
        // Matching 50 by 20 minimum and preferred sizes keep all count spinners the same narrow
        // width.
        AdvR20Ctrl.setMinimumSize(new java.awt.Dimension(50, 20));
        AdvR20Ctrl.setPreferredSize(new java.awt.Dimension(50, 20));
        AdvR20Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvR20CtrlStateChanged(evt);
            }
        });
        AdvR20Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvR20CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR20Ctrl, gridBagConstraints);

        AdvR22Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvR22Lbl.setText("Reset (R22)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR22Lbl, gridBagConstraints);

        AdvR22Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(1), new Integer(0), new Integer(20), new Integer(1)));
        AdvR22Ctrl.setMinimumSize(new java.awt.Dimension(50, 20));
        AdvR22Ctrl.setPreferredSize(new java.awt.Dimension(50, 20));
        AdvR22Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvR22CtrlStateChanged(evt);
            }
        });
        AdvR22Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvR22CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR22Ctrl, gridBagConstraints);

        AdvR23Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvR23Lbl.setText("Clear (R23)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR23Lbl, gridBagConstraints);

        AdvR23Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(2), new Integer(0), new Integer(20), new Integer(1)));
        AdvR23Ctrl.setMinimumSize(new java.awt.Dimension(50, 20));
        AdvR23Ctrl.setPreferredSize(new java.awt.Dimension(50, 20));
        AdvR23Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvR23CtrlStateChanged(evt);
            }
        });
        AdvR23Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvR23CtrlFocusGained(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR23Ctrl, gridBagConstraints);

        AdvR25Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(2), new Integer(0), new Integer(20), new Integer(1)));
        AdvR25Ctrl.setMinimumSize(new java.awt.Dimension(50, 20));
        AdvR25Ctrl.setPreferredSize(new java.awt.Dimension(50, 20));
        AdvR25Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvR25CtrlStateChanged(evt);
            }
        });
        AdvR25Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvR25CtrlFocusGained(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR25Ctrl, gridBagConstraints);

        AdvR25Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvR25Lbl.setText("Retransmission (R25)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR25Lbl, gridBagConstraints);

        AdvR27Lbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvR27Lbl.setText("Reject (R27)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR27Lbl, gridBagConstraints);

        AdvMaxCircuitsLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvMaxCircuitsLbl.setText("Max Circuits");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvMaxCircuitsLbl, gridBagConstraints);

        AdvR27Ctrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(20), new Integer(1)));
        AdvR27Ctrl.setMinimumSize(new java.awt.Dimension(50, 20));
        AdvR27Ctrl.setPreferredSize(new java.awt.Dimension(50, 20));
        AdvR27Ctrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvR27CtrlStateChanged(evt);
            }
        });
        AdvR27Ctrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvR27CtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvR27Ctrl, gridBagConstraints);

        // Max Circuits has its own range, 0 to 254, and starts at 0.
        AdvMaxCircuitsCtrl.setModel(new javax.swing.SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(254), new Integer(1)));
        AdvMaxCircuitsCtrl.setMinimumSize(new java.awt.Dimension(50, 20));
        AdvMaxCircuitsCtrl.setPreferredSize(new java.awt.Dimension(50, 20));
        AdvMaxCircuitsCtrl.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                AdvMaxCircuitsCtrlStateChanged(evt);
            }
        });
        AdvMaxCircuitsCtrl.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AdvMaxCircuitsCtrlFocusGained(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel3.add(AdvMaxCircuitsCtrl, gridBagConstraints);

        // Count box sits right of the timer box at (1,0), with insets mirrored from it: right and
        // bottom 16, left 0.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 0, 16, 16);
        AdvPanel1.add(AdvPanel3, gridBagConstraints);

        // An empty-title border draws a plain frame around the mode settings; the 330 width
        // matches the timer box above it.
        AdvPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        AdvPanel4.setMinimumSize(new java.awt.Dimension(330, 180));
        AdvPanel4.setPreferredSize(new java.awt.Dimension(330, 180));
        AdvPanel4.setLayout(new java.awt.GridBagLayout());

        AdvProtoVerLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Leading spaces in the label text indent it inside the box; the check box gets its indent
        // from a 25-pixel left inset instead.
        AdvProtoVerLbl.setText("     Protocol Version");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 10, 8, 8);
        AdvPanel4.add(AdvProtoVerLbl, gridBagConstraints);

        // The chosen string is stored verbatim in l3ProtocolVersion, so a config value is only
        // shown if it matches one of these three strings exactly.
        AdvProtoVerComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]
                {"1980", "1984", "1993"}));
        AdvProtoVerComboBox.setMinimumSize(new java.awt.Dimension(100, 18));
        AdvProtoVerComboBox.setPreferredSize(new java.awt.Dimension(130, 20));
        // The action listener fires both on user selection and on the constructor's
        // setSelectedItem, which is why the handler compares before marking anything changed.
        AdvProtoVerComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AdvProtoVerComboBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel4.add(AdvProtoVerComboBox, gridBagConstraints);

        AdvInterfaceModeLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvInterfaceModeLbl.setText("     Interface Mode");
        AdvInterfaceModeLbl.setMaximumSize(new java.awt.Dimension(150, 14));
        AdvInterfaceModeLbl.setMinimumSize(new java.awt.Dimension(125, 14));
        AdvInterfaceModeLbl.setPreferredSize(new java.awt.Dimension(125, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Interface mode takes row 0, above protocol version at row 1, although it is set up after
        // it.
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 10, 8, 8);
        AdvPanel4.add(AdvInterfaceModeLbl, gridBagConstraints);

        // Stored verbatim in l3InterfaceMode, which also supplies the initial selection.
        AdvInterfaceModeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]
                {"DTE", "DCE", "DXE"}));
        AdvInterfaceModeComboBox.setMinimumSize(new java.awt.Dimension(120, 18));
        AdvInterfaceModeComboBox.setPreferredSize(new java.awt.Dimension(130, 20));
        AdvInterfaceModeComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AdvInterfaceModeComboBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel4.add(AdvInterfaceModeComboBox, gridBagConstraints);

        AdvNegotiationLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        AdvNegotiationLbl.setText("     Negotiation");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 10, 8, 8);
        AdvPanel4.add(AdvNegotiationLbl, gridBagConstraints);

        // Stored verbatim in l3Negotiation, which also supplies the initial selection.
        AdvNegotiationComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]
                {"Standard", "Downward", "Disabled"}));
        AdvNegotiationComboBox.setMinimumSize(new java.awt.Dimension(100, 18));
        AdvNegotiationComboBox.setPreferredSize(new java.awt.Dimension(130, 20));
        AdvNegotiationComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AdvNegotiationComboBoxActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(8, 8, 8, 8);
        AdvPanel4.add(AdvNegotiationComboBox, gridBagConstraints);
        
        AdvjChxEnAppDiags.setText("Enable Application Diagnostics");
        AdvjChxEnAppDiags.setActionCommand(" ");
        AdvjChxEnAppDiags.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        // An ItemListener also hears the constructor's setSelected, but only when that call
        // actually changes the state.
        AdvjChxEnAppDiags.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                AdvjChxEnAppDiagsItemStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // Spans both columns of row 3 so the long caption is not squeezed into the label column.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(8, 25, 8, 8);
        AdvPanel4.add(AdvjChxEnAppDiags, gridBagConstraints);

        // Mode box sits under the timer box at (0,1); column 1 of that row stays empty.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 18, 16, 16);
        AdvPanel1.add(AdvPanel4, gridBagConstraints);

        // With no fill, AdvPanel1 keeps its preferred size and sits at the top left of this panel.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(AdvPanel1, gridBagConstraints);

    }
	
	/**
	 * Reached from the spinner's ChangeListener and from the key listener on its text field; the
	 * event itself is not used.
	 */
	private void AdvT20CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT20CtrlValueChangedAction();
    }
    
    /**
     * Pattern shared by every spinner handler: read the editor text, trim it, mark the main pane
     * changed, and store the text in the bound config entry. Nothing is parsed here, so the
     * model's range is not checked on this path.
     */
    private void AdvT20CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT20Ctrl.getEditor()).getTextField();
        // The text is the editor's formatted display, so in a locale with digit grouping the
        // default 10000 reads as "10,000"; a cleared field yields an empty string.
        strTemp = jtextfieldTemp.getText().trim();
        // Raised on every call, even when the text matches what is stored, unlike the combo and
        // check box handlers, which compare first.
        m_mainPane.setBChanged( true );
        // Stores the text in the entry bound to this field in the constructor.
        m_currentLineCfg.l3T20Doc.setSavedValue(strTemp);
    }

	/**
	 * Empty, so moving focus into T20 records nothing, while every other spinner's focus handler
	 * stores its value and marks the pane changed.
	 */
	private void AdvT20CtrlFocusGained(FocusEvent evt) 
	{
    }
	
	private void AdvT21CtrlStateChanged(ChangeEvent evt) {
        AdvT21CtrlValueChangedAction();
    }
    
    private void AdvT21CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT21Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
         m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T21Doc.setSavedValue(strTemp);
    }

	/**
	 * Focus alone runs the value handler, so entering this spinner marks the main pane changed
	 * even if nothing is edited.
	 */
	private void AdvT21CtrlFocusGained(FocusEvent evt) 
	{
        AdvT21CtrlValueChangedAction();
    }
	
	/**
	 * T22 through T27 follow the T21 shape: change, key and focus events all end in one value
	 * handler for that spinner.
	 */
	private void AdvT22CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT22CtrlValueChangedAction();
    }
    
    private void AdvT22CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT22Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T22Doc.setSavedValue(strTemp);
    }

	private void AdvT22CtrlFocusGained(FocusEvent evt) 
	{
        AdvT22CtrlValueChangedAction();
    }
	
	private void AdvT23CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT23CtrlValueChangedAction();
    }
    
    private void AdvT23CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT23Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T23Doc.setSavedValue(strTemp);
    }

	private void AdvT23CtrlFocusGained(FocusEvent evt) 
	{
        AdvT23CtrlValueChangedAction();
    }
	
	private void AdvT24CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT24CtrlValueChangedAction();
    }
    
    private void AdvT24CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT24Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T24Doc.setSavedValue(strTemp);
    }

	private void AdvT24CtrlFocusGained(FocusEvent evt) 
	{
        AdvT24CtrlValueChangedAction();
    }
	
	private void AdvT25CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT25CtrlValueChangedAction();
    }
    
    private void AdvT25CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT25Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
         m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T25Doc.setSavedValue(strTemp);
    }

	private void AdvT25CtrlFocusGained(FocusEvent evt) 
	{
        AdvT25CtrlValueChangedAction();
    }
	
	private void AdvT26CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT26CtrlValueChangedAction();
    }
	
	/**
	 * The T26 and T27 focus handlers come before their value handlers; their place in the file has
	 * no effect.
	 */
	private void AdvT26CtrlFocusGained(FocusEvent evt) 
	{
        AdvT26CtrlValueChangedAction();
    }
	
    private void AdvT26CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT26Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T26Doc.setSavedValue(strTemp);
    }
    
	private void AdvT27CtrlStateChanged(ChangeEvent evt) 
    {
        AdvT27CtrlValueChangedAction();
    }
	
	private void AdvT27CtrlFocusGained(FocusEvent evt) 
	{
        AdvT27CtrlValueChangedAction();
    }
	    
    private void AdvT27CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvT27Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3T27Doc.setSavedValue(strTemp);
    }

	/**
	 * Change, key and focus events for Ack Response all run AdvARCValueChangedAction.
	 */
	private void AdvAckRespCtrlStateChanged(ChangeEvent evt) 
    {
        AdvARCValueChangedAction();
    }
	
	private void AdvAckRespCtrlFocusGained(FocusEvent evt) 
	{
        AdvARCValueChangedAction();
    }
    
    /**
     * Same steps as the timer handlers, writing to l3AckRespDoc.
     */
    private void AdvARCValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvAckRespCtrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3AckRespDoc.setSavedValue(strTemp);
    }

	/**
	 * The count-limit handlers repeat the timer handlers exactly, differing only in spinner and
	 * config entry.
	 */
	private void AdvR20CtrlStateChanged(ChangeEvent evt) {
        AdvR20CtrlValueChangedAction();
    }
    
	private void AdvR20CtrlFocusGained(FocusEvent evt) 
	{
        AdvR20CtrlValueChangedAction();
    }
	
    private void AdvR20CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;

        jtextfieldTemp = ((JSpinner.NumberEditor) AdvR20Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3R20Doc.setSavedValue(strTemp);
    }

	private void AdvR22CtrlStateChanged(ChangeEvent evt) 
    {
        AdvR22CtrlValueChangedAction();
    }
	
	private void AdvR22CtrlFocusGained(FocusEvent evt) 
	{
        AdvR22CtrlValueChangedAction();
    }
    private void AdvR22CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;
        
        jtextfieldTemp = ((JSpinner.NumberEditor) AdvR22Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3R22Doc.setSavedValue(strTemp);
    }

	private void AdvR23CtrlStateChanged(ChangeEvent evt) 
    {
        AdvR23CtrlValueChangedAction();
    }
	
	private void AdvR23CtrlFocusGained(FocusEvent evt) 
	{
        AdvR23CtrlValueChangedAction();
    }
	
    private void AdvR23CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;
        
        jtextfieldTemp = ((JSpinner.NumberEditor) AdvR23Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3R23Doc.setSavedValue(strTemp);
    }

	private void AdvR25CtrlStateChanged(ChangeEvent evt) 
    {
        AdvR25CtrlValueChangedAction();
    }
	
	private void AdvR25CtrlFocusGained(FocusEvent evt) 
	{
        AdvR25CtrlValueChangedAction();
    }

    private void AdvR25CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;
        
        jtextfieldTemp = ((JSpinner.NumberEditor) AdvR25Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3R25Doc.setSavedValue(strTemp);
    }
    
	private void AdvR27CtrlStateChanged(ChangeEvent evt) 
    {
        AdvR27CtrlValueChangedAction();
    }
	
	private void AdvR27CtrlFocusGained(FocusEvent evt) 
	{
        AdvR27CtrlValueChangedAction();
    }
	
    private void AdvR27CtrlValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;
        
        jtextfieldTemp = ((JSpinner.NumberEditor) AdvR27Ctrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3R27Doc.setSavedValue(strTemp);
    }
    
	/**
	 * Change, key and focus events alike run AdvMCCValueChangedAction.
	 */
	private void AdvMaxCircuitsCtrlStateChanged(ChangeEvent evt) 
    {
        AdvMCCValueChangedAction();
    }
	
	private void AdvMaxCircuitsCtrlFocusGained(FocusEvent evt) 
	{
        AdvMCCValueChangedAction();
    }
	
    /**
     * Same steps as the other spinner handlers, writing to l3MaxCircuitsDoc.
     */
    private void AdvMCCValueChangedAction() 
    {
        JTextField	jtextfieldTemp;
        String		strTemp;
        
        jtextfieldTemp = ((JSpinner.NumberEditor) AdvMaxCircuitsCtrl.getEditor()).getTextField();
        strTemp = jtextfieldTemp.getText().trim();
        m_mainPane.setBChanged( true );
        m_currentLineCfg.l3MaxCircuitsDoc.setSavedValue(strTemp);
    }
	
	/**
	 * Example: with l3ProtocolVersion "1984", choosing "1993" marks the pane changed and stores
	 * "1993"; choosing "1984" again changes nothing.
	 */
	private void AdvProtoVerComboBoxActionPerformed(ActionEvent evt) 
    {
        String str = (String)AdvProtoVerComboBox.getSelectedItem();
        
        // Comparing first keeps the constructor's setSelectedItem, which fires this handler with
        // the loaded value, from marking the pane changed.
        if ( !str.equals(m_currentLineCfg.l3ProtocolVersion)) 
        {
            m_mainPane.setBChanged( true );
            // Reads the selection again rather than reusing str; both give the same item.
            m_currentLineCfg.l3ProtocolVersion = (String)AdvProtoVerComboBox.getSelectedItem();
        }
    }
	
	/**
	 * Same compare-then-store rule for l3InterfaceMode; switching DTE to DCE raises the flag once,
	 * and reselecting DCE does nothing.
	 */
	private void AdvInterfaceModeComboBoxActionPerformed(ActionEvent evt) 
    {
        String str = (String)AdvInterfaceModeComboBox.getSelectedItem();
        
        if ( !str.equals(m_currentLineCfg.l3InterfaceMode)) 
        {
            m_mainPane.setBChanged( true );
            m_currentLineCfg.l3InterfaceMode = (String)AdvInterfaceModeComboBox.getSelectedItem();
        }
    }
    
	/**
	 * Same rule for l3Negotiation: only a selection that differs from the stored string, such as
	 * "Downward" replacing "Standard", raises the changed flag.
	 */
	private void AdvNegotiationComboBoxActionPerformed(ActionEvent evt) 
    {
        String str = (String)AdvNegotiationComboBox.getSelectedItem();
        
        if ( !str.equals( m_currentLineCfg.l3Negotiation ) ) 
        {
            m_mainPane.setBChanged( true );
            m_currentLineCfg.l3Negotiation = (String)AdvNegotiationComboBox.getSelectedItem();
        }
    }

	/**
	 * ItemEvent.SELECTED is 1, so a checked box stores 1 and an unchecked one stores 0. Like the
	 * other controls, it sets the main pane's changed flag only when the stored value differs.
	 */
	private void AdvjChxEnAppDiagsItemStateChanged(ItemEvent evt)
    { 
    	int i = ( evt.getStateChange() == 1 ) ? 1 : 0;
        // Skips the update when no config is set, and when the state matches the stored value.
        // Example: stored 0, the user checks the box, i becomes 1, so the flag is raised and 1
        // stored; loading 1 into the box does neither.
        if( m_currentLineCfg != null && i != m_currentLineCfg.l3EnableApplDiags )
        {
            m_mainPane.setBChanged( true );
            m_currentLineCfg.l3EnableApplDiags = i;
        }
    }
    
    /**
     * Public, so callers outside this class can switch modes after construction. true enables the
     * Max Circuits spinner and false disables it, leaving its label and all other controls alone;
     * gateway-mode hiding is separate, so a hidden spinner is still enabled or disabled here.
     */
    public void SetExpertMode(boolean bMode)
    {
        if( bMode == false )
        {
            // A disabled spinner still holds and shows its value; nothing here resets
            // l3MaxCircuitsDoc.
            AdvMaxCircuitsCtrl.setEnabled( false );
        }
        else
        {
            AdvMaxCircuitsCtrl.setEnabled( true );
        }	
    }
}
