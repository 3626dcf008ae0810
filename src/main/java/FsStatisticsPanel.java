import java.awt.BorderLayout;
import java.awt.Color;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Panel of the Statistics node: the summary of every X.25 line (STA_SUM), and for one line its
 * port summary, XOT port summary and port errors in the tabs of jTabbedPane1. The shown request is
 * sent at once and then every 5 seconds through FsCommsThread, which fills statisticsSta and calls
 * the Update methods from its own thread; they hand the work to the event thread.
 */
public class FsStatisticsPanel extends JPanel
{
    private static final String[] SUM_COLUMNS = {"Line", "Status", "SVC Calls", "PVC Calls", "Max Simultaneous Calls"};
    private static final String[] TAB_COMMANDS = {FsCommsThread.STA_PORT_SUM, FsCommsThread.STA_PORT_SUM_XOT, FsCommsThread.STA_PORT_ERROR};

    public FsStatisticsSta statisticsSta = new FsStatisticsSta();
    public boolean statsParsed = false;

    public JPanel jStatisticsSumP = new JPanel(new BorderLayout());
    public JTabbedPane jTabbedPane1 = new JTabbedPane();
    public JPanel jPortSum_x25 = new JPanel(new BorderLayout());
    public JPanel jPortSum_xot = new JPanel(new BorderLayout());
    public JPanel jPortErrorsP = new JPanel(new BorderLayout());
    public JTextField jTextFieldStatusfield = new JTextField();

    private DefaultTableModel sumModel = new DefaultTableModel(SUM_COLUMNS, 0);
    private DefaultTableModel portSumModel = new DefaultTableModel(new String[] {"Counter", "Value"}, 0);
    private DefaultTableModel portSumXotModel = new DefaultTableModel(new String[] {"Counter", "Value"}, 0);
    private DefaultTableModel portErrorModel = new DefaultTableModel(new String[] {"Counter", "Value"}, 0);

    private FsStatLineRequest statLineRequest = null;
    private Timer statsTimer = null;

    /**
     * The connection settings are those FsCommsThread takes from FsCommonStatic.
     */
    public FsStatisticsPanel(String remoteAddr, int remotePort, String homeURI)
    {
        jStatisticsSumP.add(new JScrollPane(new JTable(sumModel)), BorderLayout.CENTER);
        jPortSum_x25.add(new JScrollPane(new JTable(portSumModel)), BorderLayout.CENTER);
        jPortSum_xot.add(new JScrollPane(new JTable(portSumXotModel)), BorderLayout.CENTER);
        jPortErrorsP.add(new JScrollPane(new JTable(portErrorModel)), BorderLayout.CENTER);
        jTabbedPane1.addTab("Port Summary", jPortSum_x25);
        jTabbedPane1.addTab("XOT Summary", jPortSum_xot);
        jTabbedPane1.addTab("Port Errors", jPortErrorsP);
        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent e) {
                if (statLineRequest != null && isShowing()) RefreshCurrPane();
            }
        });
        jTextFieldStatusfield.setEditable(false);
        jTextFieldStatusfield.setFocusable(false);
        setPreferredSize(new java.awt.Dimension(580, 590));
    }

    /**
     * Sends the request now and then every 5 seconds until StopSendStatisticsRequest or another
     * request replaces it.
     */
    public void SendStatisticsRequest(final String cmd, final String content)
    {
        StopSendStatisticsRequest();
        statsTimer = new Timer();
        statsTimer.schedule(new TimerTask() {
            public void run() {
                FsCommsThread thread = new FsCommsThread(FsCommsThread.ACTION_GET_STATISTICS);
                thread.parent = FsStatisticsPanel.this;
                thread.statisticsType = cmd;
                thread.staName = content;
                thread.showDialogs(false);
                thread.start();
            }
        }, 0, 5000);
    }

    public void StopSendStatisticsRequest()
    {
        if (statsTimer != null) statsTimer.cancel();
        statsTimer = null;
    }

    public void Set_FsStatLineRequest(FsStatLineRequest request)
    {
        statLineRequest = request;
    }

    /**
     * Requests the statistics of the chosen line that the selected tab shows.
     */
    public void RefreshCurrPane()
    {
        SendStatisticsRequest(TAB_COMMANDS[jTabbedPane1.getSelectedIndex()], statLineRequest.getContent());
    }

    public void UpdateFarLinXSummary()
    {
        final Vector<FsLineOfSumSta> rows = statisticsSta.lineSumSta;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                sumModel.setRowCount(0);
                for (FsLineOfSumSta row : rows)
                    sumModel.addRow(new Object[] {row.name, row.status, row.CountOfCallsSVCs, row.CountOfCallsPVCs, row.CountOfMaxSimuCalls});
            }
        });
    }

    public void UpdatePortSummary()
    {
        showCounters(portSumModel, statisticsSta.portSumSta);
    }

    public void UpdatePortSummary_xot()
    {
        showCounters(portSumXotModel, statisticsSta.portSumSta);
    }

    public void UpdatePort_Error()
    {
        showCounters(portErrorModel, statisticsSta.PortErrorSta);
    }

    /**
     * One row a field of the statistics holder, in the order the holder declares them.
     */
    private void showCounters(final DefaultTableModel model, final Object sta)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                model.setRowCount(0);
                if (sta == null) return;
                for (Field field : sta.getClass().getDeclaredFields()) {
                    try {
                        model.addRow(new Object[] {field.getName().replace('_', ' '), field.get(sta)});
                    } catch (IllegalAccessException e) {
                        FsTrace.traceln(e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Shows the message, in red when the request failed.
     */
    public void SetStatusLineMessage(final String msg, final boolean success)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTextFieldStatusfield.setText(msg);
                jTextFieldStatusfield.setForeground(success ? Color.black : Color.red);
            }
        });
    }
}
