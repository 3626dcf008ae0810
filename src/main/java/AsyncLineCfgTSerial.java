/**
 * Configuration of one serial line on a card port, starting with the placeholder device name
 * /dev/asyncX and saved as an <fsasync> element. save follows portRef up to its FsPortCfgs and
 * then to that list's parent card. It adds the card's genXOT flag and device prefix only when a
 * port is bound, and writes deviceId -1 when none is. copy then takes the async settings from a
 * master line.
 */
final public class AsyncLineCfgTSerial extends FsLineCfg
{
  public AsyncLineCfgTSerial(String name)
  {
    super(name);
    lineType = FsAsyncLineCfg.TSERIAL_TYPE;
    asyncDeviceName = "/dev/asyncX";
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
      strTemp += "    <fsasync name=\"" + nameDoc.save() + "\"\r\n";
      strTemp += "    lineType=\"" + lineType + "\"\r\n";
      // genXOT and device appear together or not at all, depending only on whether a card was
      // reached through the port.
      if (cardCfg != null)
      {
        strTemp += "    genXOT=\"" + cardCfg.genXOT + "\"\r\n";
        strTemp += "    device=\"" + cardCfg.devPrefix + "\"\r\n";
      }
      strTemp += "    serial=\"" + serial + "\"\r\n";
      strTemp += "    portIdx=\"" + portIdx + "\"\r\n";
      strTemp += "    deviceId=\"" + (portCfg == null ? "-1" : portCfg.deviceId) + "\"\r\n";
      strTemp += "    asyncDeviceName=\"" + asyncDeviceName + "\"\r\n";
      strTemp += "    asyncSpeed=\"" + asyncSpeed + "\"\r\n";
      strTemp += "    asyncDataBits=\"" + asyncDataBits + "\"\r\n";
      strTemp += "    asyncStopBit=\"" + asyncStopBit + "\"\r\n";
      strTemp += "    asyncParity=\"" + asyncParity + "\"\r\n";
      strTemp += "    asyncControlSignal=\"" + asyncControlSignal + "\"\r\n";
      strTemp += "    asyncPadParams=\"" + asyncPadParams + "\">\r\n";
  
      // The start tag is closed by the asyncPadParams line, so the element has an empty body.
      strTemp += "</fsasync>\r\n";
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return strTemp;
  }

  public void copy(AsyncLineCfgTSerial master, String newname)
  {
    FsTrace.traceln(">>AsyncLineCfgTSerial.copy()");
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
