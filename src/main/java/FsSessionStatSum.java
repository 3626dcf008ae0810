/*
 * Keeps parsed session rows in a shared Vector, together with the total session count reported
 * separately. The inner table model reads that Vector directly on every call, so rows added later
 * show up the next time the table queries it.
 */
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class FsSessionStatSum {
    Vector sessionStatVec= new Vector(0);
    FsSessionStatDataModel sessionStatModel = new FsSessionStatDataModel ();
    /**
     * Comes from the header's total and can exceed the rows held; the sample reply reports 1000
     * but lists 7 sessions.
     */
    private int totalSessions;
    
    public int getTotalSessions() {
		return totalSessions;
	}
	public void setTotalSessions(int totalSessions) {
		this.totalSessions = totalSessions;
	}
	class FsSessionStatDataModel extends AbstractTableModel {
        String columns[]= {"ID", "Direction", "Source", "Destination", "Type","Duration", "Bytes"};
        private int numColumns= columns.length;
        
        public int getColumnCount () {return numColumns;}
        
        public int getRowCount() {return  sessionStatVec.size ();}
        
        public Object getValueAt (int row, int column) {
        	// Clamps an out-of-range row to the last element, e.g. row 5 with 3 rows reads index
        	// 2.
        	int newRow= Math.min (row, sessionStatVec.size() - 1);
        	FsSessionStatStruct sessionStatStruct= (FsSessionStatStruct)sessionStatVec.elementAt(newRow);
                // Column indices follow the order of columns[]; an index outside 0 to 6 falls
                // through to null.
                switch(column) {
                  case 0: return sessionStatStruct.sessionID;     
                  case 1: return sessionStatStruct.direction;
                  case 2: return sessionStatStruct.source;
                  case 3: return sessionStatStruct.destination;
                  case 4: return sessionStatStruct.type;
                  case 5: return sessionStatStruct.duration;
                  case 6: return sessionStatStruct.count;
                }
                return null;
        }
        
        public String getColumnName(int i) {
            return columns[i];
        }
        
        public void setValueAt(Object aValue, int row, int column) {
                if (aValue instanceof String) {
                    String cellValue = (String) aValue;
                } else {
                    String cellValue = aValue.toString ();
                }
        }

        /**
         * All cells are read-only, so a table will not start editing any cell.
         */
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }
}
