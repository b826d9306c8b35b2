package unnamed;

import com.asao.smsgame.main.Action;

final class Button
{
    /**
     * Text shown on the soft key bar
     */
    final String label;

    /**
     * Runs when the button is pressed or tapped
     */
    final Action action;

    /**
     * Neither argument may be null, because a press runs the action without checking it.
     */
    Button(String label, Action action)
    {
        this.label = label;
        this.action = action;
    }
}
