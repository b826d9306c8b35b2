package unnamed;

import com.asao.smsgame.main.Action;

final class CancelAction extends Action
{
    /**
     * The argument is ignored; running this only closes the gift offer.
     */
    CancelAction(TermsConfirmAction termsConfirmAction)
    {
    }

    /**
     * Only the dialog goes; the screen behind it stays as it was.
     */
    public final void run()
    {
        GameMain.closeDialog();
    }
}
