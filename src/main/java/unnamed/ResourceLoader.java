package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

// Loads the game's art from the jar
final class ResourceLoader
{
    /**
     * Loads /name.png
     */
    static Image loadImage(String name)
    {
        try
        {
            return Image.createImage("/" + name + ".png");
        }
        catch(IOException e)
        {
            // Missing art cannot be skipped the way sound is. The unchecked error names the path,
            // for example /dice.png.
            throw new RuntimeException("/" + name + ".png: " + e.getMessage());
        }
    }
}
