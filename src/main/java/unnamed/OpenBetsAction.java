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
        // run is final, so RewardOpenAction does exactly the same.
        BettingScreen.setStateByte(screen, BettingScreen.STATE_SHOW_BET);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
