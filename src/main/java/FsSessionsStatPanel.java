/*
 * Builds a Swing panel that shows active session statistics as a paged table, with a dialog that
 * shows one selected row in full. SendStatisticsRequest sends one request at once through an
 * FsCommsThread in GetStatistics, then schedules an FsSessionStatTask every 5 seconds on its own
 * Timer. StopSendStatisticsRequest cancels both. UpdateSessionStat rebuilds the table from
 * whatever statisticsSta.sessionStat holds and recomputes the shown range. The Prev and Next
 * buttons and the two combo boxes write range, sort and order into the shared
 * FsSessionStatRequest, which keeps a 0-based range while the text field shows a 1-based one.
 * Every path that reads that request needs Set_FsSessionsStatRequest to have been called first.
 */
import java.awt.Color;
import java.awt.SystemColor;
import java.util.Timer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// Panel showing the active sessions statistics, one page at a time
public class FsSessionsStatPanel extends JPanel {

    FsDocument sessionsCountDoc;

    // Keeps the selected cell and copies the selected row into the destination table
    class tableSelectionListener implements ListSelectionListener {

        JTable tableSource;

        JTable tableDest;

        public tableSelectionListener(JTable tableSource, JTable tableDest) {
            this.tableDest = tableDest;
            this.tableSource = tableSource;
        }

        @Override
        public void valueChanged(ListSelectionEvent evt) {
            // The listener does not check whether the event is still adjusting, so the copy below
            // can run more than once for a single click.
            FsTrace.traceln(evt.toString() + "is changing location selection: " + tableSource.getSelectedColumn() + ", " + tableSource.getSelectedRow());

            // A cleared selection reports -1, and that value is not stored. The last real row and
            // column therefore survive, and UpdateSessionStat reselects them after it replaces the
            // table model.
            if (tableSource.getSelectedRow() >= 0) {
                selectedRow = tableSource.getSelectedRow();
            }
            if (tableSource.getSelectedColumn() >= 0) {
                selectedCol = tableSource.getSelectedColumn();
            }
            miniRowUpdate(tableSource, tableDest);
        }
    }
    /**
     * Passed to every FsVariableSessionTableModel built for jTable1. Its four entries match the
     * four column widths that initComponents sets on jTable1's columns 0 to 3.
     */
    int[] defaultColumnOrder = new int[]{2, 3, 5, 6};

    // Current request parameters
    int m_iCount;
    String m_order;
    /**
     * The 1-based "low-high" text last applied, such as "1-20". setNewRequestString compares
     * incoming text with it. Because Next, Prev and UpdateSessionStat also write it, repeating the
     * same range text does not count as a change.
     */
    String m_range;
    String m_sort;
    /**
     * Both start at 0 and keep the last non-negative selection from the listener, so a refreshed
     * table reselects the same position.
     */
    int selectedRow;
    int selectedCol;

    // Number of sessions requested per page
    public static int MAX_SESSIONS_IN_STAT_REQUEST = 20;

    /**
     * Created in the constructor before initComponents, because initComponents builds jTable1's
     * first model from statisticsSta.sessionStat. Swapping the two calls would hand that model a
     * null source.
     */
    public FsStatisticsSta statisticsSta;

    String remoteAddr;
    int remotePort;
    String homeURI;
    /**
     * A java.util.Timer runs its tasks on its own background thread. Each periodic request gets a
     * fresh Timer, and StopSendStatisticsRequest cancels it so the thread does not keep running.
     */
    Timer timer_Statistics;

    // Creates new form FsSessionsStatPanel
    public FsSessionsStatPanel() {

        statisticsSta = new FsStatisticsSta();
        initComponents();
    }

    // Shows the message in the status line unless it reports success
    public void SetStatusLineMessage(String msg, boolean success) {
        jTextFieldStatusfield.setText(msg);
        jTextFieldStatusfield.setVisible(!success);
        // The text is always painted red, overriding the inactive-text colour set in
        // initComponents. A successful message is written but hidden.
        jTextFieldStatusfield.setForeground(Color.red);
    }

