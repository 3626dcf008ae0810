/**
 * Callback telling a listener that the field backed by the given FsDocument has a new value.
 */
public interface FsmgmtFieldListener {
    public void valueChanged(FsDocument doc);
}
