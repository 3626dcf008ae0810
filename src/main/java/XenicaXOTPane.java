/*
 * Shows and edits the XOT settings of one X.25 line: a text field for the SVC default route
 * address and, under it, a panel of PVC route mappings. The constructor builds the widgets, loads
 * the field from the line's strSvcDefaultIP, then puts an FsPVCRoutesPanel for the same line into
 * the lower container. Each mouse or key release in the field writes the field's whole text back
 * into the line config and raises the shared FsmgmtConfigPanel.bChanged flag. The text is stored
 * unchecked.
 */
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

public class XenicaXOTPane extends javax.swing.JPanel {

  /** the Line Configuration currently being edited */
  private FsX25LineCfg currentLineCfg;
  private FsLineCfgs m_lineCfgs;
  private FsPVCRoutesPanel m_PVCPanel;

  private FsIPAddressDocument ipAddressDoc;


  /** Creates the XOT settings panel for the given line */
  public XenicaXOTPane(FsLineCfgs lineCfgs, FsX25LineCfg lineCfg) {
    // Must run first, because it creates the text field and jPanel1 that the next lines use.
    initComponents();

    currentLineCfg = lineCfg;
    m_lineCfgs = lineCfgs;
    // Setting the text in code fires no key or mouse event, so loading the value does not mark the
    // config as changed.
    SVCDefaultIPTxt.setText(lineCfg.strSvcDefaultIP);

    //PVC Routing mapping panel
    jPanel1.add(new FsPVCRoutesPanel(m_lineCfgs, currentLineCfg, true));
    
  }

  private void initComponents() {
    APanel2 = new javax.swing.JPanel();
    SVCDefaultIPTxt = new javax.swing.JTextField();
    jLabel1 = new javax.swing.JLabel();
    jPanel1 = new javax.swing.JPanel();

    APanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("SVC Default Route"));
    // With no layout manager the children appear only where setBounds puts them. The label spans x
    // 70 to 240 and the field starts at 250, leaving a 10 pixel gap.
    APanel2.setLayout(null);

    SVCDefaultIPTxt.setMaximumSize(new java.awt.Dimension(15, 15));

    SVCDefaultIPTxt.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        SVCDefaultIPTxtMouseReleased(evt);
      }

    });
    SVCDefaultIPTxt.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyReleased(java.awt.event.KeyEvent evt) {
        SVCDefaultIPTxtKeyReleased(evt);
      }

    });
    APanel2.add(SVCDefaultIPTxt);
    SVCDefaultIPTxt.setBounds(250, 30, 140, 20);

    jLabel1.setText("Remote IP/HostName");
    APanel2.add(jLabel1);
    jLabel1.setBounds(70, 30, 170, 20);

    // The PVC routes panel added by the constructor is laid out left to right along this axis.
    jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Across the panel, the route box keeps a 10 pixel margin on each side, prefers 527 pixels and
    // can stretch. The routes area spans the full width.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(APanel2, GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE)
          .addGap(10, 10, 10))
        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    // Down the panel, the route box is fixed at 100 pixels after a 10 pixel top gap. The routes
    // area prefers 440 pixels and takes any extra height.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addGap(10, 10, 10)
          .addComponent(APanel2, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE))
    );
  }

  private void SVCDefaultIPTxtMouseReleased(java.awt.event.MouseEvent evt) {
    //Update the SVC default route
    currentLineCfg.strSvcDefaultIP = SVCDefaultIPTxt.getText();

    //Flag that the config has changed
    FsmgmtConfigPanel.bChanged.setValue(true);
  }

  /**
   * Runs on every key release, even for keys that leave the text the same, so the change flag is
   * raised anyway.
   */
  private void SVCDefaultIPTxtKeyReleased(java.awt.event.KeyEvent evt) {
    //Update the SVC default route
    currentLineCfg.strSvcDefaultIP = SVCDefaultIPTxt.getText();

    //Flag that the config has changed
    FsmgmtConfigPanel.bChanged.setValue(true);
  }

  // Variables declaration - do not modify

  private javax.swing.JPanel APanel2;
  private javax.swing.JTextField SVCDefaultIPTxt;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JPanel jPanel1;
  // End of variables declaration
}
