/**
 * Configuration of one multiport serial line, with a device name derived from the line name and a
 * save that emits a <multiport> element. save climbs from the bound port (portRef) to its port
 * list and then to its card, to add the card's device prefix and the port's deviceId. With no port
 * bound it omits device and writes deviceId -1. copy takes the serial settings from a master line
 * after the superclass copy.
 */
final public class AsyncLineCfgMultiport extends FsLineCfg
{
  public AsyncLineCfgMultiport(String name)
  {
    super(name);
    lineType = FsAsyncLineCfg.MULTIPORT_TYPE;        // multiport
    // Only the last character of the name is read, as a decimal digit, and then reduced by one:
    // "Line3" gives /dev/ttyPS2 and "Line12" gives /dev/ttyPS1. A non-digit last character throws
    // NumberFormatException.
    int idx = Integer.parseInt(name.substring(name.length()-1));
    asyncDeviceName = "/dev/ttyPS" + (--idx);
  }
  
  public String save()
  {
    String strTemp = "";
    FsPortCfg portCfg = (FsPortCfg)portRef;
    FsCardCfg cardCfg = null;
    String cardType = null;
    if (portCfg != null)
    {
      FsPortCfgs portCfgs = (FsPortCfgs)portCfg.parent;
      cardType = portCfgs.cardType;
      cardCfg = (FsCardCfg)portCfgs.parent;
    }
    
    try
    {
      strTemp += "    <multiport name=\"" + nameDoc.save() + "\"\r\n";
      strTemp += "    lineType=\"" + lineType + "\"\r\n";
      if (cardCfg != null)
      {
        strTemp += "    device=\"" + cardCfg.devPrefix + "\"\r\n";
      }
      strTemp += "    portIdx=\"" + portIdx + "\"\r\n";
      strTemp += "    serial=\"" + serial + "\"\r\n";
      strTemp += "    deviceId=\"" + (portCfg == null ? "-1" : portCfg.deviceId) + "\"\r\n";
      strTemp += "    asyncDeviceName=\"" + asyncDeviceName + "\"\r\n";
      strTemp += "    asyncSpeed=\"" + asyncSpeed + "\"\r\n";
      strTemp += "    asyncDataBits=\"" + asyncDataBits + "\"\r\n";
      strTemp += "    asyncStopBit=\"" + asyncStopBit + "\"\r\n";
      strTemp += "    asyncParity=\"" + asyncParity + "\"\r\n";
      strTemp += "    asyncControlSignal=\"" + asyncControlSignal + "\"\r\n";
      strTemp += "    asyncPadParams=\"" + asyncPadParams + "\">\r\n";
  
      strTemp += "</multiport>\r\n";
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return strTemp;
  }

  public void copy(AsyncLineCfgMultiport master, String newname)
  {
    FsTrace.traceln(">>AsyncLineCfgMultiport.copy()");
    super.copy(master, newname);

         // don't copy port, device, portIdx, portName
    asyncDeviceName = master.asyncDeviceName;
    asyncSpeed = master.asyncSpeed;
    asyncDataBits = master.asyncDataBits;
    asyncStopBit = master.asyncStopBit;
    asyncParity = master.asyncParity;
    asyncControlSignal = master.asyncControlSignal;
    asyncPadParams = master.asyncPadParams;
  }
}
