import java.util.Vector;

/**
 * The statistics last read from the device: a line's port summary, errors, frames and packets,
 * the sessions, and the summary rows (one FsLineOfSumSta a line) of STA_SUM.
 */
public class FsStatisticsSta
{
    FsPortSumSta portSumSta;
    FsPortErrorSta PortErrorSta;
    FsPortFrameSta portFrameSta;
    FsPortPacketSta portPacketSta;
    FsSessionStatSum sessionStat = new FsSessionStatSum();
    Vector<FsLineOfSumSta> lineSumSta = new Vector<FsLineOfSumSta>();
}
