/*
 * A Swing panel that edits the layer-2 link settings of one line configuration: station type, auto
 * link role, modulo, transmit and receive window sizes, retry limit N2, timers T1 to T3 and
 * initiate action. The constructor builds the widgets, loads the stored values, binds each
 * spinner's editor text field to a document object held by the configuration, and adds key
 * listeners so typing reaches the same handlers as spinner changes. Each handler writes into the
 * shared FsX25LineCfg and sets the main pane's bChanged flag. Choosing a modulo caps both window
 * sizes at modulo minus 1, and T2 is accepted only below half of T1. Expert mode enables the timer
 * spinners, and setFirstFocus restores a focus index saved under the key "L2".
 */
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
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
import javax.swing.event.ChangeListener;

/**
 * Holds one line configuration and the main config panel for its whole life; every handler writes
 * straight into that configuration object's fields and documents.
 */
public class FsLineLayer2Pane extends JPanel {

	/**
	 * Every component under this pane, in the order FsCommonStatic.getAllComponents returns them;
	 * setFirstFocus saves and reads focus as an index into this list, so adding or reordering
	 * widgets shifts those indexes.
	 */
	private ArrayList components;
	/**
	 * Shared configuration that all handlers read and write; assigned in the constructor right
	 * after initComponents.
	 */
	private FsX25LineCfg m_currentLineCfg;
	/**
	 * Owner panel that supplies the expert-mode flag and the bChanged flag each edit sets.
	 */
	private FsmgmtConfigPanel m_mainPane;

	private JCheckBox L2AutoLinkRoleChk;
	private JPanel L2Panel;
	private JPanel L2Panel1;
	private JPanel L2Panel2;
	private JLabel L2InitiateActionLbl;
	private JComboBox L2InitiateActionComboBox;

	private JLabel L2LinkStationTypeLbl;

	private JLabel L2ModuloLbl;
	
	private JComboBox L2ModuloComboBox;
	 
	
	private JSpinner L2N2Ctrl;
	private JLabel L2N2Lbl;
	private JLabel L2RxWindowSizeLbl;
	private JSpinner L2RxWindowSizeCtrl;
	private JLabel L2T1Lbl;
	private JSpinner L2T1Ctrl;
	private JLabel L2T2Lbl;
	private JSpinner L2T2Ctrl;
	private JLabel L2T3Lbl;
	
	private JSpinner L2T3Ctrl;
	/**
	 * True only while the constructor puts 0 into the T3 spinner for a saved 32760, so
	 * L2T3CtrlStateChanged ignores that programmatic change and neither marks the line changed nor
	 * saves 0 as T3.
	 */
	private boolean m_bShowingSavedT3;
	
	
	private JComboBox L2LinkStationTypeComboBox;
	private JLabel L2TxWindowSizeLbl;
	private JSpinner L2TxWindowSizeCtrl;

