/*
 * Reads the list of installed cards from an XML file fetched by URL and keeps them in three
 * synchronized views: the cardCfgs vector, child nodes under the given tree root, and a read-only
 * table model. Each constructor builds the URL and streams it into an FsCardsParser.
 * FsCardsHandlerImpl then calls addCard once per card element, so the collection is filled during
 * construction. The count methods scan the vector for X25 and XOT cards.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FsCardCfgs
{
  DefaultTreeModel treeModel;       // javax.swing.tree.TreeModel
  DefaultMutableTreeNode root;

  // cards
  Vector cardCfgs;
  
    // datamodel for table
  FsCardCfgsTableDataModel tableModel;

  /**
   * homeURI and fileName are joined with no separator added. Any failure to open or parse is
   * printed and swallowed, leaving only the cards added before it.
   */
  public FsCardCfgs(DefaultTreeModel treeModel, DefaultMutableTreeNode root,
                    String fileName, String homeURI, boolean bGatewayMode)
  {
    InputSource input = null;
    
    this.treeModel = treeModel;
    this.root = root;
    cardCfgs = new Vector(0);
    tableModel =  new FsCardCfgsTableDataModel();
      
        // instantiate Handler, EntityResolver and Parser 

    FsCardsHandler handler = new FsCardsHandlerImpl(root, this, bGatewayMode);
    
    EntityResolver resolver = null;
    
    FsCardsParser parser = new FsCardsParser(handler, resolver);
    
    InputStream i = null;
    try
    {
      // point to xml file to parse
      URL url =
                new URL(homeURI +fileName);
      i = url.openStream();
      DataInputStream data =
                new DataInputStream(
                new BufferedInputStream(i));

      input = new InputSource(data);
      // The system id lets the parser resolve relative references against the file's own URL.
      input.setSystemId(url.toExternalForm());
      
          //  Parse document  
             
      parser.parse(input);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Closing in finally releases the stream whether or not parsing succeeded.
      if (i != null)
      {
        try { i.close(); } catch (Exception e) {}
      }
    }
  }

  
  public FsCardCfgs(DefaultTreeModel treeModel, DefaultMutableTreeNode root,
                    String fileName, String remoteAddr, int remotePort, boolean bGatewayMode)
  {
    InputSource input = null;
    
    this.treeModel = treeModel;
    this.root = root;
    cardCfgs = new Vector(0);
    tableModel =  new FsCardCfgsTableDataModel();
      
        // instantiate Handler, EntityResolver and Parser 

    FsCardsHandler handler = new FsCardsHandlerImpl(root, this, bGatewayMode);
    
    EntityResolver resolver = null;

    FsCardsParser parser = new FsCardsParser(handler, resolver);
    
    String strURL = "http://" + remoteAddr + ":" + Integer.toString(remotePort) + "/";
    String strFileURL = "http://" + remoteAddr + ":" + Integer.toString(remotePort) + "/" + fileName;
   
    InputStream i = null;
    try
    {
      // point to xml file to parse
      URL url = new URL(strFileURL);
      i = url.openStream();
      DataInputStream data =
                new DataInputStream(
                new BufferedInputStream(i));

      input = new InputSource(data);
      input.setSystemId(strURL);
      
          //  Parse document  
             
      parser.parse(input);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (i != null)
      {
        try { i.close(); } catch (Exception e) {}
      }
    }
  }

  
  /**
   * Table view of the card vector; it holds no rows itself, so each call reads cardCfgs as it is
   * at that moment.
   */
  class FsCardCfgsTableDataModel extends AbstractTableModel
  {
     String[] columns = {"Type", "Serial", "Ports","Device"};
     private int numColumns = columns.length;

     public FsCardCfgsTableDataModel()
     {
     }

     /*
      * Inherited
      */

     public int getColumnCount()
     {
       return numColumns;
     }

     /*
      * Inherited
      */

     public int getRowCount()
     {
       return cardCfgs.size();
     }

     /*
      * Inherited
      */

     public Object getValueAt(int row, int column)
     {
       // row must index an existing card; an out-of-range row throws from Vector.elementAt.
       FsCardCfg cardCfg = (FsCardCfg)cardCfgs.elementAt(row);
       
       switch(column)
       {
         case 0:
           return cardCfg.cardType; 
           
         case 1:
           return cardCfg.serial;
           
         case 2:
           return Integer.toString(cardCfg.nports);
           
         case 3:
           // The device column joins prefix and base id, so "sync" and "4" give "sync4"; any other
           // column gives null.
           return cardCfg.devPrefix + cardCfg.baseDeviceId;
       }    
       
       return null;
     }

     /**
      * Inherited
      *
      * @param columnIndex int
      * @return String
      */

     public String getColumnName(int columnIndex)
     {
       return columns[columnIndex];
     }

     /**
      * Inherited
      *
      * @param aValue Object
      * @param row int
      * @param column int
      */
     public void setValueAt(Object aValue, int row, int column)
     {
         if (aValue instanceof String)
         {
           String cellValue = (String) aValue;
         }
         else
         {
           String cellValue = aValue.toString();
         }
         return;
     }

     /**
      * Inherited
      *
      * @param row int
      * @param column int
      * @return boolean
      */
     public boolean isCellEditable(int row, int column)
     {
       // No cell is editable, so the table never routes user edits to setValueAt.
       return false;
     }
  }

  /**
   * cardIdx is the vector size before the append, so it equals the card's position in cardCfgs.
   */
  public void addCard(  String type, String device, String serial, int nports, 
                        String baseDeviceId, int genXOT, int l2LAP, int comms)
  {
    FsCardCfg cardCfg =  new FsCardCfg(type, device,
                                      cardCfgs.size(), serial, 
                                      nports, baseDeviceId, genXOT, l2LAP, comms);

    cardCfgs.addElement(cardCfg);
    
    root.add(cardCfg.node);
    // A structure change makes attached tables re-read columns and rows, which picks up the new
    // row.
    tableModel.fireTableStructureChanged();    
  }

  /**
   * Counts cards whose type starts with an upper-case T or F; the match is case-sensitive.
   */
  public int getX25CardCount()
  {
    int count = 0;
    for(Enumeration enumCards = cardCfgs.elements();
                        enumCards.hasMoreElements();)
    {
      FsCardCfg cardCfg = (FsCardCfg)enumCards.nextElement();
      if ((cardCfg.cardType.startsWith("T"))||(cardCfg.cardType.startsWith("F")))
      {
        count++;
      }
    }    
    return count;
  }
  
  /**
   * Counts cards with a positive genXOT; a negative value is not counted.
   */
  public int getXOTCardCount()
  {
    int count = 0;
    for(Enumeration enumCards = cardCfgs.elements();
                        enumCards.hasMoreElements();)
    {
      FsCardCfg cardCfg = (FsCardCfg)enumCards.nextElement();
      if (cardCfg.genXOT > 0)
      {
        count++;
      }
    }    
    return count;
  }
}
