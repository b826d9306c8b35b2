package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The one font the game writes with: the phone's system font, in white
final class FontHolder
{
    static final FontHolder font = new FontHolder();

    // Anchors for the align values 0 (left), 1 (centre) and 2 (right)
    private static final int[] anchors = {
            Graphics.LEFT | Graphics.TOP,
            Graphics.HCENTER | Graphics.TOP,
            Graphics.RIGHT | Graphics.TOP };

    private final Font systemFont = Font.getDefaultFont();

    /**
     * Writes the text with its top at y, left of, centred on or right of x by align
     */
    void drawString(Graphics g, String text, int x, int y, int align)
    {
        // Every call sets this font and white again, so a caller must set its own colour again
        // after writing text.
        g.setFont(systemFont);
        g.setColor(0xFFFFFF);
        // align must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        g.drawString(text, x, y, anchors[align]);
    }

    int getHeight()
    {
        return systemFont.getHeight();
    }

    int stringWidth(String text)
    {
        return systemFont.stringWidth(text);
    }
}
