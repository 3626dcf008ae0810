/*
 * Builds a Swing pane for editing the layer 3 settings of one line: channel counts and lowest
 * channel numbers, default and maximum packet sizes, window sizes and the modulo. The constructor
 * lays out the controls, binds each spinner's text field to a document held on the shared
 * FsX25LineCfg and loads the combo selections from that same object, so edits flow from widgets
 * into it. Event handlers check each default against its maximum, write accepted values back to
 * the config and raise the main pane's changed flag through setBChanged. Changing the modulo
 * rebuilds the four window-size spinners with a new upper bound and then binds and filters their
 * fresh text fields again. setFirstFocus and spinnersChanged are the public methods that restore
 * focus and push all channel spinner text into the config.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Each instance edits the single FsX25LineCfg and reports to the single FsmgmtConfigPanel given to
 * its constructor. The handlers dereference both references without checks, so both must be
 * non-null before any event can fire.
 */
public class FsLineLayer3Pane extends JPanel 
{
    /**
     * The four packet-size combos hold the nine strings 16 to 4096 in powers of two. Handlers
     * parse the selected strings to compare default against maximum, and they store the strings
     * themselves in the config.
     */
    private JComboBox L3DefRxPacketSizeComboBox;
    private JLabel L3DefPacketSizeLbl;
    private JComboBox L3MaxRxPacketSizeComboBox;
    private JLabel L3MaxPacketSizeLbl;
    private JComboBox L3MaxTxPacketSizeComboBox;
    private JComboBox L3DefTxPacketSizeComboBox;
    private JLabel L3RxPacketSizeLbl;
    private JLabel L3TxPacketSizeLbl;
    private JPanel L3Panel2;
    private JLabel L3PVCChanCountLbl;
    /**
     * The eight channel spinners come in pairs per channel type (incoming, outgoing, bothway,
     * PVC): a count spinner for column 1 and a lowest-channel spinner for column 2 of the Channel
     * Assignments grid.
     */
    private JSpinner L3PVCChanCountCtrl;
    private JSpinner L3BothwayChanCountCtrl;
    private JLabel L3BothwayChanCountLbl;
    private JSpinner L3OutChanCountCtrl;
    private JLabel L3OutChanCountLbl;
    private JSpinner L3InChanCountCtrl;
    private JLabel L3InChanCountLbl;
    private JLabel L3NoOfChannelsLbl;
    private JLabel L3LowestChannelLbl;
    private JPanel L3Panel1;
    private JSpinner L3InLowestChanCtrl;
    private JSpinner L3OutLowestChanCtrl;
    private JSpinner L3BothwayLowestChanCtrl;
    private JSpinner L3PVCLowestChanCtrl;
    private JPanel L3Panel3;
    private JLabel L3TxWindowSizeLbl;
    /**
     * The four window-size spinners form two default/maximum pairs, transmit and receive; their
     * models are replaced whenever the modulo changes, so their editors are not fixed for the life
     * of the pane.
     */
    private JSpinner L3DefTxWindowSizeCtrl;
    private JLabel L3RxWindowSizeLbl;
    private JSpinner L3DefRxWindowSizeCtrl;
    private JSpinner L3MaxTxWindowSizeCtrl;
    private JSpinner L3MaxRxWindowSizeCtrl;
    private JLabel L3DefWindowSizeLbl;
    private JLabel L3MaxWindowSizeLbl;
    /**
     * Offers only "8" and "128"; the selected string is stored as l3Modulo and parsed to set the
     * window-size ceiling of modulo minus one.
     */
    private JComboBox L3ModuloComboBox;
    private JLabel L3ModuloLbl;
    private JPanel L3Panel;
    /**
     * Line configuration being edited. Its documents are bound to the spinner text fields, and its
     * plain string fields mirror the packet-size and modulo combo selections.
     */
    private FsX25LineCfg m_currentLineCfg;
    /**
     * Receives the changed flag through setBChanged and is asked through getBExpertMode whether
     * the line's timer values must be reset after a maximum packet size action.
     */
    private FsmgmtConfigPanel m_mainPane;
    /**
     * Flattened list of this pane's components, built once in the constructor. setFirstFocus
     * stores an index into it under the "L3" key, so the index only stays meaningful while the
     * component order does not change.
     */
    private ArrayList components;