    /**
     * Stores the range, sort and order of the request. When any of them
     * changed and a periodic request is running, the request is restarted.
     */
    public void setNewRequestString(String range, String sort, String order) {
        boolean bChanged = false;
        // The count is always MAX_SESSIONS_IN_STAT_REQUEST. It is only set again when the
        // request's stored count differs, for example on the first call or after that static value
        // changes.
        int count = MAX_SESSIONS_IN_STAT_REQUEST;

        // Sort and order are lowercased before the comparison, so "Up" and "up" count as the same
        // value, and m_sort and m_order hold the lowercase form.
        sort = sort.toLowerCase();
        order = order.toLowerCase();

        if (count != m_fsSessionStatRequest.getCount()) {
            m_iCount = count;
            m_fsSessionStatRequest.setCount(count);
            bChanged = true;
        }

        if (!range.equals(m_range)) {
            m_range = range;
            // The range must look like "low-high" with integer bounds, otherwise parseInt throws
            // out of this method. The stored request is 0-based: "1-20" becomes "0-19", and "1-0"
            // (no sessions) becomes "0-0" because the upper bound is clamped at 0.
            String[] bounds = range.split("-");
            m_fsSessionStatRequest.setRange((Integer.parseInt(bounds[0]) - 1) + "-" + Math.max(0, Integer.parseInt(bounds[1]) - 1));
            bChanged = true;
        }

        if (!sort.equals(m_sort)) {
            m_sort = sort;
            m_fsSessionStatRequest.setStrSort(sort);
            bChanged = true;
        }

        if (!order.equals(m_order)) {
            m_order = order;
            m_fsSessionStatRequest.setStrOrder(order);
            bChanged = true;
        }

        // A restart happens only while a periodic task exists. Otherwise the new values wait in
        // the request until the next send. The restart passes an empty string, so GetStatistics
        // rebuilds the request string from the values just stored.
        if (bChanged && (stateTask != null)) {
            StopSendStatisticsRequest();
            SendStatisticsRequest("STA_SESSION", "");
        }
    }

    // Stores the request whose parameters are used when statistics are requested
    public void Set_FsSessionsStatRequest(FsSessionStatRequest fsSessionStatRequest) {
        m_fsSessionStatRequest = fsSessionStatRequest;
    }

    /**
     * Starts, or restarts, the periodic session statistics request, with the request string taken
     * from the stored request.
     */
    public void RefreshCurrPane() {
        String szCommand = "STA_SESSION";
        SendStatisticsRequest(szCommand, "");
    }

    /**
     * Any task and timer already running are stopped first, so at most one periodic request runs
     * at a time. If GetStatistics throws, the exception is traced and swallowed before a timer
     * exists, so no periodic request is left running.
     */
    public void SendStatisticsRequest(String strCommand, String strPortName, boolean bShowResult) {
        try {
            szContent = strPortName;
            StopSendStatisticsRequest();
            GetStatistics(strCommand, strPortName, bShowResult);
            timer_Statistics = new Timer();
            stateTask = new FsSessionStatTask(this, strCommand, strPortName);
            // The first periodic tick waits 5000 ms because GetStatistics has just sent one
            // request. After that a tick comes every 5000 ms until StopSendStatisticsRequest.
            timer_Statistics.schedule(stateTask, 5000, 5000);
        } catch (Exception e) {
            FsTrace.traceln(e.getLocalizedMessage());
        }
    }

    /**
     * Same as the three-argument form, with the result shown.
     */
    public void SendStatisticsRequest(String strCommand, String strPortName) {
        SendStatisticsRequest(strCommand, strPortName, true);
    }

    /**
     * The task and its timer are cancelled; calling this with no task running does nothing.
     */
    public void StopSendStatisticsRequest() {
        // The task is cancelled before the timer, and both fields are reset to null. A null
        // stateTask is what setNewRequestString reads as "no periodic request running".
        if (stateTask != null) {
            stateTask.cancel();
            stateTask = null;
        }
        if (timer_Statistics != null) {
            timer_Statistics.cancel();
            timer_Statistics = null;
        }
    }

