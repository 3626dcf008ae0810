/*
 * Shows the SVC routes in the FsLineCfgs.svcData vector as a table and lets the user add, edit and
 * delete entries. The actions can come from the buttons, from Enter or Space on a button, from a
 * double click, or from a right-click popup menu. Each action runs a dialog or changes svcData,
 * then replaces the table model with a new FsSVCTableModel built from that vector, so table row i
 * is always vector element i. bGatewayMode is copied once at construction and picks the dialogs,
 * the columns and the layout. Column widths survive model swaps through a column model that the
 * resize listener stores in a TableColumnSizer.
 */
import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumnModel;

public class FsSVCRoutesPanel extends javax.swing.JPanel
{
    /**
     * Copied from FsCommonStatic.bGatewayMode in the constructor and never reassigned; every
     * action branches on it, and it is passed to each new FsSVCTableModel so the columns match the
     * mode.
     */
    private boolean bGatewayMode;
    /**
     * Holds the svcData vector behind the table; AddSVC and the refresh paths also read that
     * vector through the class name FsLineCfgs.svcData, which by Java rules makes it a static
     * field shared by all FsLineCfgs instances.
     */
    private FsLineCfgs lineCfgs;
    /**
     * initComponents must run first because every later step uses the components it creates; the
     * rows are then loaded from __lineCfgs.svcData before the table behaviour and mode-specific
     * bounds are set.
     */
    public FsSVCRoutesPanel(FsLineCfgs __lineCfgs)
    {
        ColumnResizeListener resizeListener = new ColumnResizeListener();
        initComponents();
        this.lineCfgs = __lineCfgs;

        bGatewayMode = FsCommonStatic.bGatewayMode;

        FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
        svcTableModel.SetDataFromResultSet(this.lineCfgs.svcData);


        // Set while automatic column creation is still on, so the table builds its TableColumns
        // from this model's headers rather than the four placeholder titles from initComponents.
        jTbl_SVC.setModel(svcTableModel);
        // From here on setModel keeps the existing TableColumns instead of rebuilding them, so the
        // later model swaps in AddSVC, EditSVC, DeleteSVC and RefreshTable leave the columns the
        // user has sized in place.
        jTbl_SVC.setAutoCreateColumnsFromModel(false);
        // With reordering disabled, view column indexes stay equal to model indexes, which EditSVC
        // relies on when it reads cells at fixed positions.
        jTbl_SVC.getTableHeader().setReorderingAllowed(false);
        // Each width change stores the current column model in m_tableColumnSize; EditSVC and
        // DeleteSVC reapply it after swapping models.
        jTbl_SVC.getColumnModel().addColumnModelListener(resizeListener);
        // Multiple intervals let DeleteSVC remove separate, non-adjacent rows in one go, while
        // EditSVC only uses getSelectedRow, the lowest selected index.
        jTbl_SVC.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // The table sits inside a plain JPanel rather than directly in the scroll pane viewport,
        // so JTable does not install its header by itself; placing it at NORTH keeps the titles
        // above the rows.
        JTbl_SVCjPanel.add(jTbl_SVC.getTableHeader(), BorderLayout.NORTH);

        createSVCPopupMenu();
        // Receives the column model recorded by ColumnResizeListener so EditSVC and DeleteSVC can
        // put it back after a model swap.
        m_tableColumnSize = new TableColumnSizer();

        // Gateway mode gets a 550 by 490 table area with the buttons at y 550; the other mode gets
        // a 530 by 400 area with the buttons at y 470.
        if(bGatewayMode)
        {
            jScrollPaneSVCRoutesInner.setBounds(20, 50, 550, 490);
            cmdAddSVC.setBounds(60, 550, 130, 23);
            cmdEditSVC.setBounds(220, 550, 130, 23);
            cmdDeleteSVC.setBounds(390, 550, 130, 23);
        }
        else
        {
            jScrollPaneSVCRoutesInner.setBounds(20,40,530,400);
            cmdAddSVC.setBounds(30, 470, 140, 23);
            cmdEditSVC.setBounds(220, 470, 140, 23);
            cmdDeleteSVC.setBounds(400, 470, 140, 23);
        }

    }

