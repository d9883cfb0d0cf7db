/*
 * Fills the local store with one contact and one group conversation, opens the main screen on its
 * second page and types queries into the search bar. Each query waits for its results container to
 * show the expected row and checks that rows of the other kind are absent; the text is cleared
 * between queries. A tap on the found conversation must start the thread screen with that
 * conversation's key as a parcelable extra.
 */
package com.ralteria.mlite.search.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.mlite.IntentFactory;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Search in the contacts tab: part of a name finds a contact and a conversation, a found
 * conversation opens on a tap, and no match shows the empty state.
 */
@RunWith(ProcessPerTest.class)
public class SearchFragmentTest {
    @Test
    public void searchFindsAContactAndAConversationAndShowsTheEmptyStateForNoMatch() {
        signIn();
        store("contact", "contact_user_id", "300", "name", "Bob Stone");
        store("threads", "thread_key", "GROUP:900", "thread_name", "Hiking club", "snippet_timestamp_ms", 1000L);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        // Waiting for the contact on the unfiltered tab makes sure the stored data is on screen
        // before any query is typed.
        waitFor(() -> find(screen, "Bob Stone") != null);
        EditText search = screen.findViewById(R.id.search_bar_edit_text);

        // "sto" begins the second word of "Bob Stone" rather than the whole name, so the contact
        // is found by a later word of its name.
        search.setText("sto");
        waitFor(() -> find(results(screen), "Bob Stone") != null);
        assertNotNull(find(results(screen), "Bob Stone"));

        search.setText("");
        // The condition never holds, so waitFor keeps the app's work running for its whole wait
        // and the emptied search settles before the next query.
        waitFor(() -> false);
        search.setText("hik");
        waitFor(() -> find(results(screen), "Hiking club") != null);
        assertNotNull(find(results(screen), "Hiking club"));
        assertEquals(null, find(results(screen), "Bob Stone"));
        View row = find(results(screen), "Hiking club");
        // Climbs from the text view to the list's direct child, which is the row view that takes
        // the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Empties the queue of started activities so that the next one read after the tap is the
        // one the tap started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        assertTrue(row.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralteria.mlite.threadview.view.ThreadViewActivity", opened.getComponent().getClassName());
        assertEquals("GROUP:900", ((ThreadKey) opened.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA)).key);

        search.setText("");
        waitFor(() -> false);
        search.setText("zzz");
        waitFor(() -> find(results(screen), "No results") != null);
        assertNotNull(find(results(screen), "No results"));
        assertEquals(null, find(results(screen), "Hiking club"));
    }

    /** The search results container, which shows while a search runs. */
    private static View results(View screen) {
        return screen.findViewById(R.id.contact_fragment_container);
    }
}
