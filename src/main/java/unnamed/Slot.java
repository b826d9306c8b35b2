package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// One die on the panel: where it lies and which of the six faces is up
final class Slot
{
    // Sheet of the six faces side by side
    private static Image sheet;

    int x;
    int y;
    int face;       // 0-5, the board slot the die stands for

    Slot()
    {
        // One sheet serves all dice, and the first Slot loads it.
        if(sheet == null)
        {
            sheet = ResourceLoader.loadImage("dice");
        }
    }

    /**
     * Draws the face that is up at x, y
     */
    void paint(Graphics g)
    {
        // face must be 0-5. A 180-pixel sheet gives 30-pixel faces, so face 2 starts at x 60.
        int faceWidth = sheet.getWidth() / 6;
        g.drawRegion(sheet, faceWidth * face, 0, faceWidth, sheet.getHeight(), 0, x, y, 0);
    }
}
