/*
 * Stand-in for the switchboard, the billing service that sells the gift round and can't be had
 * here. It takes the place of jsr-120's sms Connection, which comes after it on the class path.
 * Every message is refused as unpaid (IOException) unless a test's own call has set the reply;
 * then the message is accepted and that reply is what the game's port receives.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection
{
    /**
     * The switchboard's reply to a paid registration; only a test's own call sets it
     */
    public static String reply;

    // Replies accepted and not yet read from the game's port
    private static final Vector waiting = new Vector();

    // The switchboard's address, the sender of its replies
    private static final String SWITCHBOARD = "sms://6000";

    // The address this connection was opened on
    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException
    {
        // Each open gives a connection of its own on that address
        Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    public Message newMessage(String type)
    {
        return newMessage(type, address);
    }

    /**
     * Any type gives a text message in this stub; JSR-120 throws IllegalArgumentException on an
     * unknown type.
     */
    public Message newMessage(String type, String address)
    {
        // Only text messages are sent to the switchboard
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message)
    {
        return 1;
    }

    public Message receive() throws IOException, InterruptedIOException
    {
        synchronized(waiting)
        {
            // Wait for the switchboard's reply
            while(waiting.isEmpty())
            {
                try
                {
                    waiting.wait();
                }
                catch(InterruptedException e)
                {
                    throw new InterruptedIOException("No reply was received");
                }
            }

            // Hand the oldest reply to the game
            Text message = new Text();
            message.setAddress(SWITCHBOARD);
            message.setPayloadText((String) waiting.elementAt(0));
            message.timestamp = new Date();
            waiting.removeElementAt(0);
            return message;
        }
    }

    public void send(Message message) throws IOException, InterruptedIOException
    {
        // An unpaid message is refused
        String answer = reply;
        if(answer == null)
        {
            throw new IOException("The switchboard refused the message: unpaid");
        }

        // A paid one is answered on the game's port
        synchronized(waiting)
        {
            waiting.addElement(answer);
            waiting.notifyAll();
        }
    }

    /**
     * The listener is ignored in this stub; JSR-120 calls it as messages arrive.
     */
    public void setMessageListener(MessageListener listener) throws IOException
    {
    }

    public void close() throws IOException
    {
    }

    /**
     * A text message to or from the switchboard
     */
    static final class Text implements TextMessage
    {
        private String address;
        private String payload;
        private Date timestamp;

        public String getAddress()
        {
            return address;
        }

        public void setAddress(String address)
        {
            this.address = address;
        }

        public Date getTimestamp()
        {
            return timestamp;
        }

        public String getPayloadText()
        {
            return payload;
        }

        public void setPayloadText(String payload)
        {
            this.payload = payload;
        }
    }
}
