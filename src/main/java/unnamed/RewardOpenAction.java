package unnamed;

// "Mở" of a chance in the paid round
final class RewardOpenAction extends OpenBetsAction
{

    RewardOpenAction(BettingScreen bettingScreen)
    {
        // OpenBetsAction.run is final, so this also only lifts the lid.
        super(bettingScreen);
    }
}
