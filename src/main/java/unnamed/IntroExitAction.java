package unnamed;

// "Thoát" while the board starts a round
final class IntroExitAction extends BoardExitAction
{

    IntroExitAction(BettingScreen bettingScreen)
    {
        // This runs as BoardExitAction does: it leaves the board for the main menu.
        super(bettingScreen);
    }
}
