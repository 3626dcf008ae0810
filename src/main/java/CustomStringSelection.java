import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Carries the name of a line dragged in the tree. The drop side asks for the flavor built on
 * this class and reads the data as a String.
 */
public class CustomStringSelection implements Transferable
{
    private static final DataFlavor flavor = new DataFlavor(CustomStringSelection.class, "CustomStringSelection");
    private String data;

    public CustomStringSelection(String data)
    {
        this.data = data;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { flavor };
    }

    public boolean isDataFlavorSupported(DataFlavor f)
    {
        return flavor.equals(f);
    }

    public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException
    {
        if (!isDataFlavorSupported(f)) throw new UnsupportedFlavorException(f);
        return data;
    }
}
