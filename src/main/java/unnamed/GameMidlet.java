package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The program the phone starts: shows the game's canvas and ends when asked
public final class GameMidlet extends MIDlet
{
    private GameMain game;

    protected void startApp()
    {
        // Create the canvas once and show it
        if(game == null)
        {
            // startApp runs again after a pause. Creating the canvas only once keeps its loop and
            // its state.
            game = new GameMain(this);
        }
        Display.getDisplay(this).setCurrent(game);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    /**
     * Ends the program
     */
    void exit()
    {
        // notifyDestroyed does not call destroyApp, so it is called here first.
        destroyApp(true);
        notifyDestroyed();
    }
}
