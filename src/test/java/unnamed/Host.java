package unnamed;

import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game once in MicroEmulator's headless host and presses its keys as a player would
final class Host
{
    // Key codes of the default device's soft keys
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    /**
     * Upper bound on every wait, 15 s; each poll in check sleeps 20 ms, so about 750 polls at
     * most.
     */
    private static final long TIMEOUT = 15000L;

    static GameMain canvas;

    private static Image frame;

    /**
     * Starts the MIDlet unless it runs, and waits for its main menu
     */
    static void start() throws InterruptedException
    {
        // The game is started once and kept in static fields; it is started again only when the
        // current MIDlet is not the game.
        if(canvas == null || !(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet))
        {
            Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320",
                    "unnamed.GameMidlet" });
            long end = System.currentTimeMillis() + TIMEOUT;
            while(!(Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameMain))
            {
                check(end, "the game canvas");
            }
            canvas = (GameMain) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
            // Off-screen frame of the 240 × 320 device size given to Headless, used only to run
            // paint.
            frame = Image.createImage(240, 320);
        }
        // Every test begins on the main menu
        GameMain.closeDialog();
        GameMain.showMenu();
    }

    /**
     * Presses a soft key (LEFT_SOFT, RIGHT_SOFT) or the key of a game action (Canvas.UP, FIRE...)
     */
    static void press(int key)
    {
        if(key == LEFT_SOFT || key == RIGHT_SOFT)
        {
            // Soft keys have no game action, so their raw codes go straight to the canvas.
            canvas.keyPressed(key);
        }
        else
        {
            canvas.keyPressed(canvas.getKeyCode(key));
        }
    }

    static void tap(int x, int y)
    {
        canvas.pointerPressed(x, y);
    }

    /**
     * Waits until the open dialog, or the screen when none is open, offers the label on the
     * left soft key (0), the right soft key (1) or the centre (2)
     */
    static void waitForOption(int index, String label) throws InterruptedException
    {
        long end = System.currentTimeMillis() + TIMEOUT;
        while(!label.equals(labelOf(index)))
        {
            // Draw each frame as the display would, so a fault in painting fails the test
            canvas.paint(frame.getGraphics());
            check(end, label + " on option " + index + ", showing " + labelOf(index));
        }
    }

    static String labelOf(int index)
    {
        // An open dialog covers the screen, so its options are read instead of the screen's.
        BaseScreen shown = GameMain.dialog != null ? (BaseScreen) GameMain.dialog : GameMain.screen;
        Button button = index == 0 ? shown.firstOption : index == 1 ? shown.secondOption : shown.thirdOption;
        // A missing button reads as null, which never equals a label, so waitForOption keeps
        // waiting.
        return button == null ? null : button.label;
    }

    private static void check(long end, String what) throws InterruptedException
    {
        if(System.currentTimeMillis() > end)
        {
            // Thrown as AssertionError so JUnit reports a timeout as a failed test.
            throw new AssertionError("timed out waiting for " + what);
        }
        Thread.sleep(20L);
    }

    /**
     * Makes the board roll the given faces, in the order it rolls its three dice
     */
    static void rollFaces(BettingScreen board, final int[] faces) throws Exception
    {
        Field field = BettingScreen.class.getDeclaredField("random");
        field.setAccessible(true);
        // Swaps the board's private random by reflection; call it after the board exists and
        // before it rolls.
        field.set(board, new Random()
        {
            private int next;

            public int nextInt(int bound)
            {
                // Dice faces come from the list; the places on the panel stay random
                return bound == 6 ? faces[next++ % faces.length] : super.nextInt(bound);
            }
        });
    }
}
