/**
 * Holds the fixed statistics name "XOT", returned by getStatName.
 */
public class FsXOTStatRequest {
    String statName = "XOT";
    
    public FsXOTStatRequest() {
      
    }
    
    public String getStatName() {
        return statName;
    }
}
