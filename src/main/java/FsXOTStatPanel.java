/*
 * Shows XOT port statistics in a Swing panel and, while polling is on, sends a statistics request
 * every 5 seconds. initComponents builds a heading, six grouped subpanels of caption and value
 * labels, a Reset button and a status text field, and stacks them in one GroupLayout column.
 * startStatsRequest and stopStatsRequest own a java.util.Timer whose StatTask calls
 * getXOTStatistics. That method hands statsRequestString and the PORT_SUM_XOT type to an
 * FsCommsThread, with this panel as its parent. UpdateStats copies the string fields of
 * currentStats.portSumSta into the value labels; currentStats and statsParsed are public, and this
 * class writes statsParsed only to clear it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Installs a GroupLayout on itself in initComponents. Any component added to this panel must also
 * be placed in both the horizontal and the vertical group; otherwise GroupLayout throws
 * IllegalStateException when it lays the panel out.
 */
public class FsXOTStatPanel 
    extends JPanel
    
{
    /**
     * Runs on the java.util.Timer's own background thread, not on the Swing event dispatch thread.
     * Code reached from run should therefore not change Swing components directly.
     */
    private class StatTask extends TimerTask
    {
        /**
         * Stores the panel whose getXOTStatistics each run calls; startStatsRequest passes this,
         * so the task and the panel live as long as the Timer holds the task.
         */
        StatTask(FsXOTStatPanel sp)
        {
            // Logged once per task object, and startStatsRequest makes one task per call, so this
            // line counts how many times polling was started.
            FsTrace.traceln("Stattask created...");
            panel=sp;
        }
        /**
         * Assigned only in the constructor. After stopStatsRequest cancels and drops the Timer,
         * nothing else keeps this reference.
         */
        FsXOTStatPanel panel;
        
        /**
         * Called by the Timer once per period. A TimerTask can be scheduled only once, and
         * scheduling it again throws IllegalStateException, so each new Timer needs a new
         * StatTask.
         */
        public void run()
        {
            // Written on every tick, every 5 seconds while polling runs.
            FsTrace.traceln("request to get xot statistics should be here!!");
            // Always passes true, so every timed request asks for its result to be shown. No
            // statsParsed check happens on this path, so a new request thread starts each period
            // no matter what state earlier requests are in.
            panel.getXOTStatistics(true);
        }
    }

    /**
     * Gates only the immediate request in startStatsRequest, which sends one when this is true and
     * first sets it back to false. It starts false, so the first start after construction sends
     * nothing at once, and the first request goes out on the first timer tick 5 seconds later.
     */
    public boolean statsParsed=false;
    /**
     * Source of everything UpdateStats shows, read through its portSumSta field. The constructor
     * creates an empty one; because the field is public, it can be replaced or filled by other
     * code before UpdateStats runs.
     */
    public FsStatisticsSta currentStats;
    
    /**
     * Non-null only between startStatsRequest and stopStatsRequest. new Timer() starts a
     * non-daemon thread, so a Timer that is never cancelled keeps that thread and the running JVM
     * alive.
     */
    private Timer statsTimer;
    /**
     * Set once in the constructor and passed as staName both to the periodic PORT_SUM_XOT requests
     * and to the STA_RESET request, so a reset and the polling always address the same target.
     */
    private String statsRequestString;
    /**
     * Public. SetStatusLineMessage and HideStatusLine are the shown methods that change its text,
     * colour and visibility.
     */
    public JTextField jTextFieldStatusfield;
    /**
     * Its clicks go to jButtonResetStatsActionPerformed, which stops polling, sends a reset and
     * restarts polling.
     */
    private JButton jButtonResetStats;
    /**
     * jLabelCall is the caption of the Call row. jLabelCallCols, jLabelCallInds and jLabelCallReqs
     * are the value cells that UpdateStats writes.
     */
    private JLabel jLabelCall;
    private JLabel jLabelCallCols;
    private JLabel jLabelCallInds;
    private JLabel jLabelCallReqs;
    private JLabel jLabelClear;
    private JLabel jLabelClearInds;
    private JLabel jLabelClearReqs;
    /**
     * Header of the Collisions column. Its constraints leave gridx and gridy at RELATIVE, so its
     * place comes from the order in which it is added.
     */
    private JLabel jLabelColsColumnHeader;
    /**
     * jLabelDataPkts is the row caption, and the Sent and Rcvd suffixed labels are its value
     * cells. The same suffixes on the interrupt labels below name captions instead, so check which
     * kind a label is before writing numbers to it.
     */
    private JLabel jLabelDataPkts;
    private JLabel jLabelDataPktsRcvd;
    private JLabel jLabelDataPktsSent;
    private JLabel jLabelDiagPkts;
    private JLabel jLabelDiagPktsRcvd;
    private JLabel jLabelDiagPktsSent;
    private JLabel jLabelErrors;
    /**
     * In the error group, a label without the Count suffix is a fixed caption such as "CRC:", and
     * the Count label next to it holds the number.
     */
    private JLabel jLabelErrorsCRC;
    private JLabel jLabelErrorsCRCCount;
    private JLabel jLabelErrorsLost;
    private JLabel jLabelErrorsLostCount;
    private JLabel jLabelErrorsOverrun;
    private JLabel jLabelErrorsOverrunCount;
    private JLabel jLabelErrorsShort;
    private JLabel jLabelErrorsShortCount;
    /**
     * Expiry labels follow the same rule: jLabelExpT1 shows "T1:", and jLabelExpT1Count shows the
     * value from portSumSta.T1.
     */
    private JLabel jLabelExpT1;
    private JLabel jLabelExpT1Count;
    private JLabel jLabelExpT2;
    private JLabel jLabelExpT20;
    private JLabel jLabelExpT20Count;
    private JLabel jLabelExpT21;
    private JLabel jLabelExpT21Count;
    private JLabel jLabelExpT22;
    private JLabel jLabelExpT22Count;
    private JLabel jLabelExpT23;
    private JLabel jLabelExpT23Count;
    private JLabel jLabelExpT2Count;
    private JLabel jLabelExpT3;
    private JLabel jLabelExpT3Count;
    private JLabel jLabelExpiries;
    private JLabel jLabelHeading;
    private JLabel jLabelIndsColumnHeader;
    /**
     * jLabelInterruptPktsSent and jLabelInterruptPktsRcvd are the bold "Sent:" and "Received:"
     * captions. The numbers go into the SentCount and RcvdCount labels.
     */
    private JLabel jLabelInterruptPkts;
    private JLabel jLabelInterruptPktsRcvd;
    private JLabel jLabelInterruptPktsRcvdCount;
    private JLabel jLabelInterruptPktsSent;
    private JLabel jLabelInterruptPktsSentCount;
    private JLabel jLabelRNRPkts;
    private JLabel jLabelRNRPktsRcvd;
    private JLabel jLabelRNRPktsSent;
    private JLabel jLabelRRPkts;
    private JLabel jLabelRRPktsRcvd;
    private JLabel jLabelRRPktsSent;
    private JLabel jLabelRcvdColumnHeader;
    private JLabel jLabelReqsColumnHeader;
    private JLabel jLabelReset;
    private JLabel jLabelResetInds;
    private JLabel jLabelResetReqs;
    private JLabel jLabelSentColumnHeader;
    /**
     * The only value label with no fixed preferred size; its width follows its text inside
     * jPanelTotalSVC's FlowLayout.
     */
    private JLabel jLabelTotalSVCSessions;
    private JLabel jLabelTotalSVCSessionsCount;
    private JLabel jLabelX25Data;
    private JLabel jLabelX25DataRcvd;
    private JLabel jLabelX25DataSent;
    /**
     * Each of these panels holds one group of statistics in its own grid and forms one row of the
     * outer GroupLayout column. jPanelTotalSVC and jPanelReset keep JPanel's default FlowLayout,
     * and the others get a GridBagLayout in initComponents.
     */
    private JPanel jPanelErrors;
    private JPanel jPanelExpiries;
    private JPanel jPanelInterrupts;
    private JPanel jPanelReqsInds;
    private JPanel jPanelReset;
    private JPanel jPanelSentRcvd;
    private JPanel jPanelTotalSVC;
    
    /**
     * currentStats and statsRequestString are set before initComponents builds the widgets. No
     * timer starts here, so no request is sent until startStatsRequest is called.
     */
    public FsXOTStatPanel() 
    {
        // Gives UpdateStats a non-null currentStats from the start. Whether its portSumSta is
        // already filled is up to FsStatisticsSta.
        currentStats=new FsStatisticsSta();
        // The single request target for this panel. No method in this class changes it afterwards.
        statsRequestString="adapter=255;line=0;LineName='xot8'";
        // Must come before any call to UpdateStats or the status line methods, because those use
        // the labels and the text field created here.
        initComponents();
    }

    /**
     * Needs initComponents to have run and currentStats.portSumSta to be non-null: a null
     * portSumSta throws NullPointerException at the first setText, before any label changes. A
     * null field only blanks its label. Each value is shown exactly as the string in portSumSta,
     * with no formatting. As with any Swing change, call it on the event dispatch thread.
     */
    public void UpdateStats()
    {
        // Every label below is read from this one object, even if currentStats.portSumSta is
        // replaced while the method runs.
        FsPortSumSta xotSum = currentStats.portSumSta;
        // Sent and received values fill columns 1 and 2 of jPanelSentRcvd, rows 1 to 5, in the
        // same order as the captions built in initComponents.
        jLabelTotalSVCSessionsCount.setText(xotSum.Total_Sessions);
        jLabelTotalSVCSessionsCount.setSize(14, 60);
        jLabelX25DataSent.setText(xotSum.X25_data_s);
        jLabelX25DataSent.setSize(14, 36);
        jLabelX25DataRcvd.setText(xotSum.X25_data_r);
        jLabelX25DataRcvd.setSize(14, 36);
        jLabelDataPktsSent.setText(xotSum.Data_Pkts_s);
        jLabelDataPktsSent.setSize(14, 36);
        jLabelDataPktsRcvd.setText(xotSum.Data_Pkts_r);
        jLabelDataPktsRcvd.setSize(14, 36);
        jLabelRRPktsSent.setText(xotSum.RR_Pkts_s);
        jLabelRRPktsSent.setSize(14, 36);
        jLabelRRPktsRcvd.setText(xotSum.RR_Pkts_r);
        jLabelRRPktsRcvd.setSize(14, 36);
        jLabelRNRPktsSent.setText(xotSum.RNR_Pkts_s);
        jLabelRNRPktsSent.setSize(14, 36);
        jLabelRNRPktsRcvd.setText(xotSum.RNR_Pkts_r);
        jLabelRNRPktsRcvd.setSize(14, 36);
        jLabelDiagPktsSent.setText(xotSum.Diag_Pkts_s);
        jLabelDiagPktsSent.setSize(14, 36);
        jLabelDiagPktsRcvd.setText(xotSum.Diag_Pkts_r);
        jLabelDiagPktsRcvd.setSize(14, 36);
       
        // Only the Call row has a collisions value; the Clear and Reset rows have no third value
        // cell.
        jLabelCallCols.setText(xotSum.Call_Collisions);
        jLabelCallCols.setSize(14, 36);
        jLabelCallInds.setText(xotSum.Call_Indications);
        jLabelCallInds.setSize(14, 36);
        jLabelCallReqs.setText(xotSum.Call_request);
        jLabelCallReqs.setSize(14, 36);
        jLabelClearInds.setText(xotSum.Clear_Indications);
        jLabelClearInds.setSize(14, 36);
        jLabelClearReqs.setText(xotSum.Clear_request);
        jLabelClearReqs.setSize(14, 36);
        jLabelResetInds.setText(xotSum.Reset_Indications);
        jLabelResetInds.setSize(14, 36);
        jLabelResetReqs.setText(xotSum.Reset_request);
        jLabelResetReqs.setSize(14, 36);
       
        // Error counts go to the Count labels in row 1 of jPanelErrors, not to the captions Short,
        // Lost, Overrun and CRC.
        jLabelErrorsLostCount.setText(xotSum.Lost);
        jLabelErrorsLostCount.setSize(14, 36);
        jLabelErrorsOverrunCount.setText(xotSum.Overrun);
        jLabelErrorsOverrunCount.setSize(14, 36);
        jLabelErrorsShortCount.setText(xotSum.Short);
        jLabelErrorsShortCount.setSize(14, 36);
        jLabelErrorsCRCCount.setText(xotSum.CRC);
        jLabelErrorsCRCCount.setSize(14, 36);
       
        // Interrupt_r goes to the RcvdCount label and Interrupt_s to the SentCount label; the
        // labels without Count are the captions.
        jLabelInterruptPktsRcvdCount.setText(xotSum.Interrupt_r);
        jLabelInterruptPktsRcvdCount.setSize(14, 36);
        jLabelInterruptPktsSentCount.setText(xotSum.Interrupt_s);
        jLabelInterruptPktsSentCount.setSize(14, 36);
       
        // The seven timer expiry counts map one to one onto the Count labels laid out in two rows
        // of jPanelExpiries.
        jLabelExpT1Count.setText(xotSum.T1);
        jLabelExpT1Count.setSize(14, 36);
        jLabelExpT2Count.setText(xotSum.T2);
        jLabelExpT2Count.setSize(14, 36);
        jLabelExpT20Count.setText(xotSum.T20);
        jLabelExpT20Count.setSize(14, 36);
        jLabelExpT21Count.setText(xotSum.T21);
        jLabelExpT21Count.setSize(14, 36);
        jLabelExpT22Count.setText(xotSum.T22);
        jLabelExpT22Count.setSize(14, 36);
        jLabelExpT23Count.setText(xotSum.T23);
        jLabelExpT23Count.setSize(14, 36);
        jLabelExpT3Count.setText(xotSum.T3);
        jLabelExpT3Count.setSize(14, 36);
        // updateUI reinstalls the look-and-feel delegate of this panel only, not of its child
        // labels; JComponent.setUI then revalidates and repaints, so the panel is laid out again
        // with the new texts. Value labels keep a 72 pixel preferred width, so a count too wide
        // for that at the reduced font is drawn shortened with an ellipsis.
        updateUI();
    }
        
    /**
     * Needs a timer from startStatsRequest. While statsTimer is null, as before the first start or
     * after a second stop, there is nothing to cancel and it returns. cancel stops future runs but lets a
     * run in progress finish, so one more request may still start after this returns. purge drops
     * the cancelled task from the queue. Clearing the field lets the Timer go, together with the
     * panel reference its task holds.
     */
    public void stopStatsRequest()
    {
        // cancel the timer
        if (statsTimer == null)
        {
            return;
        }
        // A cancelled Timer can never schedule again, since schedule then throws
        // IllegalStateException, so startStatsRequest always builds a new Timer rather than
        // reusing this one.
        statsTimer.cancel();
        statsTimer.purge();
        statsTimer=null;
    }
    
    /**
     * Starts polling: it may send one request at once, then creates a Timer that runs a new
     * StatTask 5 seconds from now and every 5 seconds after. Call stopStatsRequest before calling
     * this again, because the new Timer overwrites statsTimer and only the Timer held there can be
     * stopped. The reset handler keeps that order.
     */
    public void startStatsRequest()
    {
        // set up parameters for a statistics request command
        // start the timer
        FsTrace.traceln("StartStatsRequest()");
        // Any exception from the immediate request or from creating and scheduling the Timer is
        // caught and only traced. If it is thrown before statsTimer is assigned, no polling starts
        // and the caller is not told.
        try
        {
            // Sends a request now only when the last statistics were marked parsed; otherwise the
            // first request waits for the first timer tick.
            if (statsParsed)
            {
                // Cleared before the request thread is started, so a second start made before the
                // flag becomes true again sends no second immediate request.
                statsParsed=false;
                FsTrace.traceln("Stats have been parsed.");
                // Passes true, the same as each timer tick, so this first request shows its result
                // in the same way as the later ones.
                getXOTStatistics(true);
            }
            else
            {
                // This branch only traces; it does not return, so the timer below is still created
                // and polling starts anyway.
                FsTrace.traceln("Can't start a new request while awaiting stats.");
            }
            // Reached on both branches. With statsParsed false, the first request is the tick 5
            // seconds after this line.
            statsTimer=new Timer();
            // Uses a delay of 5000 ms and a period of 5000 ms. schedule is fixed-delay: each run
            // is planned 5 s after the previous run actually started. Starting at t=0 with an
            // immediate request, requests go out near 0, 5, 10 s. If the tick due at 5 s runs at 7
            // s, the later ones slip to about 12 and 17 s and do not catch up.
            statsTimer.schedule(new StatTask(this), 5000, 5000);
        }
        catch (Exception e)
        {  
            // getLocalizedMessage can be null for exceptions created without a message, and the
            // trace gets whatever it returns.
            FsTrace.traceln(e.getLocalizedMessage());
        }
    }
    
    /**
     * Starts one FsCommsThread per call and keeps no reference to it, so nothing here can cancel
     * or join a request once it has started. It is called from startStatsRequest on the caller's
     * thread and from StatTask.run on the Timer thread, so it cannot assume it runs on the event
     * dispatch thread. showResult is passed on as bShowResult, and both shown callers pass true.
     */
    private void getXOTStatistics(boolean showResult) 
    {
        // The reset handler uses the same action constant; what differs between the two requests
        // is the statisticsType string and bShowResult.
        FsCommsThread thread = new FsCommsThread(FsCommsThread.ACTION_GET_STATISTICS);
        thread.parent = this;
        // staName receives the fixed target string built in the constructor, the same one the
        // reset request sends.
        thread.staName = statsRequestString;
        // The statistics type is the one setting that tells this request apart from a reset, which
        // sends STA_RESET with the same action and staName.
        thread.statisticsType = "PORT_SUM_XOT";
        // Dialogs are turned off for both this request and the reset, whether or not a result is
        // shown.
        thread.showDialogs( false);
        thread.bShowResult = showResult;
        // Every setting is made on the thread object before start is called.
        thread.start();
    }

    /**
     * Builds every widget and layout, once, from the constructor. Each statistics group follows
     * one pattern: an italic group caption, bold sub-captions, and value labels one point smaller
     * than their default font, preset to "0", with a fixed 72 by 14 preferred size. A fresh
     * GridBagConstraints is made before each add, so every cell starts from default settings;
     * GridBagLayout copies the constraints it is given, so later changes to an object do not move
     * components already added.
     */
    private void initComponents() 
    {
        // All components are created first and configured afterwards, so a later step can refer to
        // any of these fields, as the GroupLayout groups at the end do.
        jLabelHeading = new JLabel();
        jPanelTotalSVC = new JPanel();
        jLabelTotalSVCSessions = new JLabel();
        jLabelTotalSVCSessionsCount = new JLabel();
        jPanelSentRcvd = new JPanel();
        jLabelSentColumnHeader = new JLabel();
        jLabelRcvdColumnHeader = new JLabel();
        jLabelX25Data = new JLabel();
        jLabelX25DataSent = new JLabel();
        jLabelX25DataRcvd = new JLabel();
        jLabelDataPkts = new JLabel();
        jLabelDataPktsSent = new JLabel();
        jLabelDataPktsRcvd = new JLabel();
        jLabelRRPkts = new JLabel();
        jLabelRRPktsSent = new JLabel();
        jLabelRRPktsRcvd = new JLabel();
        jLabelRNRPkts = new JLabel();
        jLabelRNRPktsSent = new JLabel();
        jLabelRNRPktsRcvd = new JLabel();
        jLabelDiagPkts = new JLabel();
        jLabelDiagPktsSent = new JLabel();
        jLabelDiagPktsRcvd = new JLabel();
        jPanelReqsInds = new JPanel();
        jLabelReqsColumnHeader = new JLabel();
        jLabelIndsColumnHeader = new JLabel();
        jLabelColsColumnHeader = new JLabel();
        jLabelCall = new JLabel();
        jLabelCallReqs = new JLabel();
        jLabelCallInds = new JLabel();
        jLabelCallCols = new JLabel();
        jLabelClear = new JLabel();
        jLabelClearReqs = new JLabel();
        jLabelClearInds = new JLabel();
        jLabelReset = new JLabel();
        jLabelResetReqs = new JLabel();
        jLabelResetInds = new JLabel();
        jPanelInterrupts = new JPanel();
        jLabelInterruptPkts = new JLabel();
        jLabelInterruptPktsSentCount = new JLabel();
        jLabelInterruptPktsSent = new JLabel();
        jLabelInterruptPktsRcvd = new JLabel();
        jLabelInterruptPktsRcvdCount = new JLabel();
        jPanelExpiries = new JPanel();
        jLabelExpiries = new JLabel();
        jLabelExpT1 = new JLabel();
        jLabelExpT1Count = new JLabel();
        jLabelExpT2 = new JLabel();
        jLabelExpT2Count = new JLabel();
        jLabelExpT3 = new JLabel();
        jLabelExpT3Count = new JLabel();
        jLabelExpT20 = new JLabel();
        jLabelExpT20Count = new JLabel();
        jLabelExpT21 = new JLabel();
        jLabelExpT21Count = new JLabel();
        jLabelExpT22 = new JLabel();
        jLabelExpT22Count = new JLabel();
        jLabelExpT23 = new JLabel();
        jLabelExpT23Count = new JLabel();
        jPanelErrors = new JPanel();
        jLabelErrors = new JLabel();
        jLabelErrorsShort = new JLabel();
        jLabelErrorsShortCount = new JLabel();
        jLabelErrorsLost = new JLabel();
        jLabelErrorsLostCount = new JLabel();
        jLabelErrorsOverrun = new JLabel();
        jLabelErrorsOverrunCount = new JLabel();
        jLabelErrorsCRC = new JLabel();
        jLabelErrorsCRCCount = new JLabel();
        jPanelReset = new JPanel();
        jButtonResetStats = new JButton();
        jTextFieldStatusfield = new JTextField();

        // Adds bold to the current style and raises the size by 7 points. The int sum widens to
        // the float size argument, so a 12 point default font becomes 19 point bold.
        jLabelHeading.setFont(jLabelHeading.getFont().deriveFont(jLabelHeading.getFont().getStyle() | Font.BOLD, jLabelHeading.getFont().getSize() + 7));
        jLabelHeading.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelHeading.setText("XOT Statistics Summary");

        // With only an int argument, deriveFont changes the style and keeps the size.
        jLabelTotalSVCSessions.setFont(jLabelTotalSVCSessions.getFont().deriveFont(jLabelTotalSVCSessions.getFont().getStyle() | Font.BOLD));
        jLabelTotalSVCSessions.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelTotalSVCSessions.setText("Total SVC Sessions:");
        jPanelTotalSVC.add(jLabelTotalSVCSessions);

        jLabelTotalSVCSessionsCount.setHorizontalAlignment(SwingConstants.LEFT);
        // This ten-digit placeholder sets the label's first preferred width, since the label has
        // no fixed preferred size. UpdateStats replaces the text, and the FlowLayout then sizes
        // the label to the new text.
        jLabelTotalSVCSessionsCount.setText("0000000000");
        jPanelTotalSVC.add(jLabelTotalSVCSessionsCount);

        // Grid layout: column 0 holds the row captions, column 1 the sent values and column 2 the
        // received values; row 0 holds the headers and rows 1 to 5 hold X.25 Data, Data, RR, RNR
        // and Diag.
        jPanelSentRcvd.setLayout(new GridBagLayout());

        jLabelSentColumnHeader.setFont(jLabelSentColumnHeader.getFont().deriveFont(jLabelSentColumnHeader.getFont().getStyle() | Font.BOLD));
        jLabelSentColumnHeader.setText("Sent");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The headers get 12 pixels on every side, which sets them apart from the rows below,
        // whose top and bottom insets are 4.
        gridBagConstraints.insets = new Insets(12, 12, 12, 12);
        jPanelSentRcvd.add(jLabelSentColumnHeader, gridBagConstraints);

        jLabelRcvdColumnHeader.setFont(jLabelRcvdColumnHeader.getFont().deriveFont(jLabelRcvdColumnHeader.getFont().getStyle() | Font.BOLD));
        jLabelRcvdColumnHeader.setText("Received");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(12, 12, 12, 12);
        jPanelSentRcvd.add(jLabelRcvdColumnHeader, gridBagConstraints);

        jLabelX25Data.setFont(jLabelX25Data.getFont().deriveFont(jLabelX25Data.getFont().getStyle() | Font.ITALIC));
        jLabelX25Data.setText("X.25 Data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Captions are anchored EAST so each sits against its values, with 16 pixels of inset on
        // both sides.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 16);
        jPanelSentRcvd.add(jLabelX25Data, gridBagConstraints);

        // The 1f literal makes the argument a float, which picks the size overload of deriveFont,
        // so a 12 point font becomes 11 point. An int argument would pick the style overload
        // instead.
        jLabelX25DataSent.setFont(jLabelX25DataSent.getFont().deriveFont(jLabelX25DataSent.getFont().getSize() - 1f));
        jLabelX25DataSent.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelX25DataSent.setText("0");
        // Preferred and minimum sizes are both 72 by 14. GridBagLayout uses the preferred size,
        // and falls back to the minimum when space is short, so the cell is 72 pixels wide in
        // either case. GridBagLayout does not read the 82 pixel maximum.
        jLabelX25DataSent.setMaximumSize(new Dimension(82, 14));
        jLabelX25DataSent.setMinimumSize(new Dimension(72, 14));
        jLabelX25DataSent.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Value cells are anchored WEST with 12 pixels on the left, so the numbers line up under
        // their column headers.
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelX25DataSent, gridBagConstraints);

        jLabelX25DataRcvd.setFont(jLabelX25DataRcvd.getFont().deriveFont(jLabelX25DataRcvd.getFont().getSize() - 1f));
        jLabelX25DataRcvd.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelX25DataRcvd.setText("0");
        jLabelX25DataRcvd.setMaximumSize(new Dimension(82, 14));
        jLabelX25DataRcvd.setMinimumSize(new Dimension(72, 14));
        jLabelX25DataRcvd.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelX25DataRcvd, gridBagConstraints);

        jLabelDataPkts.setFont(jLabelDataPkts.getFont().deriveFont(jLabelDataPkts.getFont().getStyle() | Font.ITALIC));
        jLabelDataPkts.setText("Data Packets");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 16);
        jPanelSentRcvd.add(jLabelDataPkts, gridBagConstraints);

        jLabelDataPktsSent.setFont(jLabelDataPktsSent.getFont().deriveFont(jLabelDataPktsSent.getFont().getSize() - 1f));
        jLabelDataPktsSent.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelDataPktsSent.setText("0");
        jLabelDataPktsSent.setMaximumSize(new Dimension(82, 14));
        jLabelDataPktsSent.setMinimumSize(new Dimension(72, 14));
        jLabelDataPktsSent.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelDataPktsSent, gridBagConstraints);

        jLabelDataPktsRcvd.setFont(jLabelDataPktsRcvd.getFont().deriveFont(jLabelDataPktsRcvd.getFont().getSize() - 1f));
        jLabelDataPktsRcvd.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelDataPktsRcvd.setText("0");
        jLabelDataPktsRcvd.setMaximumSize(new Dimension(82, 14));
        jLabelDataPktsRcvd.setMinimumSize(new Dimension(72, 14));
        jLabelDataPktsRcvd.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelDataPktsRcvd, gridBagConstraints);

        jLabelRRPkts.setFont(jLabelRRPkts.getFont().deriveFont(jLabelRRPkts.getFont().getStyle() | Font.ITALIC));
        jLabelRRPkts.setText("RR Packets");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 16);
        jPanelSentRcvd.add(jLabelRRPkts, gridBagConstraints);

        jLabelRRPktsSent.setFont(jLabelRRPktsSent.getFont().deriveFont(jLabelRRPktsSent.getFont().getSize() - 1f));
        jLabelRRPktsSent.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelRRPktsSent.setText("0");
        jLabelRRPktsSent.setMaximumSize(new Dimension(82, 14));
        jLabelRRPktsSent.setMinimumSize(new Dimension(72, 14));
        jLabelRRPktsSent.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelRRPktsSent, gridBagConstraints);

        jLabelRRPktsRcvd.setFont(jLabelRRPktsRcvd.getFont().deriveFont(jLabelRRPktsRcvd.getFont().getSize() - 1f));
        jLabelRRPktsRcvd.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelRRPktsRcvd.setText("0");
        jLabelRRPktsRcvd.setMaximumSize(new Dimension(82, 14));
        jLabelRRPktsRcvd.setMinimumSize(new Dimension(72, 14));
        jLabelRRPktsRcvd.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelRRPktsRcvd, gridBagConstraints);

        jLabelRNRPkts.setFont(jLabelRNRPkts.getFont().deriveFont(jLabelRNRPkts.getFont().getStyle() | Font.ITALIC));
        jLabelRNRPkts.setText("RNR Packets");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 16);
        jPanelSentRcvd.add(jLabelRNRPkts, gridBagConstraints);

        jLabelRNRPktsSent.setFont(jLabelRNRPktsSent.getFont().deriveFont(jLabelRNRPktsSent.getFont().getSize() - 1f));
        jLabelRNRPktsSent.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelRNRPktsSent.setText("0");
        jLabelRNRPktsSent.setMaximumSize(new Dimension(82, 14));
        jLabelRNRPktsSent.setMinimumSize(new Dimension(72, 14));
        jLabelRNRPktsSent.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelRNRPktsSent, gridBagConstraints);

        jLabelRNRPktsRcvd.setFont(jLabelRNRPktsRcvd.getFont().deriveFont(jLabelRNRPktsRcvd.getFont().getSize() - 1f));
        jLabelRNRPktsRcvd.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelRNRPktsRcvd.setText("0");
        jLabelRNRPktsRcvd.setMaximumSize(new Dimension(82, 14));
        jLabelRNRPktsRcvd.setMinimumSize(new Dimension(72, 14));
        jLabelRNRPktsRcvd.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelRNRPktsRcvd, gridBagConstraints);

        jLabelDiagPkts.setFont(jLabelDiagPkts.getFont().deriveFont(jLabelDiagPkts.getFont().getStyle() | Font.ITALIC));
        jLabelDiagPkts.setText("Diag Packets");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 16);
        jPanelSentRcvd.add(jLabelDiagPkts, gridBagConstraints);

        jLabelDiagPktsSent.setFont(jLabelDiagPktsSent.getFont().deriveFont(jLabelDiagPktsSent.getFont().getSize() - 1f));
        jLabelDiagPktsSent.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelDiagPktsSent.setText("0");
        jLabelDiagPktsSent.setMaximumSize(new Dimension(82, 14));
        jLabelDiagPktsSent.setMinimumSize(new Dimension(72, 14));
        jLabelDiagPktsSent.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelDiagPktsSent, gridBagConstraints);

        jLabelDiagPktsRcvd.setFont(jLabelDiagPktsRcvd.getFont().deriveFont(jLabelDiagPktsRcvd.getFont().getSize() - 1f));
        jLabelDiagPktsRcvd.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelDiagPktsRcvd.setText("0");
        jLabelDiagPktsRcvd.setMaximumSize(new Dimension(82, 14));
        jLabelDiagPktsRcvd.setMinimumSize(new Dimension(72, 14));
        jLabelDiagPktsRcvd.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelSentRcvd.add(jLabelDiagPktsRcvd, gridBagConstraints);

        // Grid layout: column 1 holds requests, column 2 indications and column 3 collisions; rows
        // 1, 2 and 3 are Call, Clear and Reset.
        jPanelReqsInds.setLayout(new GridBagLayout());

        jLabelReqsColumnHeader.setFont(jLabelReqsColumnHeader.getFont().deriveFont(jLabelReqsColumnHeader.getFont().getStyle() | Font.BOLD));
        jLabelReqsColumnHeader.setText("Requests");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(12, 12, 12, 12);
        jPanelReqsInds.add(jLabelReqsColumnHeader, gridBagConstraints);

        jLabelIndsColumnHeader.setFont(jLabelIndsColumnHeader.getFont().deriveFont(jLabelIndsColumnHeader.getFont().getStyle() | Font.BOLD));
        jLabelIndsColumnHeader.setText("Indications");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(12, 12, 12, 12);
        jPanelReqsInds.add(jLabelIndsColumnHeader, gridBagConstraints);

        jLabelColsColumnHeader.setFont(jLabelColsColumnHeader.getFont().deriveFont(jLabelColsColumnHeader.getFont().getStyle() | Font.BOLD));
        jLabelColsColumnHeader.setText("Collisions");
        // gridx and gridy are left at RELATIVE, so the header goes in the cell just after the
        // component added before it, the Indications header at column 2. That puts it at column 3
        // of row 0, above jLabelCallCols, which sits at gridx 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(12, 12, 12, 12);
        jPanelReqsInds.add(jLabelColsColumnHeader, gridBagConstraints);

        jLabelCall.setFont(jLabelCall.getFont().deriveFont(jLabelCall.getFont().getStyle() | Font.ITALIC));
        jLabelCall.setText("Call");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // The row captions here have 4 pixels of right inset, while the Sent/Received grid uses
        // 16, so these captions sit closer to their values.
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelReqsInds.add(jLabelCall, gridBagConstraints);

        jLabelCallReqs.setFont(jLabelCallReqs.getFont().deriveFont(jLabelCallReqs.getFont().getSize() - 1f));
        jLabelCallReqs.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCallReqs.setText("0");
        jLabelCallReqs.setMaximumSize(new Dimension(82, 14));
        jLabelCallReqs.setMinimumSize(new Dimension(72, 14));
        jLabelCallReqs.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelCallReqs, gridBagConstraints);

        jLabelCallInds.setFont(jLabelCallInds.getFont().deriveFont(jLabelCallInds.getFont().getSize() - 1f));
        jLabelCallInds.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCallInds.setText("0");
        jLabelCallInds.setMaximumSize(new Dimension(82, 14));
        jLabelCallInds.setMinimumSize(new Dimension(72, 14));
        jLabelCallInds.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelCallInds, gridBagConstraints);

        jLabelCallCols.setFont(jLabelCallCols.getFont().deriveFont(jLabelCallCols.getFont().getSize() - 1f));
        jLabelCallCols.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCallCols.setText("0");
        jLabelCallCols.setMaximumSize(new Dimension(82, 14));
        jLabelCallCols.setMinimumSize(new Dimension(72, 14));
        jLabelCallCols.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        // The only component with an explicit gridx of 3; the Clear and Reset rows leave that
        // column empty.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelCallCols, gridBagConstraints);

        jLabelClear.setFont(jLabelClear.getFont().deriveFont(jLabelClear.getFont().getStyle() | Font.ITALIC));
        jLabelClear.setText("Clear");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelReqsInds.add(jLabelClear, gridBagConstraints);

        jLabelClearReqs.setFont(jLabelClearReqs.getFont().deriveFont(jLabelClearReqs.getFont().getSize() - 1f));
        jLabelClearReqs.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelClearReqs.setText("0");
        jLabelClearReqs.setMaximumSize(new Dimension(82, 14));
        jLabelClearReqs.setMinimumSize(new Dimension(72, 14));
        jLabelClearReqs.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelClearReqs, gridBagConstraints);

        jLabelClearInds.setFont(jLabelClearInds.getFont().deriveFont(jLabelClearInds.getFont().getSize() - 1f));
        jLabelClearInds.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelClearInds.setText("0");
        jLabelClearInds.setMaximumSize(new Dimension(82, 14));
        jLabelClearInds.setMinimumSize(new Dimension(72, 14));
        jLabelClearInds.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelClearInds, gridBagConstraints);

        jLabelReset.setFont(jLabelReset.getFont().deriveFont(jLabelReset.getFont().getStyle() | Font.ITALIC));
        jLabelReset.setText("Reset");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelReqsInds.add(jLabelReset, gridBagConstraints);

        jLabelResetReqs.setFont(jLabelResetReqs.getFont().deriveFont(jLabelResetReqs.getFont().getSize() - 1f));
        jLabelResetReqs.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelResetReqs.setText("0");
        jLabelResetReqs.setMaximumSize(new Dimension(82, 14));
        jLabelResetReqs.setMinimumSize(new Dimension(72, 14));
        jLabelResetReqs.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelResetReqs, gridBagConstraints);

        jLabelResetInds.setFont(jLabelResetInds.getFont().deriveFont(jLabelResetInds.getFont().getSize() - 1f));
        jLabelResetInds.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelResetInds.setText("0");
        jLabelResetInds.setMaximumSize(new Dimension(82, 14));
        jLabelResetInds.setMinimumSize(new Dimension(72, 14));
        jLabelResetInds.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 12, 4, 4);
        jPanelReqsInds.add(jLabelResetInds, gridBagConstraints);

        // A single row: the caption, then "Sent:" and its count, then "Received:" and its count,
        // in columns 0 to 4.
        jPanelInterrupts.setLayout(new GridBagLayout());

        jLabelInterruptPkts.setFont(jLabelInterruptPkts.getFont().deriveFont(jLabelInterruptPkts.getFont().getStyle() | Font.ITALIC));
        jLabelInterruptPkts.setText("Interrupt Packets");
        // gridx and gridy are left at RELATIVE. As the first component added, it lands at column
        // 0, row 0, anchored to the top left of its cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(12, 16, 12, 12);
        jPanelInterrupts.add(jLabelInterruptPkts, gridBagConstraints);

        jLabelInterruptPktsSentCount.setFont(jLabelInterruptPktsSentCount.getFont().deriveFont(jLabelInterruptPktsSentCount.getFont().getSize() - 1f));
        jLabelInterruptPktsSentCount.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelInterruptPktsSentCount.setText("0");
        jLabelInterruptPktsSentCount.setMaximumSize(new Dimension(82, 14));
        jLabelInterruptPktsSentCount.setMinimumSize(new Dimension(72, 14));
        jLabelInterruptPktsSentCount.setPreferredSize(new Dimension(72, 14));
        // Added before its "Sent:" caption, yet placed after it: when gridx and gridy are set,
        // they fix the cell, and the order of add calls does not.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelInterrupts.add(jLabelInterruptPktsSentCount, gridBagConstraints);

        jLabelInterruptPktsSent.setFont(jLabelInterruptPktsSent.getFont().deriveFont(jLabelInterruptPktsSent.getFont().getStyle() | Font.BOLD));
        jLabelInterruptPktsSent.setText("Sent:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelInterrupts.add(jLabelInterruptPktsSent, gridBagConstraints);

        jLabelInterruptPktsRcvd.setFont(jLabelInterruptPktsRcvd.getFont().deriveFont(jLabelInterruptPktsRcvd.getFont().getStyle() | Font.BOLD));
        jLabelInterruptPktsRcvd.setText("Received:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelInterrupts.add(jLabelInterruptPktsRcvd, gridBagConstraints);

        jLabelInterruptPktsRcvdCount.setFont(jLabelInterruptPktsRcvdCount.getFont().deriveFont(jLabelInterruptPktsRcvdCount.getFont().getSize() - 1f));
        jLabelInterruptPktsRcvdCount.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelInterruptPktsRcvdCount.setText("0");
        jLabelInterruptPktsRcvdCount.setMaximumSize(new Dimension(82, 14));
        jLabelInterruptPktsRcvdCount.setMinimumSize(new Dimension(72, 14));
        jLabelInterruptPktsRcvdCount.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelInterrupts.add(jLabelInterruptPktsRcvdCount, gridBagConstraints);

        // Grid layout: the "Expiries" caption sits at column 1, row 0, and T1, T2 and T3 fill
        // columns 3 to 8 of row 0 as caption and value pairs. Row 1 starts with T20 at column 1
        // under the caption, its value at column 2, then T21 to T23 in columns 3 to 8. Column 0
        // and cell (2,0) stay empty.
        jPanelExpiries.setLayout(new GridBagLayout());

        jLabelExpiries.setFont(jLabelExpiries.getFont().deriveFont(jLabelExpiries.getFont().getStyle() | Font.ITALIC));
        jLabelExpiries.setText("Expiries");
        gridBagConstraints = new GridBagConstraints();
        // gridy is left at RELATIVE. As the first component in column 1, it goes to row 0, level
        // with T1 to T3.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(12, 16, 12, 12);
        jPanelExpiries.add(jLabelExpiries, gridBagConstraints);

        jLabelExpT1.setFont(jLabelExpT1.getFont().deriveFont(jLabelExpT1.getFont().getStyle() | Font.BOLD));
        jLabelExpT1.setText("T1:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelExpiries.add(jLabelExpT1, gridBagConstraints);

        jLabelExpT1Count.setFont(jLabelExpT1Count.getFont().deriveFont(jLabelExpT1Count.getFont().getSize() - 1f));
        jLabelExpT1Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT1Count.setText("0");
        jLabelExpT1Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT1Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT1Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT1Count, gridBagConstraints);

        jLabelExpT2.setFont(jLabelExpT2.getFont().deriveFont(jLabelExpT2.getFont().getStyle() | Font.BOLD));
        jLabelExpT2.setText("T2:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // T2, T3, T22 and T23 captions have no right inset, while the captions in columns 1 and 3
        // keep 4 pixels.
        gridBagConstraints.insets = new Insets(4, 16, 4, 0);
        jPanelExpiries.add(jLabelExpT2, gridBagConstraints);

        jLabelExpT2Count.setFont(jLabelExpT2Count.getFont().deriveFont(jLabelExpT2Count.getFont().getSize() - 1f));
        jLabelExpT2Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT2Count.setText("0");
        jLabelExpT2Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT2Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT2Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT2Count, gridBagConstraints);

        jLabelExpT3.setFont(jLabelExpT3.getFont().deriveFont(jLabelExpT3.getFont().getStyle() | Font.BOLD));
        jLabelExpT3.setText("T3:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 0);
        jPanelExpiries.add(jLabelExpT3, gridBagConstraints);

        jLabelExpT3Count.setFont(jLabelExpT3Count.getFont().deriveFont(jLabelExpT3Count.getFont().getSize() - 1f));
        jLabelExpT3Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT3Count.setText("0");
        jLabelExpT3Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT3Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT3Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT3Count, gridBagConstraints);

        jLabelExpT20.setFont(jLabelExpT20.getFont().deriveFont(jLabelExpT20.getFont().getStyle() | Font.BOLD));
        jLabelExpT20.setText("T20:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelExpiries.add(jLabelExpT20, gridBagConstraints);

        jLabelExpT20Count.setFont(jLabelExpT20Count.getFont().deriveFont(jLabelExpT20Count.getFont().getSize() - 1f));
        jLabelExpT20Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT20Count.setText("0");
        jLabelExpT20Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT20Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT20Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT20Count, gridBagConstraints);

        jLabelExpT21.setFont(jLabelExpT21.getFont().deriveFont(jLabelExpT21.getFont().getStyle() | Font.BOLD));
        jLabelExpT21.setText("T21:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelExpiries.add(jLabelExpT21, gridBagConstraints);

        jLabelExpT21Count.setFont(jLabelExpT21Count.getFont().deriveFont(jLabelExpT21Count.getFont().getSize() - 1f));
        jLabelExpT21Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT21Count.setText("0");
        jLabelExpT21Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT21Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT21Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT21Count, gridBagConstraints);

        jLabelExpT22.setFont(jLabelExpT22.getFont().deriveFont(jLabelExpT22.getFont().getStyle() | Font.BOLD));
        jLabelExpT22.setText("T22:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 0);
        jPanelExpiries.add(jLabelExpT22, gridBagConstraints);

        jLabelExpT22Count.setFont(jLabelExpT22Count.getFont().deriveFont(jLabelExpT22Count.getFont().getSize() - 1f));
        jLabelExpT22Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT22Count.setText("0");
        jLabelExpT22Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT22Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT22Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT22Count, gridBagConstraints);

        jLabelExpT23.setFont(jLabelExpT23.getFont().deriveFont(jLabelExpT23.getFont().getStyle() | Font.BOLD));
        jLabelExpT23.setText("T23:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 0);
        jPanelExpiries.add(jLabelExpT23, gridBagConstraints);

        jLabelExpT23Count.setFont(jLabelExpT23Count.getFont().deriveFont(jLabelExpT23Count.getFont().getSize() - 1f));
        jLabelExpT23Count.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelExpT23Count.setText("0");
        jLabelExpT23Count.setMaximumSize(new Dimension(82, 14));
        jLabelExpT23Count.setMinimumSize(new Dimension(72, 14));
        jLabelExpT23Count.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelExpiries.add(jLabelExpT23Count, gridBagConstraints);

        // Grid layout: the "Errors" caption sits alone at (0,0). Row 1 holds Short, Lost, Overrun
        // and CRC as caption and value pairs in columns 0 to 7.
        jPanelErrors.setLayout(new GridBagLayout());

        jLabelErrors.setFont(jLabelErrors.getFont().deriveFont(jLabelErrors.getFont().getStyle() | Font.ITALIC));
        jLabelErrors.setText("Errors");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // This caption is in column 0 together with the "Short:" caption below it, so its insets
        // also affect how wide that first column is.
        gridBagConstraints.insets = new Insets(12, 16, 12, 12);
        jPanelErrors.add(jLabelErrors, gridBagConstraints);

        jLabelErrorsShort.setFont(jLabelErrorsShort.getFont().deriveFont(jLabelErrorsShort.getFont().getStyle() | Font.BOLD));
        jLabelErrorsShort.setText("Short:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelErrors.add(jLabelErrorsShort, gridBagConstraints);

        jLabelErrorsShortCount.setFont(jLabelErrorsShortCount.getFont().deriveFont(jLabelErrorsShortCount.getFont().getSize() - 1f));
        jLabelErrorsShortCount.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelErrorsShortCount.setText("0");
        jLabelErrorsShortCount.setMaximumSize(new Dimension(82, 14));
        jLabelErrorsShortCount.setMinimumSize(new Dimension(72, 14));
        jLabelErrorsShortCount.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelErrors.add(jLabelErrorsShortCount, gridBagConstraints);

        jLabelErrorsLost.setFont(jLabelErrorsLost.getFont().deriveFont(jLabelErrorsLost.getFont().getStyle() | Font.BOLD));
        jLabelErrorsLost.setText("Lost:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 4);
        jPanelErrors.add(jLabelErrorsLost, gridBagConstraints);

        jLabelErrorsLostCount.setFont(jLabelErrorsLostCount.getFont().deriveFont(jLabelErrorsLostCount.getFont().getSize() - 1f));
        jLabelErrorsLostCount.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelErrorsLostCount.setText("0");
        jLabelErrorsLostCount.setMaximumSize(new Dimension(82, 14));
        jLabelErrorsLostCount.setMinimumSize(new Dimension(72, 14));
        jLabelErrorsLostCount.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelErrors.add(jLabelErrorsLostCount, gridBagConstraints);

        jLabelErrorsOverrun.setFont(jLabelErrorsOverrun.getFont().deriveFont(jLabelErrorsOverrun.getFont().getStyle() | Font.BOLD));
        jLabelErrorsOverrun.setText("Overrun:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 0);
        jPanelErrors.add(jLabelErrorsOverrun, gridBagConstraints);

        jLabelErrorsOverrunCount.setFont(jLabelErrorsOverrunCount.getFont().deriveFont(jLabelErrorsOverrunCount.getFont().getSize() - 1f));
        jLabelErrorsOverrunCount.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelErrorsOverrunCount.setText("0");
        jLabelErrorsOverrunCount.setMaximumSize(new Dimension(82, 14));
        jLabelErrorsOverrunCount.setMinimumSize(new Dimension(72, 14));
        jLabelErrorsOverrunCount.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelErrors.add(jLabelErrorsOverrunCount, gridBagConstraints);

        jLabelErrorsCRC.setFont(jLabelErrorsCRC.getFont().deriveFont(jLabelErrorsCRC.getFont().getStyle() | Font.BOLD));
        jLabelErrorsCRC.setText("CRC:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 16, 4, 0);
        jPanelErrors.add(jLabelErrorsCRC, gridBagConstraints);

        jLabelErrorsCRCCount.setFont(jLabelErrorsCRCCount.getFont().deriveFont(jLabelErrorsCRCCount.getFont().getSize() - 1f));
        jLabelErrorsCRCCount.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelErrorsCRCCount.setText("0");
        jLabelErrorsCRCCount.setMaximumSize(new Dimension(82, 14));
        jLabelErrorsCRCCount.setMinimumSize(new Dimension(72, 14));
        jLabelErrorsCRCCount.setPreferredSize(new Dimension(72, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanelErrors.add(jLabelErrorsCRCCount, gridBagConstraints);

        // The margin pads the button text by 16 pixels on the left and right and by 0 on the top
        // and bottom.
        jButtonResetStats.setText("Reset");
        jButtonResetStats.setMargin(new Insets(0, 16, 0, 16));
        // Swing delivers action events on the event dispatch thread, so the reset handler runs
        // there.
        jButtonResetStats.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonResetStatsActionPerformed(evt);
            }
        });
        jPanelReset.add(jButtonResetStats);

        // Read-only, disabled, unable to take focus and with no highlighter, the field cannot be
        // typed into or selected; it only displays text.
        jTextFieldStatusfield.setEditable(false);
        // The starting colour comes from the look-and-feel default "textInactiveText".
        // SetStatusLineMessage switches to red, and none of the shown methods sets this colour
        // again.
        jTextFieldStatusfield.setForeground(UIManager.getDefaults().getColor("textInactiveText"));
        jTextFieldStatusfield.setEnabled(false);
        jTextFieldStatusfield.setFocusable(false);
        jTextFieldStatusfield.setHighlighter(null);
        jTextFieldStatusfield.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextFieldStatusfieldActionPerformed(evt);
            }
        });

        // Horizontally, the heading, the reset panel and the status field span the full width, and
        // the six statistics panels sit in between, indented by the default container gaps on both
        // sides.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The statistics panels that use PREFERRED_SIZE as their minimum cannot be made narrower
        // than their preferred width. jPanelExpiries gives 0 as its preferred width, so it adds
        // nothing to the column's preferred width and stretches to whatever width the other panels
        // set.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabelHeading, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanelTotalSVC, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelSentRcvd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelReqsInds, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelInterrupts, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelExpiries, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jPanelErrors, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(jPanelReset, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jTextFieldStatusfield)
        );
        // Vertically, there is a 4 pixel gap at the top and 1 pixel gaps between rows.
        // jPanelTotalSVC and jPanelReset keep their preferred height, and the status field is
        // fixed at 20 pixels. Any extra height is shared among the five statistics panels, whose
        // maximum is Short.MAX_VALUE.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(jLabelHeading)
                .addGap(1, 1, 1)
                .addComponent(jPanelTotalSVC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(jPanelSentRcvd, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1)
                .addComponent(jPanelReqsInds, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1)
                .addComponent(jPanelInterrupts, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1)
                .addComponent(jPanelExpiries, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1)
                .addComponent(jPanelErrors, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(1, 1, 1)
                .addComponent(jPanelReset, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldStatusfield, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        );
    }

    /**
     * Stops polling, sends STA_RESET for statsRequestString with no result shown, then starts
     * polling again. The reset runs on its own thread and is not waited for. If statsParsed is
     * true, startStatsRequest starts a statistics thread at once, and nothing here orders the two
     * threads. If polling was not running, the reset is still sent and polling is started.
     */
    private void jButtonResetStatsActionPerformed(ActionEvent evt) 
    {
        // turn off the timer
        stopStatsRequest();
        // Set up the same way as getXOTStatistics, with the same action, parent, staName and
        // showDialogs setting; only statisticsType and bShowResult differ.
        FsCommsThread thread = new FsCommsThread(FsCommsThread.ACTION_GET_STATISTICS);
        thread.parent=this;
        thread.staName = statsRequestString;
        
        // STA_RESET takes the place of PORT_SUM_XOT, so this request resets the target instead of
        // reading it.
        thread.statisticsType="STA_RESET";
        thread.showDialogs( false);
        // False, unlike every statistics request, which passes true.
        thread.bShowResult = false;
        thread.start();
        // startStatsRequest builds a new Timer, so the first periodic request after a reset comes
        // 5 seconds after this line.
        startStatsRequest();
        // turn timer back on
    }

    private void jTextFieldStatusfieldActionPerformed(ActionEvent evt) {
    }
    
    /**
     * Only hides the field; its text and red colour stay. Because GroupLayout honours visibility
     * by default, the hidden field takes no space in the column. SetStatusLineMessage shows it
     * again.
     */
    public void HideStatusLine()
    {
        jTextFieldStatusfield.setVisible(false);
    }
    
    /**
     * Makes the field visible if HideStatusLine hid it, then sets the text. The red foreground
     * replaces the inactive colour from initComponents and stays for later messages. Call it on
     * the event dispatch thread, like UpdateStats.
     */
    public void SetStatusLineMessage(String message)
    {
        jTextFieldStatusfield.setVisible(true);
        jTextFieldStatusfield.setText(message);
        jTextFieldStatusfield.setForeground(Color.red);
    }
}
