/*
 * Starts a local messaging broker acting as the server and hands it a sync payload for user 100001
 * on /ls_resp. The test then signs in, stores an older local row for the same thread and opens the
 * list. Only after Alice's stored row has shown does it bring up the live connection, then it
 * waits for the synced snippet. try-with-resources closes the broker after the checks.
 */
package com.ralteria.mlite.threadlist.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import app.mlite.SyncJobScheduler;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A message that the server syncs over the live connection shows in the open conversation list,
 * in its conversation's row (what the sync doesn't name stays).
 */
@RunWith(ProcessPerTest.class)
public class LiveMessageTest {
    @Test
    public void aSyncedMessageShowsInTheOpenList() throws Exception {
        // The payload names only the thread key, snippet, timestamp and unread flag, with no
        // thread_name, so the stored name "Alice" must survive; its timestamp is now, newer than
        // the stored 1000 ms.
        JSONObject sync = new JSONObject().put("threads", new JSONArray().put(new JSONObject()
                .put("thread_key", "ONE_TO_ONE:42").put("snippet", "See you at six")
                .put("snippet_timestamp_ms", System.currentTimeMillis()).put("has_unread", 1)));
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            // The payload is given to the broker before the app signs in or connects.
            broker.deliver("100001", "/ls_resp", sync.toString().getBytes(StandardCharsets.UTF_8));
            signIn();
            store("threads", "thread_key", "ONE_TO_ONE:42", "thread_name", "Alice", "snippet", "hi",
                    "snippet_timestamp_ms", 1000L);
            View screen = launch().getWindow().getDecorView();
            // Alice's stored row shows before any connection, so the later snippet change can only
            // have come from the sync.
            waitFor(() -> find(screen, "Alice") != null);

            // The sync job's call: it connects the live connection.
            SyncJobScheduler.ensureConnected();
            waitFor(() -> find(screen, "See you at six") != null);
            assertNotNull(find(screen, "Alice"));
        }
    }
}
