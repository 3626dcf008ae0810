/**
 * Class for auxiliary (serial) values
 */
final public class AsyncLineCfgAux extends FsLineCfg
{
  /**
   * Starts as an AUX-type line on the fixed device /dev/ttyS0; the other async fields keep the
   * values they inherit.
   */
  public AsyncLineCfgAux(String name)
  {
    super(name);
    lineType = FsAsyncLineCfg.AUX_TYPE;        // multiport/AUX PORT (serial port)
    asyncDeviceName = "/dev/ttyS0";
  }
  
  /**
   * Serializes the line as one <aux> element, one CRLF-terminated attribute per line, with the
   * last attribute closing the start tag and an empty body. Calling it also changes state, because
   * it first copies pending edits into the saved fields.
   */
  public String save()
  {
    String strTemp = "";
    try
    {
      FsGwLogCfg fsGwLogCfg;

      // Reached through a static chain from the main frame; if any link is null, the exception is
      // caught below before anything is appended, so save returns an empty string.
      fsGwLogCfg = FsmgmtConfigPanel.mainFrame.lineCfgs.m_GwHostCfgs.m_fsGwLogCfg;
      
      // grab changes made by user
      asyncLogLevel = fsGwLogCfg.GetX25XOTEventLogLevel();
      // asyncCalledNUA and asyncAutoCall are taken from their Changed copies, so edits made since
      // the last save appear in this output.
      asyncCalledNUA = asyncCalledNUAChanged;
      asyncAutoCall = asyncAutoCallChanged;

      
      strTemp += "    <aux name=\"" + nameDoc.save() + "\"\r\n";
      strTemp += "    lineType=\"" + lineType + "\"\r\n";
      strTemp += "    asyncDeviceName=\"" + asyncDeviceName + "\"\r\n";
      strTemp += "    asyncSpeed=\"" + asyncSpeed + "\"\r\n";
      strTemp += "    asyncDataBits=\"" + asyncDataBits + "\"\r\n";
      strTemp += "    asyncStopBit=\"" + asyncStopBit + "\"\r\n";
      strTemp += "    asyncParity=\"" + asyncParity + "\"\r\n";
      strTemp += "    asyncControlSignal=\"" + asyncControlSignal + "\"\r\n";
      strTemp += "    asyncPadParams=\"" + asyncPadParams + "\"\r\n";
      strTemp += "    asyncAutoCall=\"" + asyncAutoCall + "\"\r\n";
      strTemp += "    asyncCalledNUA=\"" + asyncCalledNUA + "\"\r\n";
      strTemp += "    asyncCallingNUA=\"" + asyncCallingNUA + "\"\r\n";
      strTemp += "    asyncCUD=\"" + asyncCUD + "\"\r\n";
      strTemp += "    asyncLogLevel=\"" + asyncLogLevel + "\">\r\n";
  
      strTemp += "</aux>\r\n";
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return strTemp;
  }

  public void copy(AsyncLineCfgAux master, String newname)
  {
    super.copy(master, newname);

         // don't copy port, device, portIdx, portName
    asyncDeviceName = master.asyncDeviceName;
    asyncSpeed = master.asyncSpeed;
    asyncDataBits = master.asyncDataBits;
    asyncStopBit = master.asyncStopBit;
    asyncParity = master.asyncParity;
    asyncControlSignal = master.asyncControlSignal;
    asyncPadParams = master.asyncPadParams;
    asyncAutoCall = master.asyncAutoCall;
    asyncCalledNUA = master.asyncCalledNUA;
    asyncCallingNUA = master.asyncCallingNUA;
    asyncCUD = master.asyncCUD;
    asyncLogLevel = master.asyncLogLevel;
  }
}
