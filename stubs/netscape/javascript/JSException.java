package netscape.javascript;

/**
 * Stand-in for the browser bridge's exception: thrown when there is no page to script.
 */
public class JSException extends RuntimeException {
    public JSException(String message) {
        super(message);
    }
}
