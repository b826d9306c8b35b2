/*
 * When run, calls DialogUtil.accept, so the agree choice of the offer question leads there.
 */
package unnamed;

import com.asao.smsgame.main.Action;

final class GoBackAction extends Action
{
    GoBackAction(TermsConfirmAction termsConfirmAction)
    {
    }

    public final void run()
    {
        DialogUtil.accept();
    }
}
