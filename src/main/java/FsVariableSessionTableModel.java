/*
 * Presents a chosen, reordered subset of the columns of sessSum.sessionStatModel as its own table.
 * columnMap maps each view column i to source column columnOrder[i], so the order {3, 0} shows
 * source column 3 first and source column 0 second. Every call converts the column index and
 * forwards to the source model; rows pass through unchanged.
 */
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class FsVariableSessionTableModel extends AbstractTableModel {
    
    private FsSessionStatSum sessSum;
    private int noColumns = 0;
    private Map<Integer, Integer> columnMap = new HashMap<Integer, Integer>();
        
    /** Creates a new instance of FsVariableSessionTableModel */
    public FsVariableSessionTableModel(FsSessionStatSum sessSum, int columnOrder[]) {
        this.sessSum = sessSum;
        setColumnMap(columnOrder);
    }
    
    public final void setColumnMap(int columnOrder[]) {
        //Clear map
        columnMap.clear();
        
        //update number of columns
        noColumns = columnOrder.length;
        for (int i = 0; i < noColumns; i++) 
            columnMap.put(i, columnOrder[i]);
    }
    
    /**
     * Returns the source column for a view column, or -1 when the view column is at or past the
     * configured count.
     */
    private int columnTransform(int oldCol) {
        int newCol = 0;
        if(oldCol >= noColumns)
            return -1;
        newCol = ((Integer)columnMap.get(oldCol)).intValue();
        
        return newCol;
    }
    
    public int getColumnCount() {
        return noColumns;
    }
    
    public int getRowCount() {
        return sessSum.sessionStatModel.getRowCount();
    }

    public String getColumnName(int col) {
      return sessSum.sessionStatModel.getColumnName(columnTransform(col));
    }

    public Object getValueAt(int row, int col) {
        return sessSum.sessionStatModel.getValueAt(row, columnTransform(col));
    }

    /**
     * The class comes from the value in row 0, so the source needs at least one row with a
     * non-null value in that column.
     */
    public Class getColumnClass(int c) {
       return sessSum.sessionStatModel.getValueAt(0,columnTransform(c)).getClass(); 
    }

    public boolean isCellEditable(int row, int col) {
        return sessSum.sessionStatModel.isCellEditable(row, columnTransform(col));
    }


    public void setValueAt(Object value, int row, int col) {
        sessSum.sessionStatModel.setValueAt(value, row, columnTransform(col));
        // The event carries the view column, which is the index this model's listeners know.
        fireTableCellUpdated(row, col);
    }
    
}
