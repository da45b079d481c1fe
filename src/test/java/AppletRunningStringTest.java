import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Tests of the applet, joined as a host joins it: a stub that hands it the
 * page's parameters, a size before init(), then start() and stop().
 */
public class AppletRunningStringTest {

    /**
     * Hand the applet a stub, size it, init() and start() it, as a host does.
     *
     * @param applet - applet to start.
     * @param params - parameter names and values, in pairs.
     * @return the running string canvas inside the applet.
     */
    private static RunningString start(final AppletRunningString applet, String... params) {
        // Names and values alternate; an odd count throws on the last name, and a repeated name
        // keeps its last value.
        final Map<String, String> map = new HashMap<String, String>();
        for(int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }
            public URL getDocumentBase() {
                return null;
            }
            public URL getCodeBase() {
                return null;
            }
            public String getParameter(String name) {
                return map.get(name);
            }
            public AppletContext getAppletContext() {
                return null;
            }
            public void appletResize(int width, int height) {
            }
        });
        // The size must come before init(), which sizes the canvas from the applet.
        applet.setSize(300, 40);
        applet.init();
        applet.start();
        // This relies on init() adding the running string canvas as the applet's first component.
        return (RunningString) applet.getComponent(0);
    }

    /**
     * Every parameter given: the canvas has that font, those colours and
     * rolls in that direction.
     */
    @Test
    public void parametersSetFontColoursAndDirection() throws InterruptedException {
        RunningString rs = start(new AppletRunningString(), "str", "Hello", "size", "20",
                "font", "Monospaced", "dir", "1", "bkcolor", "000080", "scolor", "FFFF00");
        // The font is bold italic whatever is given; only the family and size come from
        // parameters.
        assertEquals(new Font("Monospaced", Font.BOLD | Font.ITALIC, 20), rs.getFont());
        // Colours are six hex digits, read as RGB: 000080 is the background and FFFF00 the text.
        assertEquals(new Color(0x000080), rs.getBackground());
        assertEquals(new Color(0xFFFF00), rs.getForeground());
        RunningStringTest.assertRolls(rs, RunningString.LEFT_TO_RIGHT);
    }

    /**
     * No parameter: size 16, right to left. A direction other than 1 or -1
     * falls back to right to left.
     */
    @Test
    public void defaultsAndWrongDirection() throws InterruptedException {
        RunningString rs = start(new AppletRunningString());
        assertEquals(new Font("Sans Serif", Font.BOLD | Font.ITALIC, 16), rs.getFont());
        RunningStringTest.assertRolls(rs, RunningString.RIGHT_TO_LEFT);
        // Unlike the canvas's own constructor, where an unknown direction rolls left to right, the
        // applet falls back to right to left.
        RunningStringTest.assertRolls(start(new AppletRunningString(), "dir", "5"),
                RunningString.RIGHT_TO_LEFT);
    }

    /**
     * After stop() the string stands still; after start() it moves on.
     */
    @Test
    public void stopAndStart() throws InterruptedException {
        AppletRunningString applet = new AppletRunningString();
        RunningString rs = start(applet);
        applet.stop();
        // The string must keep the same x through 300 ms of waiting.
        int stopped = RunningStringTest.textX(rs);
        Thread.sleep(300);
        assertEquals(stopped, RunningStringTest.textX(rs));
        applet.start();
        RunningStringTest.assertRolls(rs, RunningString.RIGHT_TO_LEFT);
    }
}
