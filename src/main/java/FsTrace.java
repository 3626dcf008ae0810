/**
 * Trace output of the console: every line goes to the standard error stream, so the standard
 * output keeps only what the program prints on purpose (the version line of -v).
 */
public class FsTrace
{
    /** Prints the text and ends the line. A null text prints "null". */
    public static void traceln(String text)
    {
        System.err.println(text);
    }

    /** Prints the text and ends the line; level 0 and 1 are both traced. */
    public static void traceln(String text, int level)
    {
        traceln(text);
    }

    /** Prints the text without ending the line. */
    public static void trace(String text)
    {
        System.err.print(text);
    }
}
