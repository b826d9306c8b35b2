package unnamed;

import com.asao.smsgame.main.Action;

class BoardExitAction extends Action
{
    /**
     * The argument is ignored; running this only leaves the board for the main menu.
     */
    BoardExitAction(BettingScreen bettingScreen)
    {
    }

    /**
     * This is final, so IntroExitAction and ResultAction also only return to the menu.
     */
    public final void run()
    {
        GameMain.showMenu();
    }
}
