package unnamed;

// "Đặt" offered after a slot was tapped
final class TouchPlaceBetAction extends PlaceBetAction
{

    TouchPlaceBetAction(BettingScreen bettingScreen)
    {
        // PlaceBetAction.run is final, so a tap and a key lead to the same state.
        super(bettingScreen);
    }
}
