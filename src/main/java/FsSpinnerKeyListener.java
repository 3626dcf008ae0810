import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Sends each key typed into a Layer 3 channel spinner to the pane, so the change is marked while
 * the user is still typing. Released is used because the field text is updated by then.
 */
public class FsSpinnerKeyListener implements KeyListener
{
    private FsLineLayer3Pane pane;

    public FsSpinnerKeyListener(FsLineLayer3Pane pane)
    {
        this.pane = pane;
    }

    public void keyTyped(KeyEvent e) {}

    public void keyPressed(KeyEvent e) {}

    public void keyReleased(KeyEvent e)
    {
        pane.spinnersChanged();
    }
}
