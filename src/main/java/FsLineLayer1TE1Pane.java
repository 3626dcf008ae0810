/*
 * Builds a Swing panel for editing the layer-1 settings of one E1, T1 or J1 line. Each edit is
 * written straight into the shared FsX25LineCfg object, and the main panel's bChanged flag is
 * raised whenever a stored value actually differs. The constructor lays out the controls, then
 * loads the stored values in dependency order: the interface first, then the structure,
 * starting-slot, baud-rate, cable and encoding lists that depend on it. Each Set*Model helper
 * rebuilds one combo's list from the current selections and keeps the old choice if it is still
 * listed, otherwise it selects the first entry. The change handlers cascade through these helpers
 * and do nothing until bInit is set.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Stores the references passed to the constructor, so any other holder of the same config object
 * or main panel sees the edits at once.
 */
public class FsLineLayer1TE1Pane extends JPanel {
    /**
     * The config being edited; the handlers compare against its l1* string and int fields and
     * overwrite them in place.
     */
    private FsX25LineCfg m_currentLineCfg;
    /**
     * Owner whose bChanged flag is set to true on every real edit; nothing in this panel ever sets
     * it back to false.
     */
    private FsmgmtConfigPanel m_mainPane;
	/**
	 * Single-entry rate lists used when the structure is Unframed: the whole line rate, 2048000
	 * for E1 and 1544000 for T1/J1, replaces the per-slot list.
	 */
	private final String[] strE1UnframedDataRateModel={
                                                                "2048000"
							};
	private final String[] strT1UnframedDataRateModel={
                                                                "1544000"
							};

	/**
	 * Framing choices per interface; SetStructureModel picks the E1 list for E1 and the T1 list
	 * for both T1 and J1.
	 */
	private final String[] strE1StructureModel={
                                                                "Unframed",
                                                                "Double",
                                                                "CRC4",
                                                                "CRC4M"
							};
	private final String[] strT1StructureModel={
                                                                "Unframed",
                                                                "F4 (FT)",
                                                                "F12 (D3/D4, SF)",
                                                                "F24 (D5, Fe, ESF)",
                                                                "F72 (SLC96)"
							};
	/**
	 * Starting slots 1 to 31 for E1. SetBaudRateModel reads the last entry as the highest slot, so
	 * the list must stay ascending and end with the maximum.
	 */
	private final String[] strE1StartingModel={
                                                                "1",
                                                                "2",
                                                                "3",
                                                                "4",
                                                                "5",
                                                                "6",
                                                                "7",
                                                                "8",
                                                                "9",
                                                                "10",
                                                                "11",
                                                                "12",
                                                                "13",
                                                                "14",
                                                                "15",
                                                                "16",
                                                                "17",
                                                                "18",
                                                                "19",
                                                                "20",
                                                                "21",
                                                                "22",
                                                                "23",
                                                                "24",
                                                                "25",
                                                                "26",
                                                                "27",
                                                                "28",
                                                                "29",
                                                                "30",
                                                                "31"
							};
	/**
	 * T1/J1 slots 0 to 23, 24 entries in all; with start slot 0 the rate list runs up to 24 x
	 * 64000 = 1536000.
	 */
	private final String[] strT1StartingModel={
								"0",
                                                                "1",
                                                                "2",
                                                                "3",
                                                                "4",
                                                                "5",
                                                                "6",
                                                                "7",
                                                                "8",
                                                                "9",
                                                                "10",
                                                                "11",
                                                                "12",
                                                                "13",
                                                                "14",
                                                                "15",
                                                                "16",
                                                                "17",
                                                                "18",
                                                                "19",
                                                                "20",
                                                                "21",
                                                                "22",
                                                                "23"
							};
	/**
	 * E1 lists HDB3 and T1/J1 list B8ZS; these are the defaults LineInterfaceCombActionPerformed
	 * selects after a change of interface.
	 */
	private final String[] strE1EncodingModel={
                                                                "HDB3",
                                                                "AMI"
							};
	private final String[] strT1EncodingModel={
                                                                "AMI",
                                                                "AMI-ZCS",
                                                                "B8ZS"
							};
	/**
	 * E1 offers RJ48C and BNC while T1/J1 offer only RJ48C, so a BNC choice falls back to RJ48C
	 * when the interface moves to T1 or J1.
	 */
	private final String[] strE1CableTypeModel={
                                                                "RJ48C",
                                                                "BNC"
							};
	private final String[] strT1CableTypeModel={
                                                                "RJ48C"
							};

