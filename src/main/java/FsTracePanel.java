/*
 * Shows the monitor log for one device and lets the user start or stop monitoring and reload it.
 * Every server exchange sends a command word plus m_devName ("ifrunning", "getcontent", "start" or
 * "stop") through FsJavaToPHP to fsx25MonProxy.php under FsCommonStatic.strHomeURI, then reads the
 * reply from its urlConn. m_devName is the shared state: the interface combo rewrites its prefix,
 * and refresh() reloads the running state (the button label) and the whole log for it. An interval
 * combo drives a java.util.Timer whose RefreshTask queues refresh() on the Swing event thread,
 * while appendXOTGwLog adds lines pushed in by other code.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class FsTracePanel extends JPanel {

    /**
     * Device name sent with every proxy command, such as "sync3" or "xot3"; it stays null when the
     * constructor gets a blank name.
     */
    private String m_devName = null;
    private RefreshTask m_refreshTask = null;
    /**
     * Replaced rather than reused on each startRefresh, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private Timer m_timer = null;
    /**
     * Auto-refresh period in seconds taken from the interval combo; 0 means no timer is meant to
     * run.
     */
    private int m_interval = 0;

    private HelpSet fsDialogHS = null;
    private HelpBroker fsDialogHB;

    /**
     * Creates new form FsTracePanel
     */
    public FsTracePanel(String devName) {
        initComponents();
        // A null or blank name leaves m_devName null and loads nothing, so the log stays empty
        // until refresh is called with a name.
        if(devName != null && !devName.trim().equals(""))
        {
            m_devName = devName;

            jTextAreaGwLog.append("Now monitoring " + devName + "\n");
            refreshState();
            refreshContent();
        }
    }


    /**
     * Switches to the given device if it differs, then reloads the running state and the whole
     * log. It runs on the Swing event thread, where RefreshTask also queues it.
     */
    public void refresh(String newDevName)
    {
        changeDevice(newDevName);
        refreshState();
        refreshContent();
    }


    /**
     * Replaces the log area with the whole log the proxy returns for m_devName; on an IOException
     * the text read so far stays and the stack trace is printed.
     */
    private void refreshContent(){
        FsJavaToPHP javatophp = new FsJavaToPHP();
        String strPHPProxyName = "/fsx25MonProxy.php";
        String strPHPURL = FsCommonStatic.strHomeURI + strPHPProxyName;
        byte[] buf = new byte[1024];
        int len;

        jTextAreaGwLog.setText("");
        javatophp.SendMessageToPHP("getcontent " + m_devName, strPHPURL);

        try {
            DataInputStream inputStream = new DataInputStream(javatophp.urlConn.getInputStream());

            // Reads chunks of up to 1024 bytes until the stream reports its end with -1, appending
            // each chunk decoded with the platform charset.
            while((len = inputStream.read(buf)) != -1) {
                String read = new String(buf, 0, len);
                jTextAreaGwLog.append(read);
            }
            inputStream.close();

        }
        catch (IOException e) {
            e.printStackTrace();
        }
    // Moving the caret to the end scrolls the view to the newest text; this runs even when reading
    // failed.
    jTextAreaGwLog.setCaretPosition(jTextAreaGwLog.getDocument().getLength());
    }

    /**
     * Sets the start/stop button from the "ifrunning" reply: "0" means monitoring runs so the
     * button offers Stop, "1" means it is stopped so it offers Start; any other reply, including
     * the "-1" of a failed read, only leaves a trace and keeps the label.
     */
    private void refreshState(){
        String currState = getCurrState();

        if(currState.equals("0") )
        {
            jButton1.setText("Stop");
        }
        else if(currState.equals("1"))
        {
            jButton1.setText("Start");
        }
        else
        {
            FsTrace.traceln("refreshState() failed!");
        }
    }

    /**
     * Adopts a different device name and moves the interface combo to match its prefix, "sync" to
     * index 0 and "xot" to index 1. The index is compared first so the combo is only set when it
     * differs; an unknown prefix still changes m_devName but only traces.
     */
    private void changeDevice(String devName){
        if(!devName.equals(m_devName))
        {
            m_devName = devName;
            if(devName.startsWith("sync"))
            {
                if(jComboBox1.getSelectedIndex() != 0)
                {
                    jComboBox1.setSelectedIndex(0);
                }
            }
            else if(devName.startsWith("xot"))
            {
                if(jComboBox1.getSelectedIndex() != 1)
                {
                    jComboBox1.setSelectedIndex(1);
                }
            }
            else
            {
                FsTrace.traceln("Wrong device name:" + devName);
            }
        }

    }


    /**
     * Appends text, such as the lines FsTraceServ receives, and moves the caret to the end so the
     * newest line is in view.
     */
    public void appendXOTGwLog(String log)
    {
        jTextAreaGwLog.append(log);
        jTextAreaGwLog.setCaretPosition(jTextAreaGwLog.getDocument().getLength());
    }


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jScrollPaneXOTGwLog = new javax.swing.JScrollPane();
        jTextAreaGwLog = new javax.swing.JTextArea();

        // With null layouts every component is placed by its setBounds call, so sizes do not
        // follow the panel's size.
        setLayout(null);

        jPanel1.setLayout(null);

        // Index 0 maps to the "sync" prefix and index 1 to "xot" in the combo handler and in
        // changeDevice, so this item order must stay in step with them.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Physical Line", "XOT Line" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(80, 10, 110, 21);

        jLabel1.setText("Interface:");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 10, 70, 20);

        // The label doubles as state: the click handler reads "Start" or "Stop" to decide which
        // command to send.
        jButton1.setText("Start");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(260, 10, 100, 23);

        jButton2.setText("Refresh");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(430, 10, 80, 23);

        // Apart from "Stop", each item must be a whole number followed by "s", since the interval
        // handler cuts at the last "s" and parses the rest as seconds.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Stop", "5s", "10s", "30s", "60s" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox2);
        jComboBox2.setBounds(520, 10, 60, 21);

        add(jPanel1);
        jPanel1.setBounds(0, 550, 590, 50);

        jScrollPaneXOTGwLog.setBorder(javax.swing.BorderFactory.createTitledBorder("FSX25 Monitor"));

        jTextAreaGwLog.setColumns(20);
        jTextAreaGwLog.setEditable(false);
        jTextAreaGwLog.setFont(new java.awt.Font("Courier New", 0, 12)); // NOI18N
        jTextAreaGwLog.setRows(5);
        jScrollPaneXOTGwLog.setViewportView(jTextAreaGwLog);

        add(jScrollPaneXOTGwLog);
        jScrollPaneXOTGwLog.setBounds(0, 0, 590, 550);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Builds the name for the chosen interface from the new prefix plus the last character of the
     * current name, so "sync3" becomes "xot3".
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        String newDevName = "";
        if(jComboBox1.getSelectedIndex() == 0)
        {
          newDevName = "sync" + m_devName.substring(m_devName.length() - 1);
        }
        else
        {
          newDevName = "xot" + m_devName.substring(m_devName.length() - 1);
        }

        FsTrace.traceln(newDevName);

        // Choosing the interface already in use sends nothing. m_devName is set before refresh, so
        // changeDevice then sees no change and leaves the combo alone.
        if(newDevName.equals(m_devName))
        {
            return;
        }

        m_devName = newDevName;

        refresh(m_devName);
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * The button label picks the command, but the live state is asked first: if the device is
     * already in the wanted state, an error dialog is shown, the label is corrected and nothing is
     * sent.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FsJavaToPHP javatophp = new FsJavaToPHP();
        String strPHPProxyName = "/fsx25MonProxy.php";
        String strPHPURL = FsCommonStatic.strHomeURI + strPHPProxyName;
        // Replies are short codes read with one read into 32 bytes; new String(buf) keeps the zero
        // bytes after the reply, and trim() strips them because they sort below the space
        // character.
        byte[] buf = new byte[32];
        int rc;
        String currState;



        currState = getCurrState();
        String strSendData = new String("");
        if(jButton1.getText().equalsIgnoreCase("Start"))
        {
            if(currState.equals("0"))
            {
                JOptionPane.showMessageDialog(this, "The monitor of this port has already started!", "fsx25mon", JOptionPane.ERROR_MESSAGE);
                jButton1.setText("Stop");
                return;
            }
            strSendData = "start " + m_devName;
        }
        else
        {
            if(currState.equals("1"))
            {
                JOptionPane.showMessageDialog(this, "The monitor of this port has already stopped!", "fsx25mon", JOptionPane.ERROR_MESSAGE);
                jButton1.setText("Start");
                return;
            }
            strSendData = "stop " + m_devName;
            // Setting the interval combo to "Stop" fires its handler, which cancels the auto
            // refresh before the stop command goes out.
            jComboBox2.setSelectedIndex(0);
        }

        javatophp.SendMessageToPHP(strSendData, strPHPURL);

        try {
            DataInputStream inputStream = new DataInputStream(javatophp.urlConn.getInputStream());

            rc = inputStream.read(buf);
            inputStream.close();
            String result = new String(buf);
            result = result.trim();


            FsTrace.traceln("inputStream.read return " + rc);
            FsTrace.traceln("buf:" + result);

            // An rc of 0 or -1 means nothing was read. Reply "0" means success, "2" not enough
            // disk space, and anything else a general failure.
            if( rc > 0 )
            {
                if(result.equals("0"))
                {
                    if(jButton1.getText().equalsIgnoreCase("Start"))
                    {
                        FsTrace.traceln("Start " + m_devName + " success!");
                        jButton1.setText("Stop");
                        // Index 2 is the "10s" item; selecting it fires the interval handler, so a
                        // successful start also begins auto refresh every 10 seconds.
                        jComboBox2.setSelectedIndex(2);
                    }
                    else
                    {
                        FsTrace.traceln("Stop " + m_devName + " success!");
                        jButton1.setText("Start");
                    }

                    // Reloads state and log, so the label set just above is checked again against
                    // the server's answer.
                    refresh(m_devName);
                }
                else if(result.equals("2"))
                {
                    FsTrace.traceln("Not enough disk space!");
                    JOptionPane.showMessageDialog(this, "Start monitor failed.\nNot enough disk space.", "fsx25mon", JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    FsTrace.traceln("Unknown error!");
                    JOptionPane.showMessageDialog(this, "Start/Stop monitor failed!!", "fsx25mon", JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                FsTrace.traceln("Read error!");
                JOptionPane.showMessageDialog(this, "Start/Stop monitor failed!", "fsx25mon", JOptionPane.ERROR_MESSAGE);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        refresh(m_devName);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Turns the chosen item into seconds: in "30s" the last "s" is at index 2, leaving "30", so
     * 30. Only a change from m_interval starts or stops the timer, so reselecting the same item
     * does nothing.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        int newInterval = 0;

        if(jComboBox2.getSelectedItem().toString().equals("Stop"))
        {
            newInterval = 0;
        }
        else
        {
            String strSelected = jComboBox2.getSelectedItem().toString().trim();
            strSelected = strSelected.substring(0, strSelected.lastIndexOf("s"));
            newInterval = Integer.parseInt(strSelected);
        }

        if(newInterval != m_interval)
        {
            m_interval = newInterval;

            if(newInterval == 0)
            {
                stopRefresh();
            }
            else
            {
                startRefresh();
            }
        }
    }//GEN-LAST:event_jComboBox2ActionPerformed

    /**
     * Asks the proxy whether monitoring runs for m_devName and returns the trimmed reply, "0" for
     * running or "1" for stopped as refreshState reads it, or "-1" when reading fails.
     */
    private String getCurrState()
    {
        FsJavaToPHP javatophp = new FsJavaToPHP();
        String strPHPProxyName = "/fsx25MonProxy.php";
        String strPHPURL = FsCommonStatic.strHomeURI + strPHPProxyName;
        byte[] buf = new byte[32];
        int rc;
        String currState = "-1";

        javatophp.SendMessageToPHP("ifrunning " + m_devName, strPHPURL);

        try {
            DataInputStream inputStream = new DataInputStream(javatophp.urlConn.getInputStream());

            rc = inputStream.read(buf);
            inputStream.close();

            currState = new String(buf);
            currState = currState.trim();

            FsTrace.traceln("inputStream.read return " + rc);
            FsTrace.traceln("currState:" + currState);

        } catch (IOException e) {
            e.printStackTrace();
            currState = "-1";
        }

        return currState;
    }

    /**
     * Runs on the Timer's own background thread, so it queues the refresh on the Swing event
     * thread, where the buttons and combo boxes also change the log area and m_devName.
     */
    private class RefreshTask extends TimerTask {
        public void run(){
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    refresh(m_devName);
                }
            });
        }
    }


    /**
     * Cancels any previous task and timer so only one timer thread refreshes, then refreshes at
     * once (delay 0) and every m_interval seconds, e.g. 10 gives a 10000 ms period. m_interval
     * must be above zero, since Timer.schedule rejects a period of zero or less.
     */
    public void startRefresh(){
        if(m_refreshTask != null){m_refreshTask.cancel();}
        if(m_timer != null){m_timer.cancel();}
        m_refreshTask = new RefreshTask();
        m_timer = new Timer();
        m_timer.schedule(m_refreshTask, 0, m_interval * 1000);
    }

    /**
     * Cancels the task and its timer but leaves m_interval as it is; moving the combo to "Stop"
     * fires its handler, which records 0, and the check avoids reselecting an item already chosen.
     */
    public void stopRefresh(){
        if(m_refreshTask != null){m_refreshTask.cancel();}
        if(m_timer != null){m_timer.cancel();}
        if(!jComboBox2.getSelectedItem().toString().equals("Stop"))
        {
            jComboBox2.setSelectedItem("Stop");
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPaneXOTGwLog;
    private javax.swing.JTextArea jTextAreaGwLog;
    // End of variables declaration//GEN-END:variables
}
