/**
 * Holds the parameters of a session statistics request: statistic name, row count, order column
 * and sort direction. The count defaults to the panel's per-request maximum. A range that was
 * never set, or was set to null, is reported as "0-0".
 */
public class FsSessionStatRequest {
	/**
	 * Field initializers run in textual order, so this constant must stay above iCount, which
	 * copies it.
	 */
	int DEF_SESSION_STAT_COUNT = FsSessionsStatPanel.MAX_SESSIONS_IN_STAT_REQUEST;
	String statName = "Sessions";
	int iCount = DEF_SESSION_STAT_COUNT;
	String strOrder = "ID";
	String strSort = "down";
	private String strRange;
	
	public void setCount(int iTemp){iCount = iTemp;};
	public int getCount() {return iCount ;};	
	public void setStrOrder(String tempStr){strOrder = tempStr;};
	public String getStrOrder(){return strOrder;};
	public void setStrSort(String tempStr){strSort = tempStr;};
	public String getStrSort(){return strSort;};
	public String getStatName(){return statName;};
	public String getRange() {
		if (null == strRange) {
			return "0-0";
		} else {
			return strRange;		
		}
	}
	public void setRange(String strRange) {
		this.strRange = strRange;
	};
}
