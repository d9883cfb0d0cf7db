/*
 * Checks the contacts page of the main screen's pager. Contacts stored after signIn show by name,
 * except that the contact with id 100001 is left out. An online contact's avatar gets a presence
 * badge. Clicking a row starts ThreadViewActivity with a one-to-one thread key for that contact.
 * The pager is switched to page 1 without animation, and the test waits for the rows to load
 * before checking them.
 */
package com.ralteria.mlite.contact.view;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.mlite.IntentFactory;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.profileimage.view.ProfileImage;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The contacts tab of the main screen: it lists the stored contacts with their presence, and a
 * tap opens a conversation.
 */
@RunWith(ProcessPerTest.class)
public class ContactFragmentTest {
    @Test
    public void theContactsTabListsStoredContactsAndATapOpensTheConversation() {
        signIn();
        contact("300", "Bob Stone", false);
        contact("301", "Carol King", true);
        // This row, id 100001, is expected to be missing from the list.
        contact("100001", "Me Myself", false);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        // The rows load asynchronously, so the test waits until this name appears before making
        // any assertion.
        waitFor(() -> find(screen, "Carol King") != null);
        assertNotNull(find(screen, "Bob Stone"));
        assertNotNull(find(screen, "Carol King"));
        assertEquals(null, find(screen, "Me Myself"));
        // Carol is active now: her picture has the presence badge, Bob's has none.
        assertNotNull(avatarOf(find(screen, "Carol King")).badgeDrawable);
        assertEquals(null, avatarOf(find(screen, "Bob Stone")).badgeDrawable);

        View row = find(screen, "Bob Stone");
        // Climbs to the RecyclerView's direct child, the row view that handles the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Empties the queue of started activities so that the next read returns the row click's
        // intent.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        assertTrue(row.performClick());
        // Idling runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.ralteria.mlite.threadview.view.ThreadViewActivity", next.getComponent().getClassName());
        ThreadKey key = next.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA);
        // The key is ONE_TO_ONE followed by the contact's id.
        assertEquals("ONE_TO_ONE:300", key.key);
    }

    private static void contact(String id, String name, boolean online) {
        // Stores the online flag as the integer 1 or 0.
        store("contact", "contact_user_id", id, "name", name, "is_user_online", online ? 1 : 0);
    }

    private static ProfileImage avatarOf(View name) {
        // The avatar is a sibling of the name view, so it is found by id within the name's parent.
        return ((View) name.getParent()).findViewById(R.id.contact_row_avatar);
    }
}
