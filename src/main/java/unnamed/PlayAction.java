package unnamed;

import com.asao.smsgame.main.Action;

final class PlayAction extends Action
{
    /**
     * Starts a free round on a new board
     */
    public final void run()
    {
        // This is cleared so a paid round played before does not carry over to this board.
        GameMain.rewardMode = false;
        GameMain.screen = new BettingScreen();
    }
}