    /**
     * Focus goes to Add when the table is empty; otherwise it moves to Edit and row 0 is selected,
     * so Enter or Space edits the first entry at once.
     */
    public void setFirstFocus()
    {
        cmdAddSVC.requestFocus();

        if(jTbl_SVC.getRowCount() > 0)
        {
            cmdEditSVC.requestFocus();
            jTbl_SVC.getSelectionModel().setSelectionInterval(0, 0);
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabelSVCRoutes = new javax.swing.JLabel();
        cmdAddSVC = new javax.swing.JButton();
        cmdEditSVC = new javax.swing.JButton();
        cmdDeleteSVC = new javax.swing.JButton();
        jScrollPaneSVCRoutesInner = new javax.swing.JScrollPane();
        JTbl_SVCjPanel = new javax.swing.JPanel();
        jTbl_SVC = new javax.swing.JTable();

        setPreferredSize(new java.awt.Dimension(570, 560));
        jLabelSVCRoutes.setText("SVC Routes:");

        // The buttons act on mouse release and on key press rather than through action listeners,
        // so each one gets both a MouseAdapter and a KeyAdapter.
        cmdAddSVC.setText("Add Entry");
        cmdAddSVC.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                cmdAddSVCMouseReleased(evt);
            }
        });
        cmdAddSVC.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmdAddSVCKeyPressed(evt);
            }
        });

        cmdEditSVC.setText("Edit Entry");
        cmdEditSVC.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                cmdEditSVCMouseReleased(evt);
            }
        });
        cmdEditSVC.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmdEditSVCKeyPressed(evt);
            }
        });

        cmdDeleteSVC.setText("Delete Entry");
        cmdDeleteSVC.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                cmdDeleteSVCMouseReleased(evt);
            }
        });
        cmdDeleteSVC.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyPressed(java.awt.event.KeyEvent evt)
            {
                cmdDeleteSVCKeyPressed(evt);
            }
        });

        jScrollPaneSVCRoutesInner.setAutoscrolls(true);
        jScrollPaneSVCRoutesInner.setMinimumSize(null);

        JTbl_SVCjPanel.setLayout(new java.awt.BorderLayout());

        // Four-row placeholder model; the constructor replaces it with an FsSVCTableModel as soon
        // as initComponents returns.
        jTbl_SVC.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]
                        {
                                new Object[]{null, null, null, null},
                                new Object[]{null, null, null, null},
                                new Object[]{null, null, null, null},
                                new Object[]{null, null, null, null}
                        },
                new String[]
                        {
                                "Title 1", "Title 2", "Title 3", "Title 4"
                        }
        ));
        // Columns keep their own widths instead of being squeezed to fit the visible width.
        jTbl_SVC.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTbl_SVC.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        jTbl_SVC.setPreferredSize(null);
        jTbl_SVC.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                jTbl_SVCMouseClicked(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt)
            {
                jTbl_SVCMouseReleased(evt);
            }
        });

        // The table fills the centre of the wrapper panel, below the header that the constructor
        // adds at NORTH.
        JTbl_SVCjPanel.add(jTbl_SVC, BorderLayout.CENTER);

        jScrollPaneSVCRoutesInner.setViewportView(JTbl_SVCjPanel);

        // The label is on top, the scroll pane takes the full width and the spare height, and the
        // three buttons sit on one baseline with fixed widths of 130, 129 and 121.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabelSVCRoutes)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cmdAddSVC, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(cmdEditSVC, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(cmdDeleteSVC, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(144, Short.MAX_VALUE))
                        .addComponent(jScrollPaneSVCRoutesInner, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabelSVCRoutes)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPaneSVCRoutesInner, javax.swing.GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
                                .addGap(22, 22, 22)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(cmdAddSVC)
                                        .addComponent(cmdEditSVC)
                                        .addComponent(cmdDeleteSVC))
                                .addContainerGap())
        );
    }//GEN-END:initComponents

    /**
     * Enter or Space on a focused button runs the same action as a mouse release on it; other keys
     * are ignored. The Edit and Delete handlers below follow the same pattern.
     */
    private void cmdAddSVCKeyPressed(java.awt.event.KeyEvent evt)
    {//GEN-FIRST:event_cmdAddSVCKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER || evt.getKeyCode() == evt.VK_SPACE)
            AddSVC();
    }//GEN-LAST:event_cmdAddSVCKeyPressed

    private void cmdEditSVCKeyPressed(java.awt.event.KeyEvent evt)
    {//GEN-FIRST:event_cmdEditSVCKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER || evt.getKeyCode() == evt.VK_SPACE)
            EditSVC();
    }//GEN-LAST:event_cmdEditSVCKeyPressed

    private void cmdDeleteSVCKeyPressed(java.awt.event.KeyEvent evt)
    {//GEN-FIRST:event_cmdDeleteSVCKeyPressed
        if(evt.getKeyCode() == evt.VK_ENTER || evt.getKeyCode() == evt.VK_SPACE)
            DeleteSVC();
    }//GEN-LAST:event_cmdDeleteSVCKeyPressed

    private void jTbl_SVCMouseClicked(java.awt.event.MouseEvent evt)
    {//GEN-FIRST:event_jTbl_SVCMouseClicked
        // A double click edits the selected row; the first click of the pair has already selected
        // it through the table's own mouse handling.
        if(evt.getClickCount() == 2)
        {
            cmdEditSVCMouseReleased(evt);
        }

        // On a right click the popup appears at the pointer, and Edit and Delete are greyed out
        // when no row is selected.
        if(evt.getButton() == MouseEvent.BUTTON3)
        {
            m_SVC_Popup.show(evt.getComponent(), evt.getX(), evt.getY());
            // Items 1 and 2 are Edit and Delete, in the order createSVCPopupMenu leaves them: Add,
            // Edit, Delete.
            if(jTbl_SVC.getSelectedRow() == -1)
            {
                m_SVC_Popup.getComponent(1).setEnabled(false);
                m_SVC_Popup.getComponent(2).setEnabled(false);
            }
            else
            {
                m_SVC_Popup.getComponent(1).setEnabled(true);
                m_SVC_Popup.getComponent(2).setEnabled(true);
            }
        }
    }//GEN-LAST:event_jTbl_SVCMouseClicked

    private void jTbl_SVCMouseReleased(java.awt.event.MouseEvent evt)
    {//GEN-FIRST:event_jTbl_SVCMouseReleased
    }//GEN-LAST:event_jTbl_SVCMouseReleased

    private void cmdAddSVCMouseReleased(java.awt.event.MouseEvent evt)
    {//GEN-FIRST:event_cmdAddSVCMouseReleased
        AddSVC();
    }//GEN-LAST:event_cmdAddSVCMouseReleased

    private void cmdEditSVCMouseReleased(java.awt.event.MouseEvent evt)
    {//GEN-FIRST:event_cmdEditSVCMouseReleased
        EditSVC();
    }//GEN-LAST:event_cmdEditSVCMouseReleased

    private void cmdDeleteSVCMouseReleased(java.awt.event.MouseEvent evt)
    {//GEN-FIRST:event_cmdDeleteSVCMouseReleased
        // Unlike Add and Edit, Delete only acts after the event passes
        // FsCommonStatic.isButtonClick.
        if (FsCommonStatic.isButtonClick(evt))
            DeleteSVC();
    }//GEN-LAST:event_cmdDeleteSVCMouseReleased

    /**
     * After the add dialog for the current mode closes, the table model is rebuilt from svcData
     * and the column model captured on entry is restored. In the non-gateway mode an error is
     * shown and nothing opens when lineCfgs reports no x25tap line, and the wrapper panel is
     * resized for the new row count.
     */
    private void AddSVC()
    {
        // Captured before the model is replaced and set back at the end.
        TableColumnModel t = jTbl_SVC.getColumnModel();

        if(bGatewayMode)
        {
            // Owned by frameParent and placed 450 pixels right of and 130 below this panel's
            // location; the table is rebuilt after setVisible returns, from whatever svcData then
            // holds.
            FsSVCAddDialog jSVCAddDia = new FsSVCAddDialog(FsmgmtConfigPanel.frameParent, true);
            jSVCAddDia.setSize(435, 480);
            jSVCAddDia.setTitle("Add SVC");
            jSVCAddDia.setLocation(this.getLocation().x + 450, this.getLocation().y + 130);
            jSVCAddDia.setVisible(true);

            FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
            svcTableModel.SetDataFromResultSet(FsLineCfgs.svcData);
            jTbl_SVC.setModel(svcTableModel);
        }
        else   //X mode
        {
            if(!this.lineCfgs.IsX25tapLineExist())
            {
                JOptionPane.showMessageDialog(this, "x25tap line should be created first.",
                        "Add SVC Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            FsSVCAddDialog_X jSVCAddDia = new FsSVCAddDialog_X(FsmgmtConfigPanel.frameParent, true);
            jSVCAddDia.setSize(340, 190);
            jSVCAddDia.setTitle("Add SVC");
            jSVCAddDia.setVisible(true);
            FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
            svcTableModel.SetDataFromResultSet(FsLineCfgs.svcData);
            jTbl_SVC.setModel(svcTableModel);

            // One more than the stored entries, e.g. 3 SVCs give 4. The sizer turns that count
            // into the wrapper panel's preferred size, and that size sets how far the scroll pane
            // can scroll.
            int nRowCount = this.lineCfgs.svcData.size() + 1;
            JTbl_SVCjPanel.setPreferredSize(m_tableColumnSize.getPreferredScrollableViewportSize(jTbl_SVC, nRowCount));
        }

        jTbl_SVC.setColumnModel(t);
    }


    /**
     * Works on the first selected row. Gateway mode looks that row up in svcData and opens the
     * full dialog, prefilled from the matching entry, only when a match exists. The other mode
     * passes just the NUA and IP cells to the smaller dialog. Both modes rebuild the model
     * afterwards and reapply the recorded column model.
     */
    void EditSVC()
    {
        if(bGatewayMode)
        {
            int nSelectedRow = jTbl_SVC.getSelectedRow();
            // With no selection, a message is shown and the method returns, so the reads below
            // always have a valid row.
            if(nSelectedRow == -1)
            {
                JOptionPane.showOptionDialog(
                        this,
                        "Please select an entry to edit.",
                        "FarSync Management Console",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        null,
                        null);
                return;
            }
            // The casts hold because FsSVCTableModel fills every cell with a String.
            String strX25Addr = (String) jTbl_SVC.getValueAt(nSelectedRow, 0);
            String strSVCDestPort = (String) jTbl_SVC.getValueAt(nSelectedRow, 1);
            String strIPAddr = (String) jTbl_SVC.getValueAt(nSelectedRow, 2);
            String strKeyword = (String) jTbl_SVC.getValueAt(nSelectedRow, 3);

            // Linear search for the first entry whose NUA, destination line and IP all equal the
            // row's cells. The CUG, hunt, sub-address and timer fields given to the dialog come
            // from that entry, not from the table.
            Enumeration enumSVC = lineCfgs.svcData.elements();
            FsSVCData svcData = null;
            boolean bFound = false;
            while(enumSVC.hasMoreElements())
            {
                svcData = (FsSVCData) enumSVC.nextElement();
                if(strX25Addr.compareTo(svcData.strDestNUA) == 0
                        && strSVCDestPort.compareTo(svcData.strDestLineName) == 0
                        && strIPAddr.compareTo(svcData.strDestIP) == 0)
                {
                    bFound = true;
                    break;
                }
            }

            // Only open the dialog when the selected row matches a stored SVC
            if(bFound)
            {
                FsSVCAddDialog jSVCAddDia = new FsSVCAddDialog(null, true);
                jSVCAddDia.setSize(435, 480);
                jSVCAddDia.setTitle("Edit SVC");
                jSVCAddDia.setLocation(this.getLocation().x + 450, this.getLocation().y + 130);
                jSVCAddDia.InitDataForEdit(strX25Addr, strIPAddr, strSVCDestPort,
                        svcData.strCUG, svcData.nHuntGroup, svcData.strHuntPriority,
                        svcData.nBackup, svcData.strCalledASub, svcData.nCalledASubPart,
                        svcData.strCallingASub, svcData.nCallingASubPart,
                        svcData.nDefaultRoute, svcData.bDestIP,
                        svcData.nFwdSize, svcData.nKeepAliveTimer, svcData.nIdleTimer,
                        svcData.nProbeInterval, svcData.nProbeCount);
                jSVCAddDia.setVisible(true);

                FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
                svcTableModel.SetDataFromResultSet(FsLineCfgs.svcData);
                jTbl_SVC.setModel(svcTableModel);
            }
        }

        else  // X mode
        {
            int nSelectedRow = jTbl_SVC.getSelectedRow();
            if(nSelectedRow == -1)
            {
                JOptionPane.showOptionDialog(
                        this,
                        "Please select an entry to edit.",
                        "FarSync Management Console",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        null,
                        null);
                return;
            }
            // In this mode the table has only the NUA and IP columns, and the dialog receives just
            // those two values.
            String strX25Addr = (String) jTbl_SVC.getValueAt(nSelectedRow, 0);
            String strIPAddr = (String) jTbl_SVC.getValueAt(nSelectedRow, 1);
            FsSVCAddDialog_X jSVCAddDia = new FsSVCAddDialog_X(FsmgmtConfigPanel.frameParent, true);
            jSVCAddDia.setSize(340, 190);
            jSVCAddDia.setTitle("Edit SVC");
            jSVCAddDia.InitDataForEdit(strX25Addr, strIPAddr);
            jSVCAddDia.setVisible(true);

            FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
            svcTableModel.SetDataFromResultSet(FsLineCfgs.svcData);
            jTbl_SVC.setModel(svcTableModel);
        }

        // Reapplies the column model last recorded by ColumnResizeListener, if there is one, after
        // the model swap.
        if(null != m_tableColumnSize.getColumnModel())
        {
            jTbl_SVC.setColumnModel(m_tableColumnSize.getColumnModel());
        }
    }


    /**
     * Removes every selected row from svcData after a Yes/No confirmation, sets
     * FsmgmtConfigPanel.bChanged and rebuilds the table. In gateway mode, deleting an entry whose
     * strDestPort is "XOT" also deletes the hosts with the same destination NUA, and shows what
     * deleteHostsByDestNua returned when that result is not empty.
     */
    void DeleteSVC()
    {
        if(bGatewayMode)
        {
            int[] nSelectedRow = jTbl_SVC.getSelectedRows();
            if(nSelectedRow.length == 0)
            {
                JOptionPane.showOptionDialog(
                        this,
                        "Please select the entries to delete.",
                        "FarSync Management Console",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        null,
                        null);
                return;
            }

            Object[] options = {"Yes", "No"};
            int confirm = JOptionPane.showOptionDialog(
                    this, "Are you sure you want to delete these selected SVCs?", "Delete SVC entry",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
            // showOptionDialog returns the index of the chosen option, so Yes gives 0, which
            // equals YES_OPTION. No, or closing the dialog (-1), leaves svcData untouched.
            if(confirm == JOptionPane.YES_OPTION)
            {
                FsSVCData svcData;
                // Walks from the highest index down because getSelectedRows is ascending and each
                // removal shifts later elements. For rows {1, 3}, removing 3 and then 1 deletes
                // both, whereas removing 1 first would move the old 3 to index 2 and delete the
                // wrong entry.
                for(int i = nSelectedRow.length - 1; i >= 0; i--)
                {
                    // Read before removal so its port and NUA are still available for the XOT
                    // check.
                    svcData = (FsSVCData) this.lineCfgs.svcData.elementAt(nSelectedRow[i]);
                    this.lineCfgs.svcData.removeElementAt(nSelectedRow[i]);

                    if(svcData.strDestPort.equals("XOT"))
                    {
                        String svcDestNua = svcData.strDestNUA;
                        // Goes through the lineCfgs of FsmgmtConfigPanel.mainFrame, not
                        // this.lineCfgs; one message appears for each deleted XOT entry that had
                        // matching hosts.
                        String deletedHosts = FsmgmtConfigPanel.mainFrame.lineCfgs.m_GwHostCfgs.deleteHostsByDestNua(svcDestNua);
                        if(!deletedHosts.equals(""))
                            JOptionPane.showMessageDialog(this,
                                    "The SVC is associated with TCP-X.25 route \n\"" + deletedHosts + "\" by destination NUA \"" + svcData.strDestNUA + "\".\n" +
                                            "They will be deleted together.",
                                    "Delete TCP-XOT", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
                // Set only after a confirmed delete, so a cancelled delete leaves the changed flag
                // as it was.
                FsmgmtConfigPanel.bChanged.setValue(true);
                FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
                svcTableModel.SetDataFromResultSet(FsLineCfgs.svcData);
                jTbl_SVC.setModel(svcTableModel);
            }
        }
        else  // X mode
        {
            int[] nSelectedRow = jTbl_SVC.getSelectedRows();
            if(nSelectedRow.length == 0)
            {
                JOptionPane.showOptionDialog(
                        this,
                        "Please select the entries to delete.",
                        "FarSync Management Console",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        null,
                        null);
                return;
            }

            Object[] options = {"Yes", "No"};
            int confirm = JOptionPane.showOptionDialog(
                    this, "Are you sure you want to delete these selected SVCs?", "Delete SVC entry",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
            if(confirm == JOptionPane.YES_OPTION)
            {
                for(int i = nSelectedRow.length - 1; i >= 0; i--)
                    this.lineCfgs.svcData.removeElementAt(nSelectedRow[i]);
                FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
                svcTableModel.SetDataFromResultSet(FsLineCfgs.svcData);
                jTbl_SVC.setModel(svcTableModel);

                FsmgmtConfigPanel.bChanged.setValue(true);
            }
        }

        if(null != m_tableColumnSize.getColumnModel())
        {
            jTbl_SVC.setColumnModel(m_tableColumnSize.getColumnModel());
        }
    }

    /**
     * Each item acts on mouse release through an FsmgmtMouseListener subclass rather than an
     * action listener, and jTbl_SVCMouseClicked enables items by their position in this menu.
     */
    public void createSVCPopupMenu()
    {
        m_SVC_Popup = new JPopupMenu();

        JMenuItem menuItem = new JMenuItem("Add");
        m_SVC_Popup.add(menuItem);
        menuItem.addMouseListener(new FsmgmtMouseListener()
        {

            public void mouseReleased(MouseEvent m)
            {
                AddSVC();
            }
        });

        menuItem = new JMenuItem("Edit");
        m_SVC_Popup.add(menuItem);
        menuItem.addMouseListener(new FsmgmtMouseListener()
        {

            public void mouseReleased(MouseEvent m)
            {
                cmdEditSVCMouseReleased(m);
            }
        });
        // Adding the Edit item again keeps it second, because a Swing container first removes a
        // child it already holds and Edit is still the last child here.
        m_SVC_Popup.add(menuItem);

        menuItem = new JMenuItem("Delete");
        menuItem.addMouseListener(new FsmgmtMouseListener()
        {

            public void mouseReleased(MouseEvent m)
            {
                DeleteSVC();
            }
        });

        m_SVC_Popup.add(menuItem);
    }


    private void EnableXOT()
    {
        jTbl_SVC.setEnabled(true);
        cmdAddSVC.setEnabled(true);
        cmdEditSVC.setEnabled(true);
        cmdDeleteSVC.setEnabled(true);
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables

    private TableColumnSizer m_tableColumnSize = null;
    private JPopupMenu m_SVC_Popup;
    /**
     * Wrapper between the scroll pane and the table: it holds the table at CENTER and its header
     * at NORTH, and its preferred size is what AddSVC adjusts in the non-gateway mode.
     */
    private javax.swing.JPanel JTbl_SVCjPanel;
    private javax.swing.JButton cmdAddSVC;
    private javax.swing.JButton cmdDeleteSVC;
    private javax.swing.JButton cmdEditSVC;
    private javax.swing.JLabel jLabelSVCRoutes;
    private javax.swing.JScrollPane jScrollPaneSVCRoutesInner;
    private javax.swing.JTable jTbl_SVC;
    // End of variables declaration//GEN-END:variables
    public void RefreshTable()
    {
        FsTrace.traceln(">>FsSVCRoutesPanel.RefreshTable()");
        // Rebuilds the model from lineCfgs.svcData for callers outside the panel. Since columns
        // are not auto-created, the structure event below does not replace the existing
        // TableColumns, and neither the sizer's column model nor the panel size is reapplied here.
        FsSVCTableModel svcTableModel = new FsSVCTableModel(bGatewayMode);
        svcTableModel.SetDataFromResultSet(this.lineCfgs.svcData);
        jTbl_SVC.setModel(svcTableModel);
        svcTableModel.fireTableStructureChanged();
    }

    public void SelectFirstRecord()
    {
        // Replaces any existing selection with row 0 alone.
        jTbl_SVC.getSelectionModel().setSelectionInterval(0, 0);
    }

    /**
     * Only width changes are handled: columnMarginChanged fires while a column is resized and
     * records the table's current column model in m_tableColumnSize; the other callbacks do
     * nothing.
     */
    private class ColumnResizeListener implements TableColumnModelListener
    {
        public void columnSelectionChanged(ListSelectionEvent evt)
        {
        }

        public void columnMarginChanged(ChangeEvent evt)
        {
            m_tableColumnSize.setColumnModel(jTbl_SVC.getColumnModel());
        }

        public void columnMoved(TableColumnModelEvent evt)
        {
        }

        public void columnRemoved(TableColumnModelEvent evt)
        {
        }

        public void columnAdded(TableColumnModelEvent evt)
        {
        }
    }

}
