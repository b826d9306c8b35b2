package unnamed;

import com.asao.smsgame.main.Action;

final class SendConfirmAction extends Action
{
    /**
     * Tells the user that the confirmation message was sent
     * and runs the wrapped action once the user agrees
     */
    private final Action parentAction;

    /**
     * Wraps an action to run after the user has acknowledged the sent-message notice.
     */
    SendConfirmAction(Action action)
    {
        parentAction = action;
    }

    public final void run()
    {
        // Show the confirmation dialog
        GameMain.showNotice("Chú ý",
                "Đã gửi tin nhắn xác nhận thành công lên tổng đài. Vui lòng đợi tin nhắn kết quả phản hồi.",
                "Đồng ý",
                new ConfirmSendAction(this, parentAction),
                1
        );
    }
}
