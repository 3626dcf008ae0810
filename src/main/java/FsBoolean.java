  /**
   * Mutable boolean flag that, in applet mode and with a main panel supplied, also sets the
   * panel's save-enabled state on each setValue.
   */
  public class FsBoolean
  {
    private boolean b;
    private FsMainPanel m_fsMainPanel;


    public FsBoolean(boolean b)
    {
       m_fsMainPanel = null;
       this.b = b;
    }

    public FsBoolean(boolean b, FsMainPanel fsMainPanel)
    {
       m_fsMainPanel = fsMainPanel;
       this.b = b;
    }

    /**
     * setValue
     *
     * @param b boolean
     */
    public void setValue(boolean b)
    { 
      FsTrace.traceln("bChanged.setValue " +   Boolean.toString(b));
      this.b = b;

      // The value is stored before the panel call, so a failure there is printed and the flag
      // keeps its new value.
      try
      {
	  if (FsCommonStatic.bApplet)
	  {
            if (m_fsMainPanel != null)
            {
              m_fsMainPanel.SetSaveEnabled(b);
	    }
	  }
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    /**
     * getValue
     *
     * @return boolean
     */
    public boolean getValue()
    {
      return b;
    }
  }
