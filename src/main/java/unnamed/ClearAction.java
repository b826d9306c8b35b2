/*
 * When run, closes the current dialog through GameMain.
 */
package unnamed;

import com.asao.smsgame.main.Action;

final class ClearAction extends Action
{

    ClearAction(MainMenu menu)
    {
    }

    public final void run()
    {
        GameMain.closeDialog();
    }
}