	/**
	 * initComponents must run first because every line below uses its widgets, and the two fields
	 * must be set before the setSelectedItem calls, since those calls can fire the combo handlers
	 * that dereference both.
	 */
	public FsLineLayer2Pane(FsX25LineCfg lineCfg, FsmgmtConfigPanel mainPane) {

		initComponents();
		m_currentLineCfg = lineCfg;
		m_mainPane = mainPane;
		L2LinkStationTypeComboBox
				.setSelectedItem(lineCfg.l2LinkStationType);
		// The configuration keeps auto link role as an int; only 1 ticks the box, so any other
		// value shows it cleared.
		L2AutoLinkRoleChk.setSelected(lineCfg.l2AutoLinkRole == 1);

		// Modulo is stored as the string "8" or "128" to match the combo items; if its handler
		// fires here it rebuilds the window-size spinner models, and the editors fetched below
		// then come from those new models.
		L2ModuloComboBox.setSelectedItem(lineCfg.l2Modulo);
	
		
		// The spinner's editor text field, not the spinner, is bound to the configuration
		// document; the cast relies on the NumberEditor a JSpinner installs for a
		// SpinnerNumberModel.
		JTextField field = ((JSpinner.NumberEditor) (L2TxWindowSizeCtrl
				.getEditor())).getTextField();
		lineCfg.l2TxWindowSizeDoc.bind(field, null, null);
		field = ((JSpinner.NumberEditor) (L2RxWindowSizeCtrl
				.getEditor())).getTextField();
		lineCfg.l2RxWindowSizeDoc.bind(field, null, null);
		// Typing in the Rx field calls the spinner's change handler with the text field as the
		// event source; the handler ignores the event and rereads the field text itself.
		field.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				L2RxWindowSizeCtrlStateChanged(new ChangeEvent(e.getSource()));
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		// N2, T1, T2 and T3 follow the same pattern: bind the editor text field, then route each
		// typed key to that spinner's change handler.
		field = ((JSpinner.NumberEditor) (L2N2Ctrl.getEditor()))
				.getTextField();
		lineCfg.l2N2Doc.bind(field);
		field.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				L2N2CtrlStateChanged(new ChangeEvent(e.getSource()));
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		field = ((JSpinner.NumberEditor) (L2T1Ctrl.getEditor()))
				.getTextField();
		lineCfg.l2T1Doc.bind(field);
		field.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				L2T1CtrlStateChanged(new ChangeEvent(e.getSource()));
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		field = ((JSpinner.NumberEditor) (L2T2Ctrl.getEditor()))
				.getTextField();
		lineCfg.l2T2Doc.bind(field);
		field.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				L2T2CtrlStateChanged(new ChangeEvent(e.getSource()));
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		field = ((JSpinner.NumberEditor) (L2T3Ctrl.getEditor()))
				.getTextField();
		lineCfg.l2T3Doc.bind(field);

		// T3 is bound before its saved value is read; a saved value that will not parse raises
		// NumberFormatException, which is only traced, and the spinner is left unchanged here.
		try {
			// A saved T3 of 32760 is shown as 0
			if (lineCfg.l2T3Doc.getSavedIntValue() == 32760) {
				// The flag brackets setValue so the change event it fires is ignored; 32760 cannot
				// be shown as is because the spinner's maximum is 32759.
				m_bShowingSavedT3 = true;
				L2T3Ctrl.setValue(0);
				m_bShowingSavedT3 = false;
			}
		} catch (NumberFormatException e) {
			FsTrace.traceln(e.getLocalizedMessage());
		}
		field.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				L2T3CtrlStateChanged(new ChangeEvent(e.getSource()));
			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		L2InitiateActionComboBox
				.setSelectedItem(lineCfg.l2InitiateAction);
	
		
		// The timer spinners start out enabled from initComponents, so the mode is applied here to
		// disable T1, T2 and T3 when expert mode is off.
		if (m_mainPane.getBExpertMode())
			SetExpertMode(true);
		else
			SetExpertMode(false);

		// Collected last so the list holds the finished widget tree; focus listeners are
		// registered under "L2", the same key setFirstFocus uses for the saved index.
		components = FsCommonStatic.getAllComponents(this);
		FsCommonStatic.addFocusListeners(components, "L2");

	}

	/**
	 * A saved index of 0 counts as unset and is replaced by the index of the first component whose
	 * class is exactly JFormattedTextField (subclasses do not match), such as a spinner editor's
	 * text field.
	 */
	public void setFirstFocus() {

		FsTrace.traceln("L2Pane.setFirstFocus");

		if (FsCommonStatic.getSavedFocus("L2") == 0) {
			int i = 0;
			while (!JFormattedTextField.class
					.equals(components.get(i).getClass()))
				++i;
			FsCommonStatic.setSavedFocus(i, "L2");
		}
		// Entries in the raw list are cast to Component; if the entry at the saved index is not
		// one, focus falls back to the link station type combo box.
		try {
			((Component) components.get(FsCommonStatic
					.getSavedFocus("L2"))).requestFocusInWindow();
		} catch (ClassCastException e) {
			L2LinkStationTypeComboBox.requestFocus();
		}
	}

