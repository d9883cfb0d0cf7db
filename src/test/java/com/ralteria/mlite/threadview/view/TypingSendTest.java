/*
 * Starts the broker as the messaging server, seeds the conversation and opens it once the
 * connection is up, then types into the composer. The next payload published on /t_st is decoded
 * as a Thrift TypingFromClient. It must name recipient 100002, sender 100001 and the TYPING state.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import app.mlite.SendLatencyTracker;
import app.mlite.SyncJobScheduler;
import app.mlite.ThriftProtocol;
import app.mlite.TypingFromClient;
import app.mlite.TypingState;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Typing in a one-to-one conversation reaches the messaging server: the other person is told that the user types. */
@RunWith(ProcessPerTest.class)
public class TypingSendTest {
    @Test
    public void typingReachesTheServer() throws Exception {
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            Conversation.seed();
            SyncJobScheduler.ensureConnected();
            // The conversation opens only after the connection reports connected, so the typing
            // publish has a connection to go out on.
            waitFor(() -> SendLatencyTracker.getInstance().connection.isConnected());
            ThreadViewActivity activity = Conversation.open();
            ((EditText) activity.findViewById(R.id.composer_edit_text)).setText("on my way");

            // awaitPublish returns the payload published on /t_st, and ThriftProtocol reads it
            // back into the typing event.
            TypingFromClient typing = TypingFromClient.deserialize(new ThriftProtocol(new ByteArrayInputStream(broker.awaitPublish("/t_st"))));
            assertEquals(Long.valueOf(100002L), typing.recipient);
            assertEquals(Long.valueOf(100001L), typing.sender);
            assertEquals(TypingState.TYPING, typing.state);
        }
    }
}
