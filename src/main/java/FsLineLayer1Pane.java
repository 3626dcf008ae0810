/*
 * Builds and runs the Swing panel that edits the layer 1 settings of one FsX25LineCfg in place.
 * The constructor walks from the line's portRef through two parent links to the FsCardCfg. The
 * card type picks the lists for line interface, baud rate and encoding, and the stored values are
 * then loaded into the widgets. Each widget handler compares the widget's value with the config
 * field and, only when they differ, writes it back and sets the main pane's bChanged flag.
 * setBaudRateMode rebuilds the baud list from card type and internal clock, so both the
 * constructor and the internal clock handler call it and then reselect the stored rate.
 */
import javax.swing.DefaultComboBoxModel;

/**
 * FsLineLayer1Pane is the View of layer 1 config on a line panel
 *
 */
public class FsLineLayer1Pane extends javax.swing.JPanel {

   /****************
    Constructors
   *****************/
   /**
     * Creates new form LineLayer1Pane
     */
    public FsLineLayer1Pane(FsX25LineCfg lineCfg, FsmgmtConfigPanel mainPane) {
        // Loading order matters here: JComboBox.setSelectedItem fires the box's action listener,
        // so the handlers below already run while values are loaded, and their
        // compare-before-write keeps a plain load from flagging a change.
        super();
        initComponents();
        // Stays 0 when the line has no port, which keeps the Rx clock inversion box visible unless
        // gateway mode is on.
        int genXot = 0;
        m_currentLineCfg = lineCfg;
        m_mainPane = mainPane;
        FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
        FsCardCfg cardCfg=null;
        // Defaults used when portRef is null, so a line without a port is shown as a U-series
        // "T2U" card.
        String cardSeries="U";        
        String cardType="T2U";
		
        // Walks port, then its FsPortCfgs parent, then that parent's FsCardCfg, to learn which
        // card the line sits on.
        if (portCfg!=null) {            
            FsPortCfgs portCfgs = (FsPortCfgs) portCfg.parent;
            cardCfg = (FsCardCfg)portCfgs.parent;
            cardType = cardCfg.cardType;            
            // The series is the third character of the card type, so "T2U" and "T1U" give "U";
            // "Flex" and "FlexV2" give lowercase "e", which is why Flex types are matched by full
            // name below; a card type shorter than three characters makes substring throw.
            cardSeries = cardType.substring(2,3);
			genXot = cardCfg.genXOT;
        }		

        // JCheckBox.setSelected does not fire action events, so loading check boxes never runs
        // their handlers; stored value 1 means checked, and any other value means unchecked.
        IntClkChk.setSelected( (lineCfg.l1InternalClock) == 1);

        L1jChxRxClockInversion.setSelected( (lineCfg.l1InvertRxClock) == 1);

        DefaultComboBoxModel LineInterfaceModel = null;

        // U-series cards get a T1U-specific or a shared U list, Flex, FlexV2 and E-series cards
        // share the Flex list, and every other card gets the default list.
        if(cardSeries.equals("U")) {
            if (cardType.equals("T1U")) {
                LineInterfaceModel = new DefaultComboBoxModel<>(FsCommonStatic.strT1ULineInterface);
            } else {
                LineInterfaceModel = new DefaultComboBoxModel<>(FsCommonStatic.strTxULineInterface);
            }
        } else if (cardType.equals("Flex") || cardType.equals("FlexV2") || cardSeries.equals("E")) {
            LineInterfaceModel = new DefaultComboBoxModel<>(FsCommonStatic.strFlexLineInterface);
        } else {
            LineInterfaceModel = new DefaultComboBoxModel<>(FsCommonStatic.strDefLineInterface);
        }
        LineInterfaceComboBox.setModel(LineInterfaceModel);

        // The config stores "X.21" for several cable variants and tells them apart by
        // l1UX35Ccabletype: 0 shows "X.21", 1 "UX35C V.35 DCE", 2 "RS530", 3 "UXD1"; any other
        // number leaves whatever selection the new model starts with.
        if (lineCfg.l1LineInterface.equals("X.21")) {
           FsTrace.traceln("X.21 Variation, l1UX35Ccabletype=" + lineCfg.l1UX35Ccabletype);
           if(lineCfg.l1UX35Ccabletype == 0) {
              LineInterfaceComboBox.setSelectedItem("X.21");
           } else if(lineCfg.l1UX35Ccabletype == 1) {
              LineInterfaceComboBox.setSelectedItem("UX35C V.35 DCE");
           } else if(lineCfg.l1UX35Ccabletype == 2) {
              LineInterfaceComboBox.setSelectedItem("RS530");
           } else if(lineCfg.l1UX35Ccabletype == 3) {
              LineInterfaceComboBox.setSelectedItem("UXD1");
           }
        } else if( lineCfg.l1LineInterface.toLowerCase().contains("RS530".toLowerCase()) ){
           if(cardType.equals("Flex") || cardType.equals("FlexV2") || cardSeries.equals("E")) {
              LineInterfaceComboBox.setSelectedItem("RS530/449");
           } else {
              LineInterfaceComboBox.setSelectedItem("RS530");
           }
        } else {
              LineInterfaceComboBox.setSelectedItem(lineCfg.l1LineInterface);
        }

        // Runs after the interface selection, because that selection's handler can force
        // l1InternalClock to 1 for the UX35C cable, and the baud list for T cards depends on that
        // value.
        setBaudRateMode(cardType, lineCfg);

        // baudRate
        BaudRateComboBox.setSelectedItem(lineCfg.l1BaudRate);

        // lineTermination, encoding
       if (cardType.equals("Flex") || cardType.equals("FlexV2") || cardSeries.equals("E")) {
          // Line termination and encoding rows exist only for Flex, FlexV2 and E-series cards;
          // other cards hide them.
          setFlexParavisible(true);

          // E-series and FlexV2 cards replace the encoding list; plain Flex keeps the NRZ, NRZI,
          // FM0, FM1 list set in initComponents.
          if(cardSeries.equals("E")) {
             L1jCbxEncoding.setModel(new DefaultComboBoxModel<>(FsCommonStatic.strTxExEncodings));
          }
          if(cardType.equals("FlexV2")) {
             L1jCbxEncoding.setModel(new DefaultComboBoxModel<>(FsCommonStatic.strFlexV2Encodings));
          }

          // A null stored termination or encoding is not selected, so the box keeps its list's
          // initial selection and the config field stays null until the user picks a value.
          if(lineCfg.l1LineTermination != null) {
             L1jCbxLineTermination.setSelectedItem(lineCfg.l1LineTermination);
          }
          if(lineCfg.l1Encoding != null){
              L1jCbxEncoding.setSelectedItem(lineCfg.l1Encoding);
          }
       } else {
          setFlexParavisible(false);
       }

       // Rx clock inversion is shown only when the card's genXOT is 0 and the program is not in
       // gateway mode.
       if( (genXot == 0) && (!FsCommonStatic.bGatewayMode) ) {
          L1jChxRxClockInversion.setVisible(true);
       } else {
          L1jChxRxClockInversion.setVisible(false);
       }

       IgnoreSignalsChk.setSelected( (lineCfg.l1IgnoreSignals) == 1);
       ActivateOnDemandChk.setSelected( (lineCfg.l1ActivateOnDemand) == 1);

       // Takes the expert mode the main pane has when the panel is built.
       if (m_mainPane.getBExpertMode()) {
            SetExpertMode(true);
        } else {
            SetExpertMode(false);
        }
    }

