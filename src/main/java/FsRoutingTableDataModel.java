/*
 * Table model with two fixed rows, SVC and PVC, each showing the entry count of the static
 * FsLineCfgs.svcData or pvcData collection, read at every getValueAt call.
 */
import javax.swing.table.AbstractTableModel;

public class FsRoutingTableDataModel extends AbstractTableModel {

  public FsRoutingTableDataModel(FsLineCfgs lineCfgs) {
      this.lineCfgs = lineCfgs;
  }

  public int getColumnCount() {
    return numColumns;
  }


  public int getRowCount() {
    return 2;
  }

  /**
   * Column 0 gives the type name and column 1 the size; row 0 means SVC and any other row PVC, and
   * any column past 1 returns null.
   */
  public Object getValueAt(int row, int column) {
    String[] typeName = { "SVC", "PVC"};

      switch(column) {
          case 0:
              if(row == 0)
                  return typeName[0];
              else
                  return typeName[1];

          case 1:
              if(row == 0)
                  return new Integer(FsLineCfgs.svcData.size());
              else
                  return new Integer(FsLineCfgs.pvcData.size());
      }

      return null;
  }


  public String getColumnName(int columnIndex) {
    return columns[columnIndex];
  }

  public void setValueAt(Object aValue, int row, int column) {
    String cellValue;

    if (aValue instanceof String)
      cellValue = (String) aValue;
    else
      cellValue = aValue.toString();
  }

  /**
   * All cells are read-only, so a JTable using this model offers no editing.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

    private String[] columns = {"Type", "Number"};
    /**
     * Field initializers run in order before the constructor body, so columns already exists here
     * and numColumns is 2.
     */
    private int numColumns = columns.length;
    private FsLineCfgs lineCfgs = null;
}
