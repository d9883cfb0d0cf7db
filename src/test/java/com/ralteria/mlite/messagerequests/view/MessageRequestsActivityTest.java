/*
 * Follows a message request through its screens. One thread is stored in folder 1 and one in
 * folder 2. After launch, the inbox must show the first and a requests bar counting one request.
 * Tapping the bar must start MessageRequestsActivity, which is built from that Intent, and tapping
 * the request's row must start the thread view with its key. Calling the request state's listeners
 * directly then accepts or deletes the request. The test waits for the lists to update.
 */
package com.ralteria.mlite.messagerequests.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.MessageRequestsState;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Message requests: the inbox's requests bar opens the list of pending requests; a tap opens one. */
@RunWith(ProcessPerTest.class)
public class MessageRequestsActivityTest {
    private static final String REQUEST_KEY = "ONE_TO_ONE:300";

    /**
     * Writes the thread straight into the database's threads table.
     */
    private static void storeThread(String key, String name, int folder) {
        ContentValues thread = new ContentValues();
        thread.put("thread_key", key);
        thread.put("thread_name", name);
        thread.put("snippet", "hello from " + name);
        thread.put("snippet_timestamp_ms", 1000L);
        thread.put("folder", folder);
        DatabaseProvider.instance.getWritableDatabase().insert("threads", null, thread);
    }

    @Test
    public void inboxBarOpensPendingRequestsAndATapOpensTheConversation() {
        signIn();
        storeThread("ONE_TO_ONE:200", "Alice", 1);
        storeThread(REQUEST_KEY, "Bob", 2);
        MainActivity main = launch();
        View inbox = main.getWindow().getDecorView();
        // Waits for both the folder 1 thread and the bar; the bar's count of 1 matches the single
        // folder 2 thread.
        waitFor(() -> find(inbox, "Alice") != null && find(inbox, "Message requests (1)") != null);
        assertNull("a request is not in the inbox", find(inbox, "Bob"));
        // Empties the started-activity queue, so the next read returns only the start caused by
        // the bar's tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        assertTrue(find(inbox, "Message requests (1)").performClick());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MessageRequestsActivity.class.getName(), opened.getComponent().getClassName());

        MessageRequestsActivity requests = Robolectric.buildActivity(MessageRequestsActivity.class, opened).setup().get();
        View screen = requests.getWindow().getDecorView();
        waitFor(() -> find(screen, "Bob") != null);
        assertNull(find(screen, "Alice"));
        View row = find(screen, "Bob");
        // Climbs to the RecyclerView's direct child, which is the row that takes the tap.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        Intent thread = shadowOf(requests).getNextStartedActivity();
        assertNotNull(thread);
        assertEquals(IntentFactory.THREAD_VIEW_ACTIVITY, thread.getComponent().getClassName());
        // The ThreadKey extra is compared by its key string.
        assertEquals(REQUEST_KEY, ((ThreadKey) thread.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA)).key);

        // Accepting (the request bar's accept button) moves it into the inbox and off this list.
        new MessageRequestsState(new ThreadKey(REQUEST_KEY), null).clickListener.onClick(row);
        waitFor(() -> find(screen, "Bob") == null && find(inbox, "Bob") != null);
        assertNull(find(screen, "Bob"));
        assertNotNull("the accepted conversation is in the inbox", find(inbox, "Bob"));
    }

    @Test
    public void deletingARequestRemovesItFromTheList() {
        signIn();
        storeThread(REQUEST_KEY, "Bob", 2);
        MessageRequestsActivity requests = Robolectric.buildActivity(MessageRequestsActivity.class).setup().get();
        View screen = requests.getWindow().getDecorView();
        waitFor(() -> find(screen, "Bob") != null);
        // The secondary listener deletes the request; the wait ends when the empty list's text
        // appears.
        new MessageRequestsState(new ThreadKey(REQUEST_KEY), null).secondaryClickListener.onClick(screen);
        waitFor(() -> find(screen, "No message requests") != null);
        assertNull(find(screen, "Bob"));
        assertNotNull(find(screen, "No message requests"));
    }
}
