/*
 * Turns a Vector of FsSVCData into a read-only grid of Strings for a JTable. SetDataFromResultSet
 * copies each entry into the data array once, and the getters serve that snapshot, so later
 * changes to the vector show only after another call. In gateway mode the columns are NUA, line,
 * IP, default route and CUG, plus backup and hunt settings unless FsCommonStatic.bFMGMode is set
 * (eight columns, or five). In the other mode there are two columns, NUA and IP.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class FsSVCTableModel extends AbstractTableModel
{

    private String[] columnNames = null;
    /**
     * Headers for the non-gateway mode; columnNames is used only when bGatewayMode is set.
     */
    private String[] columnNames_X
            = {"Destination X.25 NUA",
            "Remote IP/Host Name"};

    private Object[][] data;
    /**
     * Row count; it stays 0 and data stays null until SetDataFromResultSet runs, so a JTable asks
     * for no cells before then.
     */
    private int nDataCount;
    private boolean bGatewayMode = false;


    /**
     * The FMG flag is read here for the headers and again for every row in SetDataFromResultSet;
     * both reads must agree for the cells to line up with the titles.
     */
    public FsSVCTableModel(boolean bModel)
    {
        bGatewayMode = bModel;
        if(FsCommonStatic.bFMGMode)
        {
            columnNames
                    = new String[]
                    {
                            "Destination NUA",
                            "Destination Line",
                            "Destination IP/Host Name",
                            "Default Route",
                            "CUG"
                    };
        }
        else
        {
            columnNames
                    = new String[]
                    {
                            "Destination NUA",
                            "Destination Line",
                            "Destination IP/Host Name",
                            "Default Route",
                            "Backup",
                            "Hunt Group",
                            "Hunt Priority",
                            "CUG"
                    };

        }
    }


    public boolean SetDataFromResultSet(Vector vecSVC)
    {
        try
        {
            if(bGatewayMode)
            {
                nDataCount = vecSVC.size();
                // Rows are always eight wide in gateway mode; with bFMGMode only cells 0 to 4 are
                // filled, and getColumnCount reports 5, so cells 5 to 7 are never read.
                data = new Object[nDataCount][8];

                Enumeration enumSVC = vecSVC.elements();
                FsSVCData svcData;
                int i = 0;
                while(enumSVC.hasMoreElements())
                {
                    svcData = (FsSVCData) enumSVC.nextElement();
                    data[i][0] = new String(svcData.strDestNUA);
                    data[i][1] = new String(svcData.strDestLineName);
                    data[i][2] = new String(svcData.strDestIP);
                    // nDefaultRoute 1 shows as Yes; any other value shows as No.
                    data[i][3] = new String(svcData.nDefaultRoute == 1 ? "Yes" : "No");
                    if(FsCommonStatic.bFMGMode)
                    {
                        data[i][4] = new String(svcData.strCUG);
                    }
                    else
                    {
                        data[i][4] = new String(String.valueOf(svcData.nBackup));
                        data[i][5] = new String(String.valueOf(svcData.nHuntGroup));
                        data[i][6] = new String(svcData.strHuntPriority);
                        data[i][7] = new String(svcData.strCUG);
                    }
                    ++i;
                }
            }
            else
            {
                nDataCount = vecSVC.size();
                data = new Object[nDataCount][2];

                Enumeration enumSVC = vecSVC.elements();

                FsSVCData svcData;
                int i = 0;
                while(enumSVC.hasMoreElements())
                {
                    svcData = (FsSVCData) enumSVC.nextElement();
                    FsTrace.traceln("\nsvcData.strDestNUA" + svcData.strDestNUA + " \n");
                    data[i][0] = new String(svcData.strDestNUA);
                    data[i][1] = new String(svcData.strDestIP);
                    ++i;
                }
            }
            return true;
        }
        catch(Exception ex)
        {
            FsTrace.traceln("Error: setDataFrom SVC Vector");
            FsTrace.traceln(ex.getLocalizedMessage());
            return false;
        }
    }


    public int getColumnCount()
    {
        // Five or eight in gateway mode, depending on bFMGMode at construction; two otherwise.
        if(bGatewayMode)
            return columnNames.length;
        else
            return columnNames_X.length;
    }

    public int getRowCount()
    {
        return nDataCount;
    }

    public String getColumnName(int col)
    {
        if(bGatewayMode)
        {
            return columnNames[col];
        }
        else
        {
            return columnNames_X[col];
        }
    }

    public Object getValueAt(int row, int col)
    {
        return data[row][col];
    }


    /**
     * Every cell holds a String, so every column reports String.
     */
    public Class getColumnClass(int c)
    {
        return String.class;
    }

}
