/*
 * Builds a titled screen from parallel label and action arrays, turning the first three pairs into
 * the first, second and third option buttons.
 */
package unnamed;

import com.asao.smsgame.main.Action;

public final class OptionMenu extends Screen
{
    public OptionMenu(String title, String message, String[] options, Action[] actions, int optionType) {
        super(title, message, 1);

        // A null or short options array leaves the later buttons unset; actions needs at least as
        // many entries as the labels used.
        if (options != null && options.length > 0)
        {
            firstOption = new Button(options[0], actions[0]);
        }

        if (options != null && options.length > 1)
        {
            secondOption = new Button(options[1], actions[1]);
        }

        if (options != null && options.length > 2)
        {
            thirdOption = new Button(options[2], actions[2]);
        }
    }
}
