/**
 * Class for telnet (network) values 
 */
final public class AsyncLineCfgTelnet extends FsLineCfg
{
  int telnetEnable;
  int telnetPort;
  
  /**
   * New lines are enabled on TCP port 1023 by default; save writes both values as plain ints.
   */
  public AsyncLineCfgTelnet(String name)
  {
    super(name);
    lineType = FsAsyncLineCfg.TELNET_TYPE;        // pad
    telnetEnable = 1;
    telnetPort = 1023;
  }
  
  /**
   * Writes a <telnetpad> element with only the enable flag, the port and the pad parameters, and
   * no serial settings.
   */
  public String save()
  {
    String strTemp = "";
    try
    {
      strTemp += "    <telnetpad name=\"" + nameDoc.save() + "\"\r\n";
      strTemp += "    lineType=\"" + lineType + "\"\r\n";
      strTemp += "    telnetEnable=\"" + telnetEnable + "\"\r\n";
      strTemp += "    telnetPort=\"" + telnetPort + "\"\r\n";
      strTemp += "    asyncPadParams=\"" + asyncPadParams + "\">\r\n";

      strTemp += "</telnetpad>\r\n";
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return strTemp;
  }

  /**
   * Only the enable flag, the port and the pad parameters are taken from master after the
   * superclass copy.
   */
  public void copy(AsyncLineCfgTelnet master, String newname)
  {
    super.copy(master, newname);

    // don't copy line, status
    telnetEnable = master.telnetEnable;
    telnetPort = master.telnetPort;
    asyncPadParams = master.asyncPadParams;
  }

  /**
   * The result is the negation of FsCommonStatic.checkReservedPort(telnetPort); the initial true
   * is always overwritten.
   */
  public boolean telnetPortOK()
  {
    boolean bRetCode = true;
    
    bRetCode = !FsCommonStatic.checkReservedPort(telnetPort);
    
    return bRetCode;
  }
}
