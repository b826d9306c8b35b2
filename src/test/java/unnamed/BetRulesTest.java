package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

// The rules of bets and payouts on a free board that the game loop does not drive
public class BetRulesTest
{
    private BettingScreen board;

    @Before
    public void newBoard() throws InterruptedException
    {
        Host.start();
        GameMain.rewardMode = false;
        // This board is never made GameMain.screen, so only direct updateTimer calls move it on.
        board = new BettingScreen();
    }

    @Test
    public void betAdjustmentOffersOnlyWhatPurseAndSlotAllow()
    {
        // State 7 is the bet adjustment. Giảm is not offered while the slot is empty.
        BettingScreen.setStateByte(board, (byte) 7);
        assertEquals("Tăng", board.firstOption.label);
        assertNull(board.secondOption);

        // Giảm with nothing on the slot changes nothing
        new DecreaseBetAction(board).run();
        assertEquals(20, BettingScreen.getMoney(board));
        assertEquals(0, BettingScreen.getBets(board)[0]);

        // With an empty purse Tăng changes nothing and is no longer offered
        BettingScreen.setMoney(board, 0);
        new IncreaseBetAction(board).run();
        assertEquals(0, BettingScreen.getBets(board)[0]);
        assertNull(board.firstOption);
    }

    @Test
    public void payoutReturnsStakeOncePerRolledSlotAndPaysEveryDie() throws Exception
    {
        BettingScreen.setMoney(board, 10);
        BettingScreen.getBets(board)[0] = 2;
        BettingScreen.getBets(board)[1] = 3;

        // The third die repeats the first: its stake is not returned again, but it pays
        Host.rollFaces(board, new int[] { 0, 1, 0 });
        BettingScreen.setStateByte(board, (byte) 9);
        BettingScreen.setStateByte(board, (byte) 10);
        // The purse holds 10, both stakes come back once (2 + 3), then each die pays once: 2, 3
        // and 2 again.
        assertEquals(10 + 2 + 3 + 2 + 3 + 2, BettingScreen.getMoney(board));
    }

    @Test
    public void emptyPurseGoesOnWhileARolledSlotHoldsABet() throws Exception
    {
        BettingScreen.setMoney(board, 0);
        BettingScreen.getBets(board)[2] = 1;
        Host.rollFaces(board, new int[] { 4, 2, 4 });
        BettingScreen.setStateByte(board, (byte) 9);

        // The lid goes back up, then the round result comes instead of the final one
        for(int i = 0; i < 100 && board.thirdOption == null; i++)
        {
            // The loop is capped at 100 ticks, so a board that never reaches the result fails
            // instead of hanging.
            board.updateTimer();
        }
        assertEquals("Tiếp tục", board.thirdOption.label);
        // The stake of 1 comes back, and the one die on slot 2 pays 1.
        assertEquals(2, BettingScreen.getMoney(board));
    }
}
