package unnamed;

import com.asao.smsgame.main.Action;

class PlaceBetAction extends Action
{

    PlaceBetAction(BettingScreen bettingScreen)
    {
        screen = bettingScreen;
    }

    // Opens the bet adjustment on the selected slot
    public final void run()
    {
        // The selected slot is not changed here; the adjustment uses whichever slot is selected.
        BettingScreen.setStateByte(screen, BettingScreen.STATE_CHOOSE_SLOT);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
