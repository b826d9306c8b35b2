package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

// Buys the gift round: a registration text message to the switchboard and its reply
final class DialogUtil
{
    // The switchboard's number and the registration text it takes
    private static final String SWITCHBOARD = "sms://6000";
    private static final String REGISTRATION = "DK QUA";

    // The game's own port, where the switchboard replies
    private static final String REPLY_PORT = "sms://:16000";

    /**
     * Sends the registration, reads the reply and offers the paid round it grants
     */
    static void accept()
    {
        try
        {
            // Listen on the game's port before sending, so the reply is not missed
            MessageConnection port = (MessageConnection) Connector.open(REPLY_PORT);
            // The port is closed in the outer finally, so it closes even when the send or the
            // receive fails.
            try
            {
                // Send the registration to the switchboard
                MessageConnection switchboard = (MessageConnection) Connector.open(SWITCHBOARD);
                try
                {
                    TextMessage request = (TextMessage) switchboard.newMessage(MessageConnection.TEXT_MESSAGE);
                    request.setPayloadText(REGISTRATION);
                    switchboard.send(request);
                }
                finally
                {
                    // This runs before the wait for the reply, and also when send throws.
                    switchboard.close();
                }

                // The reply is the reward type digit, a space and the message to show
                String reply = ((TextMessage) port.receive()).getPayloadText();
                // port.receive() above blocks until a message arrives. The reply needs at least
                // two characters: "3 ok" gives type 3 and text "ok".
                int type = reply.charAt(0) - '0';
                String text = reply.substring(2);

                // Tell the user the message went out; agreeing shows the reply and starts the round
                new SendConfirmAction(new ShowMessageAction(new DialogUtil(), type, "Quà tặng", text)).run();
            }
            finally
            {
                port.close();
            }
        }
        catch(IOException e)
        {
            // Any IOException from open, send or receive ends here, and both connections are
            // closed by then.
            GameMain.showAlert("Chú ý",
                    "Gửi tin nhắn không thành công. Vui lòng thử lại sau.");
        }
    }
}
