/*
 * Holds shared static state and helpers for a Swing client. The state covers the remote socket
 * defaults, mode flags, and a configuration bit mask that SetConfigMode replaces as a whole. It
 * also provides fixed display lists for line interfaces, baud rates and encodings. There are
 * checks for IPv4 and IPv6 text, digit-only strings and reserved ports. For focus,
 * addFocusListeners attaches a SpinnerFocusListener to each JFormattedTextField in a list. Each
 * focus gain stores that field's list index under its panel name, and getSavedFocus reads it back,
 * so a rebuilt panel can refocus the same position.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class FsCommonStatic
{
   /**
    * Initial value of nRemotePort; it is also listed in systemPorts, so checkReservedPort(8530)
    * returns true.
    */
   final public static int cDEF_REMOTE_PORT = 8530;
   public static String  strHomeURI;                        //HOME URI
   public static String  strRemoteAddr = "127.0.0.1";       //REMOTE SOCKET ADDR
   public static int     nRemotePort = cDEF_REMOTE_PORT;    //REMOTE SOCKET PORT
   public static boolean bApplet = false;
   public static boolean bGatewayMode = false;
   public static boolean bPHPMode = false;
	/**
	 * Each flag is a distinct bit (1, 4, 8, 16), so flags can be ORed into nConfigMode and tested
	 * with a bitwise AND.
	 */
	final static public int CONFIG_HCX25 = 0x00000001;
	final static public int CONFIG_XOTGW = 0x00000004;
	final static public int CONFIG_GPGW  = 0x00000008;// GPGW Gateway
	final static public int CONFIG_POSGW  = 0x00000010;// POSGW Gateway
	
   /**
    * Starts with no bits set; SetConfigMode overwrites it rather than ORing new bits in.
    */
   public static int    nConfigMode = 0x00000000;
   public static final int       MAGIC_L2T3 = 0x7ff8;

   /*       F A R M A N Client Side Data handler       */
   private static HashMap focusMap = new HashMap();         //panel focus

   public static boolean bXottapDevUsed = false;            //Xottap Device Used mode
   public static boolean oldGatewayModeOverride = false;    //old Gateway Mode manual override
   public static boolean bFMGMode = false;                  //Far Manager Mode

   /**
    * Display strings for line interface choices per adapter family; the arrays are final, but
    * their elements can still be reassigned by any caller.
    */
   public final static String[] strDefLineInterface = { "X.21","V.24","V.35","UX35C V.35 DCE" };
   public final static String[] strTxULineInterface = { "X.21","X21D","V.24","V.35","UX35C V.35 DCE","RS530","UXD1" };
   public final static String[] strT1ULineInterface = { "X.21","V.24","V.35","UX35C V.35 DCE","RS530","UXD1"};
   public final static String[] strFlexLineInterface = { "X.21","V.24","V.35","RS530/449" };
   /**
    * Rates are kept as strings in ascending order; this list has 15 entries, adding 153600, 307200
    * and 614400 to the 12 in strDefBaudRate.
    */
   public final static String[] strT2PBaudRate = { "9600",
                                                   "19200",
                                                   "38400",
                                                   "64000",
                                                   "76800",
                                                   "128000",
                                                   "153600",
                                                   "256000",
                                                   "307200",
                                                   "512000",
                                                   "614400",
                                                   "1024000",
                                                   "2048000",
                                                   "4096000",
                                                   "8192000"};
   public final static String[] strDefBaudRate= { "9600",
                                                  "19200",
                                                  "38400",
                                                  "64000",
                                                  "76800",
                                                  "128000",
                                                  "256000",
                                                  "512000",
                                                  "1024000",
                                                  "2048000",
                                                  "4096000",
                                                  "8192000" };
   public final static String[] strT1UBaudRate= { "9600",
                                                  "19200",
                                                  "38400",
                                                  "76800" };
   /**
    * The widest list: 31 rates, from 75 up to 2048000, in ascending order.
    */
   public final static String[] strFlexBaudRate= { "75",
                                                   "150",
                                                   "300",
                                                   "600",
                                                   "1200",
                                                   "2400",
                                                   "4800",
                                                   "8000",
                                                   "9600",
                                                   "12000",
                                                   "16000",
                                                   "19200",
                                                   "24000",
                                                   "32000",
                                                   "38400",
                                                   "48000",
                                                   "64000",
                                                   "76800",
                                                   "96000",
                                                   "128000",
                                                   "153600",
                                                   "192000",
                                                   "256000",
                                                   "307200",
                                                   "384000",
                                                   "512000",
                                                   "614400",
                                                   "768000",
                                                   "1024000",
                                                   "1536000",
                                                   "2048000" };
   public final static String[] strTxExEncodings = { "NRZ","FM0","FM1","MAN","DMAN"};
   /**
    * Inserts NRZI at position 1, so every later entry sits one index higher than in
    * strTxExEncodings; an index from one list does not match the other.
    */
   public final static String[] strFlexV2Encodings = { "NRZ","NRZI","FM0","FM1","MAN","DMAN"};
   public final static String   strFLICS = "FLIC(s)";
	public final static String   strFarsyncAdas = "FarSync Adapters";

   /**
    * Scanned in order by checkReservedPort; a port counts as reserved only if it equals one of
    * these ten values.
    */
   public final static int[] systemPorts = {22, 80, 8530, 8531, 8535, 1998, 3306, 32768, 694, 500};


	/**
	 * A public constructor is needed because NumericKeyListener is an inner class and can only be
	 * created through an instance.
	 */
	public FsCommonStatic(){};

	public static boolean IsValidIP4(String s)
	{
		try
		{
			int n = s.length();
			// Empty input makes charAt(-1) throw and null makes length() throw; both reach the
			// catch and return false. The dot tests are needed because StringTokenizer drops empty
			// tokens, so "1.2.3.4." or "1..2.3.4" would otherwise count as four valid parts.
			char c = s.charAt(n-1);
			if (c == '.' || s.charAt(0) == '.' || s.indexOf("..") >= 0)
			{
				return false;
			}

			StringTokenizer st = new StringTokenizer(s,".");
			int i = 0;
			while (st.hasMoreTokens())
			{
				// only allow 4 tokens
				if (++i > 4)
				{
					return false;
				}

				String tok = st.nextToken();
				int num = Integer.parseInt(tok);
				if (num < 0 || num > 255)
				{
					return false;
				}
			}

			// Three or fewer parts, such as "10.0.1", end here.
			if (i < 4)
			{
				return false;
			}

			// must have 4 tokens
			return true;
		}
		catch (Exception e)
		{
			FsTrace.traceln(e.getLocalizedMessage());
			return false;
		}
	}

	public static boolean IsValidIP4(String s, boolean bCompareZeroIP)
	{
		try
		{
			// do zero IP check only if required boolean input param
			if (bCompareZeroIP == true && "0.0.0.0".equals(s))
			{
				return false;
			}

			// An empty string makes charAt(-1) throw, so it returns false from the catch.
			int n = s.length();
			char c = s.charAt(n-1);
			if (c == '.' || s.charAt(0) == '.' || s.indexOf("..") >= 0)
			{
				return false;
			}

			StringTokenizer st = new StringTokenizer(s,".");
			int i = 0;
			while (st.hasMoreTokens())
			{
				// only allow 4 tokens
				if (++i > 4)
				{
					return false;
				}

				String tok = st.nextToken();
				int num = Integer.parseInt(tok);
				if (num < 0 || num > 255)
				{
					return false;
				}
			}

			if (i < 4)
			{
				return false;
			}

			// must have 4 tokens
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * String.matches must cover the whole string, so each regex is a complete shape: either eight
	 * groups, or a "::" with groups around it. In every "::" pattern, the explicit groups total at
	 * most seven. "fe80::1" matches the pattern with one group after "::". A bare "::", a trailing
	 * "::", and dotted IPv4 tails match none of the patterns and return false. Null input is not
	 * caught and throws from matches.
	 */
	public static boolean IsValidIP6(String ip)
	{
		FsTrace.traceln(">>IsValidIP6 = " + ip);
	   // ff80::2030:31:3132:b52a
		if (ip.matches("([a-fA-F0-9]{1,4}:){7}([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// ::1-7
		if (ip.matches("(::)([a-fA-F0-9]{1,4}:){0,6}([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// 0-5::1-4
		if (ip.matches("([a-fA-F0-9]{1,4}:){0,5}([a-fA-F0-9]{1,4})(::)([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// 0-4::2
		if (ip.matches("([a-fA-F0-9]{1,4}:){0,4}([a-fA-F0-9]{1,4})(::)([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// 0-3::3
		if (ip.matches("([a-fA-F0-9]{1,4}:){0,3}([a-fA-F0-9]{1,4})(::)([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// 0-2::4
		if (ip.matches("([a-fA-F0-9]{1,4}:){0,2}([a-fA-F0-9]{1,4})(::)([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// 0-1::5
		if (ip.matches("([a-fA-F0-9]{1,4}:){0,1}([a-fA-F0-9]{1,4})(::)([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		// 0::6
		if (ip.matches("([a-fA-F0-9]{1,4})(::)([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4}):([a-fA-F0-9]{1,4})"))
		{
			return true;
		}

		return false;
	}

	/**
	 * Inner, non-static class, so creating one needs an FsCommonStatic instance. It lets through
	 * only typed digits; key presses and releases, such as Backspace and the arrows, pass on.
	 */
	public class NumericKeyListener implements KeyListener
	{
		public void keyReleased(KeyEvent evt)
		{
		}

		public void keyPressed(KeyEvent evt)
		{
		}

		public void keyTyped(KeyEvent evt)
		{
			// Character.isDigit also accepts non-ASCII Unicode digits, so this is wider than the
			// ASCII-only test in CheckNumber.
			if (!Character.isDigit(evt.getKeyChar()))
			{
			    evt.consume();
			}
		}
	}

	/**
	 * Replaces the whole mask, so callers must pass every wanted flag together, for example
	 * CONFIG_HCX25 | CONFIG_GPGW.
	 */
	static public void SetConfigMode(int nMode)
	{
	   FsTrace.traceln(">>SetConfigMode nConfigMode=" + nMode);
	   nConfigMode = nMode;
	}
	
   /**
    * True only for a non-empty string made entirely of ASCII 0-9. There is no length bound, so
    * "99999999999" passes even though it does not fit in an int. Null input throws from length().
    */
   static public boolean CheckNumber(String strNumber)
   {
      String strTemp = "0123456789";
      int    i;

      if (strNumber.length() == 0)
        return false;

      for (i = 0; i < strNumber.length(); i++)
      {
        int j = strTemp.indexOf(strNumber.charAt(i));
        if (j == -1) return false;
      }
      return true;
   }

   /**
    * Removes every ordinary space (U+0020) but keeps tabs and other whitespace; for example, "a  b
    * c" becomes "abc".
    */
   public static String CutSpace(String s)
   {
      int len = s.length(); // length of string
      int i = 0;
      char ch;
      String theRet = "";
      while (i < len)
      {
         ch = s.charAt(i++);
         if (ch == ' ')
         {
            // Skips the rest of a run of spaces and leaves i on the next non-space character,
            // which the outer loop then appends.
            for ( ; i < len; i++)
               if ( (ch = s.charAt(i)) != ' ')
               break;
         }
         else
            theRet += ch;
      }
    return theRet;
  }

  /**
   * Only keys whose current default is a FontUIResource are replaced. If f is a plain Font, a
   * later call will no longer find those keys. Components already built keep their fonts until
   * their UI is updated.
   */
  public static void setUIFont(Font f)
  {
    Enumeration keys = UIManager.getDefaults().keys();
    while (keys.hasMoreElements()) {
      Object key = keys.nextElement();
      Object value = UIManager.get(key);
      if (value instanceof FontUIResource)
        UIManager.put(key, f);
    }
  }
  
  public static String GetProductVersionNum() {
	  FsGetAboutDiaVersions fsVersion = new FsGetAboutDiaVersions();
	  fsVersion.detectVersionFile();
	  // Takes the last entry of the version array; an empty array throws
	  // ArrayIndexOutOfBoundsException.
	  String strVersion = fsVersion.GetProductVer()[fsVersion.GetProductVer().length-1];
	  return strVersion;
  }
  
  public static String [] GetProductVersionNums() {
	  FsGetAboutDiaVersions fsVersion = new FsGetAboutDiaVersions();
	  fsVersion.detectVersionFile();
	  // Returns the array exactly as GetProductVer gives it, after detectVersionFile has been
	  // called on the same object.
	  String [] strVersion = fsVersion.GetProductVer();
	  return strVersion;
  }

  public static String GetAboutPicturePath(boolean bGateway) {
	  
	  if (bGateway)
		 return new String("images/FarLinX_X25_Gateway.gif");
	  else
		  return new String("images/FarSync_Adapter_Management.gif");
		  
  }
  
  // This method saves the component number of a spinner which has focus.
  public static void setSavedFocus(int componentNumber, String panelName) {
     // The index is stored as a string and overwrites any earlier entry for the same panel name.
     focusMap.put(panelName, Integer.toString(componentNumber));
  }

  //This method has the purpose of retrieving the component number of the spinner which was focused on.
  public static int getSavedFocus(String panelName) {
     // With no entry for the panel, this returns 0, so the first component is the default.
     if (focusMap.get(panelName) == null)
         return 0;
     else
         return Integer.parseInt((String)focusMap.get(panelName));
  }
  
   // This method adds focus listeners to all components with type JFormattedTextField 
  // (used for spinners, and JTextFields with restraints on Input) from an ArrayList
  // The purpose of the listeners is to remember the focus state of elements when the AWT heirarchy changes, 
  // namely to refresh the panel contents.
  public static void addFocusListeners(ArrayList components, String panelName) {
     // The number i is the position in the whole list, counting skipped non-JFormattedTextField
     // entries. It therefore matches only if the panel is rebuilt with the same list order. A null
     // entry casts without error, but its addFocusListener call throws and is not caught.
     for (int i = 0; i < components.size(); i++) {
        try {
           JFormattedTextField tmp = (JFormattedTextField)components.get(i);
           tmp.addFocusListener(new FsCommonStatic.SpinnerFocusListener(i, panelName));
        }
        catch(ClassCastException cce) {
        }
     }
  }

   /**
    * A static nested class, so unlike NumericKeyListener it needs no FsCommonStatic instance.
    */
   public static class SpinnerFocusListener implements FocusListener {
      private int componentNumber = 0;
      private String panelName;

      // Constructor: Parameter is the component number on this panel.
      public SpinnerFocusListener(int number, String name) {
         componentNumber = number;
         panelName = name;
      }

      public void focusLost(FocusEvent evt) {
      }

      /**
       * Only focus gain records, so the last field that had focus stays saved after focus leaves
       * the panel.
       */
      public void focusGained(FocusEvent evt) {
         FsCommonStatic.setSavedFocus(componentNumber, panelName);
      }

   }

   
   // This method receives a component and returns an ArrayList of all its subcomponents.
   
   public static ArrayList getAllComponents(Container top) {
      // Builds the list depth-first in pre-order, without top itself. For example, children [A,
      // B], where B holds C, give [A, B, C]. The empty case returns the same empty list that the
      // loop would produce.
      Component[] comp = top.getComponents();
      ArrayList compList = new ArrayList();
      if (comp.length ==0 ) {
         return compList;
      }
      else {
         for(int i=0; i<comp.length; i++){
            compList.add(comp[i]);
            if( comp[i] instanceof Container ) {
               compList.addAll(getAllComponents((Container)comp[i]));
            }
         }
      }
      return compList;
   }
   
   /**
    * This function check whether the user trying to configure a 'Reserved Ports'
    * @param portNo
    */
   
	public static boolean checkReservedPort(int portNo) {
		// Linear scan; returns true on the first match.
		for (int i=0; i<systemPorts.length;i++) {
			if (systemPorts[i] == portNo) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A button's mouse release counts as a click only for the left button over that button; a
	 * release after dragging off it, or of another button, does nothing.
	 */
	public static boolean isButtonClick(MouseEvent evt) {
		// getPoint is already in the source component's coordinates, which is what contains
		// expects.
		return SwingUtilities.isLeftMouseButton(evt) && evt.getComponent().contains(evt.getPoint());
	}

	public static String randomQuerystring() {
		// The current millisecond time makes the query differ between calls, except for calls made
		// within the same millisecond.
		return "?uid=" + Long.toString(System.currentTimeMillis());
	}
	
	/**
	 * Returns 1 unless exactly two X.25 cards are counted. In that case it returns the first
	 * card's nports minus the second's: 4 and 2 give 2, and equal counts give 0, while a larger
	 * second count gives a negative number.
	 */
	public static int getAdapterCfgCode(FsLineCfg lineCfg, FsCardCfgs cardCfgs) {

		int cfgCode = 1;
		
		if (cardCfgs.getX25CardCount() ==2) {
			cfgCode = (((FsCardCfg) cardCfgs.cardCfgs.get(0)).nports - ((FsCardCfg) cardCfgs.cardCfgs.get(1)).nports);
		}
		
		return cfgCode;
	}
	
	public static int getPhysicalAdapterFromLine(FsLineCfg lineCfg, FsCardCfgs cardCfgs) {
		// With one or no X.25 card the answer is 0. Otherwise it returns the index of the first
		// card whose serial equals the line's serial, or 0 if none match.
		if (cardCfgs.getX25CardCount() >1) {
			for (int x =0; x<cardCfgs.cardCfgs.size();x++){
				if (((FsCardCfg) cardCfgs.cardCfgs.get(x)).serial.equals(lineCfg.serial))
					return x;
			}
		}
		return 0;
	}
}
