package unnamed;

import com.asao.smsgame.main.Action;

final class IncreaseBetAction extends Action
{

    IncreaseBetAction(BettingScreen bettingScreen)
    {
        screen = bettingScreen;
    }

    // Executes the increase bet logic when button is pressed
    public final void run()
    {
        // Only bet if the player has money left
        if(BettingScreen.getMoney(screen) > 0)
        {
            // Decrease player's money by 1
            BettingScreen.setMoney(screen, BettingScreen.getMoney(screen) - 1);

            // Increase bet on the currently selected slot
            BettingScreen.getBets(screen)[BettingScreen.getSelectedSlot(screen)]++;
        }

        // Refresh the bet adjustment state
        BettingScreen.setStateByte(screen, BettingScreen.STATE_CHOOSE_SLOT);
    }

    // Reference to the parent betting screen
    private BettingScreen screen;
}
