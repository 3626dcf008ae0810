/*
 * Builds the tabbed editor of one async line: a General tab with the read-only name, then either
 * the telnet settings or the serial settings according to the line type, then the PAD parameters,
 * and an Auto Call tab that is added only for AUX lines. Each control gets a listener, made
 * through changes or onChange, that writes its value straight into the FsLineCfg passed in and
 * calls setBChanged(true) on the main panel, so the pane has no save or cancel step of its own.
 * Rows are placed by addRow, which derives each row index from the panel's component count, and
 * finish pins the rows to the top. firstField is set while the tabs are built and is where
 * setFirstFocus falls back to.
 */
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Configuration tabs of an async line: the Telnet PAD (telnet enable, port, PAD parameters), an
 * AUX line (serial settings, PAD parameters and its auto call), a multiport or raw serial line
 * (serial settings and PAD parameters). Every change is written into the line at once and marks
 * the configuration changed.
 */
public class FsAsyncConfigPane extends JTabbedPane
{
    /**
     * Choices are matched against the line's speed as text; a speed not listed here leaves the
     * combo on its first item, and that item is written back only if the user picks a speed.
     */
    static final String[] SPEEDS = {"300", "600", "1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};
    static final String[] DATA_BITS = {"5", "6", "7", "8"};
    static final String[] STOP_BITS = {"1", "1.5", "2"};
    /**
     * The selected index is the stored value: 0 None, 1 Odd, 2 Even; CONTROL_SIGNALS is indexed
     * the same way.
     */
    static final String[] PARITIES = {"None", "Odd", "Even"};
    static final String[] CONTROL_SIGNALS = {"None", "RTS/CTS", "XON/XOFF"};
    /**
     * Key under which FsCommonStatic records and looks up the focused component of this pane.
     */
    private static final String PANEL_NAME = "FsAsyncConfigPane";

    private FsLineCfg m_lineCfg;
    private FsmgmtConfigPanel m_mainPane;
    private JTextField NameTxt = new JTextField();
    /**
     * Starts as the name field; initTelnet or initSerial replaces it with the first editable
     * control of the branch they build.
     */
    private JComponent firstField = NameTxt;

    public FsAsyncConfigPane(FsLineCfg lineCfg, FsmgmtConfigPanel mainPane)
    {
        m_lineCfg = lineCfg;
        m_mainPane = mainPane;
        JPanel general = new JPanel(new GridBagLayout());
        lineCfg.nameDoc.bind(NameTxt);
        // Shown read-only, as in FsLineGeneralPane: lines are renamed through the popup's Rename.
        NameTxt.setEditable(false);
        NameTxt.setOpaque(false);
        // The name row is added first, so it is always row 0 of the General tab.
        addRow(general, "Name", NameTxt);
        // Only a telnet line is cast to AsyncLineCfgTelnet; every other line type gets the serial
        // rows.
        if (lineCfg.lineType == FsLineCfg.cLINETYPE_TELNET)
            initTelnet(general, (AsyncLineCfgTelnet) lineCfg);
        else
            initSerial(general);
        // The text is trimmed before it is stored, so leading or trailing spaces typed here never
        // reach the line.
        final JTextField padTxt = new JTextField(lineCfg.asyncPadParams);
        onChange(padTxt, new Runnable() { public void run() { m_lineCfg.asyncPadParams = padTxt.getText().trim(); } });
        addRow(general, "PAD Parameters", padTxt);
        finish(general);
        addTab("General", general);
        // Only AUX lines carry an auto call, so only they get the second tab.
        if (lineCfg.lineType == FsLineCfg.cLINETYPE_AUX) addTab("Auto Call", initAutoCall());
        // Runs after every tab is built, so the component list covers the whole pane;
        // setFirstFocus indexes into the same list.
        FsCommonStatic.addFocusListeners(FsCommonStatic.getAllComponents(this), PANEL_NAME);
    }

    private void initTelnet(JPanel panel, final AsyncLineCfgTelnet telnet)
    {
        // The enable flag is kept as an int, 1 for selected and 0 otherwise.
        final JCheckBox enableChk = new JCheckBox("Telnet Enable", telnet.telnetEnable == 1);
        enableChk.addActionListener(changes(new Runnable() { public void run() { telnet.telnetEnable = enableChk.isSelected() ? 1 : 0; } }));
        addRow(panel, "", enableChk);
        // SpinnerNumberModel rejects an initial value outside its bounds, so telnetPort must
        // already lie in 1..65535 when the pane is built.
        final JSpinner portSpin = new JSpinner(new SpinnerNumberModel(telnet.telnetPort, 1, 65535, 1));
        portSpin.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int oldPort = telnet.telnetPort;
                // The new port is stored before the check because telnetPortOK tests the field
                // itself, not an argument.
                telnet.telnetPort = ((Integer) portSpin.getValue()).intValue();
                if (telnet.telnetPortOK()) {
                    m_mainPane.setBChanged(true);
                } else {
                    JOptionPane.showMessageDialog(m_mainPane, "Telnet port " + telnet.telnetPort + " is reserved by the system",
                            "FarSync Management Console", JOptionPane.ERROR_MESSAGE);
                    // On rejection the old port is put back in the line and in the spinner;
                    // resetting the spinner fires this listener again with the old value.
                    telnet.telnetPort = oldPort;
                    portSpin.setValue(oldPort);
                }
            }
        });
        addRow(panel, "Telnet Port", portSpin);
        // Focus goes to the spinner's text field rather than the spinner, so the port can be typed
        // at once.
        firstField = ((JSpinner.DefaultEditor) portSpin.getEditor()).getTextField();
    }

    private void initSerial(JPanel panel)
    {
        FsPortCfg portCfg = (FsPortCfg) m_lineCfg.portRef;
        // An unassigned line shows a placeholder; otherwise, with serial "1234" and portId 2, the
        // text is "1234 - Port2".
        JTextField portTxt = new JTextField(portCfg == null ? "<unassigned>" : m_lineCfg.serial + " - Port" + portCfg.portId());
        portTxt.setEditable(false);
        addRow(panel, "Port", portTxt);
        final JTextField deviceTxt = new JTextField(m_lineCfg.asyncDeviceName);
        onChange(deviceTxt, new Runnable() { public void run() { m_lineCfg.asyncDeviceName = deviceTxt.getText().trim(); } });
        addRow(panel, "Device", deviceTxt);
        final JComboBox speedCombo = combo(panel, "Speed", SPEEDS, Integer.toString(m_lineCfg.asyncSpeed));
        speedCombo.addActionListener(changes(new Runnable() { public void run() { m_lineCfg.asyncSpeed = Integer.parseInt((String) speedCombo.getSelectedItem()); } }));
        final JComboBox bitsCombo = combo(panel, "Data Bits", DATA_BITS, Integer.toString(m_lineCfg.asyncDataBits));
        bitsCombo.addActionListener(changes(new Runnable() { public void run() { m_lineCfg.asyncDataBits = Integer.parseInt((String) bitsCombo.getSelectedItem()); } }));
        // Stop bits are stored as text, since "1.5" is not an int.
        final JComboBox stopCombo = combo(panel, "Stop Bit", STOP_BITS, m_lineCfg.asyncStopBit);
        stopCombo.addActionListener(changes(new Runnable() { public void run() { m_lineCfg.asyncStopBit = (String) stopCombo.getSelectedItem(); } }));
        // No text is passed, so the selection is made by index below instead of by matching an
        // item.
        final JComboBox parityCombo = combo(panel, "Parity", PARITIES, null);
        // The stored parity is clamped into 0..2 for display: 5 shows Even and -1 shows None; the
        // clamped value is stored only once the user changes the selection.
        parityCombo.setSelectedIndex(Math.max(0, Math.min(PARITIES.length - 1, m_lineCfg.asyncParity)));
        parityCombo.addActionListener(changes(new Runnable() { public void run() { m_lineCfg.asyncParity = parityCombo.getSelectedIndex(); } }));
        final JComboBox signalCombo = combo(panel, "Control Signal", CONTROL_SIGNALS, null);
        signalCombo.setSelectedIndex(Math.max(0, Math.min(CONTROL_SIGNALS.length - 1, m_lineCfg.asyncControlSignal)));
        signalCombo.addActionListener(changes(new Runnable() { public void run() { m_lineCfg.asyncControlSignal = signalCombo.getSelectedIndex(); } }));
        firstField = deviceTxt;
    }

    /**
     * The auto call of an AUX line. What is entered is held in the *Changed and display fields,
     * which FsLineCfgs.invalidLine checks and turns into an SVC route at save. The line and XOT
     * address shown first are those of the SVC route to the called NUA.
     */
    private JPanel initAutoCall()
    {
        JPanel panel = new JPanel(new GridBagLayout());
        // The display form is built from the stored hex only when empty, with a space after each
        // pair but the last: "0A1B2C" becomes "0A 1B 2C", and an odd "0A1" becomes "0A 1".
        if (m_lineCfg.asyncCUDDisplay.equals(""))
            m_lineCfg.asyncCUDDisplay = m_lineCfg.asyncCUD.replaceAll("(..)(?!$)", "$1 ");
        // With no X.25 line chosen yet, the line name, XOT address and address kind are filled
        // from the non-backup SVC route whose destination is the called NUA; without such a route
        // they stay empty.
        if (m_lineCfg.x25lineName.equals("")) {
            FsSVCData svc = m_mainPane.lineCfgs.GetNonBackupSvcByDestNua(m_lineCfg.asyncCalledNUAChanged);
            if (svc != null) {
                m_lineCfg.x25lineName = svc.strDestLineName;
                m_lineCfg.xotAddress = svc.strDestIP;
                m_lineCfg.IsIPAddress = svc.bDestIP;
            }
        }
        final JCheckBox autoCallChk = new JCheckBox("Auto Call", m_lineCfg.asyncAutoCallChanged == 1);
        autoCallChk.addActionListener(changes(new Runnable() { public void run() { m_lineCfg.asyncAutoCallChanged = autoCallChk.isSelected() ? 1 : 0; } }));
        addRow(panel, "", autoCallChk);
        final JTextField calledTxt = text(panel, "Called NUA", new FsX25AddNumberDocument(), m_lineCfg.asyncCalledNUAChanged);
        onChange(calledTxt, new Runnable() { public void run() { m_lineCfg.asyncCalledNUAChanged = calledTxt.getText().trim(); } });
        final JTextField callingTxt = text(panel, "Calling NUA", new FsX25AddNumberDocument(), m_lineCfg.asyncCallingNUA);
        onChange(callingTxt, new Runnable() { public void run() { m_lineCfg.asyncCallingNUA = callingTxt.getText().trim(); } });
        final JTextField cudTxt = text(panel, "Call User Data", new FsHexBySpaceDocument(384), m_lineCfg.asyncCUDDisplay);
        onChange(cudTxt, new Runnable() {
            public void run() {
                m_lineCfg.asyncCUDDisplay = cudTxt.getText().trim();
                // Both forms are kept in step on each edit: "0A 1B" is shown and "0A1B" is stored.
                m_lineCfg.asyncCUD = m_lineCfg.asyncCUDDisplay.replaceAll("\\s", "");
            }
        });
        // Choices are the X.25 line names, then "XOT", then the line's current name if it is in
        // neither, so the combo can still select it.
        Vector<String> lines = new Vector<String>();
        Enumeration enumLines = m_mainPane.lineCfgs.getLinesByType(false).elements();
        while (enumLines.hasMoreElements()) lines.add(((FsLineCfg) enumLines.nextElement()).nameDoc.getStringValue());
        lines.add("XOT");
        if (!m_lineCfg.x25lineName.equals("") && !lines.contains(m_lineCfg.x25lineName)) lines.add(m_lineCfg.x25lineName);
        // An empty or unmatched line name leaves the first choice selected without storing it.
        final JComboBox lineCombo = combo(panel, "X.25 Line", lines.toArray(new String[0]), m_lineCfg.x25lineName);
        final FsIPAddressDocument ipDoc = new FsIPAddressDocument();
        // The address document is told which kind of address it holds, as the radios below switch
        // it.
        ipDoc.setbIsIPAddress(m_lineCfg.IsIPAddress);
        final JTextField xotTxt = text(panel, "XOT Address", ipDoc, m_lineCfg.xotAddress);
        final JRadioButton ipRadio = new JRadioButton("IP Address", m_lineCfg.IsIPAddress);
        final JRadioButton nameRadio = new JRadioButton("Host Name", !m_lineCfg.IsIPAddress);
        javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
        group.add(ipRadio);
        group.add(nameRadio);
        JPanel radios = new JPanel();
        radios.add(ipRadio);
        radios.add(nameRadio);
        addRow(panel, "", radios);
        // One listener serves both radios; it stores whether the IP radio is selected and switches
        // the document to match.
        ActionListener radioListener = changes(new Runnable() {
            public void run() {
                m_lineCfg.IsIPAddress = ipRadio.isSelected();
                ipDoc.setbIsIPAddress(m_lineCfg.IsIPAddress);
            }
        });
        ipRadio.addActionListener(radioListener);
        nameRadio.addActionListener(radioListener);
        onChange(xotTxt, new Runnable() { public void run() { m_lineCfg.xotAddress = xotTxt.getText().trim(); } });
        // The XOT address is asked for only when the call goes over XOT.
        final Runnable showXot = new Runnable() {
            public void run() {
                boolean bXOT = "XOT".equals(lineCombo.getSelectedItem());
                xotTxt.setEnabled(bXOT);
                ipRadio.setEnabled(bXOT);
                nameRadio.setEnabled(bXOT);
            }
        };
        // Run once here so the XOT controls start enabled or disabled to match the initial line
        // choice.
        showXot.run();
        lineCombo.addActionListener(changes(new Runnable() {
            public void run() {
                // The chosen name is stored before showXot runs, and both happen on every
                // selection, including "XOT".
                m_lineCfg.x25lineName = (String) lineCombo.getSelectedItem();
                showXot.run();
            }
        }));
        finish(panel);
        return panel;
    }

    private JTextField text(JPanel panel, String label, javax.swing.text.Document doc, String value)
    {
        // The field is built on the given document, so the initial value goes through that
        // document's rules; 0 columns leaves the width to the layout.
        JTextField field = new JTextField(doc, value, 0);
        addRow(panel, label, field);
        return field;
    }

    private JComboBox combo(JPanel panel, String label, String[] items, String value)
    {
        JComboBox combo = new JComboBox(items);
        // The selection is made before any listener is attached, so building the combo never
        // writes into the line or marks a change.
        if (value != null) combo.setSelectedItem(value);
        addRow(panel, label, combo);
        return combo;
    }

    /**
     * A listener that writes the control's value into the line and marks the configuration
     * changed.
     */
    private ActionListener changes(final Runnable store)
    {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The value is stored first, then the configuration is marked changed; the event
                // itself is not read.
                store.run();
                m_mainPane.setBChanged(true);
            }
        };
    }

    /**
     * Writes the field into the line on every edit and marks the configuration changed.
     */
    private void onChange(JTextField field, Runnable store)
    {
        final ActionListener changed = changes(store);
        field.getDocument().addDocumentListener(new DocumentListener() {
            // All three document events, attribute changes included, store the whole field text
            // and mark a change; the null event is never looked at by changes.
            public void insertUpdate(DocumentEvent e) { changed.actionPerformed(null); }
            public void removeUpdate(DocumentEvent e) { changed.actionPerformed(null); }
            public void changedUpdate(DocumentEvent e) { changed.actionPerformed(null); }
        });
    }

    private static void addRow(JPanel panel, String label, Component field)
    {
        GridBagConstraints c = new GridBagConstraints();
        // Each row adds two components, so half the count is the next free row: after three rows,
        // six components, the new row goes at 3.
        c.gridy = panel.getComponentCount() / 2;
        c.insets = new Insets(4, 10, 4, 10);
        c.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(label), c);
        // The label stays in the first column with its natural width while the field fills the
        // second column and takes the spare width.
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        panel.add(field, c);
    }

    /** Keeps the rows at the top of the tab. */
    private static void finish(JPanel panel)
    {
        GridBagConstraints c = new GridBagConstraints();
        // The count is at least twice the number of rows, so the filler lands below every row; its
        // weighty of 1 takes the spare height.
        c.gridy = panel.getComponentCount();
        c.weighty = 1;
        panel.add(new JLabel(), c);
    }

    /**
     * Focus goes to the field that had it when this line was last shown, or to the first field.
     */
    public void setFirstFocus()
    {
        java.util.ArrayList components = FsCommonStatic.getAllComponents(this);
        int saved = FsCommonStatic.getSavedFocus(PANEL_NAME);
        // A saved index of 0, or one past the current component list, counts as none, and focus
        // falls back to firstField.
        if (saved > 0 && saved < components.size())
            ((Component) components.get(saved)).requestFocusInWindow();
        else
            firstField.requestFocusInWindow();
    }

    public void selectFirstTab()
    {
        // Tab 0 is always General, whatever the line type.
        setSelectedIndex(0);
    }
}
