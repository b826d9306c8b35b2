package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.microemu.cldc.sms.Connection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The gift offer bought through the switchboard's stand-in, and the paid round it starts
public class GiftRoundTest
{
    @Before
    public void startGame() throws InterruptedException
    {
        // Host.start launches the MIDlet only on the first test and returns every test to the main
        // menu, so the tests share one game and need no order.
        Host.start();
    }

    @After
    public void unpaid()
    {
        // Connection.reply is static, so clearing it keeps the next test's registration refused
        // unless that test sets a reply of its own.
        Connection.reply = null;
    }

    /**
     * Quà asks; Đồng ý sends the registration
     */
    private void buyGift() throws InterruptedException
    {
        Host.press(Canvas.FIRE);
        // Waiting for Không on the right soft key makes sure the question is up before the left
        // soft key sends the registration.
        Host.waitForOption(1, "Không");
        assertTrue(GameMain.dialog.firstOption.action instanceof GoBackAction);
        Host.press(Host.LEFT_SOFT);
    }

    /**
     * Agrees to the sent notice and to the reply's message, and returns the paid board
     */
    private BettingScreen openPaidRound(int type) throws InterruptedException
    {
        buyGift();
        assertTrue(GameMain.dialog.firstOption.action instanceof ConfirmSendAction);
        Host.press(Host.LEFT_SOFT);

        // The reply's message over the paid board of its reward type
        assertTrue(GameMain.dialog.firstOption.action instanceof ClearAction);
        assertTrue(GameMain.rewardMode);
        assertEquals(type, GameMain.rewardType);
        BettingScreen board = (BettingScreen) GameMain.screen;
        Host.press(Host.LEFT_SOFT);

        // Then the paid round's instructions
        Host.waitForOption(0, "Đồng ý");
        Host.press(Host.LEFT_SOFT);
        return board;
    }

    /**
     * Mở on the chance, waiting for the given option under its result
     */
    private void open(String result) throws InterruptedException
    {
        Host.waitForOption(2, "Mở");
        Host.press(Canvas.FIRE);
        Host.waitForOption(2, result);
    }

    @Test
    public void offerDeclinedClosesQuestion() throws InterruptedException
    {
        Host.press(Canvas.FIRE);
        Host.waitForOption(1, "Không");
        Host.press(Host.RIGHT_SOFT);
        assertNull(GameMain.dialog);
        assertSame(GameMain.menu, GameMain.screen);
    }

    @Test
    public void refusedMessageAlertsAndMenuStaysUsable() throws InterruptedException
    {
        buyGift();

        // Not sent: an alert over the menu, no paid round
        assertTrue(GameMain.dialog.firstOption.action instanceof ClearAction);
        assertSame(GameMain.menu, GameMain.screen);
        Host.press(Host.LEFT_SOFT);
        assertNull(GameMain.dialog);

        // Chơi still starts a free round
        Host.press(Host.LEFT_SOFT);
        assertTrue(GameMain.screen instanceof BettingScreen);
        assertTrue(!GameMain.rewardMode);
    }

    @Test
    public void replyOfTypeOneWinsOneChance() throws InterruptedException
    {
        // The leading 1 is the reward type the reply carries; openPaidRound(1) checks the game
        // took it as GameMain.rewardType.
        Connection.reply = "1 Chúc mừng bạn nhận được 3 lần đặt miễn phí";
        BettingScreen board = openPaidRound(1);

        // Right moves the coin; lost chances offer the next one until the won one ends the round
        Host.waitForOption(2, "Mở");
        Host.press(Canvas.RIGHT);
        // Counts the lost chances passed, so it ends as the index of the chance that closed the
        // round.
        int chance = 0;
        open("Tiếp tục");
        // At most three chances are played; the loop stops once the centre option turns to
        // ResultAction.
        while(GameMain.screen.thirdOption.action instanceof NextRoundAction)
        {
            Host.press(Canvas.FIRE);
            chance++;
            open("Tiếp tục");
        }
        assertTrue(GameMain.screen.thirdOption.action instanceof ResultAction);

        // Exactly one chance of the three wins, the one that ended the round
        int wins = 0;
        for(int i = 0; i < 3; i++)
        {
            wins += BettingScreen.getRoundWins(board)[i] ? 1 : 0;
        }
        assertEquals(1, wins);
        assertTrue(BettingScreen.getRoundWins(board)[chance]);

        // Tiếp tục leads to the menu
        Host.press(Canvas.FIRE);
        assertSame(GameMain.menu, GameMain.screen);
    }

    @Test
    public void replyOfOtherTypeLosesAllThreeChances() throws InterruptedException
    {
        Connection.reply = "2 Cảm ơn bạn đã tham gia";
        BettingScreen board = openPaidRound(2);

        // Two lost chances offer the next one, the third ends the round
        open("Tiếp tục");
        Host.press(Canvas.FIRE);
        open("Tiếp tục");
        Host.press(Canvas.FIRE);
        open("Thoát");
        // The round index counts from zero, so 2 means all three chances were played.
        assertEquals(2, BettingScreen.getRoundIndex(board));

        // Thoát leads to the menu
        Host.press(Canvas.FIRE);
        assertSame(GameMain.menu, GameMain.screen);
    }
}
