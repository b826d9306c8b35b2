package unnamed;

// "Đặt" offered after the selection moved by key
final class KeyPlaceBetAction extends PlaceBetAction
{

    KeyPlaceBetAction(BettingScreen bettingScreen)
    {
        // PlaceBetAction.run is final, so this behaves exactly like it.
        super(bettingScreen);
    }
}
