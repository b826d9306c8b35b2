package unnamed;

import com.asao.smsgame.main.Action;

final class DecreaseBetAction extends Action
{

    DecreaseBetAction(BettingScreen bettingScreen)
    {
        screen = bettingScreen;
    }

    // Executes the decrease bet logic when button is pressed
    public final void run()
    {
        // The selected slot must be an index into bets. Each run moves at most one coin back, so a
        // bet of 2 and a purse of 18 become 1 and 19.
        int[] bets = BettingScreen.getBets(screen);
        int slot = BettingScreen.getSelectedSlot(screen);

        // Only take back a coin the selected slot holds
        if(bets[slot] > 0)
        {
            // Decrease bet on the currently selected slot
            bets[slot]--;

            // Give the coin back to the player
            BettingScreen.setMoney(screen, BettingScreen.getMoney(screen) + 1);
        }

        // Refresh the bet adjustment state
        BettingScreen.setStateByte(screen, BettingScreen.STATE_CHOOSE_SLOT);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
