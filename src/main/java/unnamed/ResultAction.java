package unnamed;

// The option under the final result
final class ResultAction extends BoardExitAction
{

    ResultAction(BettingScreen bettingScreen)
    {
        // This runs as BoardExitAction does, so the final result leads back to the main menu.
        super(bettingScreen);
    }
}