    /**
     * Sends exactly one request on a new FsCommsThread and returns as soon as the thread has
     * started, without waiting for a response. For example, a stored range "0-19", order
     * "duration" and sort "up" give "range=0-19;order=duration;sort=up".
     */
    public void GetStatistics(String strCommand, String strPortName, boolean bShowResult) {
        // Without an explicit request string, build it from the stored request
        if (strPortName.equals("")) {
            strPortName = "range=" + m_fsSessionStatRequest.getRange() + ";" + "order=" + m_fsSessionStatRequest.getStrOrder() + ";" + "sort=" + m_fsSessionStatRequest.getStrSort();
        }

        FsTrace.traceln("REQUEST STRING: " + strPortName);

        // The thread gets this panel as its parent and has its dialogs turned off, so a failed
        // request shows no pop-up from this call.
        FsCommsThread thread = new FsCommsThread(FsCommsThread.ACTION_GET_SESSION_STAT);
        // set the necessary parameters of the thread
        thread.parent = this;
        thread.staName = strPortName;
        thread.statisticsType = strCommand;
        thread.showDialogs(false);
        thread.bShowResult = bShowResult;
        thread.start();
    }

    /**
     * Only the source table's row count is read from sourceTable. The values come from
     * statisticsSta.sessionStat.sessionStatModel, whose column i fills target column i, so that
     * model needs at least as many columns as the target has (seven for jTableViewSession).
     * Nothing is copied when the source table is empty.
     */
    private void miniRowUpdate(JTable sourceTable, JTable targetRowTable) {
        FsSessionStatSum sessSum = statisticsSta.sessionStat;
        if (sourceTable.getRowCount() > 0) {
            for (int i = 0; i < targetRowTable.getColumnCount(); i++) {
                // The row index is capped at the last row of the source table, so a row kept from a
                // longer page cannot go past it. The target table gets the values in its row 0, one
                // per target column.
                targetRowTable.setValueAt(sessSum.sessionStatModel.getValueAt(Math.min(selectedRow, sourceTable.getRowCount() - 1), i), 0, i);
            }
        }
    }

