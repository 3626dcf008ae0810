import java.awt.Dimension;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Sizes the route tables for a number of rows and keeps the column model the user last resized,
 * so its widths can be put back after the table model is swapped. The first table it sizes gives
 * it its column model until a resize stores another.
 */
public class TableColumnSizer
{
    private TableColumnModel columnModel = null;

    public TableColumnModel getColumnModel()
    {
        return columnModel;
    }

    public void setColumnModel(TableColumnModel model)
    {
        columnModel = model;
    }

    /** Width of all columns, height of the header and the given number of rows. */
    public Dimension getPreferredScrollableViewportSize(JTable table, int rows)
    {
        return getPreferredSVSizeWithSpecifiedWidth(table, rows, table.getColumnModel().getTotalColumnWidth());
    }

    /** The given width, height of the header and the given number of rows. */
    public Dimension getPreferredSVSizeWithSpecifiedWidth(JTable table, int rows, int width)
    {
        if (columnModel == null) columnModel = table.getColumnModel();
        int header = table.getTableHeader() == null ? 0 : table.getTableHeader().getPreferredSize().height;
        return new Dimension(width, header + rows * table.getRowHeight());
    }
}
