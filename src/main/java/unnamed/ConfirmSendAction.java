package unnamed;

import com.asao.smsgame.main.Action;

final class ConfirmSendAction extends Action
{
    /**
     * Closes the dialog and runs the wrapped action
     */
    private final Action parentAction;

    ConfirmSendAction(SendConfirmAction sendConfirmAction, Action parentAction)
    {
        // The SendConfirmAction argument is ignored; only the wrapped action is kept.
        this.parentAction = parentAction;
    }

    public final void run()
    {
        // Close dialog window
        GameMain.closeDialog();

        // Proceed to the parent action
        parentAction.run();
    }
}
