package unnamed;

import com.asao.smsgame.main.Action;

final class NextRoundAction extends Action
{

    NextRoundAction(BettingScreen bettingScreen)
    {
        screen = bettingScreen;
    }

    // Starts the next round after the result of this one
    public final void run()
    {
        // Next chance of the paid round
        BettingScreen.setRoundIndex(screen, BettingScreen.getRoundIndex(screen) + 1);

        // Back to the intro, which clears the bets, after a second
        BettingScreen.setStateTimeLong(screen, 1000L);
        // The one-second delay is set before the state. The round index grows by one each round
        // and is not reset here.
        BettingScreen.setStateByte(screen, BettingScreen.STATE_INTRO);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
