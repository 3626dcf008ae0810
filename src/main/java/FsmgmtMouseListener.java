import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Base of the popup menu item listeners. Every event is ignored; the items override
 * mouseReleased to act, and check isEnabled() themselves.
 */
public class FsmgmtMouseListener implements MouseListener
{
    public void mouseClicked(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) {}

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}
}
