/*
 * Runs on the main menu's Thoát option and ends the whole program.
 */
package unnamed;

import com.asao.smsgame.main.Action;

final class ExitAction extends Action
{
    /**
     * Ends the program
     */
    public final void run()
    {
        // Stops the tick loop first, then the MIDlet reports itself destroyed.
        GameMain.exit();
    }
}
