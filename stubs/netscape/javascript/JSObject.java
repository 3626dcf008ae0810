package netscape.javascript;

import java.applet.Applet;

/**
 * Stand-in for the browser's page-scripting bridge, which only a browser hosting the applet
 * provides. There is no page here: getWindow always throws JSException.
 */
public abstract class JSObject {
    public static JSObject getWindow(Applet applet) throws JSException {
        throw new JSException("No page hosts the applet " + applet.getClass().getName());
    }

    public abstract Object call(String methodName, Object... args) throws JSException;
}