        /**
         * False while the constructor loads stored values. The combo handlers return at once until
         * it is true, so programmatic selections made during loading neither mark the config
         * changed nor reset the dependent lists.
         */
        boolean bInit=false;

    
/** Creates a new instance of FsLineLayer1TE1Pane */

    public FsLineLayer1TE1Pane(FsX25LineCfg lineCfg, FsmgmtConfigPanel mainPane) {
        // The controls must exist first, because every Set*Model call reads the combos' current
        // selections.
        initComponents();
        m_currentLineCfg=lineCfg;
        m_mainPane=mainPane;

        // The interface is selected first because the structure, slot, rate, cable and encoding
        // lists all depend on it.
        LineInterfaceComb.setSelectedItem(lineCfg.l1LineInterface);
        SetStructureModel();
        StructureComb.setSelectedItem(lineCfg.l1Structure);
        ClockingComb.setSelectedItem(lineCfg.l1Clocking);
        // The slot list is rebuilt only after the structure is selected, so an Unframed structure
        // disables the slot combo.
        SetStartSlotModel();
        StartingComb.setSelectedItem(lineCfg.l1Starting);
        // The rate list depends on the interface, the structure and the chosen start slot, so it
        // is built only after all three are set.
        SetBaudRateModel();
        BaudRateComb.setSelectedItem(lineCfg.l1BaudRate);
        SetCableTypeModel();
        CableTypeComb.setSelectedItem(lineCfg.l1CableType);
        // SetEncodingModel does not keep the previous choice, so the stored encoding has to be
        // selected right after it.
        SetEncodingModel();
        EncodingComb.setSelectedItem(lineCfg.l1Encoding);
        // The FsHexDocument is installed before setText, so the stored idle code is inserted
        // through it.
        IdleCodeTxt.setDocument(new FsHexDocument(2));
        IdleCodeTxt.setText(lineCfg.l1IdleCode);
        EqualizeComb.setSelectedItem(lineCfg.l1Equalize);
        // The config stores these flags as ints, and only the value 1 counts as checked.
        IgnoreSignalsChk.setSelected(lineCfg.l1IgnoreSignals==1);
        ActivateOnDemandChk.setSelected(lineCfg.l1ActivateOnDemand==1);
        bInit=true;
    }
    
