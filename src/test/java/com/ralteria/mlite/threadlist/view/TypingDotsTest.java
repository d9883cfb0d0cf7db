package com.ralteria.mlite.threadlist.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.SyncJobScheduler;
import app.mlite.ThriftProtocol;
import app.mlite.TypingNotificationFromServer;
import app.mlite.TypingState;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A typing notification that the live connection brings shows the dots in the sender's row. */
@RunWith(ProcessPerTest.class)
public class TypingDotsTest {
    @Test
    public void theServersTypingNotificationShowsTheDotsInTheSendersRow() throws Exception {
        // User 200's typing, as the server sends it on the typing topic.
        ByteArrayOutputStream typing = new ByteArrayOutputStream();
        new TypingNotificationFromServer(200L, TypingState.TYPING, null, null, null).write(new ThriftProtocol(typing));
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            // The message is handed over before sign-in and launch, so no connection exists yet;
            // the hidden dots checked below show it has no effect until ensureConnected.
            broker.deliver("100001", "/t_tn", typing.toByteArray());
            signIn();
            store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet", "hi",
                    "snippet_timestamp_ms", 1000L);
            View screen = launch().getWindow().getDecorView();
            waitFor(() -> find(screen, "Alice") != null);
            // Hidden dots before the connection mean the later visible dots can only come from the
            // delivered notification.
            assertEquals(View.GONE, dots(screen).getVisibility());

            // The sync job's call: it connects the live connection.
            SyncJobScheduler.ensureConnected();
            waitFor(() -> dots(screen).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, dots(screen).getVisibility());
        }
    }

    private static View dots(View screen) {
        View row = find(screen, "Alice");
        // The indicator sits in the row, not in the name's text view, so this climbs to the direct
        // child of the RecyclerView. If no view shows "Alice", row is null and the first getParent
        // call throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.typing_indicator);
    }
}
