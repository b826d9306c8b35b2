package unnamed;

import com.asao.smsgame.main.Action;

class OpenBetsAction extends Action
{

    OpenBetsAction(BettingScreen bettingScreen)
    {
        screen = bettingScreen;
    }

    // Lifts the lid to show the dice
    public final void run()
    {
        BettingScreen.setStateByte(screen, (byte) 8);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
