/*
 * Shows either the X.25-to-TCP or the TCP-to-X.25 route list from a shared FsgatewayHostCfgs in a
 * table, and lets the user add, edit, delete, enable and disable entries with buttons, a popup
 * menu, double-clicks and Enter/Space keys. The constructor builds the designer components, then
 * puts m_myColorTable into the scroll pane, bound to the incoming or outgoing model chosen by
 * isIncoming. Every input path ends in addAction, editAction, deleteAction or changeStatus. Each
 * of these reads the table selection and calls m_hostCfgs with m_nIsIncoming, so row numbers refer
 * to that direction's list. For incoming routes, radio buttons store the NUA routing type in
 * m_logCfg and rename column 1, and changes are flagged through FsmgmtConfigPanel.bChanged.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public final class FsGwHostsPanel extends JPanel {
	/**
	 * Owner frame handed to the add and edit dialogs.
	 */
	Frame m_frameParent = null;
	/**
	 * Shared route store; it supplies both table models and every row lookup, enable, disable and
	 * delete done by this panel.
	 */
	FsgatewayHostCfgs m_hostCfgs = null;
	/**
	 * The table actually shown; all selection reads in this class go to it, not to the designer
	 * table jTableGatewayRouts.
	 */
	private JTable m_myColorTable = null;
	private JMenuItem m_menuItem = null;
	/**
	 * Popup items are added in the order Add, Edit, Delete, Disable, Enable, and the click
	 * handlers enable or disable them by component index, so that order must be kept.
	 */
	private JPopupMenu m_popupMenu = null;
	private int nConfigMode; // editing is allowed when nConfigMode >= 8
	/**
	 * Used only by deleteAction, to remove an SVC route tied to a deleted host's destination NUA.
	 */
	private FsLineCfgs m_lineCfgs = null;
	/**
	 * Holds the NUA routing type: 1 means match on calling NUA, any other value means called NUA.
	 */
	private FsGwLogCfg m_logCfg = null;
	/**
	 * 1 selects the incoming list; any other value selects the outgoing list in every m_hostCfgs
	 * call.
	 */
	private int m_nIsIncoming = 1;
	
	/** Creates new form FsGwHostsPanel */
	public FsGwHostsPanel(Frame frm, FsLineCfgs lineCfgs, FsgatewayHostCfgs hostCfgs, int nConfigMode, int isIncoming, FsGwLogCfg logCfg) {
		// Must run first, because it creates the scroll pane, labels, radio group and buttons that
		// the rest of the constructor uses.
		initComponents();
		m_frameParent = frm;
		m_hostCfgs = hostCfgs;
		this.nConfigMode = nConfigMode;
		m_lineCfgs = lineCfgs;
		m_nIsIncoming = isIncoming;
		m_logCfg = logCfg;
		
		// Returns a fresh RowRender for every cell, so disabled-row shading applies to all columns
		// whatever their class.
		m_myColorTable = new javax.swing.JTable() {
			public TableCellRenderer getCellRenderer(int row, int column) {
				return new RowRender();
			}
		};
		
		// The table shows one direction only: the incoming model when isIncoming is 1, the
		// outgoing model otherwise.
		if(isIncoming == 1)
			m_myColorTable.setModel(m_hostCfgs.m_tableModel_incoming);
		else
			m_myColorTable.setModel(m_hostCfgs.m_tableModel_outgoing);
		
		m_myColorTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
			public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
				jTable1_ListSelectionChanged();
			}
		});
		
		// Multiple intervals let delete, enable and disable act on several rows at once.
		m_myColorTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_myColorTable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				myTableMouseClicked(evt);
			}});
		
		// Must come after the mouse listener is added but before any click can arrive, because
		// myTableMouseClicked uses m_popupMenu without a null check.
		createPopupMenu();
		
		// Both models are refreshed, not just the displayed one, so any view bound to either of
		// them shows current columns and rows.
		m_hostCfgs.m_tableModel_incoming.fireTableStructureChanged();
		m_hostCfgs.m_tableModel_incoming.fireTableDataChanged();
		m_hostCfgs.m_tableModel_outgoing.fireTableStructureChanged();
		m_hostCfgs.m_tableModel_outgoing.fireTableDataChanged();
		
		// Replaces the designer table in the viewport; jTableGatewayRouts stays off-screen from
		// here on.
		jScrollPaneGatewayRouts.setViewportView(m_myColorTable);
		// Below 8 the buttons stay disabled as initComponents left them, and their handlers check
		// isEnabled, so they do nothing. Double-click and the popup menu are not gated here; the
		// dialogs receive nConfigMode themselves.
		if(nConfigMode >= 8){
			SetEnabledHosts();
		}
		
		if(isIncoming == 1)
			jLabel1.setText("X.25-to-TCP Routes");
		else
			jLabel1.setText("TCP-to-X.25 Routes");
		
		// The routing-type controls only make sense for incoming routes, so they are hidden for
		// outgoing ones.
		if(isIncoming == 1){
			jLabelRouteByMatching.setVisible(true);
			jRadioButtonNUACalled.setVisible(true);
			jRadioButtonNUACalling.setVisible(true);
			// For example, routing type 1 selects "Calling NUA" and renames column 1 to match. The
			// structure change is fired so the header redraws with the new name.
			if(m_logCfg.GetNUARoutingType() == 1){
				buttonGroupNUARoutingType.setSelected(jRadioButtonNUACalling.getModel(), true);
				m_hostCfgs.m_tableModel_incoming.setColumnName(1, "Calling NUA");
				m_hostCfgs.m_tableModel_incoming.fireTableStructureChanged();
			}
			else{
				buttonGroupNUARoutingType.setSelected(jRadioButtonNUACalled.getModel(), true);
				m_hostCfgs.m_tableModel_incoming.setColumnName(1, "Called NUA");
				m_hostCfgs.m_tableModel_incoming.fireTableStructureChanged();
			}
		}
		else{
			jLabelRouteByMatching.setVisible(false);
			jRadioButtonNUACalled.setVisible(false);
			jRadioButtonNUACalling.setVisible(false);
		}
	}
	
	/**
	 * A double-click opens the editor for the selected row. A right-click opens the popup and sets
	 * the state of items 1 to 4 from the current selection.
	 */
	private void myTableMouseClicked(java.awt.event.MouseEvent evt) {
			// Any click count of 2 or more counts, so a triple-click also edits; a right-button
			// double-click both edits and shows the popup.
			if(evt.getClickCount() >= 2) {
				editAction();
			}
		
		if (evt.getButton() == java.awt.event.MouseEvent.BUTTON3) {
			m_popupMenu.show( evt.getComponent(), evt.getX(), evt.getY() );
			int nSelected = -1;
			nSelected = m_myColorTable.getSelectedRow();
			// With no selected row, only Add (item 0) stays usable. With one or more rows
			// selected, Edit, Delete, Disable and Enable are all enabled.
			if( nSelected == -1){
				m_popupMenu.getComponent( 1 ).setEnabled( false);
				m_popupMenu.getComponent( 2 ).setEnabled( false);
				m_popupMenu.getComponent( 3 ).setEnabled( false);
				m_popupMenu.getComponent( 4 ).setEnabled( false);
			}
			else{
				m_popupMenu.getComponent( 1 ).setEnabled( true );
				m_popupMenu.getComponent( 2 ).setEnabled( true );
				m_popupMenu.getComponent( 3 ).setEnabled( true );
				m_popupMenu.getComponent( 4 ).setEnabled( true );
			}
		}
	}
	
	/**
	 * Each item acts on mouse release through an FsmgmtMouseListener subclass, not through an
	 * action listener, so keyboard activation of popup items is not wired here.
	 */
	public void createPopupMenu(){
		m_popupMenu = new JPopupMenu();
		
		m_menuItem = new JMenuItem("Add");
		m_popupMenu.add( m_menuItem );
		m_menuItem.addMouseListener( new FsmgmtMouseListener(){
			public void mouseReleased( MouseEvent m ) {
				addAction();
		}});
		
		m_menuItem = new JMenuItem("Edit");
		m_popupMenu.add( m_menuItem );
		m_menuItem.addMouseListener( new FsmgmtMouseListener(){
			public void mouseReleased( MouseEvent m ) {
				// Edit and Delete act only when their item is enabled, so the items that
				// myTableMouseClicked greyed out have no effect.
				if(((JMenuItem) m.getSource()).isEnabled())
					editAction();
		}});
		
		m_popupMenu.add(m_menuItem);
		
		m_menuItem = new JMenuItem("Delete");
		m_menuItem.addMouseListener( new FsmgmtMouseListener(){
			public void mouseReleased( MouseEvent m ) {
				if(((JMenuItem) m.getSource()).isEnabled())
					deleteAction();
		}});
		
		m_popupMenu.add(m_menuItem);
		
        // Disable and Enable do not check the item state; changeStatus itself shows a prompt when
        // nothing is selected.
        m_menuItem = new JMenuItem("Disable");
        m_menuItem.addMouseListener( new FsmgmtMouseListener(){
            public void mouseReleased( MouseEvent m ) {
            changeStatus(1);
        }});

        m_popupMenu.add(m_menuItem);
        
        m_menuItem = new JMenuItem("Enable");
        m_menuItem.addMouseListener( new FsmgmtMouseListener(){
            public void mouseReleased( MouseEvent m ) {
            changeStatus(0);
        }});
        m_popupMenu.add(m_menuItem);

	}
	
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		buttonGroupNUARoutingType = new javax.swing.ButtonGroup();
		jLabel1 = new javax.swing.JLabel();
		jScrollPaneGatewayRouts = new javax.swing.JScrollPane();
		jTableGatewayRouts = new javax.swing.JTable();
		jButtonGatewayAdd = new javax.swing.JButton();
		jButtonGatewayEdit = new javax.swing.JButton();
		jButtonGatewayDelete = new javax.swing.JButton();
		jButtonGatewayEnable = new javax.swing.JButton();
		jButtonGatewayDisable = new javax.swing.JButton();
		jRadioButtonNUACalled = new javax.swing.JRadioButton();
		jLabelRouteByMatching = new javax.swing.JLabel();
		jRadioButtonNUACalling = new javax.swing.JRadioButton();

		// Fixes the panel width at 590 pixels while letting the height range from 500 to 600.
		setMaximumSize(new java.awt.Dimension(590, 600));
		setMinimumSize(new java.awt.Dimension(590, 500));
		setPreferredSize(new java.awt.Dimension(590, 580));
		jLabel1.setText("Hosts:");

		jScrollPaneGatewayRouts.setAutoscrolls(true);
		// Catches right-clicks on the scroll pane area outside the table rows.
		jScrollPaneGatewayRouts.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jScrollPaneGatewayRoutsMouseClicked(evt);
			}
		});

		// Placeholder model with sample rows; it is never shown, because the constructor replaces
		// this table in the viewport.
		jTableGatewayRouts.setModel(new javax.swing.table.DefaultTableModel(
			new Object [][] {
				{"234", new Integer(14000), "456", "123", "127.0.0.1", new Integer(15000)},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null}
			},
			new String [] {
				"Name", "Local Port", "Remote NUA", "Local NUA", "Target Host", "Target Port"
			}
		) {
			Class[] types = new Class [] {
				java.lang.String.class, java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Integer.class
			};
			boolean[] canEdit = new boolean [] {
				false, false, false, false, false, false
			};

			public Class getColumnClass(int columnIndex) {
				return types [columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit [columnIndex];
			}
		});
		jTableGatewayRouts.setEnabled(false);
		jTableGatewayRouts.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		jTableGatewayRouts.setPreferredSize(new java.awt.Dimension(440, 64));
		jScrollPaneGatewayRouts.setViewportView(jTableGatewayRouts);

		jButtonGatewayAdd.setText("Add");
		// Every action button starts disabled; only SetEnabledHosts turns them on.
		jButtonGatewayAdd.setEnabled(false);
		jButtonGatewayAdd.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				jButtonGatewayAddMouseReleased(evt);
			}
		});
		jButtonGatewayAdd.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jButtonGatewayAddKeyPressed(evt);
			}
		});

		jButtonGatewayEdit.setText("Edit");
		jButtonGatewayEdit.setEnabled(false);
		jButtonGatewayEdit.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				jButtonGatewayEditMouseReleased(evt);
			}
		});
		jButtonGatewayEdit.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jButtonGatewayEditKeyPressed(evt);
			}
		});

		jButtonGatewayDelete.setText("Delete");
		jButtonGatewayDelete.setEnabled(false);
		jButtonGatewayDelete.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				jButtonGatewayDeleteMouseReleased(evt);
			}
		});
		jButtonGatewayDelete.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jButtonGatewayDeleteKeyPressed(evt);
			}
		});

		jButtonGatewayEnable.setText("Enable");
		jButtonGatewayEnable.setEnabled(false);
		jButtonGatewayEnable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				jButtonGatewayEnableMouseReleased(evt);
			}
		});
		jButtonGatewayEnable.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jButtonGatewayEnableKeyPressed(evt);
			}
		});

		jButtonGatewayDisable.setText("Disable");
		jButtonGatewayDisable.setEnabled(false);
		jButtonGatewayDisable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				jButtonGatewayDisableMouseReleased(evt);
			}
		});
		jButtonGatewayDisable.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jButtonGatewayDisableKeyPressed(evt);
			}
		});

		buttonGroupNUARoutingType.add(jRadioButtonNUACalled);
		// Default choice; the constructor selects the button that matches m_logCfg for incoming
		// routes.
		jRadioButtonNUACalled.setSelected(true);
		jRadioButtonNUACalled.setText("Called NUA");
		jRadioButtonNUACalled.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonNUACalledActionPerformed(evt);
			}
		});

		jLabelRouteByMatching.setText("Route by matching:");

		buttonGroupNUARoutingType.add(jRadioButtonNUACalling);
		jRadioButtonNUACalling.setText("Calling NUA");
		jRadioButtonNUACalling.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonNUACallingActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(jScrollPaneGatewayRouts, GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(20, 20, 20)
						.addComponent(jButtonGatewayAdd, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jButtonGatewayEdit, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jButtonGatewayDelete, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jButtonGatewayEnable, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(jButtonGatewayDisable, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jLabelRouteByMatching)
						.addGap(18, 18, 18)
						.addComponent(jRadioButtonNUACalled)
						.addGap(18, 18, 18)
						.addComponent(jRadioButtonNUACalling)))
				.addContainerGap(76, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel1)
					.addComponent(jRadioButtonNUACalled)
					.addComponent(jLabelRouteByMatching)
					.addComponent(jRadioButtonNUACalling))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPaneGatewayRouts, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
				.addGap(20, 20, 20)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jButtonGatewayAdd)
					.addComponent(jButtonGatewayEdit)
					.addComponent(jButtonGatewayDelete)
					.addComponent(jButtonGatewayEnable)
					.addComponent(jButtonGatewayDisable))
				.addGap(20, 20, 20))
		);
	}//GEN-END:initComponents
	
	/**
	 * A click outside the rows cannot target an entry, so Edit, Delete and Disable are greyed out
	 * and only Add is sure to act.
	 */
	private void jScrollPaneGatewayRoutsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jScrollPaneGatewayRoutsMouseClicked
		if (evt.getButton() == java.awt.event.MouseEvent.BUTTON3) {
			m_popupMenu.show( evt.getComponent(), evt.getX(), evt.getY() );
			m_popupMenu.getComponent( 1 ).setEnabled( false);
			m_popupMenu.getComponent( 2 ).setEnabled( false);
			m_popupMenu.getComponent( 3 ).setEnabled( false);
		}
	}//GEN-LAST:event_jScrollPaneGatewayRoutsMouseClicked
	
	private void jTable1_ListSelectionChanged() {//GEN-FIRST:event_jTable1_ListSelectionChanged
	}//GEN-LAST:event_jTable1_ListSelectionChanged
	
	/**
	* if there is no selected route, just pop up a dialog asking to select an entry
	*/
	private void deleteAction(){
		// Selected view rows are passed straight to m_hostCfgs as list indexes, which relies on
		// the table being unsorted.
		int[] nSelected =  m_myColorTable.getSelectedRows();
		if(nSelected.length == 0){
			JOptionPane.showOptionDialog(this, "Please select an entry to delete.", "FarSync Management Console", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
			return;
		}
		
		Object[] options = {"Yes", "No"};
		// "No" is the default. Any result other than 0, including closing the dialog (-1), cancels
		// the whole delete.
		int confirm = JOptionPane.showOptionDialog(this, "Are you sure you want to delete all these selected host entries?", "Delete host", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
		if(confirm != 0){
			 return;
		}else{
			// Deleting from the highest index down keeps the remaining indexes valid. For example,
			// with rows {1,3} selected, row 3 goes first, then row 1; going upward would delete
			// row 1 and then hit the old row 4 at index 3.
			for(int i = nSelected.length - 1; i >= 0; i--){
				FsgatewayHostCfg hostCfg = m_hostCfgs.GetHostByIndex(m_nIsIncoming, nSelected[i]);
				
				// Only hosts whose m_nAdapterNum is 72 are checked for an SVC route with the same
				// destination NUA.
				if(hostCfg.m_nAdapterNum == 72){
					if(m_hostCfgs.findXotRouteByDestNua(hostCfg.m_cDestNUA) == 1){
						// Here "Yes" is the default. The host itself is deleted whichever answer
						// is given; only the SVC removal depends on it.
						confirm = JOptionPane.showOptionDialog(this, 
								"The route \"" + hostCfg.m_cName + "\" is associated with a SVC route by destination NUA \"" + hostCfg.m_cDestNUA + "\".\n" +
								"If the SVC route has no other usage, it can be deleted automatically.\n\n" +
								"Are you sure to delete the associated SVC route?", 
								"Delete route", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
						if(confirm == 0)
							m_lineCfgs.DeleteSvcByDestNua(hostCfg.m_cDestNUA);
					}
				}
				m_hostCfgs.deleteHost(m_nIsIncoming, nSelected[i]);
			}
		}
	}
	
	/**
	* if there is no selected route, just pop up a dialog asking to select an entry
	*/
	private void editAction(){
		// getSelectedRow returns the lowest selected index, so with several rows selected only the
		// first is edited.
		int nSelected =  m_myColorTable.getSelectedRow();
		if(nSelected == -1){
			JOptionPane.showOptionDialog(this, "Please select an entry to edit.", "FarSync Management Console", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
			return;
		}else{
			FsgatewayHostCfg hostCfg = m_hostCfgs.GetHostByIndex(m_nIsIncoming, nSelected);
			// The dialog is addressed by the index getHostIndexByName returns for this row's name,
			// not by the row number within the direction list.
			int globalIndex = m_hostCfgs.getHostIndexByName(hostCfg.m_cName);
			FsTrace.traceln("globalindex = " + Integer.toString(globalIndex) + " is incoming = " + Integer.toString(m_nIsIncoming));
			if(m_nIsIncoming == 1){
				// Compared with addAction, this passes true and the looked-up index, where
				// addAction passes false and -1.
				FsGwHostEditDialogX25TCP detailPage = new FsGwHostEditDialogX25TCP(m_frameParent, true, true, m_hostCfgs, globalIndex, nConfigMode);
				detailPage.setVisible(true);
			}
			else{
				FsGwHostEditDialogTCPX25 detailPage = new FsGwHostEditDialogTCPX25(m_frameParent, true, true, m_hostCfgs, globalIndex, nConfigMode);
				detailPage.setVisible(true);
			}
		}
	}
	
	private void addAction(){
		if(FsCommonStatic.bGatewayMode);
		// The dialog type follows the panel's direction; index -1 means no existing host is passed
		// in.
		if(m_nIsIncoming == 1){
			FsGwHostEditDialogX25TCP detailPage = new FsGwHostEditDialogX25TCP(m_frameParent, true, false, m_hostCfgs, -1, nConfigMode);
			detailPage.setVisible(true);
		}
		else{
			FsGwHostEditDialogTCPX25 detailPage = new FsGwHostEditDialogTCPX25(m_frameParent, true, false, m_hostCfgs, -1, nConfigMode);
			detailPage.setVisible(true);
		}
	}
	
	/**
	 * Each key handler acts only on Enter or Space, and only while its button is enabled.
	 */
	private void jButtonGatewayEnableKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGatewayEnableKeyPressed
		if(jButtonGatewayEnable.isEnabled()){
			if(evt.getKeyCode() == KeyEvent.VK_ENTER ||  evt.getKeyCode() == KeyEvent.VK_SPACE){
				changeStatus(0);
		  }
		}
	}//GEN-LAST:event_jButtonGatewayEnableKeyPressed
	
	private void jButtonGatewayDeleteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGatewayDeleteKeyPressed
		if(jButtonGatewayDelete.isEnabled()){
			if(evt.getKeyCode() == KeyEvent.VK_ENTER ||  evt.getKeyCode() == KeyEvent.VK_SPACE){
				deleteAction();
		  }
		}
	}//GEN-LAST:event_jButtonGatewayDeleteKeyPressed
	
	private void jButtonGatewayEditKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGatewayEditKeyPressed
		if(jButtonGatewayEdit.isEnabled()){
			if(evt.getKeyCode() == KeyEvent.VK_ENTER ||  evt.getKeyCode() == KeyEvent.VK_SPACE){
				editAction();
		  }
		}
	}//GEN-LAST:event_jButtonGatewayEditKeyPressed
	
	private void jButtonGatewayAddKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGatewayAddKeyPressed
		if(jButtonGatewayAdd.isEnabled()){
			if(evt.getKeyCode() == KeyEvent.VK_ENTER ||  evt.getKeyCode() == KeyEvent.VK_SPACE){
				addAction();
		  }
		}
	}//GEN-LAST:event_jButtonGatewayAddKeyPressed
	
	/**
	 * Add and Edit react to any mouse release on an enabled button. Delete, Enable and Disable
	 * also require FsCommonStatic.isButtonClick(evt).
	 */
	private void jButtonGatewayAddMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonGatewayAddMouseReleased
		if(jButtonGatewayAdd.isEnabled()){
			addAction();
		}
	}//GEN-LAST:event_jButtonGatewayAddMouseReleased
	
	private void jButtonGatewayEditMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonGatewayEditMouseReleased
		if(jButtonGatewayEdit.isEnabled()){
			editAction();
		}
	}//GEN-LAST:event_jButtonGatewayEditMouseReleased
	
	private void jButtonGatewayDeleteMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonGatewayDeleteMouseReleased
		if(jButtonGatewayDelete.isEnabled() && FsCommonStatic.isButtonClick(evt)){
			deleteAction();
		}
	}//GEN-LAST:event_jButtonGatewayDeleteMouseReleased
	
	private void jButtonGatewayEnableMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonGatewayEnableMouseReleased
		if(jButtonGatewayEnable.isEnabled() && FsCommonStatic.isButtonClick(evt)){
			changeStatus(0);
		}
	}//GEN-LAST:event_jButtonGatewayEnableMouseReleased
	
	private void jButtonGatewayDisableKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGatewayDisableKeyPressed
		if(jButtonGatewayDisable.isEnabled()){
			if(evt.getKeyCode() == KeyEvent.VK_ENTER ||  evt.getKeyCode() == KeyEvent.VK_SPACE){
				changeStatus(1);
		  }
		}
	}//GEN-LAST:event_jButtonGatewayDisableKeyPressed
	
	private void jButtonGatewayDisableMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonGatewayDisableMouseReleased
		if(jButtonGatewayDisable.isEnabled() && FsCommonStatic.isButtonClick(evt)){
			changeStatus(1);
		}
	}//GEN-LAST:event_jButtonGatewayDisableMouseReleased
	
	private void jRadioButtonNUACalledActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonNUACalledActionPerformed
		NUARoutingTypeChanged();
	}//GEN-LAST:event_jRadioButtonNUACalledActionPerformed
	
	private void jRadioButtonNUACallingActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonNUACallingActionPerformed
		NUARoutingTypeChanged();
	}//GEN-LAST:event_jRadioButtonNUACallingActionPerformed
	
	/**
	 * Shared by both radio buttons. It stores 1 for calling and 0 for called, renames column 1 of
	 * the incoming model, and marks the configuration as changed.
	 */
	private void NUARoutingTypeChanged()
	{
		if(buttonGroupNUARoutingType.isSelected(jRadioButtonNUACalling.getModel()))
			m_logCfg.SetNUARoutingType(1);
		else
			m_logCfg.SetNUARoutingType(0);
		// The column name is read back from m_logCfg rather than from the buttons, so the header
		// always matches the stored value.
		m_hostCfgs.m_tableModel_incoming.setColumnName(1, m_logCfg.GetNUARoutingType()==1 ? "Calling NUA" : "Called NUA");
		m_hostCfgs.m_tableModel_incoming.fireTableStructureChanged();
		FsmgmtConfigPanel.bChanged.setValue(true);
	}
	
	// nDisable==0 means enable, otherwise disable
	// used by both the buttons and the popup menu
	protected void changeStatus(int nDisable){
		// The selection is captured before the loop, so the re-selection inside the loop does not
		// change which rows are visited.
		int[] nSelected =  m_myColorTable.getSelectedRows();
		String msg;
		if(nDisable == 0)
			msg = "Please select an entry to enable.";
		else
			msg = "Please select an entry to disable.";
		
		if(nSelected.length == 0){
			JOptionPane.showOptionDialog(this, msg, "FarSync Management Console", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
			return;
		}
		else
		{
			// Each captured row is enabled or disabled in turn. After the loop, the table
			// selection holds only the last row visited.
			for(int i = 0; i < nSelected.length; i++){
				if(nDisable == 0)
					m_hostCfgs.EnableHost(m_nIsIncoming, nSelected[i]);
				else
					m_hostCfgs.DisableHost(m_nIsIncoming, nSelected[i]);
 // to make gray effect
				m_myColorTable.setRowSelectionInterval(nSelected[i], nSelected[i]);
			}
			// Both models are refreshed so RowRender repaints the changed rows in whichever
			// direction is shown.
			m_hostCfgs.m_tableModel_incoming.fireTableDataChanged();
			m_hostCfgs.m_tableModel_outgoing.fireTableDataChanged();
			FsmgmtConfigPanel.bChanged.setValue(true);
		}
	}

	
	// disabled routes are drawn in gray, darker when selected
	class RowRender extends DefaultTableCellRenderer {
		/**
		 * The host is looked up by the view row in the current direction. A row with m_nDisabled
		 * equal to 1 gets dark gray text on a light gray background, or on gray when selected;
		 * other rows keep the default look.
		 */
		public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			Component cell = super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
			if(m_hostCfgs.GetHostByIndex(m_nIsIncoming, row).m_nDisabled == 1){ // disable cell
				cell.setForeground( Color.DARK_GRAY );
				// Selection is checked against the table's selected rows rather than the
				// isSelected argument. For example, with rows {0,2} selected, a disabled row 2 is
				// drawn on gray and a disabled row 1 on light gray.
				int[] nSelected =  m_myColorTable.getSelectedRows();
				boolean isFlag = false;
				for(int i = 0; i < nSelected.length; i++){
					if(row == nSelected[i]){
						isFlag = true;
						break;
					}
				}
				if(!isFlag)
					cell.setBackground( Color.LIGHT_GRAY);
				else
					cell.setBackground( Color.GRAY);
			}
			return cell;
		}
	 }
	
	/**
	 * Turns on the action buttons and the hidden designer table; only the constructor calls it,
	 * and only when nConfigMode is 8 or more.
	 */
	private void SetEnabledHosts(){
		//enable buttons to be active
		jTableGatewayRouts.setEnabled(true);
		jButtonGatewayAdd.setEnabled(true);
		jButtonGatewayEdit.setEnabled(true);
		jButtonGatewayDelete.setEnabled(true);
		jButtonGatewayDisable.setEnabled(true);
		jButtonGatewayEnable.setEnabled(true);
	}
	
	/**
	 * Focus goes to Add. If the table has rows, focus moves to Edit and the first row is selected,
	 * so Enter or Space edits it at once.
	 */
	public void setFirstFocus(){
		jButtonGatewayAdd.requestFocus();
		if(m_myColorTable.getRowCount() > 0){
			jButtonGatewayEdit.requestFocus();
			m_myColorTable.getSelectionModel().setSelectionInterval(0,0);
		}
	}
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.ButtonGroup buttonGroupNUARoutingType;
	private javax.swing.JButton jButtonGatewayAdd;
	private javax.swing.JButton jButtonGatewayDelete;
	private javax.swing.JButton jButtonGatewayDisable;
	private javax.swing.JButton jButtonGatewayEdit;
	private javax.swing.JButton jButtonGatewayEnable;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabelRouteByMatching;
	private javax.swing.JRadioButton jRadioButtonNUACalled;
	private javax.swing.JRadioButton jRadioButtonNUACalling;
	/**
	 * After construction this pane's viewport shows m_myColorTable.
	 */
	private javax.swing.JScrollPane jScrollPaneGatewayRouts;
	/**
	 * Designer placeholder table; its model is never the one on screen.
	 */
	private javax.swing.JTable jTableGatewayRouts;
	// End of variables declaration//GEN-END:variables
	
}