    /**
     * Creates every control and places it at absolute coordinates. The starting combo lists here
     * are E1 defaults; the Set*Model helpers called from the constructor replace them.
     */
    private void initComponents() {
        GeneralPane = new JPanel();
        LineInterfaceLBL = new JLabel();
        LineInterfaceComb = new JComboBox<>();
        BaudRateLBL = new JLabel();
        BaudRateComb = new JComboBox<>();
        ClockSrcLbl = new JLabel();
        ClockingComb = new JComboBox<>();
        StructureLBL = new JLabel();
        StructureComb = new JComboBox<>();
        StartingLBL = new JLabel();
        StartingComb = new JComboBox<>();
        AdvPane = new JPanel();
        CableTypeLBL = new JLabel();
        CableTypeComb = new JComboBox<>();
        CodingLBL = new JLabel();
        EncodingComb = new JComboBox<>();
        IdleCodeLBL = new JLabel();
        IdleCodeTxt = new JTextField();
        EqualizeLBL = new JLabel();
        EqualizeComb = new JComboBox<>();
        IgnoreSignalsChk = new JCheckBox();
        ActivateOnDemandChk = new JCheckBox();

        // With a null layout the panel and both group panes depend entirely on the setBounds calls
        // below, so a control added without bounds has zero size and does not show.
        setLayout(null);

        GeneralPane.setBorder(BorderFactory.createTitledBorder("General"));
        GeneralPane.setLayout(null);

        LineInterfaceLBL.setText("Line Interface");
        GeneralPane.add(LineInterfaceLBL);
        LineInterfaceLBL.setBounds(40, 20, 120, 20);

        // Only E1, J1 and T1 are offered, and the Set*Model helpers treat J1 exactly like T1.
        LineInterfaceComb.setModel(new DefaultComboBoxModel<>(new String[] { "E1", "J1", "T1" }));
        LineInterfaceComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LineInterfaceCombActionPerformed(evt);
            }
        });
        GeneralPane.add(LineInterfaceComb);
        LineInterfaceComb.setBounds(170, 20, 140, 21);

        BaudRateLBL.setText("Baud Rate");
        GeneralPane.add(BaudRateLBL);
        BaudRateLBL.setBounds(40, 50, 120, 20);

        // Placeholder list: SetBaudRateModel in the constructor finds none of these values in its
        // new list and replaces them with values such as 64000 to 1984000.
        BaudRateComb.setModel(new DefaultComboBoxModel<>(new String[] { "64", "128", "192", "256", "320", "384", "448", "512", "576", "640", "704", "768", "832", "896", "960", "1024", "1088", "1152", "1216", "1280", "1344", "1408", "1472", "1536", "1600", "1664", "1728", "1792", "1856", "1920", "1984" }));
        BaudRateComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BaudRateCombActionPerformed(evt);
            }
        });
        GeneralPane.add(BaudRateComb);
        BaudRateComb.setBounds(170, 50, 140, 21);

        ClockSrcLbl.setText("Clock Source");
        GeneralPane.add(ClockSrcLbl);
        ClockSrcLbl.setBounds(40, 80, 120, 20);

        ClockingComb.setModel(new DefaultComboBoxModel<>(new String[] { "Slave", "Master" }));
        ClockingComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ClockingCombActionPerformed(evt);
            }
        });
        GeneralPane.add(ClockingComb);
        ClockingComb.setBounds(170, 80, 140, 21);

        StructureLBL.setText("Structure");
        GeneralPane.add(StructureLBL);
        StructureLBL.setBounds(40, 110, 120, 20);

        StructureComb.setModel(new DefaultComboBoxModel<>(new String[] { "Unframed", "Double", "CRC4", "CRC4M" }));
        StructureComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                StructureCombActionPerformed(evt);
            }
        });
        GeneralPane.add(StructureComb);
        StructureComb.setBounds(170, 110, 140, 21);

        StartingLBL.setText("Starting Slot");
        GeneralPane.add(StartingLBL);
        StartingLBL.setBounds(40, 140, 100, 20);

        StartingComb.setModel(new DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31" }));
        StartingComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                StartingCombActionPerformed(evt);
            }
        });
        GeneralPane.add(StartingComb);
        StartingComb.setBounds(170, 140, 140, 21);

        add(GeneralPane);
        GeneralPane.setBounds(30, 20, 350, 180);

        AdvPane.setBorder(BorderFactory.createTitledBorder("Advanced"));
        AdvPane.setLayout(null);

        CableTypeLBL.setText("Cable Type");
        AdvPane.add(CableTypeLBL);
        CableTypeLBL.setBounds(40, 30, 110, 20);

        CableTypeComb.setModel(new DefaultComboBoxModel<>(new String[] { "RJ48C", "BNC" }));
        CableTypeComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CableTypeCombActionPerformed(evt);
            }
        });
        AdvPane.add(CableTypeComb);
        CableTypeComb.setBounds(170, 30, 140, 21);

        CodingLBL.setText("Encoding");
        AdvPane.add(CodingLBL);
        CodingLBL.setBounds(40, 60, 110, 20);

        EncodingComb.setModel(new DefaultComboBoxModel<>(new String[] { "HDB3", "AMI" }));
        EncodingComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                EncodingCombActionPerformed(evt);
            }
        });
        AdvPane.add(EncodingComb);
        EncodingComb.setBounds(170, 60, 140, 21);

        IdleCodeLBL.setText("Idle Code");
        AdvPane.add(IdleCodeLBL);
        IdleCodeLBL.setBounds(40, 120, 90, 20);

        // This default is written into the field's original document, which the constructor
        // replaces, so the field shows the config's idle code instead.
        IdleCodeTxt.setText("7E");
        // Uses a key-released listener rather than an action listener, so the config is updated on
        // every keystroke and not only on Enter.
        IdleCodeTxt.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                IdleCodeTxtKeyReleased(evt);
            }
        });
        AdvPane.add(IdleCodeTxt);
        IdleCodeTxt.setBounds(170, 120, 60, 21);

        EqualizeLBL.setText("Equalize");
        AdvPane.add(EqualizeLBL);
        EqualizeLBL.setBounds(40, 90, 80, 20);

        EqualizeComb.setModel(new DefaultComboBoxModel<>(new String[] { "Short", "Long" }));
        EqualizeComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                EqualizeCombActionPerformed(evt);
            }
        });
        AdvPane.add(EqualizeComb);
        EqualizeComb.setBounds(170, 90, 140, 21);

        IgnoreSignalsChk.setText("Ignore Signals");
        // 4 is SwingConstants.RIGHT, which places the label text to the right of the box.
        IgnoreSignalsChk.setHorizontalTextPosition(4);
        IgnoreSignalsChk.setMaximumSize(new Dimension(260, 20));
        IgnoreSignalsChk.setMinimumSize(new Dimension(230, 20));
        IgnoreSignalsChk.setPreferredSize(new Dimension(230, 20));
        IgnoreSignalsChk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                IgnoreSignalsChkActionPerformed(evt);
            }
        });
        AdvPane.add(IgnoreSignalsChk);
        IgnoreSignalsChk.setBounds(40, 150, 230, 20);

        ActivateOnDemandChk.setText("Activate on Demand                ");
        ActivateOnDemandChk.setHorizontalTextPosition(4);
        ActivateOnDemandChk.setMaximumSize(new Dimension(230, 20));
        ActivateOnDemandChk.setMinimumSize(new Dimension(230, 20));
        ActivateOnDemandChk.setPreferredSize(new Dimension(230, 20));
        ActivateOnDemandChk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ActivateOnDemandChkActionPerformed(evt);
            }
        });
        AdvPane.add(ActivateOnDemandChk);
        ActivateOnDemandChk.setBounds(40, 180, 230, 20);

        add(AdvPane);
        AdvPane.setBounds(30, 210, 350, 220);

    }
                        
    private JCheckBox ActivateOnDemandChk;
    private JPanel AdvPane;
    private JComboBox BaudRateComb;
    private JLabel BaudRateLBL;
    private JComboBox CableTypeComb;
    private JLabel CableTypeLBL;
    private JLabel ClockSrcLbl;
    private JComboBox ClockingComb;
    private JLabel CodingLBL;
    private JComboBox EncodingComb;
    private JComboBox EqualizeComb;
    private JLabel EqualizeLBL;
    private JPanel GeneralPane;
    private JLabel IdleCodeLBL;
    private JTextField IdleCodeTxt;
    private JCheckBox IgnoreSignalsChk;
    private JComboBox LineInterfaceComb;
    private JLabel LineInterfaceLBL;
    private JComboBox StartingComb;
    private JLabel StartingLBL;
    private JComboBox StructureComb;
    private JLabel StructureLBL;

    /**
     * Rebuilds the cable list for the current interface, keeps the previous choice if the new list
     * has it, and otherwise selects the first entry. Example: with BNC chosen and the interface
     * switched to T1, the one-entry list lacks BNC, so RJ48C is selected.
     */
    private void SetCableTypeModel()
    {
       // The old value is read before setModel, because the new model brings its own selection.
       String originValue=CableTypeComb.getSelectedItem().toString();
	DefaultComboBoxModel Model=null;       
        String framing=LineInterfaceComb.getSelectedItem().toString().trim();
        if(framing.equals("E1") )
         {
           Model=new DefaultComboBoxModel<>(strE1CableTypeModel);
         }
         else
         {
           Model=new DefaultComboBoxModel<>(strT1CableTypeModel);
         }
        CableTypeComb.setModel(Model);
        boolean found=false;
        // Both sides are trimmed for the comparison, but the original untrimmed value is the one
        // passed to setSelectedItem.
        for(int i=0;i<Model.getSize();i++)
        {
           if(originValue.trim().equals(Model.getElementAt(i).toString().trim()))
           {
              CableTypeComb.setSelectedItem(originValue);
              found=true;
              break;
           }
        }
        if(!found) CableTypeComb.setSelectedIndex(0);
    }

    /**
     * Unlike the other helpers, this one does not restore the previous encoding; each caller
     * selects an encoding right after it.
     */
    private void SetEncodingModel()
    {
       
	DefaultComboBoxModel Model=null;       
        String framing=LineInterfaceComb.getSelectedItem().toString().trim();
        if(framing.equals("E1"))
         {
           Model=new DefaultComboBoxModel<>(strE1EncodingModel);
         }
         else
         {
           Model=new DefaultComboBoxModel<>(strT1EncodingModel);
         }
        EncodingComb.setModel(Model);
    }

    /**
     * Builds the rate list as multiples of 64000 from the start slot through the last slot, or
     * uses the single full line rate when the structure is Unframed. Example: E1 with start slot 5
     * gives 31 - 5 + 1 = 27 rates, from 64000 to 1728000; T1 from slot 0 gives 24 rates, up to
     * 1536000.
     */
    private void SetBaudRateModel()
    {
       String originValue=BaudRateComb.getSelectedItem().toString();
	DefaultComboBoxModel DataRateModel=null;
        String framing=LineInterfaceComb.getSelectedItem().toString().trim();
        String Structure=StructureComb.getSelectedItem().toString().trim();
        // The start slot is parsed even when the structure is Unframed, so StartingComb must
        // always hold a numeric selection.
        int startSlotSeleted=Integer.parseInt(StartingComb.getSelectedItem().toString());
        // The highest slot is taken from the last item of the current slot list, so
        // SetStartSlotModel must run before this method.
        int startSlotMax=Integer.parseInt(StartingComb.getItemAt(StartingComb.getItemCount()-1).toString());
        int baudRateCount=startSlotMax-startSlotSeleted+1;
        String[] baudRate=new String[baudRateCount];
        for(int i=0;i<baudRateCount;i++)
        {
           // Entry i is (i + 1) x 64000, so entry 0 is the rate of one slot.
           baudRate[i]=String.valueOf(64000*(i+1));
        }
        // For Unframed the computed list is dropped in favour of the whole-line rate.
        if(framing.equals("E1") )
         {
           if(Structure.equals("Unframed"))
           {
               DataRateModel=new DefaultComboBoxModel<>(strE1UnframedDataRateModel);
           }
           else DataRateModel=new DefaultComboBoxModel<>(baudRate);
         }
         else if(framing.equals("T1") || framing.equals("J1") )
         {
           if(Structure.equals("Unframed"))
           {
               DataRateModel=new DefaultComboBoxModel<>(strT1UnframedDataRateModel);
           }
           else DataRateModel=new DefaultComboBoxModel<>(baudRate);
         }
        
        BaudRateComb.setModel(DataRateModel);
        
        boolean found=false;
        // A stored rate outside the new range falls back to the first entry. Example: 1984000
        // after a move to a framed T1 line is not in the 64000 to 1536000 list, so 64000 is
        // selected.
        for(int i=0;i<DataRateModel.getSize();i++)
        {
           if(originValue.trim().equals(DataRateModel.getElementAt(i).toString().trim()))
           {
              BaudRateComb.setSelectedItem(originValue);
              found=true;
              break;
           }
        }
        if(!found) BaudRateComb.setSelectedIndex(0);
    
    }

  /**
   * Enables the slot combo only for framed structures and swaps the slot list between 1-31 (E1)
   * and 0-23 (T1/J1), keeping the old slot if it is listed. Example: slot 0 is absent after a move
   * to E1 and becomes 1; slot 24 is absent from the T1 list and becomes 0.
   */
  private void SetStartSlotModel()
    {
       String originValue=StartingComb.getSelectedItem().toString();
	DefaultComboBoxModel DataRateModel=null;
        String structure=StructureComb.getSelectedItem().toString().trim();
        String framing=LineInterfaceComb.getSelectedItem().toString().trim();
        // Unframed disables the combo but a list is still loaded, because SetBaudRateModel parses
        // its selection.
        if(structure.equals("Unframed"))
        {
           StartingComb.setEnabled(false);
        }
        else StartingComb.setEnabled(true);
        if(framing.equals("E1") )
         {
           DataRateModel=new DefaultComboBoxModel<>(strE1StartingModel);
         }
         else if(framing.equals("T1") || framing.equals("J1") )
         {
           DataRateModel=new DefaultComboBoxModel<>(strT1StartingModel);
         }
        StartingComb.setModel(DataRateModel);
        
        boolean found=false;
        for(int i=0;i<DataRateModel.getSize();i++)
        {
           if(originValue.trim().equals(DataRateModel.getElementAt(i).toString().trim()))
           {
              StartingComb.setSelectedItem(originValue);
              found=true;
              break;
           }
        }
        if(!found) StartingComb.setSelectedIndex(0);
    }                  
    
    /**
     * Swaps the framing list by interface. An E1 framing such as CRC4 is not in the T1 list, so a
     * switch to T1 lands on Unframed (index 0) unless the caller then selects another framing.
     */
    private void SetStructureModel()
    {
       String originValue=StructureComb.getSelectedItem().toString();
	DefaultComboBoxModel DataRateModel=null;
        String framing=LineInterfaceComb.getSelectedItem().toString().trim();
        if(framing.equals("E1") )
         {
           DataRateModel=new DefaultComboBoxModel<>(strE1StructureModel);
         }
         else if(framing.equals("T1") || framing.equals("J1") )
         {
           DataRateModel=new DefaultComboBoxModel<>(strT1StructureModel);
         }
        StructureComb.setModel(DataRateModel);
        
        boolean found=false;
        for(int i=0;i<DataRateModel.getSize();i++)
        {
           if(originValue.trim().equals(DataRateModel.getElementAt(i).toString().trim()))
           {
              StructureComb.setSelectedItem(originValue);
              found=true;
              break;
           }
        }
        if(!found) StructureComb.setSelectedIndex(0);
    
    }

    /**
     * Normalises the trimmed text to two characters before comparing: "A" becomes "0A" and an
     * empty field becomes "00", so clearing the field stores 00.
     */
    private void IdleCodeTxtKeyReleased(KeyEvent evt)
    {
    if(!bInit) return;
        String str=IdleCodeTxt.getText().toString().trim();
        if(str.length()==1) str="0"+str;
        if(str.length()==0) str="00";
        // Comparing with the stored code keeps keys that leave the text unchanged, such as arrow
        // keys, from marking the config changed.
        if(!str.equals(m_currentLineCfg.l1IdleCode))
          {
              m_mainPane.bChanged.setValue(true);
              m_currentLineCfg.l1IdleCode=str;
          }
    }

    /**
     * The simple handlers all follow one pattern: ignore events during loading, read the
     * selection, and only when it differs from the stored string mark the main panel changed and
     * store the new value.
     */
    private void EncodingCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String str=EncodingComb.getSelectedItem().toString();
        if(!str.equals(m_currentLineCfg.l1Encoding))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1Encoding=str;
          }

    }

    /**
     * Programmatic selections made by SetBaudRateModel can also fire this handler, so a forced
     * fallback rate is written to the config as well.
     */
    private void BaudRateCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String str=BaudRateComb.getSelectedItem().toString();
        if(!str.equals(m_currentLineCfg.l1BaudRate))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1BaudRate=str;
          }
       
    }

    private void ClockingCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String str=ClockingComb.getSelectedItem().toString();
        if(!str.equals(m_currentLineCfg.l1Clocking))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1Clocking=str;
          }       
    }

    /**
     * Order matters: the slot list is rebuilt (and disabled for Unframed), reset to its first
     * slot, and only then is the rate list rebuilt from that slot. Example: an E1 line switched to
     * CRC4 restarts at slot 1 and offers 31 rates.
     */
    private void StructureCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        SetStartSlotModel();
        // Resetting the slot can itself fire StartingCombActionPerformed, which stores the new
        // slot and rebuilds the rates as well.
        StartingComb.setSelectedIndex(0);
        SetBaudRateModel();
        String structure=StructureComb.getSelectedItem().toString();
        if(!structure.equals(m_currentLineCfg.l1Structure))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1Structure=structure;
          }
    }

    private void StartingCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String str=StartingComb.getSelectedItem().toString();
        // Rates are rebuilt on every slot change because a later start slot leaves fewer slots.
        // Example: E1 start slot 31 leaves only 64000.
        SetBaudRateModel();
        if(!str.equals(m_currentLineCfg.l1Starting))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1Starting=str;
          }


    }

    private void CableTypeCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String str=CableTypeComb.getSelectedItem().toString();
        if(!str.equals(m_currentLineCfg.l1CableType))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1CableType=str;
          }
    }

    private void EqualizeCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String str=EqualizeComb.getSelectedItem().toString();
        if(!str.equals(m_currentLineCfg.l1Equalize))
          {
              m_mainPane.bChanged.setValue(true);
              m_currentLineCfg.l1Equalize=str;
          }
    }

    /**
     * Cascades through every dependent list in order and picks defaults: E1 gets CRC4, slot 1 and
     * HDB3, while T1 or J1 get F24 (D5, Fe, ESF), slot 0 and B8ZS. Each programmatic selection can
     * fire that combo's own handler, which stores the value in the config.
     */
    private void LineInterfaceCombActionPerformed(ActionEvent evt)
    {
        if(!bInit) return;
        String lineInterface=LineInterfaceComb.getSelectedItem().toString();
        SetStructureModel();
        if(lineInterface.equals("E1")) StructureComb.setSelectedItem("CRC4");
        else StructureComb.setSelectedItem("F24 (D5, Fe, ESF)");
        SetStartSlotModel();
        if(lineInterface.equals("E1")) StartingComb.setSelectedItem("1");
        else StartingComb.setSelectedItem("0");
        // Rates are rebuilt after the default slot is chosen, so the list starts from that slot.
        SetBaudRateModel();
        SetEncodingModel();
        if(lineInterface.equals("E1")) EncodingComb.setSelectedItem("HDB3");
        else EncodingComb.setSelectedItem("B8ZS");
        // The cable keeps its old value where the new list allows it; T1 and J1 always end on
        // RJ48C.
        SetCableTypeModel();
        // The interface is stored last, after the dependent handlers may already have written
        // their new values.
        if(!lineInterface.equals(m_currentLineCfg.l1LineInterface))
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1LineInterface=lineInterface;
          }
    }

    /**
     * There is no bInit check here because setSelected in the constructor does not fire an
     * ActionEvent; only user clicks do. A checked box is stored as 1 and an unchecked box as 0.
     */
    private void IgnoreSignalsChkActionPerformed(ActionEvent evt)
    {
        int i=(IgnoreSignalsChk.isSelected()?1:0);
        if(i!=m_currentLineCfg.l1IgnoreSignals)
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1IgnoreSignals=(IgnoreSignalsChk.isSelected()?1:0);
          }
    }

    /**
     * Uses the same 0/1 mapping as Ignore Signals, and needs no bInit check for the same reason.
     */
    private void ActivateOnDemandChkActionPerformed(ActionEvent evt)
    {
        int i=(ActivateOnDemandChk.isSelected()?1:0);
        if(i!=m_currentLineCfg.l1ActivateOnDemand)
          {
              m_mainPane.bChanged.setValue(true);
               m_currentLineCfg.l1ActivateOnDemand=(ActivateOnDemandChk.isSelected()?1:0);
          }
    }

}