    /**
     * Creates every control, sets its model and range, attaches its listener and places it with
     * GridBagLayout. It has to run before the constructor binds documents, because it creates the
     * spinners whose editor text fields get bound. The outer pane holds L3Panel, which stacks the
     * Channel Assignments, Packet Size and Window Size panels in rows 0, 1 and 2 of a single
     * column.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        L3Panel = new JPanel();
        L3Panel2 = new JPanel();
        L3MaxTxPacketSizeComboBox = new JComboBox();
        L3RxPacketSizeLbl = new JLabel();
        L3MaxRxPacketSizeComboBox = new JComboBox();
        L3DefPacketSizeLbl = new JLabel();
        L3MaxPacketSizeLbl = new JLabel();
        L3DefRxPacketSizeComboBox = new JComboBox();
        L3DefTxPacketSizeComboBox = new JComboBox();
        L3TxPacketSizeLbl = new JLabel();
        L3Panel1 = new JPanel();
        L3InChanCountLbl = new JLabel();
        L3InChanCountCtrl = new JSpinner();
        L3OutChanCountLbl = new JLabel();
        L3OutChanCountCtrl = new JSpinner();
        L3BothwayChanCountLbl = new JLabel();
        L3BothwayChanCountCtrl = new JSpinner();
        L3PVCChanCountLbl = new JLabel();
        L3PVCChanCountCtrl = new JSpinner();
        L3InLowestChanCtrl = new JSpinner();
        L3OutLowestChanCtrl = new JSpinner();
        L3BothwayLowestChanCtrl = new JSpinner();
        L3PVCLowestChanCtrl = new JSpinner();
        L3NoOfChannelsLbl = new JLabel();
        L3LowestChannelLbl = new JLabel();
        L3Panel3 = new JPanel();
        L3TxWindowSizeLbl = new JLabel();
        L3DefTxWindowSizeCtrl = new JSpinner();
        L3RxWindowSizeLbl = new JLabel();
        L3DefRxWindowSizeCtrl = new JSpinner();
        L3MaxTxWindowSizeCtrl = new JSpinner();
        L3MaxRxWindowSizeCtrl = new JSpinner();
        L3DefWindowSizeLbl = new JLabel();
        L3MaxWindowSizeLbl = new JLabel();
        L3ModuloLbl = new JLabel();
        L3ModuloComboBox = new JComboBox();

        // The outer pane uses a GridBagLayout with L3Panel as its only child, anchored to the top
        // left so extra space in the window stays below and to the right.
        setLayout(new GridBagLayout());

        // L3Panel is sized for the three stacked 400-pixel-wide sub-panels; its preferred height
        // of 560 lies between the 500 minimum and the 580 maximum.
        L3Panel.setMaximumSize(new Dimension(400, 580));
        L3Panel.setMinimumSize(new Dimension(400, 500));
        L3Panel.setPreferredSize(new Dimension(400, 560));
        L3Panel.setLayout(new GridBagLayout());

        // Packet Size grid: row 0 holds the Default and Max headers, row 1 the transmit controls
        // and row 2 the receive controls, with labels in column 0, defaults in column 1 and maxima
        // in column 2.
        L3Panel2.setBorder(BorderFactory.createTitledBorder("Packet Size"));
        L3Panel2.setMaximumSize(new Dimension(400, 170));
        L3Panel2.setMinimumSize(new Dimension(400, 170));
        L3Panel2.setPreferredSize(new Dimension(400, 150));
        L3Panel2.setLayout(new GridBagLayout());

        // The items are strings, not numbers; each handler parses them with Integer.parseInt, and
        // the constructor selects the config's string value with setSelectedItem, which matches by
        // equals.
        L3MaxTxPacketSizeComboBox.setModel(new DefaultComboBoxModel(new String[]{"16", "32", "64", "128", "256", "512", "1024", "2048", "4096"}));
        // Only the two maximum combos get a mouse-release listener. The transmit one sets
        // timerAutoChanged on every release over the combo, independent of whether a new size is
        // then accepted by the action handler.
        L3MaxTxPacketSizeComboBox.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                L3MaxTxPacketSizeComboBoxMouseReleased(evt);
            }
        }
        );
        // Selection changes go through L3MaxTxPacketSizeComboBoxActionPerformed, which compares
        // the new maximum with the current transmit default and either commits it or puts the old
        // value back.
        L3MaxTxPacketSizeComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                L3MaxTxPacketSizeComboBoxActionPerformed(evt);
            }
        }
        );

        // One constraints variable is reused, but a fresh GridBagConstraints is created before
        // each add so insets, fill and anchor from the previous control do not carry over into the
        // next one.
        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        // Maximum transmit combo goes to column 2, row 1, next to the transmit default in column 1
        // of the same row.
        L3Panel2.add(L3MaxTxPacketSizeComboBox, gridBagConstraints1);

        L3RxPacketSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3RxPacketSizeLbl.setText("Receive");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel2.add(L3RxPacketSizeLbl, gridBagConstraints1);

        // Receive maximum uses the same nine sizes as the transmit maximum, so default and maximum
        // can be compared across the same value set.
        L3MaxRxPacketSizeComboBox.setModel(new DefaultComboBoxModel(new String[]{"16", "32", "64", "128", "256", "512", "1024", "2048", "4096"}));
        L3MaxRxPacketSizeComboBox.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                L3MaxRxPacketSizeComboBoxMouseReleased(evt);
            }
        }
        );
        L3MaxRxPacketSizeComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                L3MaxRxPacketSizeComboBoxActionPerformed(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel2.add(L3MaxRxPacketSizeComboBox, gridBagConstraints1);

        L3DefPacketSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3DefPacketSizeLbl.setText("Default");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        // The wide 90-pixel right inset on the Default header widens column 1 and spaces the
        // default combos away from the Max column; the Max header uses a 50-pixel inset for its
        // own column.
        gridBagConstraints1.insets = new Insets(2, 8, 8, 90);
        L3Panel2.add(L3DefPacketSizeLbl, gridBagConstraints1);

        L3MaxPacketSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3MaxPacketSizeLbl.setText("Max");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 8, 8, 50);
        L3Panel2.add(L3MaxPacketSizeLbl, gridBagConstraints1);

        L3DefRxPacketSizeComboBox.setModel(new DefaultComboBoxModel(new String[]{"16", "32", "64", "128", "256", "512", "1024", "2048", "4096"}));
        // The default combos only get an action listener; their handlers check against the maximum
        // but never touch the timer state.
        L3DefRxPacketSizeComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                L3DefRxPacketSizeComboBoxActionPerformed(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel2.add(L3DefRxPacketSizeComboBox, gridBagConstraints1);

        L3DefTxPacketSizeComboBox.setModel(new DefaultComboBoxModel(new String[]{"16", "32", "64", "128", "256", "512", "1024", "2048", "4096"}));
        L3DefTxPacketSizeComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                L3DefTxPacketSizeComboBoxActionPerformed(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel2.add(L3DefTxPacketSizeComboBox, gridBagConstraints1);

        L3TxPacketSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3TxPacketSizeLbl.setText("Transmit");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel2.add(L3TxPacketSizeLbl, gridBagConstraints1);

        // Places the Packet Size panel in row 1 of L3Panel, between Channel Assignments in row 0
        // and Window Size in row 2; equal weights let all three share any extra space.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 16, 0, 16);
        L3Panel.add(L3Panel2, gridBagConstraints1);

        // Channel Assignments grid: row 0 holds the Number Of Channels and Lowest headers, rows 1
        // to 4 the incoming, outgoing, bothway and PVC rows, with counts in column 1 and lowest
        // channels in column 2.
        L3Panel1.setBorder(BorderFactory.createTitledBorder("Channel Assignments"));
        L3Panel1.setMaximumSize(new Dimension(400, 230));
        L3Panel1.setMinimumSize(new Dimension(400, 230));
        L3Panel1.setName("Channel Assignments");
        L3Panel1.setPreferredSize(new Dimension(400, 230));
        L3Panel1.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusGained(java.awt.event.FocusEvent evt)
            {
                L3Panel1FocusGained(evt);
            }
        }
        );

        L3Panel1.setLayout(new GridBagLayout());

        L3InChanCountLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3InChanCountLbl.setText("Incoming");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3InChanCountLbl, gridBagConstraints1);

        // Count spinners start at 0 and allow 0 to 4096 in steps of 1; the arrow buttons stop at
        // these bounds because SpinnerNumberModel returns no next value beyond them.
        L3InChanCountCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4096), new Integer(1)));
        // Arrow clicks and model changes fire stateChanged with the JSpinner itself as the event
        // source, which is the case the channel handlers' class check accepts.
        L3InChanCountCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3InChanCountCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3InChanCountCtrl, gridBagConstraints1);

        L3OutChanCountLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3OutChanCountLbl.setText("Outgoing");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3OutChanCountLbl, gridBagConstraints1);

        L3OutChanCountCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4096), new Integer(1)));
        L3OutChanCountCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3OutChanCountCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3OutChanCountCtrl, gridBagConstraints1);

        L3BothwayChanCountLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3BothwayChanCountLbl.setText("Bothway");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3BothwayChanCountLbl, gridBagConstraints1);

        L3BothwayChanCountCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4096), new Integer(1)));
        L3BothwayChanCountCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3BothwayChanCountCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3BothwayChanCountCtrl, gridBagConstraints1);

        L3PVCChanCountLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3PVCChanCountLbl.setText("PVC");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3PVCChanCountLbl, gridBagConstraints1);

        L3PVCChanCountCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4096), new Integer(1)));
        L3PVCChanCountCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3PVCChanCountCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3PVCChanCountCtrl, gridBagConstraints1);

        // Lowest-channel spinners allow 0 to 4095, one below the count ceiling of 4096, and start
        // at 0 like the counts.
        L3InLowestChanCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4095), new Integer(1)));
        L3InLowestChanCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3InLowestChanCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3InLowestChanCtrl, gridBagConstraints1);

        L3OutLowestChanCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4095), new Integer(1)));
        L3OutLowestChanCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3OutLowestChanCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3OutLowestChanCtrl, gridBagConstraints1);

        L3BothwayLowestChanCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4095), new Integer(1)));
        L3BothwayLowestChanCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3BothwayLowestChanCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3BothwayLowestChanCtrl, gridBagConstraints1);

        L3PVCLowestChanCtrl.setModel(new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(4095), new Integer(1)));
        L3PVCLowestChanCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3PVCLowestChanCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel1.add(L3PVCLowestChanCtrl, gridBagConstraints1);

        L3NoOfChannelsLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3NoOfChannelsLbl.setText("Number Of Channels");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 8, 8, 8);
        L3Panel1.add(L3NoOfChannelsLbl, gridBagConstraints1);

        L3LowestChannelLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3LowestChannelLbl.setText("Lowest");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 8, 8, 8);
        L3Panel1.add(L3LowestChannelLbl, gridBagConstraints1);

        // Channel Assignments sits in row 0 of L3Panel with an 8-pixel top inset; the other two
        // panels have none at the top.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(8, 16, 0, 16);
        L3Panel.add(L3Panel1, gridBagConstraints1);

        // Window Size grid: row 0 holds the Modulo label and combo, row 1 the Default and Max
        // headers, row 2 the transmit spinners and row 3 the receive spinners.
        L3Panel3.setBorder(BorderFactory.createTitledBorder("Window Size"));
        L3Panel3.setMaximumSize(new Dimension(400, 200));
        L3Panel3.setMinimumSize(new Dimension(400, 200));
        L3Panel3.setName("Channel Assignments");
        L3Panel3.setPreferredSize(new Dimension(400, 200));
        L3Panel3.setLayout(new GridBagLayout());

        L3TxWindowSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3TxWindowSizeLbl.setText("Transmit");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel3.add(L3TxWindowSizeLbl, gridBagConstraints1);

        // Window sizes start at 2 and range from 1 to 127, which is the ceiling for modulo 128;
        // L3ModuloComboBoxActionPerformed later replaces these models with a ceiling of modulo
        // minus one.
        L3DefTxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(127), new Integer(1)));
        // Fixed minimum and preferred sizes keep the window spinners narrow and alike, so the grid
        // columns line up under their headers.
        L3DefTxWindowSizeCtrl.setMinimumSize(new Dimension(29, 18));
        L3DefTxWindowSizeCtrl.setPreferredSize(new Dimension(49, 20));
        L3DefTxWindowSizeCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3DefTxWindowSizeCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel3.add(L3DefTxWindowSizeCtrl, gridBagConstraints1);

        L3RxWindowSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3RxWindowSizeLbl.setText("Receive");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel3.add(L3RxWindowSizeLbl, gridBagConstraints1);

        L3DefRxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(127), new Integer(1)));
        L3DefRxWindowSizeCtrl.setMinimumSize(new Dimension(29, 18));
        L3DefRxWindowSizeCtrl.setPreferredSize(new Dimension(49, 20));
        L3DefRxWindowSizeCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3DefRxWindowSizeCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel3.add(L3DefRxWindowSizeCtrl, gridBagConstraints1);

        L3MaxTxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(127), new Integer(1)));
        L3MaxTxWindowSizeCtrl.setMinimumSize(new Dimension(29, 18));
        L3MaxTxWindowSizeCtrl.setPreferredSize(new Dimension(49, 20));
        L3MaxTxWindowSizeCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3MaxTxWindowSizeCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel3.add(L3MaxTxWindowSizeCtrl, gridBagConstraints1);

        L3MaxRxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(127), new Integer(1)));
        L3MaxRxWindowSizeCtrl.setMinimumSize(new Dimension(29, 18));
        L3MaxRxWindowSizeCtrl.setPreferredSize(new Dimension(49, 20));
        L3MaxRxWindowSizeCtrl.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                L3MaxRxWindowSizeCtrlStateChanged(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 8);
        L3Panel3.add(L3MaxRxWindowSizeCtrl, gridBagConstraints1);

        L3DefWindowSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3DefWindowSizeLbl.setText("Default");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 90);
        L3Panel3.add(L3DefWindowSizeLbl, gridBagConstraints1);

        L3MaxWindowSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
        L3MaxWindowSizeLbl.setText("Max");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(8, 8, 8, 50);
        L3Panel3.add(L3MaxWindowSizeLbl, gridBagConstraints1);

        L3ModuloLbl.setHorizontalAlignment(SwingConstants.CENTER);
        L3ModuloLbl.setText("Modulo");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 8, 8, 8);
        L3Panel3.add(L3ModuloLbl, gridBagConstraints1);

        // Choosing an item runs L3ModuloComboBoxActionPerformed, which clamps all four window
        // sizes and rebuilds their spinners for the new range.
        L3ModuloComboBox.setModel(new DefaultComboBoxModel(new String[]{"8", "128"}));
        L3ModuloComboBox.setPreferredSize(new Dimension(49, 20));
        L3ModuloComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                L3ModuloComboBoxActionPerformed(evt);
            }
        }
        );

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 8, 8, 8);
        L3Panel3.add(L3ModuloComboBox, gridBagConstraints1);

        // Window Size sits in row 2 of L3Panel and alone carries a 16-pixel bottom inset, leaving
        // a margin below the last panel.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 16, 16, 16);
        L3Panel.add(L3Panel3, gridBagConstraints1);

        // L3Panel fills the single cell of this pane and takes all spare weight in both
        // directions.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(L3Panel, gridBagConstraints1);

    }//GEN-END:initComponents

    /**
     * Order matters: initComponents creates the spinners, then each channel spinner's editor text
     * field is bound to its document and given key and Enter handling, then the combos are
     * selected and the window fields bound, and last timerAutoChanged is cleared and the focus
     * list built. aCurrentLineCfg must be non-null, since its fields are used before anything
     * else.
     */
    public FsLineLayer3Pane(FsX25LineCfg aCurrentLineCfg, FsmgmtConfigPanel mainPane)
    {
        FsTrace.traceln("creating layer three pane");
        initComponents();

        m_currentLineCfg = aCurrentLineCfg;
        m_mainPane = mainPane;
        // The cast relies on the spinner still holding the NumberEditor that JSpinner creates for
        // a SpinnerNumberModel; an explicitly set editor of another type would throw
        // ClassCastException here.
        JTextField jtextfieldTemp = ((JSpinner.NumberEditor) L3InChanCountCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3InChanCountDoc.bind(jtextfieldTemp);
        // Each channel text field gets its own FsSpinnerKeyListener built with this pane, in
        // addition to the Enter handling added next.
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        // Pressing Enter in a JTextField fires an action event; it is forwarded as a new
        // ChangeEvent whose source is the text field rather than the JSpinner.
        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // L3InChanCountCtrlStateChanged runs its value-changed action without checking
                    // the source, so Enter in this field saves the typed incoming count.
                    L3InChanCountCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3OutChanCountCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3OutChanCountDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3OutChanCountCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3BothwayChanCountCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3BothwayChanCountDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3BothwayChanCountCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3PVCChanCountCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3PVCChanCountDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3PVCChanCountCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3InLowestChanCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3InLowestChanDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3InLowestChanCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3OutLowestChanCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3OutLowestChanDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3OutLowestChanCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3BothwayLowestChanCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3BothwayLowestChanDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3BothwayLowestChanCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        jtextfieldTemp = ((JSpinner.NumberEditor) L3PVCLowestChanCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3PVCLowestChanDoc.bind(jtextfieldTemp);
        jtextfieldTemp.addKeyListener(new FsSpinnerKeyListener(this));

        jtextfieldTemp.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    L3PVCLowestChanCtrlStateChanged(new ChangeEvent(e.getSource()));
                }
            }
        );

