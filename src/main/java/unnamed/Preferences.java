package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

// Sound of the game: one sound plays at a time
final class Preferences
{
    // The sound that plays now, or null
    private static Player player;

    /**
     * Plays the sound /name the given number of times (-1 plays it without end)
     */
    static void play(String name, int loops)
    {
        // Only one sound at a time
        stop();
        try
        {
            // A missing resource gives a null stream, which createPlayer rejects with
            // IllegalArgumentException, caught below.
            player = Manager.createPlayer(Preferences.class.getResourceAsStream("/" + name), "audio/x-wav");
            // A loop count of 0 is not allowed and also throws IllegalArgumentException.
            player.setLoopCount(loops);
            player.start();
        }
        catch(IOException e)
        {
            // The game goes on without this sound
            player = null;
        }
        catch(MediaException e)
        {
            // The game goes on without this sound
            player = null;
        }
        catch(IllegalArgumentException e)
        {
            // The host has no sound line for it: the game goes on silent
            player = null;
        }
    }

    /**
     * Stops the sound that plays
     */
    static void stop()
    {
        if(player != null)
        {
            player.close();
            // This is cleared so a second stop does nothing.
            player = null;
        }
    }
}
