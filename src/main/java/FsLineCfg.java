/*
 * Holds the settings shared by every kind of communication line: its type, an editable name, the
 * card serial and port it is attached to, and async and X.25 parameters. Subclasses supply save. A
 * tree node wraps each instance so it can be shown in a tree. validateLineName checks a proposed
 * name against all ports of all cards. updateLineName refreshes the default name from the attached
 * card and port, renaming the line as well if its name was still the default. For X.25 lines, it
 * also renames the line's routes.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class FsLineCfg {
    /**
     * Line-type codes stored in lineType; -1 marks a line whose type is not yet set.
     */
    static final int cLINETYPE_UNDETERMINED = -1;
    static final int cLINETYPE_TELNET = 0;
    static final int cLINETYPE_AUX = 1;
    static final int cLINETYPE_MULTIPORT = 2;
    static final int cLINETYPE_FSASYNC = 3;
    static final int cLINETYPE_X25 = 4;

    int lineType;
    
    /**
     * Tree node whose user object is this configuration.
     */
    DefaultMutableTreeNode node;  
    FsDocument nameDoc;			// name of this line (may be changed)
    String defaultName;			// default name of this line

    String serial;                      // serial number of the card owning this line 
    /**
     * -1 means not attached to any port.
     */
    int    portIdx;                   	// port idx of this line in the attaching card
    Object portRef;                     // reference to the attaching port 
    String szState=" ";  /* I for Inservice or O for OOS */
    String strDeviceName="";
    int deviceId;
    String asyncDeviceName;
    int asyncSpeed;
    int asyncDataBits;
    String asyncStopBit;
    int asyncParity;
    int asyncControlSignal;
    String asyncPadParams;
    int asyncAutoCall;
    String asyncCalledNUA;
    String asyncCallingNUA;
    String asyncCUD;
    int asyncAutoCallChanged;
    String asyncCalledNUAChanged;
    String asyncCUDDisplay;
    String x25lineName;
    boolean IsIPAddress;
    String xotAddress;
    int asyncLogLevel;

    /**
     * Starts unattached, with an undetermined type and async defaults of 9600 baud, 8 data bits
     * and 1 stop bit; the name document is limited to 32.
     */
    public FsLineCfg(String name) {
        lineType = cLINETYPE_UNDETERMINED;
        defaultName = new String("");

	nameDoc = new FsDocument(name, 32);
        serial = "";
        portIdx = -1;
        portRef = null;

	node = new DefaultMutableTreeNode(this);
        strDeviceName="";
        deviceId=-1;
        asyncSpeed = 9600;
        asyncDataBits = 8;
        asyncStopBit = "1";
        asyncParity = 0;
        asyncControlSignal = 1;
        asyncPadParams = "";
        asyncAutoCall = 1;
        asyncCUD=""; 
        asyncCalledNUA="";
        asyncCallingNUA="";
        x25lineName="";
        xotAddress="";
        IsIPAddress=false;
        asyncLogLevel = 0;
        asyncCUDDisplay = "";
        asyncCalledNUAChanged = "";
        asyncAutoCallChanged = 0;
    }

    /**
     * Reports only whether the name has changed; the other fields are not tracked here.
     */
    public boolean changed() {
        return nameDoc.changed();
    }

	// copy all the non-volatile data from master line.
    protected void copy(FsLineCfg master, String newname) {
        FsTrace.traceln (">>FsLineCfg.copy()");

	if (newname != null)
	    nameDoc.setCurrentValue(newname);
        serial = "";
        portIdx = -1;
        portRef = null;
	strDeviceName="";
        defaultName = master.defaultName;
    }

    /**
     * Returns null when the name is acceptable, or else an error message; name must be non-null
     * because it is trimmed. The card loop runs even after an empty or XOT error, so a clash
     * message overwrites those. For example, serial "A1" with a port printing "P0" reserves "A1
     * (P0)", unless that is this line's own default name.
     */
    public String validateLineName(String name, FsCardCfgs cardcfgs) {
        // check for empty, reserved and clashing line names
        String rc = null;
        if (name.trim().equals("")) {
            rc = "The line name should not be null!";
        }else if (name.trim().toUpperCase().equals("XOT")) {
            rc = "'XOT' is an illegal line name!";
        }

        for (int i=0; i<cardcfgs.cardCfgs.size(); i++) {
            FsCardCfg cardcfg = (FsCardCfg)cardcfgs.cardCfgs.elementAt(i);
            String tmpSerial = cardcfg.serial;
            FsPortCfg tmpPortCfg = null;
            // Look for a clash with another port's default name
            for (Enumeration enumPortCfg=cardcfg.portCfgs.portCfgs.elements(); enumPortCfg.hasMoreElements(); ) {
                tmpPortCfg = (FsPortCfg)enumPortCfg.nextElement();
                String portName = tmpSerial + " (" + tmpPortCfg.toString() + ")";
                if (name.equals(portName))
                    if (!name.equals(defaultName))
                        rc = "The line can not be renamed to the same as other line's default name!";                    
            }
        }
            
        return rc;
    }

    // rename all the routes with this line name under the adapter.
    public void updateLineName(Vector svcs, Vector pvcs) {
	FsTrace.traceln (">>FsLineCfg.updateLineName()");

	String newName = new String(this.serial + " (" + portRef.toString() + ")");
	FsTrace.traceln("defaultName=" + this.defaultName + ",nameDoc=" + this.nameDoc.getStringValue());
	if (this.defaultName.equals(this.nameDoc.getStringValue())) {
	    this.nameDoc.setCurrentValue(newName);
	    this.nameDoc.setSavedValue(newName);

	if (this.lineType == cLINETYPE_X25) {
	    FsX25LineCfg x25line=(FsX25LineCfg)this;
	    // Routes are updated with the adapter number currently in netbAdptDoc.
	    x25line.updateLineNameInRoutes(svcs, pvcs, x25line.netbAdptDoc.getIntValue(), newName);
            }
	}
	this.defaultName = newName;
    }

    public abstract String save();
}
