import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Statistics request of one X.25 line: the user object of the line's node under Statistics,
 * labelled with the line's name and identified by its API adapter and line numbers.
 */
public class FsStatLineRequest {
    String interfaceName;
    int iAdapterNum;
    int iLineNum;
    DefaultMutableTreeNode statNode;

    public FsStatLineRequest(String name, int adapter, int line) {
        interfaceName = name;
        iAdapterNum = adapter;
        iLineNum = line;
        statNode = new DefaultMutableTreeNode(this);
    }

    public void setiAdapterNum(int iTemp) {iAdapterNum = iTemp;}
    public void setiLineNum(int iTemp) {iLineNum = iTemp;}
    public void setInterfaceName(String tempStr) {interfaceName = tempStr;}

    /**
     * Request content of the port statistics commands, in the form of the XOT statistics.
     */
    public String getContent() {
        return "adapter=" + iAdapterNum + ";line=" + iLineNum + ";LineName='" + interfaceName + "'";
    }
}
