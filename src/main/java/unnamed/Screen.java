package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// A screen of text: a heading, word-wrapped text and the option labels
public class Screen extends BaseScreen
{
    // Type 1 is a box drawn over the screen behind it; any other type fills the screen
    private static final int TYPE_BOX = 1;

    // Space between the box edge and its text
    private static final int MARGIN = 6;

    private final String title;         // Heading
    private final Vector lines;         // The text, broken into lines that fit
    private final int type;
    private final int boxX;
    private final int boxY;
    private final int boxWidth;
    private final int boxHeight;

    Screen(String title, String message, int type)
    {
        this.title = title;
        this.type = type;

        // A box leaves a margin around it; a full screen uses the whole canvas
        int lineHeight = FontHolder.font.getHeight();
        if(type == TYPE_BOX)
        {
            // A width of 240 gives a 216-pixel box with text 204 pixels wide, starting at x 12.
            boxWidth = width - 4 * MARGIN;
        }
        else
        {
            // A full screen still keeps MARGIN on both sides of its text.
            boxWidth = width;
        }
        lines = wrap(message, boxWidth - 2 * MARGIN);

        // The box is as tall as its heading and lines, centred on the screen
        if(type == TYPE_BOX)
        {
            // There is one line for the heading plus the text lines, and three margins: at the
            // top, below the heading and at the bottom. Three lines of a 16-pixel font give 82.
            boxHeight = (lines.size() + 1) * lineHeight + 3 * MARGIN;
            boxX = (width - boxWidth) >> 1;
            // >> 1 halves the space, so a box 82 pixels tall on a 320-pixel canvas starts at y
            // 119.
            boxY = (height - boxHeight) >> 1;
        }
        else
        {
            boxHeight = height;
            boxX = 0;
            boxY = 0;
        }
    }

    /**
     * Breaks the text at spaces into lines no wider than the given width
     */
    private static Vector wrap(String text, int maxWidth)
    {
        Vector result = new Vector();
        String line = "";
        int start = 0;
        while(start < text.length())
        {
            // Take the next word
            int end = text.indexOf(' ', start);
            if(end < 0)
            {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;

            // Start a new line when the word does not fit on this one
            String joined = line.length() == 0 ? word : line + " " + word;
            // The first word on a line always goes on, so a word wider than maxWidth sits alone on
            // its own line.
            if(line.length() > 0 && FontHolder.font.stringWidth(joined) > maxWidth)
            {
                result.addElement(line);
                line = word;
            }
            else
            {
                line = joined;
            }
        }
        // The last line is always added, so empty text still gives one empty line.
        result.addElement(line);
        return result;
    }

    /**
     * Fills the box, or the whole screen, and frames a box
     */
    protected void paintBoard(Graphics g)
    {
        g.setColor(0x102040);
        g.fillRect(boxX, boxY, boxWidth, boxHeight);
        if(type == TYPE_BOX)
        {
            g.setColor(0xFFFFFF);
            g.drawRect(boxX, boxY, boxWidth - 1, boxHeight - 1);
        }
    }

    /**
     * Draws the heading and the lines of text
     */
    protected void paintOverlay(Graphics g)
    {
        int lineHeight = FontHolder.font.getHeight();
        // The heading is centred on the canvas, which is within a pixel of the box centre because
        // the box is centred.
        FontHolder.font.drawString(g, title, width >> 1, boxY + MARGIN, 1);
        for(int i = 0; i < lines.size(); i++)
        {
            FontHolder.font.drawString(g, (String) lines.elementAt(i), boxX + MARGIN,
                    boxY + 2 * MARGIN + (i + 1) * lineHeight, 0);
        }
    }

    /**
     * Draws the option labels on the bottom bar: left, right and centre
     */
    protected void paintButtons(Graphics g)
    {
        paintLabel(g, firstOption, firstPressed, 2, 0);
        paintLabel(g, secondOption, secondPressed, width - 2, 2);
        paintLabel(g, thirdOption, thirdPressed, width >> 1, 1);
    }

    private void paintLabel(Graphics g, Button button, int pressed, int x, int align)
    {
        // Pressed labels are drawn one pixel lower
        if(button != null)
        {
            // The label's top sits just inside the bottom font height, while handlePointer takes
            // taps over twice that height.
            int y = height - FontHolder.font.getHeight() + (pressed > 0 ? 2 : 1);
            FontHolder.font.drawString(g, button.label, x, y, align);
        }
    }
}
