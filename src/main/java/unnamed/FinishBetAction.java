package unnamed;

import com.asao.smsgame.main.Action;

final class FinishBetAction extends Action
{

    FinishBetAction(BettingScreen bettingScreen)
    {
        screen = bettingScreen;
    }

    // Ends the bet adjustment and goes back to choosing a slot
    public final void run()
    {
        // Only the state changes; the bets and the purse stay as the adjustment left them.
        BettingScreen.setStateByte(screen, BettingScreen.STATE_MAIN_MENU);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
