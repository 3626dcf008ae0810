/*
 * Keeps a card's ports in one Vector that feeds three views: child nodes under a tree root, and
 * two read-only table models. One model shows Port and Line columns, and the other adds a Device
 * column. addPort appends to the list and the tree, then notifies both table models so any JTable
 * using them re-reads its rows and columns.
 */
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/*
 * Defines a class to store port configurations.
 */

public class FsPortCfgs        {

	class FsPortCfgsTableDataModelAsync extends AbstractTableModel {

		String []  columns  = { "Port","Line" };

		private int numColumns = columns.length;

		public int getColumnCount() {
			return numColumns;
		}

		public int getRowCount() {
			return portCfgs.size();
		}

		/**
		 * Looks up the row's port by position in the shared portCfgs list. A port with no lineRef
		 * shows <unassigned>, and any column beyond the defined ones yields null.
		 */
		public Object getValueAt(int row, int column) {
			FsPortCfg
			portCfg = (FsPortCfg)portCfgs.elementAt(row);
			switch(column) {
				case 0:
				return portCfg.portId();
	
				case 1:
					FsLineCfg lineCfg = (FsLineCfg)portCfg.lineRef;
					if (lineCfg == null)
						return "<unassigned>";
					return lineCfg.nameDoc.toString();
			}
			return null;
		}


		public String getColumnName(int columnIndex)  {
			return columns[columnIndex];
		}


		public void setValueAt(Object aValue, int row, int column) {
			if (aValue instanceof String) {
				String cellValue = (String)aValue;
			} else {
				String cellValue = aValue.toString();
			}
		}

		/**
		 * Returning false keeps JTable from opening editors, so cell editing never calls
		 * setValueAt.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
   		}
	}

	class FsPortCfgsTableDataModel extends AbstractTableModel {

		String []  columns  = { "Port", "Device", "Line" };

		private int numColumns = columns.length;

		public int getColumnCount() {
			return numColumns;
		}


		public int getRowCount() {
			return portCfgs.size();
		}

		public Object getValueAt(int row, int column) {
			FsPortCfg
			portCfg = (FsPortCfg)portCfgs.elementAt(row);
			switch(column) {
				case 0:
				return portCfg.portId();

				case 1:
					// parent must be an FsCardCfg for this column, or the cast throws; the device
					// text is its devPrefix followed by the port's deviceId.
					FsCardCfg cardCfg = (FsCardCfg)parent;
					return cardCfg.devPrefix + portCfg.deviceId;

				case 2:
					FsLineCfg lineCfg = (FsLineCfg)portCfg.lineRef;
					if (lineCfg == null)
						return "<unassigned>";
					return lineCfg.nameDoc.toString();
			}
			return null;
		}


		public String getColumnName(int columnIndex)  {
			return columns[columnIndex];
		}


		public void setValueAt(Object aValue, int row, int column) {
			if (aValue instanceof String) {
				String cellValue = (String)aValue;
			} else {
				String cellValue = aValue.toString();
			}
		}

		/**
		 * Returning false keeps JTable from opening editors, so cell editing never calls
		 * setValueAt.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
   		}
	}



    DefaultMutableTreeNode  root;
    Vector portCfgs;
	FsPortCfgsTableDataModel tableModel;
	FsPortCfgsTableDataModelAsync tableModelAsync;
	Object           parent;             // parent object of the ports (ie., card)
	String cardType;

    public FsPortCfgs(Object parent, DefaultMutableTreeNode root, String cardType) {
        this.parent    = parent;
		this.root      = root;
		this.cardType  = cardType;
        portCfgs       = new Vector(0);
		tableModel     = new FsPortCfgsTableDataModel();
		tableModelAsync = new FsPortCfgsTableDataModelAsync();
    }

    public void
	   addPort(String deviceId, boolean bVirtual, boolean bAsync) {

	   // ensure that portIdx starts at 1 not 0, for async...

       int portIdx = 0;
       // The index comes from the total port count, whatever the port's kind: with two ports
       // already added, a synchronous port gets 2 and an asynchronous one gets 3, and
       // FsPortCfg.portId shows a non-virtual synchronous 2 as C.
       if (!bAsync) {
           portIdx = portCfgs.size();
      	}
	   	else {
           portIdx = portCfgs.size() + 1;
		}

       FsPortCfg portCfg = new FsPortCfg(this, portIdx, deviceId, bVirtual, bAsync);
       portCfgs.addElement(portCfg);
       root.add(portCfg.node);
       tableModel.fireTableStructureChanged();
       tableModelAsync.fireTableStructureChanged();
    }

    public int getPortCount() {
        return portCfgs.size();
    }
}
