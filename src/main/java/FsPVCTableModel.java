/*
 * Turns a Vector of FsPVCData entries into rows for a Swing JTable, in one of two layouts fixed at
 * construction. In gateway mode every entry becomes a six-column row; otherwise only entries whose
 * destination port equals the current line's device name become four-column rows. The column count
 * and names follow the same flag, so they match the row width.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class FsPVCTableModel extends AbstractTableModel {

	public FsPVCTableModel(boolean bGatewayMode) {
		
		this.bGatewayMode = bGatewayMode;	
	}

	/**
	 * Rebuilds data and nDataCount from vecPVC and returns true, or traces the exception and
	 * returns false. On failure the fields keep whatever was set before the throw: with a
	 * non-empty vector and a null currentLineCfg outside gateway mode, the first compare fails
	 * with nDataCount already 0.
	 */
	public boolean SetDataFromResultSet(Vector vecPVC, FsX25LineCfg currentLineCfg) {
		try														   
		{
			// currentLineCfg is not read in this branch, so it may be null here.
			if(bGatewayMode == true){

				nDataCount = vecPVC.size();
				data = new Object[nDataCount][ 6];

				Enumeration
			       enumPVC =
			           vecPVC.elements();

				int i = 0;
				FsPVCData pvcData;

				while (enumPVC.hasMoreElements())
		     	{
					pvcData = (FsPVCData) enumPVC.nextElement();
					String strSrcChannel = String.valueOf(pvcData.nSrcChannel);
					String strDestChannel = String.valueOf(pvcData.nDestChannel);

					data[i][0] = pvcData.strSrcLineName;
					data[i][1] = strSrcChannel;
					data[i][2] = pvcData.strDestLineName;
					data[i][3] = strDestChannel;
					data[i][4] = pvcData.strDestIP;
					data[i][5] = pvcData.strDestInterface;
					i++;
				}
			}else{

				Enumeration
			       enumPVC =
			           vecPVC.elements();

			   // even if only getting cfg for current line, we must 
			   // walk list because we do not know how many are destined for
			   // this line ... there may be none.

			   nDataCount = 0;
			   while (enumPVC.hasMoreElements())
			   {
					FsPVCData pvcData = (FsPVCData) enumPVC.nextElement();
					if( 0 == (currentLineCfg.strDeviceName.compareTo(pvcData.strDestPort)))
					{
						nDataCount++;
						
					}	
			   }

				// Example: of three entries, two have strDestPort equal to the line's device name,
				// so the first pass gives 2 and this allocates a 2 by 4 array, filled in list
				// order.
				data = new Object[nDataCount][4];

				enumPVC =
			           vecPVC.elements();

				int i = 0;
				FsPVCData pvcData;

				while (enumPVC.hasMoreElements())
		     	{
					pvcData = (FsPVCData) enumPVC.nextElement();
					// only entries destined for the current line are shown
					if( 0 == (currentLineCfg.strDeviceName.compareTo(pvcData.strDestPort)))
					{	
						String strLclLCN    = String.valueOf(pvcData.nSrcChannel);
						String strRtLcn     = String.valueOf(pvcData.nDestChannel);
						
						data[i][0] = strLclLCN;
						data[i][1] = pvcData.strDestIP;
						data[i][2] = strRtLcn;
						data[i][3] = pvcData.strDestInterface;
						i++;
					}
				}
			}
		} catch (Exception ex) {
			FsTrace.traceln("Error: setDataFromResultSet_PVC");
			FsTrace.traceln(ex.getLocalizedMessage());
			return false;
		}
		return true;
	}

	public int getColumnCount() {
		if(bGatewayMode == true){
                		 return columnNames.length;
		}
		return columnNames_X.length;
	}

	public int getRowCount() {
		return nDataCount;
	}

	public String getColumnName(int col) {
		if(bGatewayMode == true){
			return columnNames[col];
		}
		return columnNames_X[col];
	}

	public Object getValueAt(int row, int col) {
		return data[row][col];
	}

	//
	// JTable uses this method to determine the default renderer/
	// editor for each cell.
	//
	public Class getColumnClass(int c) {
		// Reports the class of the row-0 cell, so with no rows or a null first cell the column
		// falls back to Object.
		Object value = (nDataCount > 0) ? getValueAt(0, c) : null;
		return (value != null) ? value.getClass() : Object.class;
	}

	private String[] columnNames = {"Source Line",
			"Source Channel", "Destination Line",
			"Destination " +
			"Channel","Destination IP/Host Name",
			"Destination Interface"};

	private String[] columnNames_X = {"Local LCN",
			"Remote IP/Host Name",
			"Remote LCN",
			"Remote Interface"
			};

	private Object[][] data;
	private int nDataCount;
	private boolean bGatewayMode;
}
