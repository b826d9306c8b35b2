package unnamed;

import com.asao.smsgame.main.Action;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The one canvas of the game: its loop, its input, the current screen and the open dialog
public final class GameMain extends Canvas implements Runnable
{
    // Key codes of the phone's soft keys
    private static final int SOFT_KEY_LEFT = -6;
    private static final int SOFT_KEY_RIGHT = -7;

    // Time between two ticks of the loop, in milliseconds
    private static final long TICK = 50L;

    // Canvas size
    static int screenWidth;
    static int screenHeight;

    // Whether the board plays the paid gift round, and the reward type the switchboard sent
    static boolean rewardMode;
    static int rewardType;

    // The screen that shows, the dialog over it (or null) and the menu every exit leads to
    static BaseScreen screen;
    static OptionMenu dialog;
    static MainMenu menu;

    // The program that shows this canvas
    private static GameMidlet midlet;

    // The loop runs while this is true
    private static boolean running;

    GameMain(GameMidlet gameMidlet)
    {
        // Use the whole display
        setFullScreenMode(true);
        // These are read after full screen mode is on, which can enlarge the canvas. Every screen
        // copies these sizes when it is built.
        screenWidth = getWidth();
        screenHeight = getHeight();
        midlet = gameMidlet;

        // Start on the main menu
        menu = new MainMenu();
        // The same menu object is kept for every return, so showMenu never rebuilds it.
        screen = menu;
        dialog = null;

        // Start the loop
        running = true;
        // The thread starts last, so the loop never sees a null screen.
        new Thread(this).start();
    }

    /**
     * Ticks the dialog while one is open, else the screen, and repaints
     */
    public void run()
    {
        while(running)
        {
            // A dialog is modal: the screen behind it waits
            active().updateTimer();
            repaint();

            // Wait for the next tick
            try
            {
                // A 50 ms tick gives about 20 ticks a second.
                Thread.sleep(TICK);
            }
            catch(InterruptedException e)
            {
                // An interrupt ends the loop for good; nothing restarts it.
                running = false;
            }
        }
    }

    /**
     * Draws the screen, then the dialog over it
     */
    protected void paint(Graphics g)
    {
        // Read once: the input thread may change them while this draws
        BaseScreen shown = screen;
        OptionMenu open = dialog;

        // The order matters. The screen draws first so the dialog draws over it, and the screen's
        // labels stay hidden while a dialog is open.
        shown.paintBoard(g);
        shown.paintOverlay(g);
        if(open == null)
        {
            shown.paintButtons(g);
        }
        else
        {
            open.paintBoard(g);
            open.paintOverlay(g);
            open.paintButtons(g);
        }
    }

    /**
     * Maps the phone's keys to the codes the screens read
     */
    protected void keyPressed(int keyCode)
    {
        int code;
        // Soft keys have no game action, so they are matched by raw code before getGameAction.
        if(keyCode == SOFT_KEY_LEFT)
        {
            code = BaseScreen.KEY_LEFT_SOFT;
        }
        else if(keyCode == SOFT_KEY_RIGHT)
        {
            code = BaseScreen.KEY_RIGHT_SOFT;
        }
        else
        {
            // Keys with no mapped game action are dropped and never reach a screen.
            switch(getGameAction(keyCode))
            {
                case UP:
                    code = BaseScreen.KEY_UP;
                    break;
                case DOWN:
                    code = BaseScreen.KEY_DOWN;
                    break;
                case LEFT:
                    code = BaseScreen.KEY_LEFT;
                    break;
                case RIGHT:
                    code = BaseScreen.KEY_RIGHT;
                    break;
                case FIRE:
                    code = BaseScreen.KEY_FIRE;
                    break;
                default:
                    return;
            }
        }

        active().handleKey(code);
    }

    /**
     * Hands a tap to the dialog while one is open, else to the screen
     */
    protected void pointerPressed(int x, int y)
    {
        active().handlePointer(x, y);
    }

    /**
     * The dialog while one is open, else the screen: it takes the input and the ticks
     */
    private static BaseScreen active()
    {
        // dialog is read once, so a dialog closed meanwhile cannot turn into a null return.
        OptionMenu open = dialog;
        if(open != null)
        {
            return open;
        }
        return screen;
    }

    /**
     * Opens a dialog with one option
     */
    static void showNotice(String title, String message, String label, Action action, int type)
    {
        dialog = new OptionMenu(title, message, new String[] { label }, new Action[] { action }, type);
    }

    /**
     * Opens a dialog with two options
     */
    static void showQuestion(String title, String message, String yes, Action yesAction,
                             String no, Action noAction, int type)
    {
        dialog = new OptionMenu(title, message, new String[] { yes, no },
                new Action[] { yesAction, noAction }, type);
    }

    /**
     * Opens a notice whose only option closes it
     */
    static void showAlert(String title, String message)
    {
        showNotice(title, message, "Đồng ý", new ClearAction(menu), 1);
    }

    /**
     * Closes the open dialog
     */
    static void closeDialog()
    {
        dialog = null;
    }

    /**
     * Starts the paid round of the given reward type and shows the switchboard's message
     */
    static void showMessage(int code, String title, String message)
    {
        rewardMode = true;
        rewardType = code;
        // Both reward fields are set before the board is built, as PlayAction does with
        // rewardMode. The alert then opens over the new board.
        screen = new BettingScreen();
        showAlert(title, message);
    }

    /**
     * Leaves the board for the main menu
     */
    static void showMenu()
    {
        // Leaving the board stops the music
        Preferences.stop();
        screen = menu;
    }

    /**
     * Stops the loop and ends the program
     */
    static void exit()
    {
        // The flag ends the loop at its next check; the midlet then leaves.
        running = false;
        midlet.exit();
    }
}