        // setSelectedItem fires each combo's action listener, so the packet-size handlers run here
        // with the loaded values. Maxima are selected before defaults, so each default is checked
        // against its loaded maximum rather than the initial 16; outside expert mode the maximum
        // handlers also call resetTimerValues at this point.
        L3MaxTxPacketSizeComboBox.setSelectedItem(aCurrentLineCfg.l3MaxTxPacketSize);
        L3DefTxPacketSizeComboBox.setSelectedItem(aCurrentLineCfg.l3DefTxPacketSize);
        L3MaxRxPacketSizeComboBox.setSelectedItem(aCurrentLineCfg.l3MaxRxPacketSize);
        L3DefRxPacketSizeComboBox.setSelectedItem(aCurrentLineCfg.l3DefRxPacketSize);
        // Selecting the modulo fires L3ModuloComboBoxActionPerformed, which clamps and rebuilds
        // the four window spinners and binds their new editors before the lines below bind them
        // again.
        L3ModuloComboBox.setSelectedItem(aCurrentLineCfg.l3Modulo);
        // The window-size fields are bound here instead of with the channel fields, and they get
        // their key filtering from addWindowActionListeners rather than FsSpinnerKeyListener.
        jtextfieldTemp = ((JSpinner.NumberEditor) L3DefTxWindowSizeCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3DefTxWindowSizeDoc.bind(jtextfieldTemp);
        jtextfieldTemp = ((JSpinner.NumberEditor) L3MaxTxWindowSizeCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3MaxTxWindowSizeDoc.bind(jtextfieldTemp);
        jtextfieldTemp = ((JSpinner.NumberEditor) L3DefRxWindowSizeCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3DefRxWindowSizeDoc.bind(jtextfieldTemp);
        jtextfieldTemp = ((JSpinner.NumberEditor) L3MaxRxWindowSizeCtrl.getEditor()).getTextField();
        aCurrentLineCfg.l3MaxRxWindowSizeDoc.bind(jtextfieldTemp);
        addWindowActionListeners();

        // Cleared after all the combo selections above, so a handler that ran during construction
        // does not leave the timers marked as changed when the pane first shows.
        m_currentLineCfg.timerAutoChanged = false;
        // The component list and the "L3" focus key set up here are what setFirstFocus later
        // indexes into; components added to the pane afterwards would not be in the list.
        components = FsCommonStatic.getAllComponents(this);
        FsCommonStatic.addFocusListeners(components, "L3");
        FsTrace.traceln("end of layer three creation");
    }

    // Window size editors: drop single letter keys and limit typed input to three digits
    private void addWindowActionListeners()
    {
        // Each call adds a new pair of key handlers to whatever editor the spinner holds at that
        // moment; the modulo handler calls this after replacing the models, whose new editors
        // start with no key listeners.
        JSpinner.NumberEditor tfTemp = (JSpinner.NumberEditor) L3DefTxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTemp = tfTemp.getTextField();
        jtextfieldTemp.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent evt)
                {
                    // KeyEvent.getKeyText gives a one-character name for letter and digit keys and
                    // longer names such as "Up" or "Backspace" for others. The test consumes keys
                    // whose name is a single letter and lets digits, arrows and named keys
                    // through. Example: the A key gives "A", which fails the non-letter pattern,
                    // so it is consumed; the 5 key gives "5", which matches it, so the handler
                    // runs.
                    int keyCode = evt.getKeyCode();

                    if ((KeyEvent.getKeyText(keyCode)).length() <= 1 && !KeyEvent.getKeyText(keyCode).matches("[^a-zA-Z]") && (keyCode != KeyEvent.VK_UP) && (keyCode != KeyEvent.VK_DOWN))
                    {
                        evt.consume();
                    }
                    else
                    {
                        // Key-press listeners run before the character is inserted and before key
                        // bindings act, so this handler compares the text as it stood before this
                        // key.
                        L3DefTxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }

                public void keyTyped(KeyEvent evt)
                {
                    // Limits the field to three characters unless some text is selected, in which
                    // case the digit replaces the selection. Example: with "127" shown and nothing
                    // selected, typing 5 gives 3 + 1 = 4, which is over 3, so it is consumed; with
                    // "27" selected the same digit is let through.
                    if (String.valueOf(evt.getKeyChar()).matches("[0-9]")
                        && (((JSpinner.DefaultEditor) L3DefTxWindowSizeCtrl.getEditor()).getTextField().getText().length() + Character.toString(evt.getKeyChar()).length()) > 3
                        && (((JSpinner.DefaultEditor) L3DefTxWindowSizeCtrl.getEditor()).getTextField().getSelectedText() == null))
                    {
                        evt.consume();
                    }
                    else
                    {
                        // Key-typed listeners also run before the character reaches the document,
                        // so this call still validates the previous text, not the text with the
                        // new digit.
                        L3DefTxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }
            }
        );

        // Same two filters for the maximum transmit window, feeding
        // L3MaxTxWindowSizeCtrlStateChanged so its check against the default runs on each key.
        tfTemp = (JSpinner.NumberEditor) L3MaxTxWindowSizeCtrl.getEditor();
        jtextfieldTemp = tfTemp.getTextField();
        jtextfieldTemp.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent evt)
                {
                    int keyCode = evt.getKeyCode();

                    if ((KeyEvent.getKeyText(keyCode)).length() <= 1 && !KeyEvent.getKeyText(keyCode).matches("[^a-zA-Z]") && (keyCode != KeyEvent.VK_UP) && (keyCode != KeyEvent.VK_DOWN))
                    {
                        evt.consume();
                    }
                    else
                    {
                        L3MaxTxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }

                public void keyTyped(KeyEvent evt)
                {
                    if (String.valueOf(evt.getKeyChar()).matches("[0-9]")
                        && (((JSpinner.DefaultEditor) L3MaxTxWindowSizeCtrl.getEditor()).getTextField().getText().length() + Character.toString(evt.getKeyChar()).length()) > 3
                        && (((JSpinner.DefaultEditor) L3MaxTxWindowSizeCtrl.getEditor()).getTextField().getSelectedText() == null))
                    {
                        evt.consume();
                    }
                    else
                    {
                        L3MaxTxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }
            }
        );

        // Same two filters for the default receive window, feeding
        // L3DefRxWindowSizeCtrlStateChanged.
        tfTemp = (JSpinner.NumberEditor) L3DefRxWindowSizeCtrl.getEditor();
        jtextfieldTemp = tfTemp.getTextField();
        jtextfieldTemp.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent evt)
                {
                    int keyCode = evt.getKeyCode();

                    if ((KeyEvent.getKeyText(keyCode)).length() <= 1 && !KeyEvent.getKeyText(keyCode).matches("[^a-zA-Z]") && (keyCode != KeyEvent.VK_UP) && (keyCode != KeyEvent.VK_DOWN))
                    {
                        evt.consume();
                    }
                    else
                    {
                        L3DefRxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }

                public void keyTyped(KeyEvent evt)
                {
                    if (String.valueOf(evt.getKeyChar()).matches("[0-9]")
                        && (((JSpinner.DefaultEditor) L3DefRxWindowSizeCtrl.getEditor()).getTextField().getText().length() + Character.toString(evt.getKeyChar()).length()) > 3
                        && (((JSpinner.DefaultEditor) L3DefRxWindowSizeCtrl.getEditor()).getTextField().getSelectedText() == null))
                    {
                        evt.consume();
                    }
                    else
                    {
                        L3DefRxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }
            }
        );

