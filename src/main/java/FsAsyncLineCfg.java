/**
 * Line type codes of the async lines under the names FsLineCfgs uses; the values are those of
 * FsLineCfg, as the AsyncLineCfg* constructors set them.
 */
public class FsAsyncLineCfg
{
    public static final int TELNET_TYPE = FsLineCfg.cLINETYPE_TELNET;
    public static final int AUX_TYPE = FsLineCfg.cLINETYPE_AUX;
    public static final int MULTIPORT_TYPE = FsLineCfg.cLINETYPE_MULTIPORT;
    public static final int TSERIAL_TYPE = FsLineCfg.cLINETYPE_FSASYNC;
}
