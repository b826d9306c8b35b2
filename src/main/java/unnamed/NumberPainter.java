package unnamed;

import javax.microedition.lcdui.Graphics;

// Writes amounts of coins
final class NumberPainter
{
    /**
     * Writes the number with its top left corner at x, y
     */
    static void drawNumber(Graphics g, int number, int x, int y)
    {
        // The number is left aligned in the white system font, and a negative number gets a minus
        // sign.
        FontHolder.font.drawString(g, String.valueOf(number), x, y, 0);
    }
}
