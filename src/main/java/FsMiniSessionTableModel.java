/*
 * Shows a four-column view of the session statistics model held by an FsSessionStatSum. Every
 * read, write and editability check is forwarded to sessionStatModel, with the column index mapped
 * through columnTransform. The row count is the underlying model's row count.
 */
import javax.swing.table.AbstractTableModel;

class FsMiniSessionTableModel extends AbstractTableModel {
   private FsSessionStatSum sessSum;

   public FsMiniSessionTableModel(FsSessionStatSum session) {
     super();
     this.sessSum = session;
   }

   // maps this model's 4 columns onto columns of the full session statistics model
   private int columnTransform(int i) 
   {
     int newCol;
     // For example, view column 2 reads underlying column 5; indexes outside 0–3 pass through
     // unchanged.
     switch(i)
     {
       case 0: newCol = 2;break;
       case 1: newCol = 3;break;
       case 2: newCol = 5;break;
       case 3: newCol = 6;break;
       default: newCol = i;break;
     }
     return (newCol);
   }

   public int 	    getColumnCount        	() 	{ return(4); }
   public int 	    getRowCount        	 () 	{ return(sessSum.sessionStatModel.getRowCount());  }
   public String 	 getColumnName        	(int column) {return(sessSum.sessionStatModel.getColumnName(columnTransform(column))); }
   public Object 	 getValueAt        	(int row, int column)	{ return(sessSum.sessionStatModel.getValueAt(row, columnTransform(column)));}

   public void 	    setValueAt        	(Object value, int row, int column)
   {  
    sessSum.sessionStatModel.setValueAt(value, row, columnTransform(column) );
    // The event uses the view's own column index, because this model's listeners address its
    // columns.
    fireTableCellUpdated(row,                      column );
   }
	
	
   public Class getColumnClass        (int c) 	
   { 
     // The class is taken from the value in row 0, so that row's mapped value must be non-null or
     // getClass throws NullPointerException.
     return(sessSum.sessionStatModel.getValueAt(0, columnTransform(c)).getClass());
   }
	
   public boolean 	    isCellEditable        (int row, int column)		{ return(sessSum.sessionStatModel.isCellEditable(row, columnTransform(column)));}
}
