/*
 * Stores a one-to-one thread with two messages, opens it, waits until both texts show, and
 * compares their window positions to check that the older message sits above the newer one.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The conversation screen shows the thread's messages. */
@RunWith(ProcessPerTest.class)
public class ThreadViewActivityTest {

    @Test
    public void openingAThreadShowsItsMessages() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice", "snippet", "see you at noon",
                "snippet_timestamp_ms", 2000L);
        // m1 at 1000 ms is older than m2 at 2000 ms, whose text matches the thread's snippet.
        message("m1", 1000L, "lunch today?");
        message("m2", 2000L, "see you at noon");

        View screen = openThread("ONE_TO_ONE:100002", "Alice").getWindow().getDecorView();
        waitFor(() -> shows(screen, "lunch today?") && shows(screen, "see you at noon"));
        assertTrue(shows(screen, "lunch today?"));
        assertTrue(shows(screen, "see you at noon"));
        // Newest at the bottom.
        assertTrue(top(find(screen, "lunch today?")) < top(find(screen, "see you at noon")));
    }

    /**
     * Returns the view's y coordinate in the window; a smaller value is higher on screen, so the
     * 1000 ms message must have the smaller top.
     */
    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * message_id and offline_threading_id get the same id, and no sender is set.
     */
    private static void message(String id, long timestamp, String text) {
        store("messages", "message_id", id, "thread_key", "ONE_TO_ONE:100002", "offline_threading_id", id,
                "timestamp_ms", timestamp, "text", text);
    }
}