	/**
	 * Stacks two titled-border sub-panels in L2Panel: L2Panel1 holds station type, auto link role,
	 * modulo and the Tx and Rx window sizes in rows 0 to 4, and L2Panel2 holds N2, T1, T2, T3 and
	 * initiate action in rows 0 to 4. All listeners are attached here, before the constructor
	 * loads any stored values.
	 */
	private void initComponents() {
		L2Panel = new JPanel();
		L2Panel1 = new JPanel();
		L2LinkStationTypeLbl = new JLabel();
		L2AutoLinkRoleChk = new JCheckBox();
		L2LinkStationTypeComboBox = new JComboBox<Object>();
		L2ModuloComboBox = new JComboBox<Object>();
		L2ModuloLbl = new JLabel();
		L2TxWindowSizeLbl = new JLabel();
		L2RxWindowSizeLbl = new JLabel();
		L2TxWindowSizeCtrl = new JSpinner();
		L2RxWindowSizeCtrl = new JSpinner();
		L2Panel2 = new JPanel();
		L2InitiateActionLbl = new JLabel();
		L2InitiateActionComboBox = new JComboBox<Object>();
	
		
		L2N2Lbl = new JLabel();
		L2N2Ctrl = new JSpinner();
		L2T2Lbl = new JLabel();
		L2T1Lbl = new JLabel();
		L2T3Lbl = new JLabel();
		L2T2Ctrl = new JSpinner();
		L2T1Ctrl = new JSpinner();
		L2T3Ctrl = new JSpinner();

	

		setLayout(new GridBagLayout());

		L2Panel.setLayout(new GridBagLayout());

		L2Panel1.setBorder(BorderFactory.createTitledBorder(""));
		L2Panel1.setMinimumSize(new java.awt.Dimension(330, 211));
		L2Panel1.setPreferredSize(new java.awt.Dimension(330, 215));
		L2Panel1.setLayout(new GridBagLayout());

		L2LinkStationTypeLbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2LinkStationTypeLbl.setText("Link Station Type");
		L2LinkStationTypeLbl.setPreferredSize(new java.awt.Dimension(136,
				14));
		GridBagConstraints gridBagConstraints;

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2LinkStationTypeLbl, gridBagConstraints);

		// The trailing spaces lengthen the text and so widen the check box across its two-column
		// span.
		L2AutoLinkRoleChk
				.setText("Auto Link Role                                ");
		L2AutoLinkRoleChk
				.setHorizontalTextPosition(SwingConstants.RIGHT);
		L2AutoLinkRoleChk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				L2AutoLinkRoleChkActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(8, 5, 8, 5);
		L2Panel1.add(L2AutoLinkRoleChk, gridBagConstraints);

