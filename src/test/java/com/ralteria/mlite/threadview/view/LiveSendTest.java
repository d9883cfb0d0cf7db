package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import app.mlite.SendLatencyTracker;
import app.mlite.SyncJobScheduler;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Two messages typed in a conversation reach the messaging server over the live connection, are
 * marked sent once it answers, and the conversation list's snippet follows the newest message, also
 * after that one is removed.
 */
@RunWith(ProcessPerTest.class)
public class LiveSendTest {
    @Test
    public void sentMessagesReachTheServerAndAreMarkedSent() throws Exception {
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            SQLiteDatabase db = Conversation.seed();
            // The sync job's call: it connects the live connection.
            SyncJobScheduler.ensureConnected();
            waitFor(() -> SendLatencyTracker.getInstance().connection.isConnected());
            View list = launch().getWindow().getDecorView();
            ThreadViewActivity activity = Conversation.open();
            for (String text : new String[]{"see you at noon", "at the usual place"}) {
                ((EditText) activity.findViewById(R.id.composer_edit_text)).setText(text);
                activity.findViewById(R.id.composer_send_button).performClick();
                byte[] received = broker.awaitPublish("/ls_req");
                assertEquals(text, new JSONObject(new String(received, StandardCharsets.UTF_8)).getString("text"));
            }
            waitFor(() -> sentByServer(db) == 2);
            assertEquals(2, sentByServer(db));
            waitFor(() -> snippet(list, "at the usual place"));
            assertTrue(snippet(list, "at the usual place"));

            Conversation.removeForYou(activity, "at the usual place");
            waitFor(() -> snippet(list, "see you at noon"));
            assertTrue(snippet(list, "see you at noon"));
        }
    }

    private static boolean snippet(View list, String text) {
        return find(list, shown -> shown.toString().contains(text)) != null;
    }

    /** The user's messages that carry the server's id and are marked sent (status 0). */
    private static int sentByServer(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM messages WHERE sender_id = ? AND send_status_v2 = 0"
                + " AND message_id LIKE 'mid.%'", new String[]{"100001"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
