/*
 * Runs the command-line entry point with -v while standard output goes into a buffer, and restores
 * the real stream in finally even if main throws. It then checks the trimmed version line and that
 * no window was created.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** Job 1: fsmgmt -v prints the version line and opens no window. */
class FsmgmtVersionTest {
    @Test
    void printsTheVersionLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            fsmgmt.main(new String[] {"-v"});
        } finally {
            System.setOut(out);
        }
        assertEquals("fsmgmt for FarLinx Gateway version fsmgmt 2.8.7.1", buffer.toString().trim());
        assertEquals(0, java.awt.Window.getWindows().length);
    }
}
