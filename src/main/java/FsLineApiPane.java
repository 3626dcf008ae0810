/*
 * Builds a Swing panel with two labelled text fields for a line's NetBIOS adapter and NetBIOS line
 * numbers, and ties them to the line configuration's netbAdptDoc and netbLineDoc. The constructor
 * creates the widgets first, then passes them to the documents through bind. It then applies the
 * main configuration panel's expert-mode setting. SetExpertMode can be called again later to
 * switch whether both fields are editable.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FsLineApiPane extends JPanel {
    /**
     * Line configuration whose NetBIOS documents are bound to this panel's fields.
     */
    private FsX25LineCfg m_currentLineCfg;
    /**
     * Owning configuration panel, read here only for its expert-mode flag.
     */
    private FsmgmtConfigPanel m_mainPane;

    
    public FsLineApiPane(FsX25LineCfg lineCfg, FsmgmtConfigPanel mainPane) {
	// Must run before the bind calls, because the text fields are created here and would still be
	// null otherwise.
	initComponents();
        m_currentLineCfg = lineCfg;
        m_mainPane = mainPane;
    
        lineCfg.netbAdptDoc.bind(APILNetbAdptTxt);
        lineCfg.netbLineDoc.bind(APILNetbLineTxt);

        // Both fields are editable only when the main panel reports expert mode; otherwise they
        // are shown read-only.
        if(m_mainPane.getBExpertMode())
        {
            SetExpertMode(true);
        }
        else
        {
            SetExpertMode(false);
        }
    }
    
    /**
     * Toggles editability of both NetBIOS fields together; the labels and layout are unaffected.
     */
    public void SetExpertMode(boolean bMode)
    {
        if(!bMode)
        {
           APILNetbAdptTxt.setEditable(false);
           APILNetbLineTxt.setEditable(false);
 
        }
        else
        {
           APILNetbAdptTxt.setEditable(true);
           APILNetbLineTxt.setEditable(true);
        }
    }
    
    
    /**
     * Lays out an inner titled panel as a two-by-two grid: row 0 holds the adapter label and
     * field, row 1 the line label and field, with labels in column 0 and fields in column 1.
     */
    private void initComponents() {
        APanel = new JPanel();
        NetbLineLbl = new JLabel();
        NetbAdptLbl = new JLabel();
        APILNetbAdptTxt = new JTextField();
        APILNetbLineTxt = new JTextField();

        
	setLayout(new GridBagLayout());
	

        APanel.setBorder(BorderFactory.createTitledBorder(""));
        APanel.setLayout(new GridBagLayout());

        NetbLineLbl.setHorizontalAlignment(SwingConstants.LEFT);
        NetbLineLbl.setText("NetBIOS Line");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        APanel.add(NetbLineLbl, gridBagConstraints);

        NetbAdptLbl.setHorizontalAlignment(SwingConstants.LEFT);
        NetbAdptLbl.setText("NetBIOS Adapter");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        APanel.add(NetbAdptLbl, gridBagConstraints);

        APILNetbAdptTxt.setColumns(10);
        APILNetbAdptTxt.setText("1");
        // Pins the minimum size to the ten-column preferred size, so GridBagLayout does not shrink
        // this field to nothing when space runs short.
        APILNetbAdptTxt.setMinimumSize(APILNetbAdptTxt.getPreferredSize());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        APanel.add(APILNetbAdptTxt, gridBagConstraints);

        APILNetbLineTxt.setColumns(10);
        APILNetbLineTxt.setText("3");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        APanel.add(APILNetbLineTxt, gridBagConstraints);

        // With full weight on both axes and a NORTHWEST anchor, the inner panel stays in the
        // top-left corner while the outer panel absorbs any extra space.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(16, 16, 16, 16);
        add(APanel, gridBagConstraints);

    }

   // Variables declaration - do not modify
    private javax.swing.JPanel APanel;
    private javax.swing.JTextField APILNetbAdptTxt;
    private javax.swing.JTextField APILNetbLineTxt;
    private javax.swing.JLabel NetbAdptLbl;
    private javax.swing.JLabel NetbLineLbl;
     // End of variables declaration
}
