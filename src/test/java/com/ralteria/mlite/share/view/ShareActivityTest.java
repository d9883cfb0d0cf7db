/*
 * Drives ShareActivity in Robolectric with a plain-text SEND intent. The first test stores one
 * thread and checks that the intent resolves to ShareActivity. It then clicks that thread's row
 * and reads the sent text back from the messages table through sentText. The second test types
 * into the search bar and waits for the default SearchFunnelLogger to report an active session. It
 * then takes the activity through pause, stop, restart, start and resume and checks that the flag
 * is still set.
 */
package com.ralteria.mlite.share.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.DatabaseProvider;
import app.mlite.SearchFunnelLogger;
import com.ralteria.mlite.R;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Sharing text from another app: the SEND intent opens the share screen, and a tapped conversation gets the text; a
 * search in it stays logged while the screen is left and shown again.
 */
@RunWith(ProcessPerTest.class)
public class ShareActivityTest {
    @Test
    public void sharedTextIsSentToThePickedConversation() {
        signIn();
        // The thread key stored here is the same key sentText queries, so the message the row
        // click writes is found there.
        store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet_timestamp_ms", 1000L);

        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look at this: http://127.0.0.1/page")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits resolution to this app, so the assertions below check that the app's
        // own manifest routes a text SEND to ShareActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0);
        assertNotNull(target);
        assertEquals(ShareActivity.class.getName(), target.activityInfo.name);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The conversation list fills asynchronously, so the test polls until a view showing the
        // thread's name exists before touching it.
        waitFor(() -> find(screen, "Alice") != null);

        View row = find(screen, "Alice");
        // find returns the view holding the text, which may be nested in the row's layout;
        // climbing until the parent is the RecyclerView yields the row item view itself, and
        // performClick returning true shows a click listener is attached there.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        // Both conditions are polled together, since the stored message and the on-screen
        // confirmation may arrive in either order.
        waitFor(() -> sentText() != null && find(screen, "Sent") != null);
        assertEquals("look at this: http://127.0.0.1/page", sentText());
        assertNotNull(find(screen, "Sent"));
    }

    /** A search that is open when the user leaves the share screen and comes back still counts as running. */
    @Test
    public void aSearchOpenWhenTheScreenComesBackStaysRunning() {
        signIn();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi");
        // The activity is built straight from the intent here, so no package or resolution check
        // is needed.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, send).setup();
        EditText search = controller.get().findViewById(R.id.search_bar_edit_text);
        search.setText("Ali");
        // Typing starts a search session on the shared default logger; waiting for it means the
        // later check measures the lifecycle round trip, not a session still starting.
        waitFor(() -> SearchFunnelLogger.defaultLogger.sessionActive);

        // A full leave-and-return cycle without destroying the activity, after which the session
        // flag must still be set.
        controller.pause().stop().restart().start().resume();
        assertTrue(SearchFunnelLogger.defaultLogger.sessionActive);
    }

    /**
     * Returns the text of the first message stored under the test thread's key, or null while
     * there is none, so waitFor can poll it; try-with-resources closes the cursor on every poll.
     */
    private static String sentText() {
        try (Cursor c = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT text FROM messages WHERE thread_key = ?", new String[]{"ONE_TO_ONE:200"})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