        // Same two filters for the maximum receive window, feeding
        // L3MaxRxWindowSizeCtrlStateChanged.
        tfTemp = (JSpinner.NumberEditor) L3MaxRxWindowSizeCtrl.getEditor();
        jtextfieldTemp = tfTemp.getTextField();
        jtextfieldTemp.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent evt)
                {
                    int keyCode = evt.getKeyCode();

                    if ((KeyEvent.getKeyText(keyCode)).length() <= 1 && !KeyEvent.getKeyText(keyCode).matches("[^a-zA-Z]") && (keyCode != KeyEvent.VK_UP) && (keyCode != KeyEvent.VK_DOWN))
                    {
                        evt.consume();
                    }
                    else
                    {
                        L3MaxRxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }

                public void keyTyped(KeyEvent evt)
                {
                    if (String.valueOf(evt.getKeyChar()).matches("[0-9]")
                        && (((JSpinner.DefaultEditor) L3MaxRxWindowSizeCtrl.getEditor()).getTextField().getText().length() + Character.toString(evt.getKeyChar()).length()) > 3
                        && (((JSpinner.DefaultEditor) L3MaxRxWindowSizeCtrl.getEditor()).getTextField().getSelectedText() == null))
                    {
                        evt.consume();
                    }
                    else
                    {
                        L3MaxRxWindowSizeCtrlStateChanged(new ChangeEvent(evt.getSource()));
                    }
                }
            }
        );

    }

    /**
     * Moves keyboard focus to the component stored under the "L3" key, choosing and saving the
     * first spinner text field when nothing has been saved yet.
     */
    public void setFirstFocus()
    {
        FsTrace.traceln("L3Pane.setFirstFocus");
        int first = 0;

        // A saved index of 0 is taken as not set. The scan matches by exact class, so subclasses
        // of JFormattedTextField are skipped, and it needs at least one plain JFormattedTextField
        // in the list to stop before the end.
        if (FsCommonStatic.getSavedFocus("L3") == 0)
        {
            while (!JFormattedTextField.class.equals((components.get(first)).getClass()))
            {
                first++;
            }
            FsCommonStatic.setSavedFocus(first, "L3");
        }

        // The list holds plain Objects; if the saved index points at something that is not a
        // Component, the ClassCastException branch traces the message and focuses the incoming
        // channel count field instead.
        try
        {
            ((Component) components.get(FsCommonStatic.getSavedFocus("L3"))).requestFocusInWindow();
        }
        catch ( ClassCastException e )
        {
            FsTrace.traceln(e.getLocalizedMessage());
            ((JSpinner.DefaultEditor) L3InChanCountCtrl.getEditor()).getTextField().requestFocusInWindow();
        }


    }

    /**
     * Pushes the current text of all eight channel spinners into their documents by calling each
     * value-changed action directly, which bypasses the JSpinner source check in the stateChanged
     * handlers. Window-size spinners are not touched, and a field whose text does not parse is
     * only traced.
     */
    public void spinnersChanged()
    {
        L3InCCCValueChangedAction();
        L3OutCCCValueChangedAction();
        L3BothwayCCCValueChangedAction();
        L3PVCCCCValueChangedAction();
        L3InLCCValueChangedAction();
        L3OutLCCValueChangedAction();
        L3BothwayLCCValueChangedAction();
        L3PVCLCCValueChangedAction();
    }

    /**
     * Accepts a new maximum transmit packet size only if it is not below the selected transmit
     * default, committing it to the config when it differs from the stored value.
     */
    private void L3MaxTxPacketSizeComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_L3MaxTxPacketSizeComboBoxActionPerformed
    {
        String strMax = (String) L3MaxTxPacketSizeComboBox.getSelectedItem();
        String strDef = (String) L3DefTxPacketSizeComboBox.getSelectedItem();
        // The stored config value, not the previous combo selection, is both the baseline for
        // detecting a change and the value restored on rejection.
        String strOrigi = m_currentLineCfg.l3MaxTxPacketSize;

        try
        {
            int nDef = Integer.parseInt(strDef);
            int nMax = Integer.parseInt(strMax);

            // Example: default 128 with a new maximum 256 passes and is committed; default 512
            // with a new maximum 256 fails, shows the error dialog and puts the stored maximum
            // back.
            if (nDef <= nMax)
            {
                if (!strMax.equals(strOrigi))
                {
                    m_mainPane.setBChanged(true);
                    m_currentLineCfg.l3MaxTxPacketSize = (String) L3MaxTxPacketSizeComboBox.getSelectedItem();
                    FsTrace.traceln("timerAutoChanged in L3MaxTxPacketSizeComboBoxActionPerformed()");
                    // Sets timerAutoChanged alongside the new size; the constructor clears this
                    // flag once it has finished loading the selections.
                    m_currentLineCfg.timerAutoChanged = true;
                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, "The max packet size mustn't be less than the default.", "Set packet size Error", JOptionPane.ERROR_MESSAGE);
                // Restoring the selection fires this handler again with the stored value; that
                // nested run finds it equal to the stored value, so it commits nothing, as long as
                // the default still fits under it.
                L3MaxTxPacketSizeComboBox.setSelectedItem(strOrigi);
            }
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
        // Outside expert mode the timer values are reset after every action on this combo, whether
        // the new size was accepted, rejected or unchanged.
        if (!m_mainPane.getBExpertMode())
        {
            m_currentLineCfg.resetTimerValues();
        }
    } //GEN-LAST:event_L3MaxTxPacketSizeComboBoxActionPerformed

    /**
     * Same check, commit and revert as the transmit handler, applied to the receive pair; it also
     * sets timerAutoChanged on commit and resets timers outside expert mode.
     */
    private void L3MaxRxPacketSizeComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_L3MaxRxPacketSizeComboBoxActionPerformed
    {
        String strMax = (String) L3MaxRxPacketSizeComboBox.getSelectedItem();
        String strDef = (String) L3DefRxPacketSizeComboBox.getSelectedItem();
        String strOrigi = m_currentLineCfg.l3MaxRxPacketSize;

        try
        {
            int nDef = Integer.parseInt(strDef);
            int nMax = Integer.parseInt(strMax);

            if (nDef <= nMax)
            {
                if (!strMax.equals(strOrigi))
                {
                    m_mainPane.setBChanged(true);
                    m_currentLineCfg.l3MaxRxPacketSize = (String) L3MaxRxPacketSizeComboBox.getSelectedItem();
                    FsTrace.traceln("timerAutoChanged in L3MaxRxPacketSizeComboBoxActionPerformed()");
                    m_currentLineCfg.timerAutoChanged = true;
                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, "The max packet size mustn't be less than the default.", "Set packet size Error", JOptionPane.ERROR_MESSAGE);
                L3MaxRxPacketSizeComboBox.setSelectedItem(strOrigi);
            }
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
        if (!m_mainPane.getBExpertMode())
        {
            m_currentLineCfg.resetTimerValues();
        }
    } //GEN-LAST:event_L3MaxRxPacketSizeComboBoxActionPerformed

    /**
     * Accepts a new default receive size only if it does not exceed the selected receive maximum;
     * unlike the maximum handlers it never touches timerAutoChanged or the timer values.
     */
    private void L3DefRxPacketSizeComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_L3DefRxPacketSizeComboBoxActionPerformed
    {
        String strDef = (String) L3DefRxPacketSizeComboBox.getSelectedItem();
        String strMax = (String) L3MaxRxPacketSizeComboBox.getSelectedItem();
        String strOrigi = m_currentLineCfg.l3DefRxPacketSize;

        try
        {
            int nDef = Integer.parseInt(strDef);
            int nMax = Integer.parseInt(strMax);

            if (nDef <= nMax)
            {
                // Compares against the config field, which holds the same value as strOrigi, so
                // reselecting the stored size does not raise the changed flag.
                if (!strDef.equals(m_currentLineCfg.l3DefRxPacketSize))
                {
                    m_mainPane.setBChanged(true);
                    m_currentLineCfg.l3DefRxPacketSize = (String) L3DefRxPacketSizeComboBox.getSelectedItem();
                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, "The default packet size mustn't be bigger than the Max.", "Set packet size Error", JOptionPane.ERROR_MESSAGE);
                // Restoring the stored default fires this handler again, and that nested run finds
                // no difference to commit.
                L3DefRxPacketSizeComboBox.setSelectedItem(strOrigi);
            }
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
    } //GEN-LAST:event_L3DefRxPacketSizeComboBoxActionPerformed

    /**
     * Same rule for the transmit pair: the default is committed only when it is at most the
     * selected transmit maximum and differs from the stored one.
     */
    private void L3DefTxPacketSizeComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_L3DefTxPacketSizeComboBoxActionPerformed
    {
        String strDef = (String) L3DefTxPacketSizeComboBox.getSelectedItem();
        String strMax = (String) L3MaxTxPacketSizeComboBox.getSelectedItem();
        String strOrigi = m_currentLineCfg.l3DefTxPacketSize;

        try
        {
            int nDef = Integer.parseInt(strDef);
            int nMax = Integer.parseInt(strMax);

            if (nDef <= nMax)
            {
                if (!strDef.equals(strOrigi))
                {
                    m_mainPane.setBChanged(true);
                    m_currentLineCfg.l3DefTxPacketSize = (String) L3DefTxPacketSizeComboBox.getSelectedItem();
                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, "The default packet size mustn't be bigger than the Max.", "Set packet size Error", JOptionPane.ERROR_MESSAGE);
                L3DefTxPacketSizeComboBox.setSelectedItem(strOrigi);
            }
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
    } //GEN-LAST:event_L3DefTxPacketSizeComboBoxActionPerformed


    /**
     * Copies the incoming channel count into its document, giving the text field priority over the
     * spinner model. Example: saved 10, text "12", model 10 saves 12; saved 10, text "10", model
     * 14 saves 14; when all three agree nothing is saved.
     */
    private void L3InCCCValueChangedAction()
    {
        try
        {

            // Empty or non-numeric text makes Integer.parseInt throw, which skips saving and the
            // changed flag and only traces the message.
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3InChanCountCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3InChanCountCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3InChanCountDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3InChanCountDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3InChanCountDoc.setSavedValue(spinnerVal);
            }

            // The changed flag is raised on every successful parse, even when text and model both
            // match the saved value and nothing was written.
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    }

    /**
     * Acts only for events whose source class is exactly JSpinner, which is what spinner arrow and
     * model changes produce; ChangeEvents built with the text field as source fall through without
     * any action.
     */
    private void L3OutChanCountCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3OutChanCountCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3OutCCCValueChangedAction();
        }
    } //GEN-LAST:event_L3OutChanCountCtrlStateChanged

    /**
     * Same text-first rule for the outgoing count: the typed text is saved when it differs from
     * the document, otherwise the model value is, and the changed flag follows any successful
     * parse.
     */
    private void L3OutCCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3OutChanCountCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3OutChanCountCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3OutChanCountDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3OutChanCountDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3OutChanCountDoc.setSavedValue(spinnerVal);
            }
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    }

    /**
     * Runs the bothway action only for events from the JSpinner itself, like the other
     * source-checked channel handlers.
     */
    private void L3BothwayChanCountCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3BothwayChanCountCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3BothwayCCCValueChangedAction();
        }
    } //GEN-LAST:event_L3BothwayChanCountCtrlStateChanged

    /**
     * Same text-first rule for the bothway count, but the changed flag is raised only in the
     * branches that actually write a new value, so an unchanged count leaves the main pane's flag
     * as it was.
     */
    private void L3BothwayCCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3BothwayChanCountCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3BothwayChanCountCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3BothwayChanCountDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3BothwayChanCountDoc.setSavedValue(intTemp);
                m_mainPane.setBChanged(true);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3BothwayChanCountDoc.setSavedValue(spinnerVal);
                m_mainPane.setBChanged(true);
            }
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    }

    /**
     * Runs the PVC count action only for events whose source is the JSpinner.
     */
    private void L3PVCChanCountCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3PVCChanCountCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3PVCCCCValueChangedAction();
        }
    } //GEN-LAST:event_L3PVCChanCountCtrlStateChanged

    /**
     * Same text-first rule for the PVC count, with the changed flag raised on every successful
     * parse of both values.
     */
    private void L3PVCCCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3PVCChanCountCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3PVCChanCountCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3PVCChanCountDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3PVCChanCountDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3PVCChanCountDoc.setSavedValue(spinnerVal);
            }
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    }

    /**
     * Runs the incoming lowest-channel action only for events whose source is the JSpinner.
     */
    private void L3InLowestChanCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3InLowestChanCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3InLCCValueChangedAction();
        }
    } //GEN-LAST:event_L3InLowestChanCtrlStateChanged

    /**
     * Same text-first rule for the lowest incoming channel, within the spinner's 0 to 4095 range.
     */
    private void L3InLCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3InLowestChanCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3InLowestChanCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3InLowestChanDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3InLowestChanDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3InLowestChanDoc.setSavedValue(spinnerVal);
            }
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }


    }

    /**
     * Runs the outgoing lowest-channel action only for events whose source is the JSpinner.
     */
    private void L3OutLowestChanCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3OutLowestChanCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3OutLCCValueChangedAction();
        }
    } //GEN-LAST:event_L3OutLowestChanCtrlStateChanged

    /**
     * Same text-first rule for the lowest outgoing channel, with the changed flag raised on every
     * successful parse.
     */
    private void L3OutLCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3OutLowestChanCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3OutLowestChanCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3OutLowestChanDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3OutLowestChanDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3OutLowestChanDoc.setSavedValue(spinnerVal);
            }
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
    }

    /**
     * Runs the bothway lowest-channel action only for events whose source is the JSpinner.
     */
    private void L3BothwayLowestChanCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3BothwayLowestChanCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3BothwayLCCValueChangedAction();
        }
    } //GEN-LAST:event_L3BothwayLowestChanCtrlStateChanged

    /**
     * Same text-first rule for the lowest bothway channel, with the changed flag raised on every
     * successful parse.
     */
    private void L3BothwayLCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3BothwayLowestChanCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3BothwayLowestChanCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3BothwayLowestChanDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3BothwayLowestChanDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3BothwayLowestChanDoc.setSavedValue(spinnerVal);
            }
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    }

    /**
     * Same text-first rule for the lowest PVC channel, with the changed flag raised on every
     * successful parse.
     */
    private void L3PVCLCCValueChangedAction()
    {
        try
        {
            int intTemp = Integer.parseInt(((JSpinner.DefaultEditor) L3PVCLowestChanCtrl.getEditor()).getTextField().getText());
            int spinnerVal = Integer.parseInt(L3PVCLowestChanCtrl.getValue().toString());
            int oldVal = m_currentLineCfg.l3PVCLowestChanDoc.getSavedIntValue();

            if (oldVal != intTemp)
            {
                m_currentLineCfg.l3PVCLowestChanDoc.setSavedValue(intTemp);
            }
            else if (oldVal != spinnerVal)
            {
                m_currentLineCfg.l3PVCLowestChanDoc.setSavedValue(spinnerVal);
            }
            m_mainPane.setBChanged(true);
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
    }

    /**
     * Runs the PVC lowest-channel action only for events whose source is the JSpinner.
     */
    private void L3PVCLowestChanCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3PVCLowestChanCtrlStateChanged
    {
        if (evt.getSource().getClass().equals(JSpinner.class))
        {
            L3PVCLCCValueChangedAction();
        }
    } //GEN-LAST:event_L3PVCLowestChanCtrlStateChanged

    /**
     * Reads both transmit window texts, trimmed, and saves the default only when it does not
     * exceed the maximum. Example: default "5" with maximum "7" saves 5; default "9" with maximum
     * "7" saves nothing, with no message and no revert. Empty text on either side throws on parse
     * and is only traced.
     */
    private void L3DefTxWindowSizeCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3DefTxWindowSizeCtrlStateChanged
    {
        JSpinner.NumberEditor tfTemp = (JSpinner.NumberEditor) L3DefTxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempDef = tfTemp.getTextField();
        String strTempDef = jtextfieldTempDef.getText().trim();
        tfTemp = (JSpinner.NumberEditor) L3MaxTxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempMax = tfTemp.getTextField();
        String strTempMax = jtextfieldTempMax.getText().trim();

        try
        {
            int nDef = Integer.parseInt(strTempDef);
            int nMax = Integer.parseInt(strTempMax);

            if (nDef <= nMax)
            {
                m_mainPane.setBChanged(true);
                // The document receives the trimmed string, not the parsed number, and the changed
                // flag is raised even if the value equals the one already saved.
                m_currentLineCfg.l3DefTxWindowSizeDoc.setSavedValue(strTempDef);
            }

        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    } //GEN-LAST:event_L3DefTxWindowSizeCtrlStateChanged

    /**
     * Same rule for the receive pair: the default text is saved only when it is at most the
     * receive maximum text.
     */
    private void L3DefRxWindowSizeCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3DefRxWindowSizeCtrlStateChanged
    {
        JSpinner.NumberEditor tfTemp = (JSpinner.NumberEditor) L3DefRxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempDef = tfTemp.getTextField();
        String strTempDef = jtextfieldTempDef.getText().trim();
        tfTemp = (JSpinner.NumberEditor) L3MaxRxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempMax = tfTemp.getTextField();
        String strTempMax = jtextfieldTempMax.getText().trim();

        try
        {
            int nDef = Integer.parseInt(strTempDef);
            int nMax = Integer.parseInt(strTempMax);

            if (nDef <= nMax)
            {
                m_mainPane.setBChanged(true);
                m_currentLineCfg.l3DefRxWindowSizeDoc.setSavedValue(strTempDef);
            }
        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }
    } //GEN-LAST:event_L3DefRxWindowSizeCtrlStateChanged

    /**
     * Saves the transmit maximum only while it is still at least the default. Example: maximum 3
     * with default 4 is not saved; maximum 6 with default 4 is.
     */
    private void L3MaxTxWindowSizeCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3MaxTxWindowSizeCtrlStateChanged
    {
        JSpinner.NumberEditor tfTemp = (JSpinner.NumberEditor) L3MaxTxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempMax = tfTemp.getTextField();
        String strTempMax = jtextfieldTempMax.getText().trim();
        tfTemp = (JSpinner.NumberEditor) L3DefTxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempDef = tfTemp.getTextField();
        String strTempDef = jtextfieldTempDef.getText().trim();

        try
        {
            int nDef = Integer.parseInt(strTempDef);
            int nMax = Integer.parseInt(strTempMax);

            if (nDef <= nMax)
            {
                m_mainPane.setBChanged(true);
                m_currentLineCfg.l3MaxTxWindowSizeDoc.setSavedValue(strTempMax);
            }

        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    } //GEN-LAST:event_L3MaxTxWindowSizeCtrlStateChanged

    /**
     * Same rule for the receive pair: the maximum text is saved only while it is at least the
     * receive default.
     */
    private void L3MaxRxWindowSizeCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3MaxRxWindowSizeCtrlStateChanged
    {
        JSpinner.NumberEditor tfTemp = (JSpinner.NumberEditor) L3MaxRxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempMax = tfTemp.getTextField();
        String strTempMax = jtextfieldTempMax.getText().trim();
        tfTemp = (JSpinner.NumberEditor) L3DefRxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTempDef = tfTemp.getTextField();
        String strTempDef = jtextfieldTempDef.getText().trim();

        try
        {
            int nDef = Integer.parseInt(strTempDef);
            int nMax = Integer.parseInt(strTempMax);

            if (nDef <= nMax)
            {
                m_mainPane.setBChanged(true);
                m_currentLineCfg.l3MaxRxWindowSizeDoc.setSavedValue(strTempMax);
            }

        }
        catch ( NumberFormatException ne )
        {
            FsTrace.traceln(ne.getLocalizedMessage());
        }

    }//GEN-LAST:event_L3MaxRxWindowSizeCtrlStateChanged

    /**
     * Commits a new modulo, then clamps all four window sizes to the new ceiling and rebuilds
     * their spinners. It runs on every action event, including the one from setSelectedItem in the
     * constructor.
     */
    private void L3ModuloComboBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_L3ModuloComboBoxActionPerformed
    {
        String str = (String) L3ModuloComboBox.getSelectedItem();

        if (!str.equals(m_currentLineCfg.l3Modulo))
        {
            m_mainPane.setBChanged(true);
            m_currentLineCfg.l3Modulo = (String) L3ModuloComboBox.getSelectedItem();
        }
        // Parses the committed modulo rather than the combo text; after the update above both hold
        // the same value.
        int l3Modulo = Integer.parseInt(m_currentLineCfg.l3Modulo);
        // Each window size is read from the string form of its document; these parses are outside
        // any try block, so each document must hold integer text when this runs.
        int maxTx = Integer.parseInt((m_currentLineCfg.l3MaxTxWindowSizeDoc).toString());
        int maxRx = Integer.parseInt((m_currentLineCfg.l3MaxRxWindowSizeDoc).toString());
        int defTx = Integer.parseInt((m_currentLineCfg.l3DefTxWindowSizeDoc).toString());
        int defRx = Integer.parseInt((m_currentLineCfg.l3DefRxWindowSizeDoc).toString());

        // Only the upper bound is enforced. Example: modulo 8 with a maximum transmit size of 100
        // gives 7; with modulo 128 every value up to 127 is kept, and switching from 8 back to 128
        // leaves earlier clamped values at 7.
        if (maxTx >= l3Modulo)
        {
            maxTx = l3Modulo - 1;
        }

        if (maxRx >= l3Modulo)
        {
            maxRx = l3Modulo - 1;
        }

        if (defTx >= l3Modulo)
        {
            defTx = l3Modulo - 1;
        }

        if (defRx >= l3Modulo)
        {
            defRx = l3Modulo - 1;
        }

        // The new models cap every window spinner at modulo minus one. setModel also gives each
        // spinner a new default editor, so earlier bindings and key listeners stay on the
        // discarded text fields.
        L3MaxTxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(maxTx), new Integer(1),
                new Integer(l3Modulo - 1), new Integer(1)));
        L3MaxRxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(maxRx), new Integer(1),
                new Integer(l3Modulo - 1), new Integer(1)));
        L3DefTxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(defTx), new Integer(1),
                new Integer(l3Modulo - 1), new Integer(1)));
        L3DefRxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(defRx), new Integer(1),
                new Integer(l3Modulo - 1), new Integer(1)));

        // The clamped values are handed to the documents through setDisplayValue before the new
        // editor fields are bound to them.
        m_currentLineCfg.l3MaxTxWindowSizeDoc.setDisplayValue(maxTx);
        m_currentLineCfg.l3MaxRxWindowSizeDoc.setDisplayValue(maxRx);
        m_currentLineCfg.l3DefTxWindowSizeDoc.setDisplayValue(defTx);
        m_currentLineCfg.l3DefRxWindowSizeDoc.setDisplayValue(defRx);
        JSpinner.NumberEditor tfTemp = (JSpinner.NumberEditor) L3MaxTxWindowSizeCtrl.getEditor();
        JTextField jtextfieldTemp = tfTemp.getTextField();
        m_currentLineCfg.l3MaxTxWindowSizeDoc.bind(jtextfieldTemp);
        tfTemp = (JSpinner.NumberEditor) L3MaxRxWindowSizeCtrl.getEditor();
        jtextfieldTemp = tfTemp.getTextField();
        m_currentLineCfg.l3MaxRxWindowSizeDoc.bind(jtextfieldTemp);
        tfTemp = (JSpinner.NumberEditor) L3DefTxWindowSizeCtrl.getEditor();
        jtextfieldTemp = tfTemp.getTextField();
        m_currentLineCfg.l3DefTxWindowSizeDoc.bind(jtextfieldTemp);
        tfTemp = (JSpinner.NumberEditor) L3DefRxWindowSizeCtrl.getEditor();
        jtextfieldTemp = tfTemp.getTextField();
        m_currentLineCfg.l3DefRxWindowSizeDoc.bind(jtextfieldTemp);
        // The new editor text fields have no key listeners yet, so the letter and three-digit
        // filters are added here again.
        addWindowActionListeners();

    } //GEN-LAST:event_L3ModuloComboBoxActionPerformed

    /**
     * Sets timerAutoChanged on any mouse release over the maximum transmit combo, including
     * releases that leave the selection unchanged or that the action handler then rejects.
     */
    private void L3MaxTxPacketSizeComboBoxMouseReleased(MouseEvent evt)//GEN-FIRST:event_L3MaxTxPacketSizeComboBoxMouseReleased
    {//GEN-HEADEREND:event_L3MaxTxPacketSizeComboBoxMouseReleased
        m_currentLineCfg.timerAutoChanged = true;
    }  //GEN-LAST:event_L3MaxTxPacketSizeComboBoxMouseReleased

    private void L3MaxRxPacketSizeComboBoxMouseReleased(MouseEvent evt)//GEN-FIRST:event_L3MaxRxPacketSizeComboBoxMouseReleased
    {//GEN-HEADEREND:event_L3MaxRxPacketSizeComboBoxMouseReleased
    }  //GEN-LAST:event_L3MaxRxPacketSizeComboBoxMouseReleased

    private void L3Panel1FocusGained(FocusEvent evt)//GEN-FIRST:event_L3Panel1FocusGained
    {//GEN-HEADEREND:event_L3Panel1FocusGained
    }  //GEN-LAST:event_L3Panel1FocusGained

    /**
     * Calls the value-changed action without a source check, so both spinner events and the Enter
     * events forwarded from its text field save the incoming count.
     */
    private void L3InChanCountCtrlStateChanged(ChangeEvent evt)//GEN-FIRST:event_L3InChanCountCtrlStateChanged
    {//GEN-HEADEREND:event_L3InChanCountCtrlStateChanged
        L3InCCCValueChangedAction();
    } //GEN-LAST:event_L3InChanCountCtrlStateChanged

}// End of class
