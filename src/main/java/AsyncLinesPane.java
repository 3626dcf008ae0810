import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The "Async Lines" view: the table of async lines, built as the X.25 lines table is. A double
 * click selects the line's node, any other button opens the line popup.
 */
public class AsyncLinesPane extends JScrollPane
{
    JTable asyncLinesTable = new JTable();

    public AsyncLinesPane(FsLineCfgs lineCfgs, final FsmgmtConfigPanel parent)
    {
        JPanel asyncLinesPanel = new JPanel(new BorderLayout());
        setPreferredSize(new Dimension(590, 600));
        asyncLinesPanel.setPreferredSize(new Dimension(580, 590));
        asyncLinesTable.setBackground(new Color(204, 204, 204));
        asyncLinesTable.setModel(lineCfgs.tableModelAsync);
        asyncLinesTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        asyncLinesTable.setShowHorizontalLines(false);
        asyncLinesTable.setShowVerticalLines(false);
        asyncLinesTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                parent.linesTableMouseClicked(evt, asyncLinesTable, true);
            }
        });
        asyncLinesPanel.add(new JScrollPane(asyncLinesTable), BorderLayout.CENTER);
        setViewportView(asyncLinesPanel);
    }
}