    /**
     * Gives keyboard focus to the internal clock check box, the first check box in the layout.
     */
    public void setFirstFocus() 
    {
        IntClkChk.requestFocus();
    }

    /**
     * Expert mode enables only termination, encoding and Rx clock inversion; the other widgets are
     * left as they are, including the internal clock box that the line interface handler may have
     * disabled.
     */
    public void SetExpertMode(boolean bMode) 
    {
        if (!bMode) {
            L1jCbxLineTermination.setEnabled(false);
            L1jCbxEncoding.setEnabled(false);
            L1jChxRxClockInversion.setEnabled(false);
        } else {    // Expert mode
            L1jCbxLineTermination.setEnabled(true);
            L1jCbxEncoding.setEnabled(true);
            L1jChxRxClockInversion.setEnabled(true);
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: L1Panel holds a two-column grid with baud rate in row 1, line
        // interface in row 2, termination in row 3, encoding in row 4, then one check box per row,
        // from internal clock in row 5 to activate on demand in row 8.
        L1Panel = new javax.swing.JPanel();
        BaudRateLbl = new javax.swing.JLabel();
        LineInterfaceLbl = new javax.swing.JLabel();
        BaudRateComboBox = new javax.swing.JComboBox<>();
        LineInterfaceComboBox = new javax.swing.JComboBox<>();
        IgnoreSignalsChk = new javax.swing.JCheckBox();
        IntClkChk = new javax.swing.JCheckBox();
        ActivateOnDemandChk = new javax.swing.JCheckBox();
        L1jChxRxClockInversion = new javax.swing.JCheckBox();
        L1jLblLineTermination = new javax.swing.JLabel();
        L1jCbxLineTermination = new javax.swing.JComboBox<>();
        L1jLblEncoding = new javax.swing.JLabel();
        L1jCbxEncoding = new javax.swing.JComboBox<>();

        setMinimumSize(new java.awt.Dimension(362, 457));
        setPreferredSize(new java.awt.Dimension(362, 463));
        setLayout(new java.awt.GridBagLayout());

        L1Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        L1Panel.setMinimumSize(new java.awt.Dimension(330, 200));
        L1Panel.setPreferredSize(new java.awt.Dimension(330, 310));
        L1Panel.setLayout(new java.awt.GridBagLayout());

        BaudRateLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        BaudRateLbl.setText("Baud Rate           ");
        BaudRateLbl.setMaximumSize(new java.awt.Dimension(150, 20));
        BaudRateLbl.setMinimumSize(new java.awt.Dimension(150, 20));
        BaudRateLbl.setPreferredSize(new java.awt.Dimension(150, 20));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(BaudRateLbl, gridBagConstraints);

        LineInterfaceLbl.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        LineInterfaceLbl.setText("Line Interface      ");
        LineInterfaceLbl.setMaximumSize(new java.awt.Dimension(150, 20));
        LineInterfaceLbl.setMinimumSize(new java.awt.Dimension(150, 20));
        LineInterfaceLbl.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(LineInterfaceLbl, gridBagConstraints);

        // Placeholder baud list; the constructor always replaces it through setBaudRateMode.
        BaudRateComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1200", "2400", "4800", "9600", "19200", "38400", "64000", "76800", "128000", "153600", "256000", "307200", "512000", "614400","1024000","2048000","4096000" }));
        // Selected before the listener is added, so this initial pick does not call the handler
        // while m_currentLineCfg is still null.
        BaudRateComboBox.setSelectedIndex(6);
        BaudRateComboBox.setMinimumSize(new java.awt.Dimension(120, 20));
        BaudRateComboBox.setPreferredSize(new java.awt.Dimension(180, 20));
        BaudRateComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BaudRateComboBoxActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(BaudRateComboBox, gridBagConstraints);

        // Placeholder interface list with V.24 preselected; the constructor swaps in the
        // card-specific list.
        LineInterfaceComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "X.21", "V.24", "V.35" }));
        LineInterfaceComboBox.setSelectedIndex(1);
        LineInterfaceComboBox.setMinimumSize(new java.awt.Dimension(120, 20));
        LineInterfaceComboBox.setPreferredSize(new java.awt.Dimension(110, 20));
        LineInterfaceComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LineInterfaceComboBoxActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(LineInterfaceComboBox, gridBagConstraints);

        IgnoreSignalsChk.setText("Ignore Signals");
        IgnoreSignalsChk.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        IgnoreSignalsChk.setMaximumSize(new java.awt.Dimension(260, 20));
        IgnoreSignalsChk.setMinimumSize(new java.awt.Dimension(230, 20));
        IgnoreSignalsChk.setPreferredSize(new java.awt.Dimension(230, 20));
        IgnoreSignalsChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IgnoreSignalsChkActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(IgnoreSignalsChk, gridBagConstraints);

        IntClkChk.setText("Internal Clock");
        IntClkChk.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        IntClkChk.setMaximumSize(new java.awt.Dimension(260, 23));
        IntClkChk.setMinimumSize(new java.awt.Dimension(260, 20));
        IntClkChk.setPreferredSize(new java.awt.Dimension(260, 20));
        IntClkChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                IntClkChkActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(IntClkChk, gridBagConstraints);

        ActivateOnDemandChk.setText("Activate on Demand                ");
        ActivateOnDemandChk.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        ActivateOnDemandChk.setMaximumSize(new java.awt.Dimension(230, 20));
        ActivateOnDemandChk.setMinimumSize(new java.awt.Dimension(230, 20));
        ActivateOnDemandChk.setPreferredSize(new java.awt.Dimension(230, 20));
        ActivateOnDemandChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActivateOnDemandChkActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(ActivateOnDemandChk, gridBagConstraints);

        L1jChxRxClockInversion.setText("Rx Clock Inversion                    ");
        L1jChxRxClockInversion.setActionCommand("Rx Clock Inversion");
        L1jChxRxClockInversion.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        L1jChxRxClockInversion.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        L1jChxRxClockInversion.setMaximumSize(new java.awt.Dimension(260, 20));
        L1jChxRxClockInversion.setMinimumSize(new java.awt.Dimension(260, 20));
        L1jChxRxClockInversion.setPreferredSize(new java.awt.Dimension(260, 20));
        L1jChxRxClockInversion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                L1jChxRxClockInversionActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(L1jChxRxClockInversion, gridBagConstraints);

        L1jLblLineTermination.setText("Line Termination    ");
        L1jLblLineTermination.setMaximumSize(new java.awt.Dimension(150, 20));
        L1jLblLineTermination.setMinimumSize(new java.awt.Dimension(150, 20));
        L1jLblLineTermination.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(L1jLblLineTermination, gridBagConstraints);

        L1jCbxLineTermination.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "None", "Resistive" }));
        L1jCbxLineTermination.setMinimumSize(new java.awt.Dimension(120, 20));
        L1jCbxLineTermination.setPreferredSize(new java.awt.Dimension(180, 20));
        L1jCbxLineTermination.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                L1jCbxLineTerminationActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(L1jCbxLineTermination, gridBagConstraints);

        L1jLblEncoding.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        L1jLblEncoding.setText("Encoding            ");
        L1jLblEncoding.setMaximumSize(new java.awt.Dimension(150, 20));
        L1jLblEncoding.setMinimumSize(new java.awt.Dimension(150, 20));
        L1jLblEncoding.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(L1jLblEncoding, gridBagConstraints);

        L1jCbxEncoding.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NRZ", "NRZI", "FM0", "FM1" }));
        L1jCbxEncoding.setMinimumSize(new java.awt.Dimension(120, 20));
        L1jCbxEncoding.setPreferredSize(new java.awt.Dimension(110, 20));
        L1jCbxEncoding.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                L1jCbxEncodingActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        L1Panel.add(L1jCbxEncoding, gridBagConstraints);

        // NORTHWEST anchor with weights of 1.0 keeps the bordered inner panel at the top left
        // while the outer panel takes any extra space.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(16, 16, 16, 16);
        add(L1Panel, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void BaudRateComboBoxActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_BaudRateComboBoxActionPerformed
    {//GEN-HEADEREND:event_BaudRateComboBoxActionPerformed
       // Runs on user picks and also when code calls setSelectedItem, so equal values are ignored
       // to avoid a false change flag.
       String str = (String) BaudRateComboBox.getSelectedItem();
       if( !str.equals(m_currentLineCfg.l1BaudRate) ) 
       {
          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1BaudRate = (String) BaudRateComboBox.getSelectedItem();
          // Reset timers if not in expert mode
          if (!m_mainPane.getBExpertMode())
          {
            // Outside expert mode, a new baud rate resets the line's timer values so they follow
            // the rate instead of keeping their old settings.
            m_currentLineCfg.resetTimerValues();
          }
          FsTrace.traceln("timerAutoChanged in BaudRateComboBoxActionPerformed()");
          // Marked even in expert mode, where the timers were not reset, whenever the rate
          // changes.
          m_currentLineCfg.timerAutoChanged = true;
       }
}//GEN-LAST:event_BaudRateComboBoxActionPerformed

    private void LineInterfaceComboBoxActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_LineInterfaceComboBoxActionPerformed
    {//GEN-HEADEREND:event_LineInterfaceComboBoxActionPerformed
        // The old cable type is saved first because several display names store the same interface
        // string and differ only in cable type.
        String str = (String) LineInterfaceComboBox.getSelectedItem();
        int oldUX35Ccabletype = m_currentLineCfg.l1UX35Ccabletype;

        // Maps display names back to the stored pair: "UX35C V.35 DCE" is "X.21" with cable type 1
        // and forces internal clock on and locked; "RS530" is "X.21"/2; "UXD1" is "X.21"/3;
        // "RS530/449" is "RS530"/0; anything else is stored as shown, with type 0.
        if(0 == str.compareTo("UX35C V.35 DCE")) {
           str = "X.21";
           IntClkChk.setSelected(true);
           IntClkChk.setEnabled(false);
           m_currentLineCfg.l1InternalClock = 1;
           m_currentLineCfg.l1UX35Ccabletype = 1;
        } else if(0 == str.compareTo("RS530")) {
           str = "X.21";
           IntClkChk.setEnabled(true);
           m_currentLineCfg.l1UX35Ccabletype = 2;
        } else if(0 == str.compareTo("UXD1")) {
           str = "X.21";
           IntClkChk.setEnabled(true);
           m_currentLineCfg.l1UX35Ccabletype = 3;
        } else if(0 == str.compareTo("RS530/449")) {
           str = "RS530";
           IntClkChk.setEnabled(true);
           m_currentLineCfg.l1UX35Ccabletype = 0;
        } else {
           IntClkChk.setEnabled(true);
           m_currentLineCfg.l1UX35Ccabletype = 0;
        }

       // Both parts are compared: switching from "UXD1" to "RS530" keeps "X.21" but changes the
       // cable type from 3 to 2, and still counts as a change.
       if( !str.equals(m_currentLineCfg.l1LineInterface)
         || (oldUX35Ccabletype != m_currentLineCfg.l1UX35Ccabletype) )
       {
          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1LineInterface = str;
       }
    }//GEN-LAST:event_LineInterfaceComboBoxActionPerformed

    private void IgnoreSignalsChkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_IgnoreSignalsChkActionPerformed
    {//GEN-HEADEREND:event_IgnoreSignalsChkActionPerformed
       // Check box state is stored as 1 for checked and 0 for unchecked.
       int i = IgnoreSignalsChk.isSelected() ? 1 : 0;
       if( i != m_currentLineCfg.l1IgnoreSignals ) {

          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1IgnoreSignals = IgnoreSignalsChk.isSelected() ? 1 : 0;
       }
  }//GEN-LAST:event_IgnoreSignalsChkActionPerformed

    private void IntClkChkActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_IntClkChkActionPerformed
    {//GEN-HEADEREND:event_IntClkChkActionPerformed
       // Stores the new clock state first, since setBaudRateMode below reads it from the config.
       int i = IntClkChk.isSelected() ? 1 : 0;
       if( i != m_currentLineCfg.l1InternalClock ) {

          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1InternalClock = IntClkChk.isSelected() ? 1 : 0;
       }

        // The card is looked up again through the port chain; with no port the baud list is left
        // unchanged.
        FsPortCfg portCfg = (FsPortCfg)m_currentLineCfg.portRef;
        FsCardCfg cardCfg = null;

        if (portCfg!=null) {
            String cardSeries = "U";
            String cardType="T2U";
            FsPortCfgs portCfgs = (FsPortCfgs) portCfg.parent;
            cardCfg = (FsCardCfg)portCfgs.parent;

            if (portCfg != null) {
                cardSeries = cardCfg.cardType.substring(2,3);
                cardType = cardCfg.cardType;
            }
            // For T-series cards the internal clock decides between the card-specific and the
            // default baud list, so the list is rebuilt after every toggle.
            setBaudRateMode(cardType, m_currentLineCfg);  // Note, internal clk may have changed
            BaudRateComboBox.setSelectedItem(m_currentLineCfg.l1BaudRate);  // re-set selected item
            // Copies back whatever the rebuilt box now shows, so the config holds a rate from the
            // current list even if the old rate is not in it.
            m_currentLineCfg.l1BaudRate = (String) BaudRateComboBox.getSelectedItem();  //make sure data model changed as well
        }
    }//GEN-LAST:event_IntClkChkActionPerformed

    private void ActivateOnDemandChkActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_ActivateOnDemandChkActionPerformed
    {//GEN-HEADEREND:event_ActivateOnDemandChkActionPerformed
       // Same 1/0 mapping and compare-before-write as the other check boxes.
       int i = ActivateOnDemandChk.isSelected() ? 1 : 0;
       if( i != m_currentLineCfg.l1ActivateOnDemand ) {

          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1ActivateOnDemand =
                  ActivateOnDemandChk.isSelected() ? 1 : 0;
       }
    }//GEN-LAST:event_ActivateOnDemandChkActionPerformed

    private void L1jCbxLineTerminationActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_L1jCbxLineTerminationActionPerformed
    {//GEN-HEADEREND:event_L1jCbxLineTerminationActionPerformed
       // Termination values are the strings shown in the box, stored unchanged.
       String str = (String) L1jCbxLineTermination.getSelectedItem();
       if( !str.equals(m_currentLineCfg.l1LineTermination) ) {

          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1LineTermination = str;
       }
   }//GEN-LAST:event_L1jCbxLineTerminationActionPerformed

    private void L1jCbxEncodingActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_L1jCbxEncodingActionPerformed
    {//GEN-HEADEREND:event_L1jCbxEncodingActionPerformed
       // Encoding is stored as the displayed string, so the lists for each card type must hold the
       // exact values the config expects.
       String str = (String) L1jCbxEncoding.getSelectedItem();
        if(!str.equals(m_currentLineCfg.l1Encoding)) {

            m_mainPane.bChanged.setValue(true);
            m_currentLineCfg.l1Encoding = str;
        }
    }//GEN-LAST:event_L1jCbxEncodingActionPerformed

    private void L1jChxRxClockInversionActionPerformed(java.awt.event.ActionEvent evt) //GEN-FIRST:event_L1jChxRxClockInversionActionPerformed
    {//GEN-HEADEREND:event_L1jChxRxClockInversionActionPerformed
       // The box may be hidden in gateway or XOT setups, but its handler still writes the field
       // whenever the box fires.
       int i = L1jChxRxClockInversion.isSelected() ? 1 : 0;
       if( i != m_currentLineCfg.l1InvertRxClock ) {

          m_mainPane.bChanged.setValue(true);
          m_currentLineCfg.l1InvertRxClock = L1jChxRxClockInversion.isSelected() ? 1 : 0;
          }
      }                                                     //GEN-LAST:event_L1jChxRxClockInversionActionPerformed

    

    /**
     * Chooses the baud list from the first character of the card type: a null type or any non-T
     * card gets the Flex list; a T card gets the default list unless internal clock is 1, in which
     * case T2P and T1U get their own lists.
     */
    private void setBaudRateMode(String cardType,FsX25LineCfg lineCfg) {
        DefaultComboBoxModel BaudRateModel = null;
        if (cardType==null) {
            BaudRateModel = new DefaultComboBoxModel<>(FsCommonStatic.strFlexBaudRate);
        } else {
            String cardSeries="T";
            // For example "T2P" gives "T" and "Flex" gives "F"; an empty card type would make
            // substring throw.
            cardSeries = cardType.substring(0,1);

            if (cardSeries.equals("T")) {
                // Reads the clock from the config, not the check box, so callers must update
                // l1InternalClock before calling.
                if (lineCfg.l1InternalClock==1) {
                    if (cardType.equals("T2P")) {
                        BaudRateModel = new DefaultComboBoxModel<>(FsCommonStatic.strT2PBaudRate);
                    }
                    else if (cardType.equals("T1U")) {
                       BaudRateModel = new DefaultComboBoxModel<>(FsCommonStatic.strT1UBaudRate);
                    }
                    else {
                        BaudRateModel = new DefaultComboBoxModel<>(FsCommonStatic.strDefBaudRate);
                    }
                }
                else {
                    BaudRateModel = new DefaultComboBoxModel<>(FsCommonStatic.strDefBaudRate);
                }
            }
            else {
                BaudRateModel = new DefaultComboBoxModel<>(FsCommonStatic.strFlexBaudRate);
            }

        }
        // Replacing the model drops the previous selection, so callers reselect the stored rate
        // afterwards.
        BaudRateComboBox.setModel(BaudRateModel);
    }

    /**
     * Shows or hides the label and box of both the termination row and the encoding row together.
     */
    private void setFlexParavisible(boolean bValue) {
        L1jLblLineTermination.setVisible(bValue);
        L1jCbxLineTermination.setVisible(bValue);
        L1jLblEncoding.setVisible(bValue);
        L1jCbxEncoding.setVisible(bValue);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox ActivateOnDemandChk;
    /**
     * Raw JComboBox types; the handlers cast getSelectedItem to String, which holds because every
     * list set here is a String array.
     */
    private javax.swing.JComboBox BaudRateComboBox;
    private javax.swing.JLabel BaudRateLbl;
    private javax.swing.JCheckBox IgnoreSignalsChk;
    private javax.swing.JCheckBox IntClkChk;
    private javax.swing.JPanel L1Panel;
    private javax.swing.JComboBox L1jCbxEncoding;
    private javax.swing.JComboBox L1jCbxLineTermination;
    private javax.swing.JCheckBox L1jChxRxClockInversion;
    private javax.swing.JLabel L1jLblEncoding;
    private javax.swing.JLabel L1jLblLineTermination;
    private javax.swing.JComboBox LineInterfaceComboBox;
    private javax.swing.JLabel LineInterfaceLbl;
    // End of variables declaration//GEN-END:variables

    private FsX25LineCfg m_currentLineCfg = null;
    /**
     * Source of the expert mode setting and owner of the shared bChanged flag that every handler
     * sets when it edits the config.
     */
    private FsmgmtConfigPanel m_mainPane = null;

}
