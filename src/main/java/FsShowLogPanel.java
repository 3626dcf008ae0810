import java.util.Timer;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel that shows the session log (logType 1) or the XOT log (logType 0) of the gateway. The
 * text comes from the device through FsCommsThread, which feeds it back in chunks through
 * appendXOTGwLog. It supports manual refresh and timed refresh through FsGetLogTask.
 */
public class FsShowLogPanel extends JPanel {

    private int m_logType;
    private Timer m_timer = null;

    /**
     * The connection settings are those FsCommsThread takes from FsCommonStatic.
     */
    public FsShowLogPanel(String remoteAddr, int remotePort, String homeURI, boolean bPHPMode, boolean bApplet, int logType) {
        m_logType = logType;
        initComponents();
    }

    /**
     * Clears the text and asks the device for the whole log again. Called from the Swing event
     * thread and from the Timer thread, so the clearing is queued on the event thread before the
     * request's text arrives.
     */
    public void refreshLog() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTextAreaGwLog.setText("");
            }
        });
        FsCommsThread thread = new FsCommsThread(m_logType == 1 ? FsCommsThread.ACTION_GET_LOG : FsCommsThread.ACTION_GET_XOT_LOG);
        thread.parent = this;
        thread.showDialogs(false);
        thread.start();
    }

    /**
     * Called from the comms thread with each chunk of the log.
     */
    public void appendXOTGwLog(final String log) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTextAreaGwLog.append(log);
                jTextAreaGwLog.setCaretPosition(jTextAreaGwLog.getDocument().getLength());
            }
        });
    }

    /**
     * Cancels the timed refresh and moves the combo box to "Stop".
     */
    public void stopRefresh() {
        if (m_timer != null) { m_timer.cancel(); m_timer = null; }
        if (!jComboBox2.getSelectedItem().toString().equals("Stop")) {
            jComboBox2.setSelectedItem("Stop");
        }
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jScrollPaneXOTGwLog = new javax.swing.JScrollPane();
        jTextAreaGwLog = new javax.swing.JTextArea();

        setLayout(null);
        jPanel1.setLayout(null);

        jButton2.setText("Refresh");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refreshLog();
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(400, 10, 100, 23);

        // Every item other than "Stop" is a number followed by "s".
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Stop", "5s", "10s", "30s", "60s" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox2);
        jComboBox2.setBounds(510, 10, 70, 21);

        add(jPanel1);
        jPanel1.setBounds(0, 550, 590, 50);

        jScrollPaneXOTGwLog.setBorder(javax.swing.BorderFactory.createTitledBorder(m_logType == 1 ? "Session Log" : "XOT Log"));
        jTextAreaGwLog.setEditable(false);
        jTextAreaGwLog.setFont(new java.awt.Font("Courier New", 0, 12)); // NOI18N
        jScrollPaneXOTGwLog.setViewportView(jTextAreaGwLog);
        add(jScrollPaneXOTGwLog);
        jScrollPaneXOTGwLog.setBounds(0, 0, 590, 550);
        setPreferredSize(new java.awt.Dimension(590, 600));
    }

    /**
     * "Stop" ends the timed refresh; an interval starts it again at that period.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {
        String item = jComboBox2.getSelectedItem().toString();
        if (m_timer != null) { m_timer.cancel(); m_timer = null; }
        if (!item.equals("Stop")) {
            int interval = Integer.parseInt(item.substring(0, item.length() - 1));
            m_timer = new Timer();
            m_timer.schedule(new FsGetLogTask(this), interval * 1000L, interval * 1000L);
        }
    }

    private javax.swing.JButton jButton2;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPaneXOTGwLog;
    javax.swing.JTextArea jTextAreaGwLog;
}