		// These exact strings are compared with l2LinkStationType in the handler and stored there
		// as is.
		L2LinkStationTypeComboBox
				.setModel(new javax.swing.DefaultComboBoxModel(
						new String[] { "DTE", "DCE" }));
		L2LinkStationTypeComboBox.setMinimumSize(new java.awt.Dimension(
				110, 18));
		L2LinkStationTypeComboBox.setPreferredSize(new java.awt.Dimension(
				110, 20));
		L2LinkStationTypeComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				L2LinkStationTypeComboBoxActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2LinkStationTypeComboBox, gridBagConstraints);

		// Modulo items are passed to Integer.parseInt in L2ModuloComboBoxActionPerformed, so each
		// must be a plain decimal string.
		L2ModuloComboBox.setModel(new javax.swing.DefaultComboBoxModel(
				new String[] { "8", "128" }));
		L2ModuloComboBox.setMinimumSize(new java.awt.Dimension(110, 18));
		L2ModuloComboBox.setPreferredSize(new java.awt.Dimension(110, 20));
		L2ModuloComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				L2ModuloComboBoxActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2ModuloComboBox, gridBagConstraints);

		L2ModuloLbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2ModuloLbl.setText("Modulo");
		L2ModuloLbl.setPreferredSize(new java.awt.Dimension(136, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2ModuloLbl, gridBagConstraints);

		L2TxWindowSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2TxWindowSizeLbl.setText("Tx Window Size");
		L2TxWindowSizeLbl.setMaximumSize(new java.awt.Dimension(160, 14));
		L2TxWindowSizeLbl.setMinimumSize(new java.awt.Dimension(150, 14));
		L2TxWindowSizeLbl.setPreferredSize(new java.awt.Dimension(160, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2TxWindowSizeLbl, gridBagConstraints);

		L2RxWindowSizeLbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2RxWindowSizeLbl.setText("Rx Window Size");
		L2RxWindowSizeLbl.setMaximumSize(new java.awt.Dimension(176, 14));
		L2RxWindowSizeLbl.setMinimumSize(new java.awt.Dimension(150, 14));
		L2RxWindowSizeLbl.setPreferredSize(new java.awt.Dimension(160, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2RxWindowSizeLbl, gridBagConstraints);

		// Default 7, range 1 to 127, which is 128 minus 1; the modulo handler later replaces this
		// model with an upper bound of the chosen modulo minus 1.
		L2TxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(7),
				new Integer(1), new Integer(127), new Integer(1)));
		L2TxWindowSizeCtrl.setMinimumSize(new java.awt.Dimension(110, 20));
		L2TxWindowSizeCtrl.setPreferredSize(new java.awt.Dimension(110, 20));
		L2TxWindowSizeCtrl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				L2TxWindowSizeCtrlStateChanged(evt);
			}
		});
		// Gaining focus runs the same save path as a value change, so the line is marked changed
		// even without an edit.
		L2TxWindowSizeCtrl.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				L2TxWindowSizeCtrlFocusGained(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2TxWindowSizeCtrl, gridBagConstraints);

		L2RxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(7),
				new Integer(1), new Integer(127), new Integer(1)));
		L2RxWindowSizeCtrl.setMinimumSize(new java.awt.Dimension(110, 20));
		L2RxWindowSizeCtrl.setPreferredSize(new java.awt.Dimension(110, 20));
		L2RxWindowSizeCtrl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				L2RxWindowSizeCtrlStateChanged(evt);
			}
		});
		L2RxWindowSizeCtrl.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				L2RxWindowSizeCtrlFocusGained(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel1.add(L2RxWindowSizeCtrl, gridBagConstraints);

		// L2Panel1 sits in row 0 and L2Panel2 in row 1 of L2Panel, both anchored top-left with
		// weight 1 and no fill, so extra space goes around them and they keep their preferred
		// sizes.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(16, 16, 16, 16);
		L2Panel.add(L2Panel1, gridBagConstraints);

		L2Panel2.setBorder(BorderFactory.createTitledBorder(""));
		L2Panel2.setMinimumSize(new java.awt.Dimension(330, 214));
		L2Panel2.setPreferredSize(new java.awt.Dimension(330, 216));
		L2Panel2.setLayout(new GridBagLayout());

		L2InitiateActionLbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2InitiateActionLbl.setText("Initiate Action");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2InitiateActionLbl, gridBagConstraints);

		// The selected string is stored in l2InitiateAction as is and compared with equals, so
		// these labels are also the stored values.
		L2InitiateActionComboBox
				.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
						"Automatic", "Transmit SABM", "Transmit DISC",
						"Transmit DM", "Wait" }));
		L2InitiateActionComboBox.setMaximumSize(new java.awt.Dimension(110,
				20));
		L2InitiateActionComboBox.setMinimumSize(new java.awt.Dimension(110,
				20));
		L2InitiateActionComboBox.setPreferredSize(new java.awt.Dimension(
				110, 20));
		L2InitiateActionComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				L2InitiateActionComboBoxActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2InitiateActionComboBox, gridBagConstraints);

	

		L2N2Lbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2N2Lbl.setText("Retry Limit (N2)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2N2Lbl, gridBagConstraints);

		// Retry limit N2: default 3, range 1 to 100.
		L2N2Ctrl.setModel(new SpinnerNumberModel(new Integer(3),
				new Integer(1), new Integer(100), new Integer(1)));
		L2N2Ctrl.setMaximumSize(new java.awt.Dimension(110, 20));
		L2N2Ctrl.setMinimumSize(new java.awt.Dimension(110, 20));
		L2N2Ctrl.setPreferredSize(new java.awt.Dimension(110, 20));
		L2N2Ctrl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				L2N2CtrlStateChanged(evt);
			}
		});
		L2N2Ctrl.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				L2N2CtrlFocusGained(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2N2Ctrl, gridBagConstraints);

		L2T2Lbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2T2Lbl.setText("Response Timeout (T2)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2T2Lbl, gridBagConstraints);

		// Added after the T2 label, but gridy decides placement, so T1 appears in row 1 above T2
		// in row 2.
		L2T1Lbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2T1Lbl.setText("Retransmission Timeout (T1)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2T1Lbl, gridBagConstraints);

		L2T3Lbl.setHorizontalAlignment(SwingConstants.LEFT);
		L2T3Lbl.setText("RR Poll Timeout (T3)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2T3Lbl, gridBagConstraints);

		// T2 defaults to 500 and T1 to 1500, each within 1 to 6000; with T1 at 1500 the T2 limit
		// is (1500 + 1) / 2 = 750, so the default T2 passes the check in L2T2CtrlStateChanged.
		L2T2Ctrl.setModel(new SpinnerNumberModel(new Integer(500), new Integer(1),
				new Integer(6000), new Integer(1)));
		L2T2Ctrl.setMaximumSize(new java.awt.Dimension(110, 20));
		L2T2Ctrl.setMinimumSize(new java.awt.Dimension(110, 20));
		L2T2Ctrl.setPreferredSize(new java.awt.Dimension(110, 20));
		L2T2Ctrl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				L2T2CtrlStateChanged(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2T2Ctrl, gridBagConstraints);

		L2T1Ctrl.setModel(new SpinnerNumberModel(new Integer(1500), new Integer(1),
				new Integer(6000), new Integer(1)));
		L2T1Ctrl.setMaximumSize(new java.awt.Dimension(110, 20));
		L2T1Ctrl.setMinimumSize(new java.awt.Dimension(110, 20));
		L2T1Ctrl.setPreferredSize(new java.awt.Dimension(110, 20));
		L2T1Ctrl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				L2T1CtrlStateChanged(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2T1Ctrl, gridBagConstraints);

		// T3 runs from 0 to 32759 with default 10000; 32760 lies outside this range, which is why
		// the constructor shows it as 0.
		L2T3Ctrl.setModel(new SpinnerNumberModel(10000,
				0, 32759, 1));
		L2T3Ctrl.setMaximumSize(new java.awt.Dimension(110, 20));
		L2T3Ctrl.setMinimumSize(new java.awt.Dimension(110, 20));
		L2T3Ctrl.setPreferredSize(new java.awt.Dimension(110, 20));
		L2T3Ctrl.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				L2T3CtrlStateChanged(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		L2Panel2.add(L2T3Ctrl, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(16, 16, 16, 16);
		L2Panel.add(L2Panel2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// L2Panel has weights but no fill, so it keeps its preferred size, anchored top-left
		// inside this pane.
		add(L2Panel, gridBagConstraints);

		

	}

	/**
	 * Converts the check box to the configuration's 1 or 0 and writes that value and the changed
	 * flag only when it differs, so selecting the stored value again does not mark the line
	 * changed.
	 */
	private void L2AutoLinkRoleChkActionPerformed(java.awt.event.ActionEvent evt) {
		int i = L2AutoLinkRoleChk.isSelected() ? 1 : 0;
		if (i != m_currentLineCfg.l2AutoLinkRole) {
			m_mainPane.bChanged.setValue(true);
			m_currentLineCfg.l2AutoLinkRole = L2AutoLinkRoleChk
					.isSelected() ? 1 : 0;
		}
	}

	/**
	 * Same compare-then-write pattern: bChanged is set only when the selected string differs from
	 * the stored one.
	 */
	private void L2LinkStationTypeComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
		String str = (String) L2LinkStationTypeComboBox
				.getSelectedItem();
		if (!(str
				.equals(m_currentLineCfg.l2LinkStationType))) {
			m_mainPane.bChanged.setValue(true);
			m_currentLineCfg.l2LinkStationType = (String) L2LinkStationTypeComboBox
					.getSelectedItem();
		}
	}

	/**
	 * Saves the modulo only when it differs, but the spinner rebuild below runs on every call,
	 * setting each window spinner's upper bound to modulo minus 1 and capping its current value at
	 * that bound.
	 */
	private void L2ModuloComboBoxActionPerformed(java.awt.event.ActionEvent evt) {

		String str = (String) L2ModuloComboBox.getSelectedItem();
		if (!(str.equals(m_currentLineCfg.l2Modulo))) {
			m_mainPane.bChanged.setValue(true);
			m_currentLineCfg.l2Modulo = (String) L2ModuloComboBox
					.getSelectedItem();
		}

		// The current window sizes are parsed from the documents' string form, not from the
		// spinners, so the cap applies to what the configuration holds.
		int l2Modulo = Integer.parseInt(m_currentLineCfg.l2Modulo);
		int maxTx = Integer.parseInt(m_currentLineCfg.l2TxWindowSizeDoc
				.toString());
		int maxRx = Integer.parseInt(m_currentLineCfg.l2RxWindowSizeDoc
				.toString());

		// Window sizes must stay below the modulo
		if (maxTx >= l2Modulo)
			maxTx = l2Modulo - 1;
		// Example: switching from 128 to 8 with Tx 7 and Rx 100 keeps Tx at 7 and caps Rx at 7;
		// values are only lowered, never raised, so a window of 1 stays 1.
		if (maxRx >= l2Modulo)
			maxRx = l2Modulo - 1;

		// setModel replaces a JSpinner's default editor with a new one, so the text fields bound
		// in the constructor are no longer displayed and the new ones are fetched and bound below.
		L2TxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(
				maxTx), new Integer(1), new Integer(l2Modulo - 1),
				new Integer(1)));
		L2RxWindowSizeCtrl.setModel(new SpinnerNumberModel(new Integer(
				maxRx), new Integer(1), new Integer(l2Modulo - 1),
				new Integer(1)));

		// The capped values are pushed into the documents before the new editor fields are bound
		// to them.
		m_currentLineCfg.l2TxWindowSizeDoc.setDisplayValue(maxTx);
		m_currentLineCfg.l2RxWindowSizeDoc.setDisplayValue(maxRx);
		JTextField field = ((JSpinner.NumberEditor) (L2TxWindowSizeCtrl
				.getEditor())).getTextField();
		m_currentLineCfg.l2TxWindowSizeDoc.bind(field);
		field = ((JSpinner.NumberEditor) (L2RxWindowSizeCtrl.getEditor()))
				.getTextField();
		m_currentLineCfg.l2RxWindowSizeDoc.bind(field);
	}

	private void L2TxWindowSizeCtrlStateChanged(ChangeEvent evt) {
		L2TxWSCValueChangedAction();
	}

	/**
	 * Saves the trimmed editor text rather than the model value, so a typed entry that is not yet
	 * committed is what gets stored. Each call sets bChanged and timerAutoChanged, and outside
	 * expert mode it also calls resetTimerValues, because the T1 to T3 spinners are disabled then.
	 */
	private void L2TxWSCValueChangedAction() {
		String strTemp;
		JTextField jtextfieldTemp = ((JSpinner.NumberEditor) (L2TxWindowSizeCtrl
				.getEditor())).getTextField();
		strTemp = jtextfieldTemp.getText().trim();

		m_mainPane.bChanged.setValue(true);
		m_currentLineCfg.l2TxWindowSizeDoc.setSavedValue(strTemp);
		if (!m_mainPane.getBExpertMode())
			m_currentLineCfg.resetTimerValues();

		FsTrace.traceln("timerAutoChanged in L2TxWSCValueChangedAction()");
		m_currentLineCfg.timerAutoChanged = true;

	}

	/**
	 * Runs the full save when the spinner reports focus, which also sets bChanged and
	 * timerAutoChanged.
	 */
	private void L2TxWindowSizeCtrlFocusGained(FocusEvent evt) {
		L2TxWSCValueChangedAction();
	}

	private void L2RxWindowSizeCtrlStateChanged(ChangeEvent evt) {
		L2RxWSCValueChangedAction();
	}

	/**
	 * Same path as the Tx save, applied to the receive window's editor text and document.
	 */
	private void L2RxWSCValueChangedAction() {
		String strTemp;
		JTextField jtextfieldTemp = ((JSpinner.NumberEditor) (L2RxWindowSizeCtrl
				.getEditor())).getTextField();
		strTemp = jtextfieldTemp.getText().trim();

		m_mainPane.bChanged.setValue(true);
		m_currentLineCfg.l2RxWindowSizeDoc.setSavedValue(strTemp);
		if (!m_mainPane.getBExpertMode())
			m_currentLineCfg.resetTimerValues();
		FsTrace.traceln("timerAutoChanged in L2RxWSCValueChangedAction()");
		m_currentLineCfg.timerAutoChanged = true;

	}

	private void L2RxWindowSizeCtrlFocusGained(FocusEvent evt) {

		L2RxWSCValueChangedAction();
	}

	/**
	 * Same compare-then-write pattern as the other combo boxes.
	 */
	private void L2InitiateActionComboBoxActionPerformed(java.awt.event.ActionEvent evt) {

		String str = (String) L2InitiateActionComboBox
				.getSelectedItem();
		if (!(str.equals(m_currentLineCfg.l2InitiateAction))) {
			m_mainPane.bChanged.setValue(true);
			m_currentLineCfg.l2InitiateAction = (String) L2InitiateActionComboBox
					.getSelectedItem();
		}
	}

	private void L2N2CtrlStateChanged(ChangeEvent evt) {
		L2N2CtrlValueChangedAction();
	}

	/**
	 * Saves the trimmed N2 text and marks the line changed; unlike the window sizes it leaves the
	 * timers and timerAutoChanged alone.
	 */
	private void L2N2CtrlValueChangedAction() {
		String strTemp;
		JTextField jtextfieldTemp = ((JSpinner.NumberEditor) (L2N2Ctrl
				.getEditor())).getTextField();
		strTemp = jtextfieldTemp.getText().trim();

		m_mainPane.bChanged.setValue(true);
		m_currentLineCfg.l2N2Doc.setSavedValue(strTemp);
	}

	private void L2N2CtrlFocusGained(FocusEvent evt) {
		L2N2CtrlValueChangedAction();
	}

	/**
	 * Reads both fields as typed and accepts T2 only when it is below (T1 + 1) / 2 in integer
	 * division. Example: T1 = 1500 gives 750, so 749 is saved and 750 is rejected; T1 = 1501 gives
	 * 751, so 750 passes.
	 */
	private void L2T2CtrlStateChanged(ChangeEvent evt) {

		// Check for T2 less than half T1
		String strTempT2, strTempT1;
		JTextField jtextfieldTemp = ((JSpinner.NumberEditor) (L2T2Ctrl
				.getEditor())).getTextField();
		strTempT2 = jtextfieldTemp.getText().trim();
		jtextfieldTemp = ((JSpinner.NumberEditor) (L2T1Ctrl.getEditor()))
				.getTextField();
		strTempT1 = jtextfieldTemp.getText().trim();

		// Empty or non-numeric text in either field throws NumberFormatException, which is only
		// traced: nothing is saved and no dialog appears.
		try {
			int nT1 = Integer.parseInt(strTempT1);
			int nT2 = Integer.parseInt(strTempT2);

			if (nT2 < (nT1 + 1) / 2) {

				m_mainPane.bChanged.setValue(true);
				m_currentLineCfg.l2T2Doc.setSavedValue(strTempT2);
			} else {
				// On rejection the dialog is shown and previousIntValue is called on the T2
				// document instead of saving, and bChanged is not set.
				JOptionPane
						.showMessageDialog(
								this,
								"The value of T2 must be less than half the value of T1.",
								"Set T2 value Error",
								JOptionPane.ERROR_MESSAGE);
				m_currentLineCfg.l2T2Doc.previousIntValue();
			}
		}

		catch (NumberFormatException ne) {
			FsTrace.traceln(ne.getLocalizedMessage());

		}

	}

	/**
	 * Reads the spinner's committed model value rather than the editor text; the T2 rule is
	 * checked only when T2 changes, not when T1 does.
	 */
	private void L2T1CtrlStateChanged(ChangeEvent evt) {

		String strTemp = L2T1Ctrl.getValue().toString().trim();

		m_mainPane.bChanged.setValue(true);
		m_currentLineCfg.l2T1Doc.setSavedValue(strTemp);
	}

	/**
	 * Skips the constructor's programmatic 0; otherwise stores the spinner's Integer as both the
	 * saved and the current T3, so a 0 chosen by the user is stored as 0, not as 32760.
	 */
	private void L2T3CtrlStateChanged(ChangeEvent evt) {
		if (m_bShowingSavedT3)
			return;
		m_mainPane.bChanged.setValue(true);

		int intTemp = ((Integer) L2T3Ctrl.getValue()).intValue();
		m_currentLineCfg.l2T3Doc.setSavedValue(intTemp);
		m_currentLineCfg.l2T3Doc.setCurrentValue(intTemp);
	}

	/**
	 * Only the three timer spinners change; N2, the window sizes and the combo boxes stay enabled
	 * in both modes. It is public, so the mode can be switched after construction as well as from
	 * the constructor.
	 */
	public void SetExpertMode(boolean bMode) {
		if (!bMode) {
			L2T1Ctrl.setEnabled(false);
			L2T2Ctrl.setEnabled(false);
			L2T3Ctrl.setEnabled(false);
		} else {
			L2T1Ctrl.setEnabled(true);
			L2T2Ctrl.setEnabled(true);
			L2T3Ctrl.setEnabled(true);
		}
	}

}
