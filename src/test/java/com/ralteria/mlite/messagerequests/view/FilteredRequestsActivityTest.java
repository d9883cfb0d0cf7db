/*
 * Checks the footer that leads from message requests to filtered requests. Two threads are stored,
 * one in folder 2 and one in folder 3, and MessageRequestsActivity is built directly; only the
 * folder 2 thread may show there. Tapping the footer text must record a start of
 * FilteredRequestsActivity, which is then built from that Intent. That screen must show only the
 * folder 3 thread and no footer.
 */
package com.ralteria.mlite.messagerequests.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Filtered requests: the footer of the message requests screen opens the other folder's requests. */
@RunWith(ProcessPerTest.class)
public class FilteredRequestsActivityTest {
    /**
     * Each thread gets the same snippet time of 1000 ms and a snippet made from its name.
     */
    private static void storeThread(String key, String name, int folder) {
        store("threads", "thread_key", key, "thread_name", name, "snippet", "hello from " + name,
                "snippet_timestamp_ms", 1000L, "folder", folder);
    }

    @Test
    public void footerOpensTheFilteredRequests() {
        signIn();
        storeThread("ONE_TO_ONE:300", "Bob", 2);
        storeThread("ONE_TO_ONE:400", "Eve", 3);
        MessageRequestsActivity requests = Robolectric.buildActivity(MessageRequestsActivity.class).setup().get();
        View screen = requests.getWindow().getDecorView();
        waitFor(() -> find(screen, "Bob") != null);
        assertNull("a filtered request is not among the pending ones", find(screen, "Eve"));

        assertTrue(find(screen, "See filtered requests").performClick());
        // The footer's start is recorded on the requests activity's shadow.
        Intent opened = shadowOf(requests).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(FilteredRequestsActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the recorded Intent, so it gets whatever extras the footer set.
        FilteredRequestsActivity filtered = Robolectric.buildActivity(FilteredRequestsActivity.class, opened).setup().get();
        View filteredScreen = filtered.getWindow().getDecorView();
        waitFor(() -> find(filteredScreen, "Eve") != null);
        assertNull(find(filteredScreen, "Bob"));
        assertNull("the filtered screen has no footer of its own", find(filteredScreen, "See filtered requests"));
    }
}
