/**
 * Holds one session's statistics as strings, one field per table column.
 */
public class FsSessionStatStruct {
	public String sessionID;
	public String direction;
	public String source;
	public String destination;
	public String type;
	public String duration;
	public String count;

}
