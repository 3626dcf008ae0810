import javax.swing.tree.DefaultMutableTreeNode;

/*
 * Defines a class to store port information for a given card.
 */

public class FsPortCfg    {

   int       portIdx;             // port index (starts at 1 for async ports)
   DefaultMutableTreeNode node;   // the tree node associated with this port
   String    deviceId;
   Object    parent;              // parent object (FsPortCfgs)
   Object    lineRef;	          // reference to line config associated with port
   boolean   bVirtual;            // bVirtual => a virtual port
   boolean   bAsync;              // bAsync => an asynchronous port


   /**
    * Wraps itself in a new tree node, so the tree label comes from toString(). A new port has no
    * line yet.
    */
   public FsPortCfg(Object parent,
                    int    portIdx,
					String deviceId,
					boolean bVirtual,   
                    boolean bAsync) {

      this.parent   = parent;
      this.portIdx  = portIdx;
      this.deviceId = deviceId;
	  node          = new DefaultMutableTreeNode(this);
	  lineRef       = null;
      this.bVirtual = bVirtual;
      this.bAsync   = bAsync;      
   }

    public String 	toString() {
	   return "Port " + portId();
	}

    // physical synchronous ports are lettered, the others numbered
    public String 	portId() {
	   // Physical synchronous ports are lettered from the index, so 0 gives "A" and 2 gives "C".
	   // Virtual and async ports show the index as a number.
	   if (!bVirtual && !bAsync)
		   return String.valueOf( (char) (portIdx + 'A' ));
		else
            return Integer.toString(portIdx);

     }
}
