/**
 * Listener that resets the line's timer values whenever a watched document becomes non-empty,
 * unless the listener was built in expert mode.
 */
public class FieldListener implements FsmgmtFieldListener
{
  private FsX25LineCfg currentLineCfg;
  
  public FieldListener(FsX25LineCfg currentLineCfg, boolean bExpertMode)
  {
    this.currentLineCfg = currentLineCfg;
    this.bExpertMode = bExpertMode;
  }
  
  public void valueChanged(FsDocument doc)
  {
    if ((doc.getLength() > 0) && (bExpertMode == false))
    {
      currentLineCfg.resetTimerValues();
    }
  }
  
  private boolean bExpertMode = false;
}
