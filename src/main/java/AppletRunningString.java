import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

/**
 * Simple running string applet. Support Applet parameters:
 * <table border="1">
 * <tr>
 * <td><b>TAG</b></td>
 * <td><b>TYPE</b></td>
 * <td><b>UNDERSTOOD AS</b></td>
 * <td><b>DEFAULT</b></td>
 * </tr>
 * <tr>
 * <td>str</td>
 * <td>String</td>
 * <td>running string text</td>
 * <td>"This is default running string!"</td>
 * </tr>
 * <tr>
 * <td>size</td>
 * <td>int</td>
 * <td>running string text font size</td>
 * <td>16</td>
 * </tr>
 * <tr>
 * <td>font</td>
 * <td>String</td>
 * <td>running string text font name</td>
 * <td>"Sans Serif"</td>
 * </tr>
 * <tr>
 * <td>dir</td>
 * <td>int</td>
 * <td>running string text direction (RunningString.LEFT_TO_RIGHT,
 * RunningString.RIGHT_TO_LEFT)</td>
 * <td>RunningString.RIGHT_TO_LEFT</td>
 * </tr>
 * <tr>
 * <td>bkcolor</td>
 * <td>String</td>
 * <td>Applet back color (hexadecimal RGB)</td>
 * <td>running string default back color</td>
 * </tr>
 * <tr>
 * <td>scolor</td>
 * <td>String</td>
 * <td>running string text color (hexadecimal RGB)</td>
 * <td>running string default text color</td>
 * </tr>
 * </table>
 */
public class AppletRunningString extends Applet {

    /** Running string instance. */
    private RunningString rs;

    /**
     * Running string applet inialization. Get applet parameters, create running 
     * string strance, set running string configuration and put it in single 
     * layout. 
     * 
     * @see java.applet.Applet
     */
    public void init() {
        // Parameters buffer.
        String s;
        int size;
        Font font;
        int dir;
        Color background, foreground;
        // Get "str" tag running string text value.
        if(getParameter("str") == null) {
            s = "This is default running string!";
        } else {
            s = getParameter("str");
        }
        // Get "size" tag running string font size.
        if(getParameter("size") == null) {
            size = 16;
        } else {
            // A non-numeric size makes parseInt throw NumberFormatException, so init fails instead
            // of falling back to 16.
            size = Integer.parseInt(getParameter("size"));
        }
        // Get "font" tag running string font name.
        if(getParameter("font") == null) {
            font = new Font("Sans Serif", Font.BOLD | Font.ITALIC, size);
        } else {
            font = new Font(getParameter("font"), Font.BOLD | Font.ITALIC, size);
        }
        // Get "dir" tag running string rolling direction.
        if(getParameter("dir") == null) {
            dir = RunningString.RIGHT_TO_LEFT;
        } else {
            // Only -1 or 1 are accepted. Any other number falls back to RIGHT_TO_LEFT here, not to
            // the LEFT_TO_RIGHT fallback the RunningString constructor uses.
            dir = Integer.parseInt(getParameter("dir"));
            if(dir != RunningString.RIGHT_TO_LEFT
                    && dir != RunningString.LEFT_TO_RIGHT) {
                dir = RunningString.RIGHT_TO_LEFT;
            }
        }
        // Created with zero size; the vertical position is correct only after the setSize call
        // below.
        rs = new RunningString(s, font, dir);
        // Set running string size as applet size.
        rs.setSize(getSize());
        // Get "bkcolor" tag Applet back color.
        if(getParameter("bkcolor") == null) {
            background = rs.getBackground();
        } else {
            // Plain hex digits with no "#" prefix, e.g. "FF0000" gives 0xFF0000, which is red.
            // Anything unparsable throws.
            background = new Color(Integer.parseInt(getParameter("bkcolor"), 16));
        }
        rs.setBackground(background);
        // Get "scolor" tag running string text color.
        if(getParameter("scolor") == null) {
            foreground = rs.getForeground();
        } else {
            foreground = new Color(Integer.parseInt(getParameter("scolor"), 16));
        }
        rs.setForeground(foreground);
        // add without a constraint places the canvas in CENTER, so it fills the whole applet.
        setLayout(new BorderLayout());
        add(rs);
    }

    /**
     * Start running string. Only when applet become visible.
     * 
     * @see java.applet.Applet
     */
    public void start() {
        // The thread already runs from construction; this only resumes it after a stop, and does
        // nothing on the first start.
        rs.startString();
    }

    /**
     * Stop running string. Only when applet become invisible.
     * 
     * @see java.applet.Applet
     */
    public void stop() {
        rs.stopString();
    }

}
