import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

/**
 * This is canvas for running string manipulation.
 */
public class RunningString extends Canvas implements Runnable {

    /** String show text (x) cordinate. */
    private int x;
    /** String show text (y) cordinate. */
    private int y;
    /** Flag for running string stoping. */
    private boolean stopThread;

    /** Text variables. */
    private final String s;
    private final Font f;
    private final int dir;
    private final int sWidth;
    private final Thread t;

    /** Roll direction - from right to left. */
    public static final int RIGHT_TO_LEFT = -1;
    /** Roll direction - from left to right. */
    public static final int LEFT_TO_RIGHT = 1;

    /** Running string moving step (in pixels). */
    private static final int STEP = 4;
    /** Time delay between two location of running string (in miliseconds). */
    private static final int DEL = 60;

    /**
     * Constructor. Create new runninfg string instance with specifiec
     * running string text and font.
     * 
     * @param s - running string text.
     * @param font - running string font.
     * @see java.awt.Font
     */
    public RunningString(String s, Font font) {
        // Default running string have left to right rolling direction.
        this(s, font, RunningString.LEFT_TO_RIGHT);
    }

    /**
     * Constructor. Create new runninfg string instance with specifiec
     * running string text, font and rolling direction.
     * 
     * @param s - running string string text.
     * @param dir - running string rolling direction.
     * @param f - running string font.
     * @see java.awt.Font
     */
    public RunningString(String s, Font f, int dir) {
        this.s = s; // Get string text.
        this.f = f; // Get font.
        // Get running string rolling direction.
        if(dir != RunningString.RIGHT_TO_LEFT && dir != RunningString.LEFT_TO_RIGHT) {
            // Unknown directions default to LEFT_TO_RIGHT.
            this.dir = RunningString.LEFT_TO_RIGHT;
        } else {
            this.dir = dir;
        }
        // Get running string text width.
        sWidth = getFontMetrics(this.f).stringWidth(this.s);
        // Set initial string location.
        x = 0;
        // The size is still zero here, so this y is provisional; setSize recomputes it.
        y = (getSize().height - getFontMetrics(this.f).getHeight()) / 2 
                + getFontMetrics(this.f).getMaxAscent();
        // Set string font.
        super.setFont(this.f);
        // The thread starts as soon as the object is built, before any size is set, so it begins
        // moving immediately.
        t = new Thread(this);
        // Running string will be daemon thread.
        t.setDaemon(true);
        // Normal priority.
        t.setPriority(Thread.NORM_PRIORITY);
        // Create and start daemon thread.
        stopThread = false;
        t.start();
    }

    /**
     * Running string paint. 
     * 
     * @see java.awt.Graphics
     * @see java.awt.Canvas#paint(Graphics)
     */
    public void paint(Graphics g) {
        g.drawString(s, x, y);
    }

    /**
     * Running string run. Roll string with fixed delay.
     * Waits while the running string is stopped.
     * 
     * @see java.lang.Thread
     */
    public void run() {
        for(;;) {
            // Every change to x and the stop flag happens under this monitor. setSize, startString
            // and stopString take the same lock.
            synchronized(this) {
                // Wait for stopThread to false.
                if (stopThread) {
                    try {
                        // Blocks until startString clears the flag and calls notify.
                        wait();
                    } catch (InterruptedException ie) {
                        ;
                    }
                }
                // Wraps around once the text is fully off screen. With width 200, sWidth 80 and
                // RIGHT_TO_LEFT, x runs 200, 196, ..., -80, -84, then resets to 200. That is 71
                // steps, about 4.3 s per pass.
                if(x < -sWidth) {
                    // Move string from left to right corner.
                    x = getSize().width;
                } else if(x > getSize().width) {
                    // Move string from right to left corner.
                    x = -sWidth;
                } else {
                    // Move string one step.
                    x += dir * STEP;
                }
                // paint reads x and y without the lock; repaint only schedules it.
                repaint();
            }
            try {
                // Sleeps outside the monitor so size and start/stop calls are not blocked for the
                // delay.
                Thread.sleep(DEL);
            } catch(InterruptedException e) {
                ;
            }
        }
    }

    /**
     * Override setFont() as empty function, so the font given to the
     * constructor cannot be changed.
     * 
     * @see java.awt.Component#setFont(Font)
     */
    public void setFont(Font f) {
    }

    /**
     * Set canvas size. Setting the size of the canvas may change
     * location of runnings string text if just show in canvas.
     * 
     * @param width - set canvas width.
     * @param height - set canvas height.
     * @see java.awt.Component#setSize(int, int)
     */
    public synchronized void setSize(int width, int height) {
        // Any resize restarts the text at its entry edge and recenters it vertically. Both steps
        // need the new size.
        super.setSize(width, height);
        if(dir == RunningString.RIGHT_TO_LEFT) {
            // String location is right edge.
            x = getSize().width;
        } else {
            // String location is just outside the left edge.
            x = -sWidth;
        }
        // Text will be locatet in vertical center.
        y = (getSize().height - getFontMetrics(f).getHeight()) / 2 
                + getFontMetrics(f).getMaxAscent();
    }

    /**
     * Set canvas size. Setting the size of the canvas may change
     * location of runnings string text if just show in canvas.
     * 
     * @param d - new for canvas size.
     * @see java.awt.Component#setSize(Dimension)
     */
    public void setSize(Dimension d) {
        // Routed through the synchronized overload so both forms reset the position.
        setSize(d.width, d.height);
    }

    /*
     * Start running string. Start thread is necessary when we create
     * new running string instance but it becomes active, e.g. wake up 
     * thread.
     * 
     * @see java.lang.Thread
     * @see java.lang.Thread#notify()
     */
    public synchronized void startString() {
        if(stopThread) {
            stopThread = false;
            notify();
        }
     }

    /**
     * Stop running string. Stop thread is necessary when running
     * string still has some active functions, e.g. repaint(), but
     * make no seance for user, e.g. user does not see running string,
     * therefore just stop thread. 
     * All stoping thread operations MUST BE synchronized.
     * 
     * @see java.lang.Thread
     */
    public synchronized void stopString() {
        if(!stopThread) {
            // Only raises the flag; the thread pauses at its next loop pass.
            stopThread = true;
        }
    }

}