    // Refreshes the session count, the paging range and the table from the latest statistics
    public void UpdateSessionStat() {

        FsSessionStatSum sessSum = statisticsSta.sessionStat;
        int sessionCount = statisticsSta.sessionStat.getTotalSessions();

        // The total shown beside the range comes from the latest statistics, not from the rows on
        // the current page.
        jLabelSessionCount.setText("of " + String.valueOf(sessionCount));
        jLabelSessionCount.setSize(14, 43);

        // The start of the page is read back from the range field. If the text does not parse, the
        // parse error is traced and the start defaults to 1.
        String minSession = (jTextFieldSessionsRange.getText().split("-"))[0];

        int lowSession = 1;
        try {
            lowSession = Integer.parseInt(minSession);
        } catch (NumberFormatException e) {
            FsTrace.traceln(e.getLocalizedMessage());
        }

        if (lowSession > sessionCount) {
            // When the shown start is past the total, the page jumps to the start of the last full
            // block. With 45 sessions and 20 per page, (45 - 1) / 20 * 20 + 1 gives 41; with 0
            // sessions it gives 1.
            lowSession = ((sessionCount - 1) / MAX_SESSIONS_IN_STAT_REQUEST) * MAX_SESSIONS_IN_STAT_REQUEST + 1;
        }

        // The end is capped at the total: start 21 with 45 sessions gives 21-40, and with 30
        // sessions gives 21-30.
        int highSession = (lowSession + MAX_SESSIONS_IN_STAT_REQUEST - 1 > sessionCount) ? sessionCount : lowSession + MAX_SESSIONS_IN_STAT_REQUEST - 1;

        jTextFieldSessionsRange.setText(lowSession + "-" + highSession);
        m_range = lowSession + "-" + highSession;
        // The stored request gets the same range 0-based, so a refresh asks for the page now
        // shown.
        m_fsSessionStatRequest.setRange((lowSession - 1) + "-" + Math.max(0, highSession - 1));

        FsVariableSessionTableModel miniSess = new FsVariableSessionTableModel(sessSum, defaultColumnOrder);
        // A new model is built on each update. Because jTable1 has autoCreateColumnsFromModel off,
        // its existing columns and their widths are kept.
        jTable1.setModel(miniSess);
        this.updateUI();

        if (jTable1.getRowCount() > 0) {
            // changeSelection fires the selection listener, so the detail dialog's row is also
            // refreshed from the new statistics.
            jTable1.changeSelection(selectedRow, selectedCol, false, false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents()
    {
        jDialogViewSession = new JDialog();
        jScrollPaneViewSession = new JScrollPane();
        jTableViewSession = new JTable();
        jButtonCloseSession = new JButton();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jTextFieldSessionsRange = new JTextField();
        jLabel3 = new JLabel();
        jOrderComboBox1 = new JComboBox<>();
        jLabel4 = new JLabel();
        jSortComboBox1 = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButtonViewSession = new JButton();
        jButtonNext = new JButton();
        jTextFieldStatusfield = new JTextField();
        jButtonPrev = new JButton();
        jLabelSessionCount = new JLabel();

        jDialogViewSession.setTitle("Viewing Session");
        try {
            // Making the dialog stay on top can be refused with an AccessControlException. In that
            // case the dialog still works, just not kept above other windows.
            jDialogViewSession.setAlwaysOnTop(true);
        } catch (java.security.AccessControlException e) {
            // not permitted in a restricted environment
        }
        jDialogViewSession.setBackground(Color.lightGray);
        jDialogViewSession.setIconImage(null);
        jDialogViewSession.setIconImages(null);
        jDialogViewSession.setMinimumSize(new java.awt.Dimension(950, 115));
        // A single all-null row with seven columns that cannot be edited. miniRowUpdate overwrites
        // row 0 in place, so this row count is what that copy relies on.
        jTableViewSession.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null, null, null, null}
                },
                new String[]{
                    "ID", "Direction", "Source", "Destination", "Message Type", "Duration", "Bytes"
                }
        ) {

            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTableViewSession.getTableHeader().setReorderingAllowed(false);
        jScrollPaneViewSession.setViewportView(jTableViewSession);

        // Turned off before the widths are set, so later model changes do not rebuild the columns
        // and drop these widths.
        jTableViewSession.setAutoCreateColumnsFromModel(false);
        jTableViewSession.getColumnModel().getColumn(0).setPreferredWidth(25);
        jTableViewSession.getColumnModel().getColumn(1).setPreferredWidth(70);
        jTableViewSession.getColumnModel().getColumn(2).setPreferredWidth(210);
        jTableViewSession.getColumnModel().getColumn(3).setPreferredWidth(210);
        jTableViewSession.getColumnModel().getColumn(4).setPreferredWidth(100);
        jTableViewSession.getColumnModel().getColumn(5).setPreferredWidth(90);
        jTableViewSession.getColumnModel().getColumn(6).setPreferredWidth(60);

        jButtonCloseSession.setText("Close");
        jButtonCloseSession.setToolTipText("Close window");
        jButtonCloseSession.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCloseSessionActionPerformed(evt);
            }
        });

        GroupLayout jDialogViewSessionLayout = new GroupLayout(jDialogViewSession.getContentPane());
        jDialogViewSession.getContentPane().setLayout(jDialogViewSessionLayout);
        jDialogViewSessionLayout.setHorizontalGroup(
                jDialogViewSessionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPaneViewSession, GroupLayout.DEFAULT_SIZE, 581, Short.MAX_VALUE)
                .addGroup(jDialogViewSessionLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jButtonCloseSession, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                        .addContainerGap())
        );
        jDialogViewSessionLayout.setVerticalGroup(
                jDialogViewSessionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jDialogViewSessionLayout.createSequentialGroup()
                        .addComponent(jScrollPaneViewSession, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonCloseSession)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel2.setText("Sessions:");

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Active Sessions Statistics");

        // Not editable, so the range text changes only through Next, Prev and UpdateSessionStat.
        // These all write "low-high", the form that setNewRequestString and the page handlers
        // parse.
        jTextFieldSessionsRange.setEditable(false);
        jTextFieldSessionsRange.setColumns(11);
        jTextFieldSessionsRange.setText("1-20");

        jLabel3.setText("Sort by:");

        // This combo, labelled "Sort by:", supplies the order argument of setNewRequestString. Its
        // value is lowercased there, so "Duration" is stored as "duration".
        jOrderComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Direction", "Duration", "Count"}));
        jOrderComboBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jOrderComboBox1ActionPerformed(evt);
            }
        });

        jLabel4.setText("Order:");

        // This combo, labelled "Order:", supplies the sort argument of setNewRequestString, stored
        // as "up" or "down".
        jSortComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Up", "Down"}));
        jSortComboBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jSortComboBox1ActionPerformed(evt);
            }
        });

        jTable1.setModel(new FsVariableSessionTableModel(statisticsSta.sessionStat, defaultColumnOrder));
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jTable1.setAutoCreateColumnsFromModel(false);
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The listener writes selectedRow and selectedCol and copies the selected row into
        // jTableViewSession on every selection change.
        jTable1.getSelectionModel().addListSelectionListener(new tableSelectionListener(jTable1, jTableViewSession));
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(205);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(205);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(50);

        jButtonViewSession.setText("View Selected");
        jButtonViewSession.setToolTipText("View session data");
        jButtonViewSession.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonViewSessionActionPerformed(evt);
            }
        });

        jButtonNext.setText(">");
        jButtonNext.setMargin(new java.awt.Insets(2, 2, 2, 2));
        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });

        // Disabled, unfocusable and without a highlighter, so it only displays text.
        // SetStatusLineMessage controls whether it is visible.
        jTextFieldStatusfield.setForeground(SystemColor.textInactiveText);
        jTextFieldStatusfield.setEnabled(false);
        jTextFieldStatusfield.setFocusable(false);
        jTextFieldStatusfield.setHighlighter(null);

        jButtonPrev.setText("<");
        jButtonPrev.setMargin(new java.awt.Insets(2, 2, 2, 2));
        jButtonPrev.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPrevActionPerformed(evt);
            }
        });

        jLabelSessionCount.setText("of 32768");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTextFieldStatusfield)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButtonPrev)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTextFieldSessionsRange, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jButtonNext)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabelSessionCount)
                                        .addGap(66, 66, 66)
                                        .addComponent(jLabel3)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jOrderComboBox1, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel4)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jSortComboBox1, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(jButtonViewSession)))
                        .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel2)
                                .addComponent(jTextFieldSessionsRange, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jButtonNext)
                                .addComponent(jButtonPrev)
                                .addComponent(jLabelSessionCount)
                                .addComponent(jLabel3)
                                .addComponent(jOrderComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel4)
                                .addComponent(jSortComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonViewSession)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldStatusfield, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.getAccessibleContext().setAccessibleParent(jPanel1);
    }

    /**
     * Both combo handlers make the same call with the current range text and both combo values, so
     * a change in either combo can restart a running periodic request.
     */
    private void jOrderComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        setNewRequestString(jTextFieldSessionsRange.getText(), jSortComboBox1.getSelectedItem().toString(), jOrderComboBox1.getSelectedItem().toString());
    }

    private void jSortComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        setNewRequestString(jTextFieldSessionsRange.getText(), jSortComboBox1.getSelectedItem().toString(), jOrderComboBox1.getSelectedItem().toString());
    }

    /**
     * With no selected row, nothing happens. Otherwise the dialog row is refreshed first, so it
     * opens with current values.
     */
    private void jButtonViewSessionActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTable1.getSelectedRowCount() > 0) {
            miniRowUpdate(jTable1, jTableViewSession);
            jDialogViewSession.setVisible(true);
        }
    }

    private void jButtonCloseSessionActionPerformed(java.awt.event.ActionEvent evt) {
        jDialogViewSession.setVisible(false);
    }

    /**
     * A double click opens the detail dialog the same way the View Selected button does. A single
     * click only changes the selection.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            miniRowUpdate(jTable1, jTableViewSession);
            jDialogViewSession.setVisible(true);

        }
    }

    /**
     * Moves only the stored range and the field text. No request is sent here, so the new page
     * takes effect the next time GetStatistics builds a request from the stored request.
     */
    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
        int sessionCount = statisticsSta.sessionStat.getTotalSessions();

        String minSession = (jTextFieldSessionsRange.getText().split("-"))[0];

        int lowSession = 1;
        try {
            lowSession = Integer.parseInt(minSession);
        } catch (NumberFormatException e) {
            FsTrace.traceln(e.getLocalizedMessage());
        }

        // Next advances only while the next start is within the total; otherwise the page
        // start stays where it is. With 45 sessions, start 1 becomes 21 and then 41, and start 41
        // stays 41.
        lowSession = (lowSession + MAX_SESSIONS_IN_STAT_REQUEST <= sessionCount) ? lowSession + MAX_SESSIONS_IN_STAT_REQUEST : lowSession;
        // The end is capped at the total, so start 41 with 45 sessions gives 41-45, stored in the
        // request as "40-44".
        int highSession = (lowSession + MAX_SESSIONS_IN_STAT_REQUEST - 1 > sessionCount) ? sessionCount : lowSession + MAX_SESSIONS_IN_STAT_REQUEST - 1;

        jTextFieldSessionsRange.setText(lowSession + "-" + highSession);
        m_range = lowSession + "-" + highSession;
        m_fsSessionStatRequest.setRange((lowSession - 1) + "-" + Math.max(0, highSession - 1));
    }

    private void jButtonPrevActionPerformed(java.awt.event.ActionEvent evt) {
        int sessionCount = statisticsSta.sessionStat.getTotalSessions();

        String minSession = (jTextFieldSessionsRange.getText().split("-"))[0];

        int lowSession = 1;
        try {
            lowSession = Integer.parseInt(minSession);
        } catch (NumberFormatException e) {
            FsTrace.traceln(e.getLocalizedMessage());
        }

        // Prev steps back one page and never goes below 1: start 41 becomes 21, start 11 becomes
        // 1. Like Next, it sends no request itself.
        lowSession = (lowSession - MAX_SESSIONS_IN_STAT_REQUEST < 1) ? 1 : lowSession - MAX_SESSIONS_IN_STAT_REQUEST;
        int highSession = (lowSession + MAX_SESSIONS_IN_STAT_REQUEST - 1 > sessionCount) ? sessionCount : lowSession + MAX_SESSIONS_IN_STAT_REQUEST - 1;

        jTextFieldSessionsRange.setText(lowSession + "-" + highSession);
        m_range = lowSession + "-" + highSession;
        m_fsSessionStatRequest.setRange((lowSession - 1) + "-" + Math.max(0, highSession - 1));
    }

    /**
     * Non-null exactly while a periodic request is scheduled. setNewRequestString uses it to
     * decide whether a change needs a restart.
     */
    private FsSessionStatTask stateTask = null;
    String szContent;

    /**
     * Shared request object holding count, 0-based range, sort and order. It must be set through
     * Set_FsSessionsStatRequest before the combo boxes, paging buttons, UpdateSessionStat or a
     * request with an empty string are used.
     */
    FsSessionStatRequest m_fsSessionStatRequest;

    private JButton jButtonCloseSession;
    private JButton jButtonNext;
    private JButton jButtonPrev;
    private JButton jButtonViewSession;
    private JDialog jDialogViewSession;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;

    // Pagination
    private JLabel jLabelSessionCount;

    private JComboBox jOrderComboBox1;

    protected JPanel jPanel1;

    private JScrollPane jScrollPane1;

    private JScrollPane jScrollPaneViewSession;

    private JComboBox jSortComboBox1;
    private JTable jTable1;
    private JTable jTableViewSession;
    private JTextField jTextFieldSessionsRange;
    private JTextField jTextFieldStatusfield;
}
