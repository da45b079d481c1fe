import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the browser's Java plug-in or appletviewer, which no current
 * JDK ships: does the applet host's part for AppletRunningString, and no more.
 * Arguments are name=value pairs, as in the applet tag: width and height size
 * the applet, every other pair is a parameter. For example:
 * <pre>
 * java -cp target/running-string.jar example/AppletViewer.java width=500 height=60 str="Hello" dir=1
 * </pre>
 */
@SuppressWarnings("removal")
public class AppletViewer implements AppletStub {

    /** Applet parameters by name. */
    private final Map<String, String> params = new HashMap<String, String>();

    /**
     * Read the arguments, create the applet, size it, init() it, show it in
     * a frame and start() it.
     *
     * @param args - name=value pairs.
     */
    public static void main(String[] args) {
        // Only the first '=' splits, so a value may itself contain '='; an argument with no '=' at
        // all throws, and a repeated name keeps its last value.
        AppletViewer viewer = new AppletViewer();
        // Split name=value pairs.
        for(String arg : args) {
            int eq = arg.indexOf('=');
            viewer.params.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        // Applet size, from width and height or a plain default.
        String width = viewer.params.remove("width");
        String height = viewer.params.remove("height");
        // A value that is not an integer throws NumberFormatException; a missing one gives the 400
        // x 50 default.
        Dimension size = new Dimension(width == null ? 400 : Integer.parseInt(width),
                height == null ? 50 : Integer.parseInt(height));
        final AppletRunningString applet = new AppletRunningString();
        applet.setStub(viewer);
        // init() sizes the canvas from the applet.
        applet.setSize(size);
        applet.init();
        // The frame holds the applet at that size.
        Frame frame = new Frame("AppletRunningString");
        // pack() sizes the frame from preferred sizes, so without this the applet may not keep the
        // size init() saw.
        applet.setPreferredSize(size);
        frame.add(applet);
        // Resizing is refused here just as appletResize() refuses it, so the size never changes
        // after init().
        frame.setResizable(false);
        frame.pack();
        // Stop when the page is left, start when it is shown again.
        frame.addWindowListener(new WindowAdapter() {
            public void windowIconified(WindowEvent e) {
                applet.stop();
            }
            public void windowDeiconified(WindowEvent e) {
                applet.start();
            }
            public void windowClosing(WindowEvent e) {
                // The applet is stopped before the JVM exits, as a host stops it when the page is
                // left.
                applet.stop();
                System.exit(0);
            }
        });
        frame.setVisible(true);
        // start() comes only after the frame is shown, after init(), as in a browser.
        applet.start();
    }

    /** The applet is active while shown. */
    public boolean isActive() {
        // Stays true even while the frame is iconified and the applet stopped.
        return true;
    }

    /** No page: no document base. */
    public URL getDocumentBase() {
        return null;
    }

    /** No page: no code base. */
    public URL getCodeBase() {
        return null;
    }

    /**
     * Parameter given as name=value.
     *
     * @param name - parameter name.
     * @return its value, or null when not given.
     */
    public String getParameter(String name) {
        return params.get(name);
    }

    /** No browser: no applet context. */
    public AppletContext getAppletContext() {
        return null;
    }

    /** The frame holds the applet at its size: resize requests are ignored. */
    public void appletResize(int width, int height) {
    }
}
