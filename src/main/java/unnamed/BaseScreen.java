package unnamed;

import javax.microedition.lcdui.Graphics;

// A screen of the game: three soft key options, their pressed look and the input that runs them
public abstract class BaseScreen
{
    // Key codes the screens read; GameMain maps the phone's keys to them
    static final int KEY_UP = 12;
    static final int KEY_DOWN = 13;
    static final int KEY_LEFT = 14;
    static final int KEY_RIGHT = 15;
    static final int KEY_LEFT_SOFT = 16;
    static final int KEY_RIGHT_SOFT = 17;
    static final int KEY_FIRE = 18;

    // How many ticks a label keeps its pressed look
    private static final int PRESS_TICKS = 3;

    // Canvas size
    protected int width;
    protected int height;

    // Options on the left soft key, the right soft key and the centre (fire) key
    protected Button firstOption;
    protected Button secondOption;
    protected Button thirdOption;

    // Greater than zero while the matching label shows pressed
    protected int firstPressed;
    protected int secondPressed;
    protected int thirdPressed;

    /**
     * Takes the size of the game canvas
     */
    protected BaseScreen()
    {
        // GameMain must have read the canvas size before any screen is built; its constructor does
        // so before it creates the menu.
        width = GameMain.screenWidth;
        height = GameMain.screenHeight;
    }

    /**
     * Runs the option of a soft key or the fire key
     */
    public void handleKey(int keyCode)
    {
        // Arrow codes fall through and do nothing here. An option that is null makes its key do
        // nothing.
        switch(keyCode)
        {
            case KEY_LEFT_SOFT:
                pressFirst();
                break;
            case KEY_RIGHT_SOFT:
                pressSecond();
                break;
            case KEY_FIRE:
                pressThird();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the option whose label was tapped on the bottom bar: left, right or middle
     */
    public void handlePointer(int x, int y)
    {
        // Taps above the label bar belong to the screen itself
        if(y < height - 2 * FontHolder.font.getHeight())
        {
            // With a 16-pixel font on a 320-pixel canvas, only taps at y 288 and below reach the
            // bar.
            return;
        }

        // The bar is split in three: left, middle and right
        if(x < width / 3)
        {
            // For a 240-pixel width, x below 80 is left, x of 160 and up is right, and the rest is
            // the middle.
            pressFirst();
        }
        else if(x >= width * 2 / 3)
        {
            // width * 2 / 3 multiplies first, so a 176-pixel width splits at 117, not 116.
            pressSecond();
        }
        else
        {
            pressThird();
        }
    }

    /**
     * Counts the pressed looks down, once a tick
     */
    protected void updateTimer()
    {
        // Counters stop at zero. With the 50 ms tick, PRESS_TICKS of 3 keeps a label pressed for
        // about 150 ms.
        if(firstPressed > 0)
        {
            firstPressed--;
        }
        if(secondPressed > 0)
        {
            secondPressed--;
        }
        if(thirdPressed > 0)
        {
            thirdPressed--;
        }
    }

    private void pressFirst()
    {
        // Show the label pressed, then run its action
        if(firstOption != null)
        {
            // The count is set before the action runs, so an action that switches screens leaves
            // the count on this screen.
            firstPressed = PRESS_TICKS;
            firstOption.action.run();
        }
    }

    private void pressSecond()
    {
        // Show the label pressed, then run its action
        if(secondOption != null)
        {
            secondPressed = PRESS_TICKS;
            secondOption.action.run();
        }
    }

    private void pressThird()
    {
        // Show the label pressed, then run its action
        if(thirdOption != null)
        {
            thirdPressed = PRESS_TICKS;
            thirdOption.action.run();
        }
    }

    /**
     * Draws the background
     */
    protected abstract void paintBoard(Graphics g);

    /**
     * Draws what lies over the background
     */
    protected abstract void paintOverlay(Graphics g);

    /**
     * Draws the option labels
     */
    protected abstract void paintButtons(Graphics g);
}
