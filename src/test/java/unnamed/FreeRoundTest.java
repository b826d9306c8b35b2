package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;

import org.junit.Before;
import org.junit.Test;

// The free round played through the MIDlet in MicroEmulator's headless host
public class FreeRoundTest
{
    @Before
    public void startGame() throws InterruptedException
    {
        Host.start();
    }

    /**
     * Chơi opens the board behind its instructions, then the lid animation ends on the board
     */
    private BettingScreen openBoard() throws InterruptedException
    {
        Host.press(Host.LEFT_SOFT);
        Host.waitForOption(0, "Đồng ý");
        // The board is created behind the alert, so it is already GameMain.screen.
        BettingScreen board = (BettingScreen) GameMain.screen;

        // A tap on the label closes the alert
        Host.tap(5, 315);
        // The tap at 5, 315 lands in the left third of the label bar, where the alert's only
        // option sits; after that the board offers Đặt.
        Host.waitForOption(2, "Đặt");
        assertEquals("Thoát", Host.labelOf(1));
        return board;
    }

    @Test
    public void menuOffersPlayGiftAndExit()
    {
        assertEquals("Chơi", Host.labelOf(0));
        assertEquals("Thoát", Host.labelOf(1));
        assertEquals("Quà", Host.labelOf(2));
    }

    @Test
    public void betRollAndNextRoundClearsBets() throws Exception
    {
        BettingScreen board = openBoard();

        // Arrows move over the six slots, a tap picks one
        Host.press(Canvas.RIGHT);
        Host.press(Canvas.DOWN);
        assertEquals(4, BettingScreen.getSelectedSlot(board));
        Host.tap(60, 170);
        assertEquals(0, BettingScreen.getSelectedSlot(board));

        // Đặt, then Tăng twice and up once, Giảm and down once
        Host.press(Canvas.FIRE);
        Host.waitForOption(2, "Xong");
        Host.press(Host.LEFT_SOFT);
        Host.press(Host.LEFT_SOFT);
        Host.press(Canvas.UP);
        // Up adds a coin as Tăng does, so three coins are placed and 20 - 3 = 17.
        assertEquals(17, BettingScreen.getMoney(board));
        Host.press(Host.RIGHT_SOFT);
        Host.press(Canvas.DOWN);
        // Down takes a coin back as Giảm does: 17 + 2 = 19, with one coin left on slot 0.
        assertEquals(19, BettingScreen.getMoney(board));
        assertEquals(1, BettingScreen.getBets(board)[0]);

        // Xong, then Mở rolls 0, 0 and 3: the stake back and one more per matching die
        Host.press(Canvas.FIRE);
        Host.waitForOption(0, "Mở");
        Host.rollFaces(board, new int[] { 0, 0, 3 });
        Host.press(Host.LEFT_SOFT);
        Host.waitForOption(2, "Tiếp tục");
        // 19, plus the stake of 1, plus 1 for each of the two dice on 0, makes 22.
        assertEquals(22, BettingScreen.getMoney(board));

        // The next round starts with the bets cleared
        Host.press(Canvas.FIRE);
        Host.waitForOption(2, "Đặt");
        assertEquals(0, BettingScreen.getBets(board)[0]);
        assertNull(Host.labelOf(0));
    }

    @Test
    public void lastCoinsLostEndWithExitToMenu() throws Exception
    {
        BettingScreen board = openBoard();

        // All twenty coins on slot 0; Tăng goes when the purse is empty
        Host.press(Canvas.FIRE);
        Host.waitForOption(2, "Xong");
        for(int i = 0; i < 20; i++)
        {
            Host.press(Host.LEFT_SOFT);
        }
        // Twenty presses empty the purse, so no left option is shown.
        assertNull(Host.labelOf(0));
        Host.press(Canvas.FIRE);

        // Nothing won: the final result offers Thoát, which leads to the menu
        Host.rollFaces(board, new int[] { 5 });
        Host.press(Host.LEFT_SOFT);
        Host.waitForOption(2, "Thoát");
        Host.press(Canvas.FIRE);
        // The same menu object comes back, not a new one.
        assertSame(GameMain.menu, GameMain.screen);
    }

    @Test
    public void exitOnBoardLeadsToMenu() throws InterruptedException
    {
        openBoard();
        Host.press(Host.RIGHT_SOFT);
        assertSame(GameMain.menu, GameMain.screen);
    }

    @Test
    public void exitOnMenuEndsProgram() throws InterruptedException
    {
        GameMidlet game = (GameMidlet) MIDletBridge.getCurrentMIDlet();
        Host.press(Host.RIGHT_SOFT);
        // Ending the program removes this MIDlet as the current one.
        assertTrue(MIDletBridge.getCurrentMIDlet() != game);
    }
}
