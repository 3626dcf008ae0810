/**
 * Statistics summary request: the user object of the Statistics node, with the X.25 lines'
 * numbers and names that FsLineCfgs.conStrForFarLinXStat fills in.
 */
public class FsStatFarlinxRequest {
    String statName = "Statistics";
    String strLinesNumber = "";
    String strLinesName = "";

    public void setStrLinesNumber(String tempStr) {strLinesNumber = tempStr;}
    public void setStrLinesName(String tempStr) {strLinesName = tempStr;}
    public String getStatName() {return statName;}
}
