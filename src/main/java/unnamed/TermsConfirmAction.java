package unnamed;

import com.asao.smsgame.main.Action;

final class TermsConfirmAction extends Action
{
    /**
     * Asks the user whether to accept the gift offer
     */
    public final void run()
    {
        // Show the offer dialog with agree and decline options
        GameMain.showQuestion("Chú ý",
                "Cơ hội nhận ngay các phần quà hấp dẫn. Thật đơn giản! Tham khảo giá tại http://gifts.portal.example. Bạn có đồng ý không?",
                "Đồng ý",
                new GoBackAction(this),
                "Không",
                new CancelAction(this),
                1);
    }
}
