/*
 * Keeps the list of line configurations (X.25 and async kinds) that is read from an XML file,
 * together with the X.25 switch routes held in two static vectors of SVC and PVC entries. Swing
 * tree nodes and two read-only table models are kept in step with that list. A constructor fills
 * the object by parsing the file. addLine, removeLine and sortLines then change the master list
 * and rebuild the tables. invalidLine checks every line and may add, update or delete routes for
 * auto-call lines. save writes lines, routes and gateway hosts as XML text, and the route helpers
 * follow line deletes, renames and moves.
 */
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FsLineCfgs
{
   /**
    * Tree model used by sortLines to detach and reinsert line nodes, so that tree listeners see
    * each change.
    */
   DefaultTreeModel     treeModel;
   /**
    * Parent node for X.25 line nodes; addLine and sortLines place every LIFE_TYPE node here.
    */
   DefaultMutableTreeNode     root;
   /**
    * Parent node for AUX, MULTIPORT and TSERIAL nodes. It is set only by the gateway-mode branch
    * of the second constructor and stays null otherwise, which sortLines checks.
    */
   DefaultMutableTreeNode     asyncRoot;

   // Table Model of Farlinx line config
   FsX25LineCfgsTableDataModel tableModel = null;
   /**
    * Filtered view of lineCfgs for the async line kinds; it must be reloaded whenever lineCfgs
    * changes.
    */
   FsAsyncLineCfgsTableDataModel tableModelAsync = null;
   /**
    * Master list of every line in insertion or sorted order; both table models read from it, and
    * save writes lines in this order.
    */
   Vector               lineCfgs;

   // Table data for X.25 switch
   public static Vector            svcData;
   /**
    * Static, so every instance shares these route lists, and each constructor replaces them with
    * empty vectors before parsing.
    */
   public static Vector            pvcData;
   /**
    * Written as the GWName attribute of every saved SVC and PVC map, and set as the gateway name
    * of SVC entries created in invalidLine.
    */
   public static String            strSwitchName = "gwswitch";

   public static String            strTreeNode;

   /**
    * Parent for per-line statistics nodes; addLine uses it only when it is non-null and the config
    * mode is at least 4.
    */
   DefaultMutableTreeNode     statTreeRoot=null;
   /**
    * Receives the line numbers and names built by conStrForFarLinXStat; it is created only in
    * gateway mode, so that method needs a gateway-mode instance.
    */
   FsStatFarlinxRequest farlinxRst=null;
   FsSessionStatRequest sessionRst=null;
   FsXOTStatRequest xotstatRst = null;

   /**
    * Gateway host configs, set through SetGwHostCfgs. invalidLine (telnet lines) and
    * UpdateRoutesWhenMoveLine dereference it, so it must be set before those run. save skips it
    * while it is null.
    */
   FsgatewayHostCfgs m_GwHostCfgs=null;
   int nConfigMode=0;

   /**
    * Written verbatim into the defaultPADParams attribute of the fslines element on save.
    */
   String               m_DefaultPADParams;
   boolean              timerRecalculated;

   /**
    * Builds the object by reading homeURI + fileName as XML. It does not set asyncRoot,
    * statTreeRoot or the statistics requests.
    */
   public FsLineCfgs(DefaultTreeModel treeModel, DefaultMutableTreeNode root,
                     String fileName, String homeURI,
                     boolean bGatewayMode,
                     int nConfigMode)
   {
      FsTrace.traceln(">>>>>> Enter FsLineCfgs...");
      this.treeModel = treeModel;
      this.root = root;
      // The list, route vectors and table models are created before the handler is built around
      // this instance, so they already exist when parsing starts.
      lineCfgs = new Vector(0);

      svcData = new Vector(0);
      pvcData = new Vector(0);

      this.nConfigMode = nConfigMode;

      tableModel = new FsX25LineCfgsTableDataModel();
      tableModelAsync = new FsAsyncLineCfgsTableDataModel();

      FsTrace.traceln(">>>>>> Begin to load lineCfgs from XML...");
      FsmgmtmsgHandler x25cfghandler = new FsmgmtmsgHandlerImpl(this, bGatewayMode);
      class MyResolver implements EntityResolver
      {
         /**
          * Returning null from a SAX EntityResolver asks the parser to open the entity through its
          * default system-identifier lookup.
          */
         public InputSource resolveEntity(String publicId, String systemId)
         {
             return null;
         }
      }
      MyResolver x25Resolver = new MyResolver();
      FsmgmtmsgParser x25cfgParser = new FsmgmtmsgParser(x25cfghandler, x25Resolver);
      try
      {
        // The URL is the plain concatenation of both strings, so homeURI must end with whatever
        // separator the file name needs.
        URL url = new URL(homeURI + fileName);
        InputStream in = url.openStream();
        DataInputStream data = new DataInputStream(new BufferedInputStream(in));
        InputSource input = new InputSource(data);
        // The system id is the base URI, so relative references in the file resolve against that
        // directory.
        input.setSystemId(homeURI);
        // Any IO, SAX or parser-setup failure below is caught and ignored. The object then keeps
        // whatever lines had been added before the failure, possibly none.
        x25cfgParser.parse(input);
      }
      catch (IOException ie)
      {
      }
      catch (SAXException se)
      {
      }
      catch (ParserConfigurationException pe)
      {
      }

      timerRecalculated = false;

      FsTrace.traceln(">>>>>> End to load lineCfgs from XML...");
   }

  /**
   * Same loading path as the other constructor, but it also decides whether the async and
   * statistics trees take part, based on gateway mode.
   */
  public FsLineCfgs(DefaultTreeModel treeModel, DefaultMutableTreeNode root, 
    DefaultMutableTreeNode asyncRoot,DefaultMutableTreeNode statRoot, String fileName, 
    String homeURI, boolean bGatewayMode, int nConfigMode)
  {
    this.treeModel = treeModel;
    this.root = root;

    if(!bGatewayMode)
    {
          this.treeModel = treeModel;
          this.root = root;
          // Outside gateway mode the async branch is detached from the tree and this.asyncRoot
          // stays null, so sortLines later skips async nodes.
          asyncRoot.removeFromParent();
    }
    else
    {
          this.asyncRoot = asyncRoot;
          this.statTreeRoot = statRoot;
          // Statistics requests exist only in gateway mode; conStrForFarLinXStat dereferences
          // farlinxRst.
          this.farlinxRst = new FsStatFarlinxRequest();
       		this.sessionRst = new FsSessionStatRequest();
           this.xotstatRst = new FsXOTStatRequest();
       		m_DefaultPADParams = new String("");
    }

    lineCfgs = new Vector(0);

    svcData = new Vector(0);
    pvcData = new Vector(0);

    this.nConfigMode = nConfigMode;

    tableModel = new FsX25LineCfgsTableDataModel();
    tableModelAsync = new FsAsyncLineCfgsTableDataModel();

    FsmgmtmsgHandler x25cfghandler = new FsmgmtmsgHandlerImpl(this, bGatewayMode);
    class MyResolver implements EntityResolver
    {
        public InputSource resolveEntity(String publicId, String systemId)
        {
             FsTrace.traceln("publicId = " + publicId);
             FsTrace.traceln("systemId = " + systemId);
             return null;
        }
    }
    MyResolver x25Resolver = new MyResolver();
    FsmgmtmsgParser x25cfgParser = new FsmgmtmsgParser(x25cfghandler, x25Resolver);

    try
    {
      URL url = new URL(homeURI + fileName);
      InputStream i = url.openStream();
      DataInputStream data = new DataInputStream(new BufferedInputStream(i));
      InputSource input = new InputSource(data);
      // The system id is the full file URL here, so relative references resolve against the file
      // itself. Any exception from opening or parsing is printed and construction still completes.
      input.setSystemId(url.toExternalForm());
      FsTrace.traceln("Setting SystemId to " + url.toExternalForm());
      x25cfgParser.parse(input);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    timerRecalculated = false;
  }

   // Table model of the X.25 lines
   class FsX25LineCfgsTableDataModel extends AbstractTableModel
   {
	  	/**
	  	 * Column headers; numColumns is taken from this array's length, so adding a header also
	  	 * needs a matching case in getValueAt.
	  	 */
	  	String[] columns = {"Line Name", "Port", "State", "Device"};
   	/**
   	 * Rows of this table: the LIFE_TYPE subset of lineCfgs, rebuilt from scratch by reloadData.
   	 */
   	private Vector m_lineCfgs = null;
   	private int numColumns = columns.length;

     public FsX25LineCfgsTableDataModel()
     {
	      m_lineCfgs = new Vector(0);
     }

	  /**
	   * Clears the rows and copies in every LIFE_TYPE line from the outer lineCfgs, keeping their
	   * list order. Callers must fire a table event afterwards for views to refresh.
	   */
	  private void reloadData()
  	{
	  		m_lineCfgs.removeAllElements();
        FsLineCfg lineCfg = null;
        Enumeration enumLine = lineCfgs.elements();
        while (enumLine.hasMoreElements())
        {
            lineCfg = (FsLineCfg)enumLine.nextElement();
            if((lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)&&
   	           (lineCfg != null))
 		       {
 		 	        m_lineCfgs.add(lineCfg);
 		       }
        }
     }

   public int getColumnCount()
   {
      return numColumns;
   }

   public int getRowCount()
   {
      return m_lineCfgs.size();
   }

   public Object getValueAt(int row, int column)
   {
  	  // The row index must be within the filtered list; the port reference may be null for a line
  	  // not yet placed on a port.
  	  FsLineCfg lineCfg = (FsLineCfg)m_lineCfgs.elementAt(row);
   	  FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
   	  switch(column)
   	  {
 	  		  case 0:
 				      return lineCfg.nameDoc;
 	  	  case 1:
				    if(portCfg != null)
 		      {
 			      FsCardCfg cardCfg = null;
 			      FsPortCfgs portCfgs = null;
 			      // The card is found by climbing two parents, port to port list to card. For
 			      // example, a card type "X" with serial "s1" and port id 2 gives "X (s1 -
 			      // Port2)".
 			      portCfgs = (FsPortCfgs)portCfg.parent;
 			      cardCfg = (FsCardCfg)portCfgs.parent;
 			      return (cardCfg.cardType + " (" + lineCfg.serial + " - Port" + portCfg.portId() + ")");
 	 		   }
 		     else
   	 		     return "<unassigned>";
 		      case 2:
 			      return lineCfg.szState;
 		      case 3:
 		        // The device column joins the card's device prefix with the port's device id; a
 		        // line without a port shows "<unassigned>".
 		        if(portCfg == null)
			         return "<unassigned>";
			       else
   	 		    {
 			       FsCardCfg cardCfg = null;
 			       FsPortCfgs portCfgs = null;
 			       portCfgs = (FsPortCfgs)portCfg.parent;
 			       cardCfg = (FsCardCfg)portCfgs.parent;
 		 		     return (cardCfg.devPrefix + portCfg.deviceId);
   	     }
   		  default:
        return null;
   	  }
   }

   public String getColumnName(int columnIndex)
   {
      return columns[columnIndex];
   }

   public void setValueAt(Object aValue, int row, int column)
   {
      String cellValue = "";
      if (aValue instanceof String)
        cellValue = (String) aValue;
      else
        cellValue = aValue.toString();
   }

   public boolean isCellEditable(int row, int column)
   {
      return false;

   }
  }

  class FsAsyncLineCfgsTableDataModel extends AbstractTableModel
  {
 	 /**
 	  * Two columns only, so getValueAt handles indexes 0 and 1 and returns null for anything else.
 	  */
 	 String[] columns = {"Line Name", "Port"};
  	 private Vector m_lineCfgs = null;
  	 private int numColumns = columns.length;

    public FsAsyncLineCfgsTableDataModel()
    {
 	      m_lineCfgs = new Vector(0);
    }

 	/**
 	 * Rebuilds the rows from lineCfgs, keeping the AUX, MULTIPORT, TSERIAL and TELNET lines in
 	 * list order and dropping the X.25 ones.
 	 */
 	private void reloadData()
   {
	  	m_lineCfgs.removeAllElements();
      FsLineCfg lineCfg = null;
      Enumeration enumLine = lineCfgs.elements();
      while (enumLine.hasMoreElements())
      {
           lineCfg = (FsLineCfg)enumLine.nextElement();
           if((lineCfg.lineType == FsAsyncLineCfg.AUX_TYPE)||(lineCfg.lineType == FsAsyncLineCfg.MULTIPORT_TYPE) ||(lineCfg.lineType == FsAsyncLineCfg.TSERIAL_TYPE)||
   	 		   (lineCfg.lineType == FsAsyncLineCfg.TELNET_TYPE))
 		       	m_lineCfgs.add(lineCfg);
     }
   }

   public int getColumnCount()
   {
      return numColumns;
   }

   public int getRowCount()
   {
      return m_lineCfgs.size();
   }

   public Object getValueAt(int row, int column)
   {
  	  FsLineCfg lineCfg = (FsLineCfg)m_lineCfgs.elementAt(row);
   	  FsPortCfg portCfg = (FsPortCfg)lineCfg.portRef;
   	  switch(column)
   	  {
 	  		  case 0:
 				      return lineCfg.nameDoc;
 	  	  case 1:
				    if(portCfg != null)
 		      {
 			      FsCardCfg cardCfg = null;
 			      FsPortCfgs portCfgs = null;
 			      portCfgs = (FsPortCfgs)portCfg.parent;
 			      cardCfg = (FsCardCfg)portCfgs.parent;
 			      // Unlike the X.25 table, the port text has no serial part, e.g. "X (Port2)".
 			      return (cardCfg.cardType + " (" + "Port" + portCfg.portId() + ")");
 	 		   }
 		     else
 		     {
            // A line without a port shows its own name in the Port column for AUX and TELNET
            // lines, and "<unassigned>" for the other kinds.
            if((lineCfg.lineType == FsAsyncLineCfg.AUX_TYPE)||(lineCfg.lineType == FsAsyncLineCfg.TELNET_TYPE))
               return lineCfg.nameDoc.toString();
            else
          		return "<unassigned>";
         }
   	  default:
        return null;
   }
}


  public String getColumnName(int columnIndex)
  {
      return columns[columnIndex];
  }

  public void setValueAt(Object aValue, int row, int column)
  {
     String cellValue = "";
     if (aValue instanceof String)
        cellValue = (String) aValue;
     else
        cellValue = aValue.toString();
  }

  public boolean isCellEditable(int row, int column)
  {
     return false;

  }

  }

  /**
   * Returns the table model's own row vector, not a copy, so it reflects the filtered list as of
   * the last reloadData, and changes made through it change the table rows.
   */
  public Vector getLinesByType(boolean bAsync)
  {
     if(bAsync)
         return tableModelAsync.m_lineCfgs;
     else
         return tableModel.m_lineCfgs;
  }

   /**
    * lineType must be one of the five kinds handled below; lineCfg is dereferenced right after the
    * switch. The method creates the line, attaches its tree node where the kind has one, and
    * registers it.
    */
   public FsLineCfg addLine(String name, int lineType, boolean bGatewayMode)
   {
      FsLineCfg lineCfg=null;
      switch(lineType)
      {
          case FsAsyncLineCfg.TELNET_TYPE:
               // Telnet lines are not attached to any tree node here; sortLines is the first place
               // that inserts their nodes under asyncRoot.
               lineCfg= new AsyncLineCfgTelnet(name);
               break;
          case FsAsyncLineCfg.AUX_TYPE:
               lineCfg = new AsyncLineCfgAux(name);
               // asyncRoot must be non-null for these kinds, which holds only for instances built
               // by the second constructor in gateway mode.
               asyncRoot.add(lineCfg.node);
               break;
          case FsAsyncLineCfg.MULTIPORT_TYPE:
               lineCfg = new AsyncLineCfgMultiport(name);
               asyncRoot.add(lineCfg.node);
               break;
          case FsAsyncLineCfg.TSERIAL_TYPE:
               lineCfg = new AsyncLineCfgTSerial(name);
               asyncRoot.add(lineCfg.node);
               break;
          case FsX25LineCfg.LIFE_TYPE:
               lineCfg = new FsX25LineCfg(name,bGatewayMode);
               root.add(lineCfg.node);
               // The statistics node is added only when the global config mode is 4 or higher and
               // a statistics root was given.
               if((FsCommonStatic.nConfigMode >= 4)&&(statTreeRoot != null))
               {
                  statTreeRoot.add(((FsX25LineCfg)lineCfg).statLineRqst.statNode);
               }
               break;
      }

      // Setting the line as the node's user object lets tree selection lead back to the
      // configuration.
      lineCfg.node.setUserObject(lineCfg);
      lineCfgs.addElement(lineCfg);
      // Both tables are rebuilt because the new line can belong to either one, and a
      // structure-changed event makes views drop cached rows and columns.
      tableModel.reloadData();
      tableModelAsync.reloadData();
      tableModel.fireTableStructureChanged();
      tableModelAsync.fireTableStructureChanged();

      return lineCfg;
   }
   
   /**
    * Removes the first entry that is the same object as lineCfg, compared by identity rather than
    * equals. Only the list and the tables change here; the line's tree node and any routes naming
    * it are left as they are.
    */
   public void removeLine(FsLineCfg lineCfg)
   {
   	 int idx;
   	 for(idx=0; idx<lineCfgs.size(); idx++)
   	 {
 	  	  FsLineCfg lCfg = (FsLineCfg)lineCfgs.get(idx);
 	  	  if(lCfg == lineCfg)
 	  	  {
 		        lineCfgs.remove(idx);
 		        break;
 	  	  }
   	 }

     tableModel.reloadData();
     tableModelAsync.reloadData();
     tableModel.fireTableStructureChanged();
     tableModelAsync.fireTableStructureChanged();
   }


   public int getLineCount()
   {
      return lineCfgs.size();
   }

  /**
   * Counts lines whose type equals lineType, e.g. 0 when no line of that kind exists.
   */
  public int getLineCount(int lineType)
  {
    int lineCount=0;
    FsLineCfg lineCfg= null;

    Enumeration enumLine = lineCfgs.elements();
    while (enumLine.hasMoreElements())
    {
      lineCfg = (FsLineCfg)enumLine.nextElement();
      if(lineCfg.lineType == lineType) lineCount++;
    }
    return lineCount;
  }

   /**
    * Writes the XML from save() to o and prints any exception. The writer is neither flushed nor
    * closed here.
    */
   public void save(BufferedWriter o)
   {
      try
      {
         String strToBeWrite = save();
         o.write(strToBeWrite);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
   }

   /**
    * Builds the XML text in list order: one fslines element wrapping each line's own save output,
    * then, in the modes tested below, the switch routes and host configs.
    */
   public String save()
   {
      String strTemp = "";
      try{
         strTemp += "<fslines defaultPADParams=\"" + m_DefaultPADParams + "\">\r\n";
         FsLineCfg lineCfg = null;
         Enumeration enumLine = lineCfgs.elements();
         while (enumLine.hasMoreElements())
         {
            lineCfg = (FsLineCfg)enumLine.nextElement();
            strTemp += lineCfg.save();
         }
         strTemp += "</fslines>\r\n";

      // The switch section is written when the global config mode is 4 or higher, or when the
      // xottap device is in use outside gateway mode.
      if((FsCommonStatic.nConfigMode >= 4) || (FsCommonStatic.bXottapDevUsed && !FsCommonStatic.bGatewayMode))
      {
          strTemp += "<switch>\r\n";

          strTemp += "  <SVCMaps>\r\n";
          try{
          FsSVCData tmp_svcData = null;
          Enumeration enumSVC = svcData.elements();
          while(enumSVC.hasMoreElements())
          {
            tmp_svcData = (FsSVCData)enumSVC.nextElement();
   
       		strTemp += "    <SVCMap " + "Type=\"" + tmp_svcData.nType + "\" ";
            strTemp += "GWName=\"" + strSwitchName + "\" ";
       		strTemp += "DestNUA=\"" + tmp_svcData.strDestNUA + "\" ";
       		strTemp += "DestPort=\"" + tmp_svcData.strDestPort +"\" ";
            // The DestIP value is written unchanged when the entry is marked as an IP address;
            // otherwise it goes through FsIPAddressDocument.replaceAmpersand first.
            if(tmp_svcData.bDestIP)
               strTemp += "DestIP=\"" + tmp_svcData.strDestIP +"\" ";
            else
               strTemp += "DestIP=\"" + FsIPAddressDocument.replaceAmpersand(tmp_svcData.strDestIP) +"\" ";
            strTemp += "DestAdapter=\"" + tmp_svcData.nDestAdapter + "\" ";
            strTemp += "DestLine=\"" + tmp_svcData.nDestLine + "\" ";
            strTemp += "CUG=\"" + tmp_svcData.strCUG + "\" ";
            strTemp += "HuntGroup=\"" + tmp_svcData.nHuntGroup + "\" ";
            strTemp += "HuntPriority=\"" + tmp_svcData.strHuntPriority + "\" ";
            strTemp += "Backup=\"" + tmp_svcData.nBackup + "\" ";
            strTemp += "IsDefaultRoute=\"" + tmp_svcData.nDefaultRoute + "\" ";
       		strTemp += "CalledASub=\"" + tmp_svcData.strCalledASub + "\" ";
            strTemp += "CalledASubPart=\"" + tmp_svcData.nCalledASubPart + "\" ";
       		strTemp += "CallingASub=\"" + tmp_svcData.strCallingASub + "\" ";
            strTemp += "CallingASubPart=\"" + tmp_svcData.nCallingASubPart + "\" ";
            strTemp += "DestLineName=\"" + tmp_svcData.strDestLineName + "\" ";

            strTemp += "ForwardSize=\"" + tmp_svcData.nFwdSize + "\" ";
            strTemp += "KeepAliveTimer=\"" + tmp_svcData.nKeepAliveTimer + "\" ";
            strTemp += "IdleTimer=\"" + tmp_svcData.nIdleTimer + "\" ";
            strTemp += "ProbeInterval=\"" + tmp_svcData.nProbeInterval + "\" ";
            strTemp += "ProbeCount=\"" + tmp_svcData.nProbeCount + "\"/>\r\n";
         }
        }
        catch(Exception e)
        {
           e.printStackTrace();
           // An exception while writing SVC maps throws away everything built so far, lines
           // included, and returns an empty string.
           return "";
        }
         strTemp += "  </SVCMaps>\r\n";

         strTemp += "  <PVCMaps>\r\n";
         FsPVCData tmp_pvcData = null;
         Enumeration enumPVC = pvcData.elements();
         while(enumPVC.hasMoreElements())
         {
            tmp_pvcData = (FsPVCData)enumPVC.nextElement();
   
   		  strTemp += "    <PVCMap " + "Type=\"" + tmp_pvcData.nType + "\" ";
            strTemp += "GWName=\"" + strSwitchName + "\" ";
            strTemp += "SrcPort=\"" + tmp_pvcData.strSrcPort + "\" ";
            strTemp += "SrcAdapter=\"" + tmp_pvcData.nSrcAdapter + "\" ";
            strTemp += "SrcLine=\"" + tmp_pvcData.nSrcLine + "\" ";
            strTemp += "SrcChannel=\"" + tmp_pvcData.nSrcChannel + "\" ";
   
            strTemp += "DestPort=\"" + tmp_pvcData.strDestPort + "\" ";
            strTemp += "DestAdapter=\"" + tmp_pvcData.nDestAdapter + "\" ";
            strTemp += "DestLine=\"" + tmp_pvcData.nDestLine + "\" ";
            strTemp += "DestChannel=\"" + tmp_pvcData.nDestChannel + "\" ";
            // The bDestIPAddr flag picks between writing the destination unchanged and passing it
            // through replaceAmpersand, as for SVC maps.
            if(tmp_pvcData.bDestIPAddr)
               strTemp += "DestIP=\"" + tmp_pvcData.strDestIP + "\" ";
            else
               strTemp += "DestIP=\"" + FsIPAddressDocument.replaceAmpersand(tmp_pvcData.strDestIP) + "\" ";
            strTemp += "DestInterface=\"" + tmp_pvcData.strDestInterface + "\" ";
   
            strTemp += "DestLineName=\"" + tmp_pvcData.strDestLineName + "\" ";
            strTemp += "SrcLineName=\"" + tmp_pvcData.strSrcLineName + "\" ";
            strTemp += "ForwardSize=\"" + tmp_pvcData.nFwdSize + "\" ";
            strTemp += "KeepAliveTimer=\"" + tmp_pvcData.nKeepAliveTimer + "\" ";
            strTemp += "IdleTimer=\"" + tmp_pvcData.nIdleTimer + "\" ";
            strTemp += "ProbeInterval=\"" + tmp_pvcData.nProbeInterval + "\" ";
            strTemp += "ProbeCount=\"" + tmp_pvcData.nProbeCount + "\"/>\r\n";
          }
         strTemp += "  </PVCMaps>\r\n";
         strTemp += "</switch>\r\n";

         // Host configs are appended after the switch element and only inside the switch-mode
         // branch.
         if(m_GwHostCfgs != null)
         {
             strTemp += m_GwHostCfgs.toXMLString();   
         }
      }

       }
       catch(Exception e)
       {
           // An exception in the other sections returns the text built up to that point, which may
           // lack closing tags.
           e.printStackTrace();
       }
   
      return strTemp;
   }

   // Returns true if any X.25 line is an X.25 tap line
   public boolean IsX25tapLineExist()
   {
       int idx;
   	 for(idx=0; idx<lineCfgs.size(); idx++)
   	 {
            FsLineCfg lCfg = (FsLineCfg)lineCfgs.get(idx);
            if(lCfg.lineType == FsX25LineCfg.LIFE_TYPE)
            {
                FsX25LineCfg linecfg = (FsX25LineCfg)lCfg;
                if(linecfg.IsX25tapLine())
                   return true;
            }
   	 }
       return false;
   }


   /**
    * Removes every space character, not just repeated ones: each space run is skipped without
    * appending anything. For example, "a  b c" becomes "abc". Only ' ' is removed; tabs and other
    * whitespace are kept.
    */
   public String CutSpace(String s)
    {
		int len=s.length();
       String result="";
       int i=0;
       while(i<len)
       {
		   char ch=s.charAt(i++);
		   if(ch!=' ')
         result+=ch;
	 	   else
         {
     		while(i<len)
     		{
     		    ch=s.charAt(i);
 		if(ch!=' ')
 		    break;
 		i++;
     		}
         }
       }
       return result;
    }


  /**
   * Returns true when no other port-assigned X.25 line has the same NetBIOS adapter and line
   * numbers. A line with no port always passes. Both values are parsed with Integer.parseInt, so
   * non-numeric text throws NumberFormatException.
   */
  boolean uniqueAdptLine(FsX25LineCfg checkedLine)
 {
  if(checkedLine.portRef==null) return true;

  int adpt1=Integer.parseInt(checkedLine.netbAdptDoc.toString());
  int line1=Integer.parseInt(checkedLine.netbLineDoc.toString());

  boolean bRetCode=true;

  FsLineCfg            lineCfg = null;
  Enumeration enumLine = lineCfgs.elements();
  while(enumLine.hasMoreElements() && bRetCode)
  {
    lineCfg = (FsLineCfg) enumLine.nextElement();
    if(lineCfg.lineType==FsX25LineCfg.LIFE_TYPE)
    {
	    FsX25LineCfg lineToCheck=((FsX25LineCfg) lineCfg);

      if(lineToCheck.portRef!=null && lineToCheck!=checkedLine)
      {
        int adpt2=Integer.parseInt(lineToCheck.netbAdptDoc.toString());
        int line2=Integer.parseInt(lineToCheck.netbLineDoc.toString());
        // Setting bRetCode to false also ends the while loop, so the scan stops at the first
        // clash.
        if(adpt1==adpt2 && line1==line2) bRetCode=false;
      }
    }
  }
  return bRetCode;
}

   /**
    * Scans lines in list order and returns an error message, or null when nothing is found. Most
    * checks break at the first failure, so the message usually describes one line. Aux auto-call
    * lines can also change svcData, after asking the user where a route already exists.
    */
   public String invalidLine(FsmgmtConfigPanel configPanel)
   {
      String            str = null;

      FsLineCfg            lineCfg = null;
      Enumeration enumLine = lineCfgs.elements();
      while(enumLine.hasMoreElements())
      {
         lineCfg = (FsLineCfg)enumLine.nextElement();
         if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE )
         {
            FsX25LineCfg x25LineCfg = (FsX25LineCfg)lineCfg;

             // X.25 checks run in a fixed order: adapter/line uniqueness, channel ranges, channel
             // count, T1/T2, window sizes, API adapter, then API line. Only the first failure is
             // reported.
             if(!uniqueAdptLine(x25LineCfg))
            {
               str =  "\nError in Layer3 configuration for line: "
                    + x25LineCfg.nameDoc
                    +  "\n\nThis line is using an adapter/line combination that is already in use by another line\n ";
               break;
            }


            else if(!x25LineCfg.l3ChannelRangesOK())
            {
                str =  "\nError in Layer3 configuration for line: "
               	 + x25LineCfg.nameDoc
               	 +  "\n\nThere are overlapping channel assignments\n ";
                break;
           	 }

          else if(x25LineCfg.totalChanCount <= 0)
         	 {
                 str =  "\nError in Layer3 configuration for line: "
       					 + x25LineCfg.nameDoc
   					    +  "\n\nThere are no channels defined\n ";
                 break;
       	   }

             else if(!x25LineCfg.l2TimersOK())
         	 {
                 str =  "\nError in Layer2 configuration for line: "
                    + x25LineCfg.nameDoc
       			    + "\n\nThe value of T2 must be less than half the value of T1\n ";
                 break;
             }

             else if(!x25LineCfg.l3WindowSizeOK())
         	 {
                str =  "\nError in Layer3 configuration for line: "
                    + x25LineCfg.nameDoc
       			    + "\n\nDefault Window Size must be less than Max Window Size\n ";
                break;
             }

             else if(!x25LineCfg.apiAdapterOK())
         	 {
                str =  "\nError in API configuration for line: "
               	 + x25LineCfg.nameDoc
           	    + "\n\nThe value of NetBIOS Adapter must be 0-127\n ";
                break;
             }
             else if(!x25LineCfg.apiLineOK())
         	 {
                str =  "\nError in API configuration for line: "
           			+ x25LineCfg.nameDoc
           		   + "\n\nThe value of NetBIOS Line must be 0-3\n ";
                break;
             }

         }
         else if((lineCfg.lineType == FsAsyncLineCfg.TSERIAL_TYPE) || (lineCfg.lineType == FsAsyncLineCfg.AUX_TYPE)||
                 (lineCfg.lineType == FsAsyncLineCfg.MULTIPORT_TYPE))
         {
         	   // TSERIAL and MULTIPORT lines are let through without checks; only AUX lines go
         	   // further.
         	   if(lineCfg.lineType != FsAsyncLineCfg.AUX_TYPE)
            		  continue;

                  AsyncLineCfgAux auxlineCfg = (AsyncLineCfgAux)lineCfg;
                  if(auxlineCfg != null)
                  {
                     String strX25Addr = auxlineCfg.asyncCalledNUA;
                     String x25LineName = auxlineCfg.x25lineName;
                     String x25CUD = auxlineCfg.asyncCUDDisplay;
   
   				   // When the auto-call setting has not changed, the only work is this: once auto
   				   // call is off, offer to delete the primary (nBackup 0) SVC route for the called
   				   // NUA. The scan then moves on to the next line.
   				   if(auxlineCfg.asyncAutoCallChanged == 0)
   				   {
                      // With the auto-call setting unchanged, a line whose asyncAutoCall is 0 is
                      // skipped. A nonzero value goes on to look for a primary route for the
                      // called NUA and offers to delete it.
                      if(auxlineCfg.asyncAutoCall == 0)
         		         continue;
   
                      //--begin to find calledNUA in svc entry---
                      FsSVCData svcDataTemp = new FsSVCData();
                      int nSVCDataIndex = -1;
                      boolean bFind = false;
       		          Enumeration enumSVC = svcData.elements();
   
                      //find DestNua
                      if (strX25Addr.isEmpty())
                          continue;
                      // Finds the first SVC entry whose destination NUA matches and whose nBackup
                      // is 0; nSVCDataIndex keeps its position for removal.
                      while(enumSVC.hasMoreElements())
                      {
                         svcDataTemp = (FsSVCData)enumSVC.nextElement();
   
                         if ((strX25Addr.compareTo(svcDataTemp.strDestNUA) == 0) && (svcDataTemp.nBackup==0))
                         {
                             bFind = true;
                             nSVCDataIndex = svcData.indexOf(svcDataTemp);
                             break;
                         }
                      }//----end of while
   
                      if (bFind == true)
                      {
                         //present dialog box to question user
                         Object[] options = {"Yes", "No"};
                         // options[1] ("No") is the default button, so dismissing the dialog
                         // leaves the route in place.
                         int confirm = JOptionPane.showOptionDialog(configPanel,
                         "PAD Auto Call disabled, do you want to delete PAD auto call related svc route(NUA "+strX25Addr+")?",
                         "Delete SVC entry",
                         JOptionPane.DEFAULT_OPTION,
                         JOptionPane.QUESTION_MESSAGE,
                         null,
                         options,
                         options[1]);
   
                        //if press YES
                        if (confirm == JOptionPane.YES_OPTION)
                        {
                         if (nSVCDataIndex != -1)
                         {
                            FsSVCData fssvcdata = null;
                            fssvcdata = (FsSVCData)svcData.elementAt(nSVCDataIndex);
                            svcData.remove(nSVCDataIndex);
                         }
                       }
                      }
                          continue;
                   }

                   else
                   {
                       // When auto call has changed, the pending NUA, not the stored one, is
                       // checked and used for the route.
                       strX25Addr = auxlineCfg.asyncCalledNUAChanged;
   
                    	  // This check sets the message without breaking, so the scan goes on and
                    	  // a later line can replace the message.
                    	  if(strX25Addr.isEmpty())
                     	  str =  "Auto Call:  Destination NUA must not be null\n ";
   
                     	  if (!x25CUD.isEmpty())
                     	  {
                     	      // CUD text must be one or more 1-2 digit hex bytes separated by
                     	      // whitespace, with optional outer whitespace. For example, "01 0A
                     	      // ff" passes, while "0x1" and "123" fail.
                     	      if (!x25CUD.matches("\\s*([a-fA-F0-9]{1,2}\\s+)*([a-fA-F0-9]{1,2})\\s*"))
                        	  {
                     	          str =  "Auto Call:  Call User Data format invalid\n ";
                            	  break;
                        	  }
                        }

                       	  // The raw CUD string is limited to 256 characters.
                       	  if (auxlineCfg.asyncCUD.length()>256)
                          {
                              str =  "Auto Call:  Call User Data number must not larger than 128\n";
                              break;
                          }
   
                       if(!x25LineName.isEmpty())
                       {
                           // The target line is looked up through the main frame. The special name
                           // "XOT" has no line of its own and takes the XOT branch below.
                           FsX25LineCfg lineCfgTemp = FsmgmtConfigPanel.mainFrame.findLineCfg(x25LineName);
                          if (lineCfgTemp == null)
                          {
                             if(x25LineName.compareTo("XOT") != 0)
                             {
                             	str =  "Auto Call: Line Name " + x25LineName + " Cannot find the line Name.";
                             	break;
                             }
                          }
                          String strIPAddr;
                          int nAdapter=0, nLine=0;
                          strIPAddr = auxlineCfg.xotAddress; 
          			   boolean bXOTIP = auxlineCfg.IsIPAddress;
                          String strDestPort;
                          // XOT targets use adapter and line -1 and port name "XOT", and need a
                          // destination. When that destination is flagged as an IP, it must be a
                          // valid IPv4 or IPv6 address.
                          if(x25LineName.compareTo("XOT") == 0)
                          {
                        	  nAdapter=-1;
                              nLine=-1;
                              strDestPort = "XOT";
                              if (strIPAddr.length() < 1)
                              {
                              	str =  "Auto Call:  Destination IP/host must not be null";
                                break;
                              }
          							if(bXOTIP && !FsCommonStatic.IsValidIP4(strIPAddr) && !FsCommonStatic.IsValidIP6(strIPAddr))
          							{
          								str =  "Auto Call:  The specified Destination IP address is not valid";
                              break;
          						   }
                          }
                          else
                          {   
                              // A real line target copies its NetBIOS adapter, line and device
                              // name, and clears the IP so the later comparison and stored entry
                              // carry no address.
                              nAdapter=lineCfgTemp.netbAdptDoc.getIntValue();
                              nLine=lineCfgTemp.netbLineDoc.getIntValue();
                              strDestPort = lineCfgTemp.strDeviceName;
                              strIPAddr = ""; 
                          }
   
                          //--begin to find calledNUA in svc entry---
                          boolean bFind = false;
                          FsSVCData svcDataTemp = new FsSVCData();
                          int nSVCDataIndex = -1;
   
                          Enumeration enumSVC = svcData.elements();
   
                          //find DestNua
                          if (strX25Addr.isEmpty())
                              continue;
                          while(enumSVC.hasMoreElements())
                          {
                              svcDataTemp = (FsSVCData)enumSVC.nextElement();
   
                              // As above, only a primary route (nBackup 0) for the NUA counts as
                              // existing.
                              if ((strX25Addr.compareTo(svcDataTemp.strDestNUA) == 0) && (svcDataTemp.nBackup==0) )
                              {
                            	   bFind = true;
                                  nSVCDataIndex = svcData.indexOf(svcDataTemp);
                                  break;
                              }
                          }//----end of while
                          if (bFind == true)
                          {
   		                       // When the existing route already points at the same line name and
   		                       // IP, the check breaks out of the whole scan, so lines after this
   		                       // one are not checked.
   		                       if((x25LineName.compareTo(svcDataTemp.strDestLineName) == 0) && (strIPAddr.compareTo(svcDataTemp.strDestIP) == 0))
      	                    {
      		                     break;
      		                  }

                              //present dialog box to question user
                              Object[] options = {"Yes", "No"};
                              // "No" is the default; only Yes rewrites the route's destination
                              // fields and forces it to primary.
                              int confirm = JOptionPane.showOptionDialog(configPanel,
                              "There already exist a svc route. Are you sure you want to update the old one?",
                              "Update SVC entry",
                              JOptionPane.DEFAULT_OPTION,
                              JOptionPane.QUESTION_MESSAGE,
                              null,
                              options,
                              options[1]);
   
                             //if press YES
                              if (confirm == JOptionPane.YES_OPTION)
                              {
                                  if (nSVCDataIndex != -1)
                                  {
                                     FsSVCData fssvcdata = null;
                                     fssvcdata = (FsSVCData)svcData.elementAt(nSVCDataIndex);
   
                                      fssvcdata.strDestLineName = x25LineName;
                                      fssvcdata.nBackup = 0;
                                      fssvcdata.nDestAdapter = nAdapter;
                      		            fssvcdata.nDestLine = nLine;
                                      fssvcdata.strDestPort = strDestPort;
                                      fssvcdata.bDestIP = bXOTIP;
                                      fssvcdata.strDestIP = strIPAddr;
                                   }
                               }

                          }
                          else
                          {
                              // This local variable hides the static svcData field, which is why
                              // the new entry is added through FsLineCfgs.svcData below.
                              FsSVCData svcData = new FsSVCData();
                              svcData.nType = 1;
                              svcData.strGWName = strSwitchName;
                              svcData.strDestNUA = strX25Addr;
                              svcData.strDestLineName = x25LineName;
                              svcData.strDestIP=strIPAddr;
                              svcData.nDestAdapter = nAdapter;
                              svcData.nDestLine = nLine;
                              svcData.strDestPort = strDestPort;
                              svcData.bDestIP = bXOTIP;
   
                              svcData.strCUG = "";
                              svcData.strCalledASub = "";
                              svcData.strCallingASub = "";
                              svcData.nHuntGroup = 0;
                              svcData.nBackup = 0;
                              svcData.nDefaultRoute = 0;
                              svcData.nHuntGroup = 0;
                              svcData.strHuntPriority = "0";
                              svcData.nCalledASubPart = 0;
                              svcData.nCallingASubPart = 0;
                            	 // New auto-call routes get type 1 and fixed defaults: forward
                            	 // size 128, keep-alive 1, idle timer 60, probe interval 10 and
                            	 // probe count 5.
                            	 svcData.nFwdSize = 128;
                              svcData.nKeepAliveTimer = 1;
                              svcData.nIdleTimer = 60;
                              svcData.nProbeInterval = 10;
                              svcData.nProbeCount = 5;

                              FsLineCfgs.svcData.add(svcData);
                          }
   
                          continue;
                        }
                      }
                  }

                      // Reached when the line name is empty or auxlineCfg is null; the scan moves
                      // on to the next line.
                      continue;

                }
         else if(lineCfg.lineType == FsAsyncLineCfg.TELNET_TYPE)
         {
            // A telnet port counts as used when any gateway host has it as its local TCP port or
            // FsCommonStatic reserves it. The message is set without breaking, so later lines can
            // still replace it.
            boolean bUsed = false;
            AsyncLineCfgTelnet telnetLineCfg = (AsyncLineCfgTelnet)lineCfg;
            int telnetPort = telnetLineCfg.telnetPort;
            Enumeration enumHosts = m_GwHostCfgs.m_hostCfgs.elements();
            while(enumHosts.hasMoreElements())
            {
                FsgatewayHostCfg host = (FsgatewayHostCfg)enumHosts.nextElement();
                if(host.m_nLocalTcpPort == telnetPort)
                   bUsed = true;
            }
            bUsed = bUsed || FsCommonStatic.checkReservedPort(telnetPort);
            if(bUsed)
            {
               str = "Port " + telnetPort
                   + " has been used by other application! Please specify other port number.";
            }
         }
      }

      return str;
   }





   /**
    * True as soon as any line reports a change; lines after the first changed one are not asked.
    */
   public boolean changed()
   {
      boolean            bValue = false;
      Enumeration enumLine = lineCfgs.elements();
      while(enumLine.hasMoreElements())
      {
         FsLineCfg lineCfg = (FsLineCfg)enumLine.nextElement();
         if(lineCfg.changed())
         {
            bValue = true;
            break;
         }
      }
      return bValue;
   }

   /**
    * Exact, case-sensitive match on the name's text; the first match in list order wins, and null
    * means no match.
    */
   public FsLineCfg getLineByName(String name)
   {
      boolean            found = false;
      FsLineCfg            lineCfg=null;
      Enumeration enumLine = lineCfgs.elements();
      while(enumLine.hasMoreElements() && !found)
      {
         lineCfg = (FsLineCfg)enumLine.nextElement();

         if(lineCfg.nameDoc.toString().equals(name))
            found = true;
      }
      if(found == false)
         return null;
      return lineCfg;
   }

   /**
    * Returns the first X.25 line whose NetBIOS adapter equals nAdapterNum. The found flag stops
    * the loop with lineCfg on the match; without it, lineCfg would hold the last element.
    */
   public FsX25LineCfg getLineByAdapterNum(int nAdapterNum)
   {
       boolean            found = false;
       FsLineCfg            lineCfg=null;
       Enumeration enumLine = lineCfgs.elements();
       while(enumLine.hasMoreElements() && !found)
       {
         lineCfg = (FsLineCfg)enumLine.nextElement();

          if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE)
          {
             if ( nAdapterNum == ((FsX25LineCfg) lineCfg).netbAdptDoc.getIntValue() )
                found = true;
          }

       }
       if(found == false)
          return null;
       return (FsX25LineCfg)lineCfg;
   }

   /**
    * Builds two strings from the X.25 lines in list order and hands them to farlinxRst. Each
    * line's saved adapter and line texts are appended with no separator, and names are joined with
    * commas.
    */
   public void conStrForFarLinXStat()
   {
        String tempStrNum = new String();
        String tempStrName = new String();
        FsLineCfg  lineCfg = null;

        Enumeration enumLine = lineCfgs.elements();
        while(enumLine.hasMoreElements())
        {
            lineCfg = (FsLineCfg)enumLine.nextElement();
            if(lineCfg.lineType == FsX25LineCfg.LIFE_TYPE )
            {
               // The first line starts the strings so that no leading comma appears. For example,
               // if two lines save as "1","0" and "2","3" and are named A and B, the results are
               // "1023" and "A,B".
               if(tempStrNum.length() == 0)
               {
                tempStrNum = ((FsX25LineCfg)lineCfg).netbAdptDoc.save()+((FsX25LineCfg)lineCfg).netbLineDoc.save();
                  tempStrName = lineCfg.nameDoc.save();
               }
               else
               {
              	    tempStrNum += ((FsX25LineCfg)lineCfg).netbAdptDoc.save()+((FsX25LineCfg)lineCfg).netbLineDoc.save();
                  tempStrName += "," + lineCfg.nameDoc.save();
               }
            }
        }
        this.farlinxRst.setStrLinesNumber(tempStrNum);
        this.farlinxRst.setStrLinesName(tempStrName);
   }

   // When deleting a line, delete the routes related to it
   public boolean deleteRoutingByLine(FsX25LineCfg lineCfg,int nLinesNum,FsSVCRoutesPanel svcPane,FsPVCRoutesPanel pvcPane)
   {
         // In gateway mode, routes are matched by line name; with the xottap device outside
         // gateway mode, they are matched by XOT line count and device name. In any other mode
         // nothing changes. The result is always true.
         if (FsCommonStatic.bGatewayMode == true)
         {
               String name = lineCfg.nameDoc.toString();
               if((svcData.size()==0) && (pvcData.size()==0)) return true;

               if(svcData.size() > 0 )
               {
                   FsSVCData fssvcdataa;
                   Enumeration enumSVC = svcData.elements();
                   while(enumSVC.hasMoreElements())
                   {
                       fssvcdataa = (FsSVCData)enumSVC.nextElement();
                       // After each removal a fresh enumeration is taken, so the scan restarts
                       // from the front. Entries already passed no longer match and are simply
                       // walked again.
                       if(fssvcdataa.strDestLineName.equals(name))
                       {
                           this.svcData.remove(fssvcdataa);
                           enumSVC = svcData.elements();
                       }
                   }
                   // if no lines remain, all routes are deleted
                   if(nLinesNum==0)
         			this.svcData.removeAllElements();
      			  if(svcPane!= null)
                      	svcPane.RefreshTable();
               }

               if(pvcData.size() >0 )
               {
                   FsPVCData fspvcdataa;
                   Enumeration enumPVC = pvcData.elements();
                   while(enumPVC.hasMoreElements())
                   {
                          fspvcdataa = (FsPVCData)enumPVC.nextElement();
                          // A PVC is removed when either end names the deleted line.
                          if(fspvcdataa.strSrcLineName.equals(name)||fspvcdataa.strDestLineName.equals(name))
                          {
                               this.pvcData.remove(fspvcdataa);
                               enumPVC = this.pvcData.elements();
                          }
                    }
       			if(nLinesNum==0)
         			this.pvcData.removeAllElements();
      			if(pvcPane!=null)
              	   	pvcPane.RefreshTable();
            }
      }
      else if ((FsCommonStatic.bXottapDevUsed == true) && (FsCommonStatic.bGatewayMode== false))
      {
      		int xotLineCount = 0;
          FsLineCfg tmpLine = null;
          Enumeration enumLine = lineCfgs.elements();
          while (enumLine.hasMoreElements())
          {
              tmpLine = (FsLineCfg)enumLine.nextElement();
              // Lines whose serial is exactly "xot" are counted; when none remain, every SVC entry
              // is dropped.
              if (tmpLine.serial.equals("xot"))
              xotLineCount++;
          }

          if (xotLineCount == 0)
   		{
   		    svcData.removeAllElements();
   		    if(svcPane!=null)
                   	svcPane.RefreshTable();
   		}

		FsPVCData fspvcdataa;
   		Enumeration enumPVC = pvcData.elements();
   		while(enumPVC.hasMoreElements())
   		{
   		    fspvcdataa = (FsPVCData)enumPVC.nextElement();
   		    // In this mode PVCs are matched by destination port against the line's device name,
   		    // not by line name.
   		    if(fspvcdataa.strDestPort.equals(lineCfg.strDeviceName))
   		    {
   			pvcData.remove(fspvcdataa);
   			enumPVC = pvcData.elements();
   		    }
   		}

   		if(pvcPane!= null)
             	pvcPane.RefreshTable();

      }

      return true;
   }

   // When a line's name changes, update the related routes
   public boolean changeX25LineName(String strFormName,String strNewName)
   {
         if (FsCommonStatic.bGatewayMode == true){
               if((this.svcData.size()==0) && (this.pvcData.size()==0)) return true;
               if(this.svcData.size()>0)
               {
                    FsSVCData fssvcdatab;
                    Enumeration enumSVCb = this.svcData.elements();
                    while(enumSVCb.hasMoreElements())
                    {
                        fssvcdatab = (FsSVCData)enumSVCb.nextElement();
                        if(fssvcdatab.strDestLineName.equals(strFormName))
                             fssvcdatab.strDestLineName = strNewName;
                    }
               }
               if(this.pvcData.size()>0)
               {
                     FsPVCData fspvcdatab;
                     Enumeration enumPVCb =this.pvcData.elements();
                     while(enumPVCb.hasMoreElements())
                     {
                           fspvcdatab = (FsPVCData)enumPVCb.nextElement();
                           if(fspvcdatab.strSrcLineName.equals(strFormName))
                                  fspvcdatab.strSrcLineName = strNewName;
                           if(fspvcdatab.strDestLineName.equals(strFormName))
                                  fspvcdatab.strDestLineName = strNewName;
                     }
              }
         }
         return true;
   }

   /**
    * In gateway mode, moves routes and hosts from the line's current adapter number to the new
    * port's device id. The current number is read from lineCfg, so this must run before the line's
    * own adapter value is updated.
    */
   public void UpdateRoutesWhenMoveLine(FsX25LineCfg lineCfg,FsPortCfg portCfg)
   {
	   if (FsCommonStatic.bGatewayMode == true)
		{
		   // deviceId must be numeric text. For example, "3" gives adapter 3 and port name
		   // "sync3".
		   int newAdapterNum = Integer.parseInt(portCfg.deviceId);
   			String newPortName = "sync"+newAdapterNum;

    			   FsSVCData fssvcdatab;
    			   Enumeration enumSVCb = svcData.elements();
    			   while(enumSVCb.hasMoreElements())
    			   {
	               fssvcdatab = (FsSVCData)enumSVCb.nextElement();
    			   	if(fssvcdatab.nDestAdapter==lineCfg.netbAdptDoc.getIntValue())
	   				{
	   					fssvcdatab.nDestAdapter=newAdapterNum;
	   					fssvcdatab.strDestPort=newPortName;
	   				}
    			   }

        	   	FsPVCData fspvcdatab;
        	   	Enumeration enumPVCb =this.pvcData.elements();
        	   	while(enumPVCb.hasMoreElements())
        	   	{
        	        fspvcdatab = (FsPVCData)enumPVCb.nextElement();
        	        if(fspvcdatab.nDestAdapter==lineCfg.netbAdptDoc.getIntValue())
        	        {
        	        	fspvcdatab.nDestAdapter=newAdapterNum;
        	        	fspvcdatab.strDestPort=newPortName;
        	      	}
        	      	// Source and destination are checked separately, so a PVC with both ends on
        	      	// the moved adapter has both rewritten.
        	      	if(fspvcdatab.nSrcAdapter==lineCfg.netbAdptDoc.getIntValue())
        	      	{
        	      		fspvcdatab.nSrcAdapter=newAdapterNum;
        	            	fspvcdatab.strSrcPort=newPortName;
        	        }
                 }

	             // m_GwHostCfgs must be set in gateway mode; hosts bound to the old adapter move
	             // to the new number.
	             Enumeration enumHosts = m_GwHostCfgs.m_hostCfgs.elements();
	             while(enumHosts.hasMoreElements())
	             {
	                 FsgatewayHostCfg host = (FsgatewayHostCfg)enumHosts.nextElement();
	                 if(host.m_nAdapterNum == lineCfg.netbAdptDoc.getIntValue())
	                 {
	                     host.m_nAdapterNum = newAdapterNum;
	                 }
	             }
		}
    }


   /**
    * Returns true when the name is free and false when some line already uses it. With exactly one
    * line it returns true without comparing, so that single line's own name counts as free.
    */
   public boolean IsNameExist(String strLineName)
   {
   	boolean bExist = false;
   	int vectorNum = lineCfgs.size();
   	if(vectorNum == 1)   //only 1 line
   		return true;
   	FsLineCfg temlinecfg = null;
    	Enumeration enumlinecfg = lineCfgs.elements();
    	while (enumlinecfg.hasMoreElements())
    	{
         temlinecfg = (FsLineCfg)enumlinecfg.nextElement();
         if(temlinecfg.nameDoc.toString().equals(strLineName))
         {
         	bExist = true;
            break;
         }
    	}
   	if(bExist) return false;
   	else return true;
   }

   public void SetGwHostCfgs(FsgatewayHostCfgs pGwHostCfgs)
   {
       m_GwHostCfgs = pGwHostCfgs;
   }
   
   /**
    * Orders lines by card index, then by port index. Lines without a port sort after lines with one
    * and compare equal to each other. Arrays.sort on objects is stable, so lines that compare equal keep their current
    * relative order.
    */
   private static class lineComparator implements Comparator {
	   public int compare(Object lineCfg1, Object lineCfg2) {
		   boolean hasPort1 = ((FsLineCfg)lineCfg1).portRef != null;
		   boolean hasPort2 = ((FsLineCfg)lineCfg2).portRef != null;
		   if (hasPort1 != hasPort2) {
			   return hasPort1 ? -1 : 1;
		   }
		   // After the check above, both lines have a port or neither does, so this holds only
		   // when both do; two lines without a port fall through to 0.
		   if(((FsLineCfg)lineCfg1).portRef != null && ((FsLineCfg)lineCfg2).portRef != null) {
			   int cardIdx1 = ((FsCardCfg) ((FsPortCfgs) ((FsPortCfg) ((FsLineCfg) lineCfg1).portRef).parent).parent).cardIdx;
			   int cardIdx2 = ((FsCardCfg) ((FsPortCfgs) ((FsPortCfg) ((FsLineCfg) lineCfg2).portRef).parent).parent).cardIdx;
			   int portIdx1 = ((FsPortCfg) ((FsLineCfg) lineCfg1).portRef).portIdx;
			   int portIdx2 = ((FsPortCfg) ((FsLineCfg) lineCfg2).portRef).portIdx;
			   if (cardIdx1 < cardIdx2) {
				   return -1;
			   } else if (cardIdx1 > cardIdx2) {
				   return 1;
			   } else {
				   if (portIdx1 < portIdx2) {
					   return -1;
				   } else if (portIdx1 > portIdx2) {
					   return 1;
				   }
			   }
		   } 
		   return 0;
	   }
   }
   
   /**
    * Sorts a copy with lineComparator and replaces lineCfgs with a new vector in that order. It
    * then detaches every line node and reinserts them in the new order. The table models are not
    * reloaded here.
    */
   public void sortLines() {
      FsLineCfg tmpLine = null;
      int i = 0;
      int j = 0;
      Object[] aa = lineCfgs.toArray();
      Comparator comp = new lineComparator();
      Arrays.sort(aa, comp);
      lineCfgs = new Vector(Arrays.asList(aa));
      Enumeration enumLine = lineCfgs.elements();
	   while (enumLine.hasMoreElements()) {
         tmpLine = (FsLineCfg)enumLine.nextElement();
         try {
             // DefaultTreeModel throws when a node has no parent, for example a telnet node never
             // attached; that exception is ignored so the loop continues.
             treeModel.removeNodeFromParent(tmpLine.node);
         } catch (Exception ex) {
         }
      }
      Enumeration enumLine1 = lineCfgs.elements();
	   while (enumLine1.hasMoreElements()) {
         tmpLine = (FsLineCfg)enumLine1.nextElement();
         if (tmpLine.lineType == FsX25LineCfg.LIFE_TYPE) {
            // X.25 nodes go under root at indexes 0, 1, 2 and so on, ahead of any other children
            // root may have. Async kinds go under asyncRoot, which is skipped when it is null.
            treeModel.insertNodeInto(tmpLine.node, root, i++);
         } else if (tmpLine.lineType == FsAsyncLineCfg.AUX_TYPE || tmpLine.lineType == FsAsyncLineCfg.TELNET_TYPE || tmpLine.lineType == FsAsyncLineCfg.MULTIPORT_TYPE || tmpLine.lineType == FsAsyncLineCfg.TSERIAL_TYPE) {
            if (asyncRoot != null) {
               treeModel.insertNodeInto(tmpLine.node, asyncRoot, j++);
            }
         } else {
            FsTrace.traceln ("ERROR: Unknown link type???");
	      }
      }
   }   
   
   /**
    * First SVC entry whose destination NUA matches, whether primary or backup; null when there is
    * none.
    */
   public FsSVCData GetSvcByDestNua(String destNua)
   {  
       Enumeration enumSVCTempVa = svcData.elements(); 
       while (enumSVCTempVa.hasMoreElements())
       {
           FsSVCData  fsSVCDataTempVa = (FsSVCData)enumSVCTempVa.nextElement();
           if (fsSVCDataTempVa.strDestNUA.equals(destNua))
              return fsSVCDataTempVa;
       }
   
       return null;
   }

   /**
    * Skips entries whose nBackup is 1; any other value counts as non-backup.
    */
   public FsSVCData GetNonBackupSvcByDestNua(String destNua)
   {  
       Enumeration enumSVCTempVa = svcData.elements();
       while (enumSVCTempVa.hasMoreElements())
       {
           FsSVCData  fsSVCDataTempVa = (FsSVCData)enumSVCTempVa.nextElement();
           if (fsSVCDataTempVa.strDestNUA.equals(destNua) && (fsSVCDataTempVa.nBackup != 1))
              return fsSVCDataTempVa;
       }

       return null;
   }

   /**
    * Returns every matching entry in list order, or null (not an empty array) when there is none.
    */
   public FsSVCData[] GetSvcsByDestNua(String destNua)
   {
       ArrayList fsSVCDataTempVa = new ArrayList();
       Enumeration enumSVCTempVa = svcData.elements();
       while (enumSVCTempVa.hasMoreElements())
       {
          FsSVCData tempVa = (FsSVCData)enumSVCTempVa.nextElement();
          if (tempVa.strDestNUA.equals(destNua))
          {
             fsSVCDataTempVa.add(tempVa);
          }
       }

       if (fsSVCDataTempVa.isEmpty())
          return null;
       return (FsSVCData[])fsSVCDataTempVa.toArray(new FsSVCData[0]);
   }

   public FsSVCData GetBackupSvcByDestNua(String destNua)
   {
       Enumeration enumSVCTempVa = svcData.elements();
       while (enumSVCTempVa.hasMoreElements())
       {
           FsSVCData fsSVCDataTempVa = (FsSVCData)enumSVCTempVa.nextElement();
           if (fsSVCDataTempVa.strDestNUA.equals(destNua) && fsSVCDataTempVa.nBackup == 1)
              return fsSVCDataTempVa;
       }

       return null;
   }

   /**
    * Removes only the first entry found by GetSvcByDestNua, which may be a backup, and returns it
    * or null.
    */
   public FsSVCData DeleteSvcByDestNua(String destNua)
   {
       FsSVCData fsSVCDataTempVa = GetSvcByDestNua(destNua);
       if (fsSVCDataTempVa != null)
       {
           svcData.removeElement(fsSVCDataTempVa);
       }
       return fsSVCDataTempVa;
   }

   /**
    * A channel counts as taken when either end of any PVC uses the same adapter and channel pair.
    */
   public boolean IsPvcChannelDuplicate(int adapterNum, int channelNum)
   {
       Enumeration enumPVCTempVa = pvcData.elements();
       while (enumPVCTempVa.hasMoreElements())
       {
           FsPVCData fsPVCDataTempVa = (FsPVCData)enumPVCTempVa.nextElement();
           if ((fsPVCDataTempVa.nSrcAdapter == adapterNum && fsPVCDataTempVa.nSrcChannel == channelNum)||
               (fsPVCDataTempVa.nDestAdapter == adapterNum && fsPVCDataTempVa.nDestChannel==channelNum))
              return true;
       }
       return false;
   }
}
