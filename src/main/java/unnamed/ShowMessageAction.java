package unnamed;

import com.asao.smsgame.main.Action;

final class ShowMessageAction extends Action
{
    /**
     * Closes the current dialog and passes the code, title and message to GameMain
     */
    private final int code;
    private final String title;
    private final String message;

    /**
     * The DialogUtil argument is ignored; only the code, title and message are kept.
     */
    ShowMessageAction(DialogUtil dialogutil, int code, String title,
                      String message)
    {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public final void run()
    {
        // Close current dialog
        GameMain.closeDialog();

        GameMain.showMessage(code, title, message);
    }
}
