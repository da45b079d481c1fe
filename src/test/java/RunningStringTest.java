import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Tests of the running string canvas on its own, as any AWT program uses it.
 * The string is observed through what the canvas paints.
 */
public class RunningStringTest {

    /** Room painted on each side of the canvas, so text outside it is seen. */
    private static final int MARGIN = 400;

    /** Font of the canvases made here. */
    private static final Font FONT = new Font("Serif", Font.PLAIN, 20);

    /**
     * Paint the canvas into an image with its font and colour and find
     * where the text lands.
     *
     * @param rs - running string canvas.
     * @return x of the leftmost text pixel, in canvas coordinates.
     */
    static int textX(RunningString rs) {
        // The image is 2 * MARGIN wider than the canvas: a 300 wide canvas gives a 1100 wide
        // image, with the canvas at x 400 to 700.
        BufferedImage image = new BufferedImage(rs.getWidth() + 2 * MARGIN,
                rs.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        // Canvas x 0 falls at image x MARGIN, so text up to MARGIN pixels outside either edge is
        // still found.
        g.translate(MARGIN, 0);
        g.setFont(rs.getFont());
        // A canvas without a colour of its own is painted white on black.
        g.setColor(rs.getForeground() == null ? Color.WHITE : rs.getForeground());
        rs.paint(g);
        g.dispose();
        // Scanning by column finds the leftmost pixel. The new image is all black, so any pixel
        // with a non-zero RGB value is text.
        for(int x = 0; x < image.getWidth(); x++) {
            for(int y = 0; y < image.getHeight(); y++) {
                if((image.getRGB(x, y) & 0xFFFFFF) != 0) {
                    return x - MARGIN;
                }
            }
        }
        // Thrown when the text lies more than MARGIN outside the canvas, or was painted black.
        throw new AssertionError("no text painted");
    }

    /**
     * Assert that the text moves in the given direction over a few hundred
     * milliseconds.
     *
     * @param rs - running string canvas.
     * @param dir - expected rolling direction.
     */
    static void assertRolls(RunningString rs, int dir) throws InterruptedException {
        int before = textX(rs);
        Thread.sleep(300);
        int after = textX(rs);
        // Only the sign is compared, so text that did not move fails for either direction.
        assertEquals("moved from " + before + " to " + after,
                dir, Integer.signum(after - before));
    }

    /**
     * The two-argument constructor, and any unknown direction, roll left to
     * right.
     */
    @Test
    public void defaultAndUnknownDirectionRollLeftToRight() throws InterruptedException {
        RunningString plain = new RunningString("Hello", FONT);
        // A size is needed before painting: textX() cannot make an image of zero width or height.
        plain.setSize(300, 40);
        assertRolls(plain, RunningString.LEFT_TO_RIGHT);
        RunningString unknown = new RunningString("Hello", FONT, 7);
        unknown.setSize(300, 40);
        assertRolls(unknown, RunningString.LEFT_TO_RIGHT);
    }

    /**
     * The text leaves the canvas at the right edge and comes back in at the
     * left edge.
     */
    @Test
    public void textComesBackAtOtherEdge() throws InterruptedException {
        RunningString rs = new RunningString("ab", FONT);
        rs.setSize(40, 40);
        // Starting at MIN_VALUE lets the first position always pass.
        int furthest = Integer.MIN_VALUE;
        int x = textX(rs);
        // Follow the text until it jumps back, for at most five seconds.
        for(int i = 0; i < 500 && x >= furthest; i++) {
            furthest = x;
            Thread.sleep(10);
            x = textX(rs);
        }
        // It reached the right edge; a step or two may pass unseen.
        assertTrue("left at " + furthest, furthest > 40 - 3 * 4);
        assertTrue("came back at " + x, x < 0);
    }

    /**
     * setFont() leaves the constructor's font in place.
     */
    @Test
    public void setFontLeavesFontUnchanged() {
        RunningString rs = new RunningString("Hello", FONT);
        rs.setFont(new Font("Monospaced", Font.BOLD, 30));
        assertEquals(FONT, rs.getFont());
    }

    /**
     * setSize() puts the text just outside the edge it rolls in from.
     */
    @Test
    public void setSizePutsTextAtStartEdge() {
        RunningString rightToLeft = new RunningString("Hello", FONT, RunningString.RIGHT_TO_LEFT);
        // Stopped so the text cannot move between setSize() and textX(); the tolerance of 3 allows
        // for glyph side bearings.
        rightToLeft.stopString();
        rightToLeft.setSize(300, 40);
        // Right to left starts at x = width, just past the right edge.
        assertEquals(300, textX(rightToLeft), 3);
        RunningString leftToRight = new RunningString("Hello", FONT, RunningString.LEFT_TO_RIGHT);
        leftToRight.stopString();
        leftToRight.setSize(300, 40);
        // Left to right starts at minus the string's width, just past the left edge.
        int width = leftToRight.getFontMetrics(FONT).stringWidth("Hello");
        assertEquals(-width, textX(leftToRight), 3);
    }
}
