/*
 * Checks the long-press menu on a contact row in the contacts page of the main screen. View
 * profile starts ThreadViewActivity with the one-to-one key, Unfollow sets in_contact_list to 0,
 * and Block sets is_blocked to 1 once its confirmation dialog's positive button is clicked. pick
 * finds Bob's row again on each call, long-presses it, and clicks the item with the matching title
 * in the newest dialog's list. contacts counts Bob's rows that meet a condition, and the counts
 * are polled because the updates are not done within the click.
 */
package com.ralteria.mlite.contact.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** A long-press on a contact opens their menu: view profile opens the conversation, unfollow and block are stored. */
@RunWith(ProcessPerTest.class)
public class ContactMenuTest {
    @Test
    public void eachItemOfAContactsMenuDoesItsJob() {
        signIn();
        // in_contact_list starts at 1, so Unfollow has a value to clear.
        store("contact", "contact_user_id", "300", "name", "Bob Stone", "in_contact_list", 1);
        MainActivity activity = launch();
        View screen = activity.getWindow().getDecorView();
        ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        waitFor(() -> find(screen, "Bob Stone") != null);
        // Empties the queue of started activities so that the next read returns the menu's intent.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }

        pick(screen, "View profile");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralteria.mlite.threadview.view.ThreadViewActivity", next.getComponent().getClassName());
        assertEquals("ONE_TO_ONE:300", ((ThreadKey) next.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA)).key);

        pick(screen, "Unfollow");
        // The update isn't stored within the click, so the count is polled.
        waitFor(() -> contacts("in_contact_list = 0") == 1);
        assertEquals(1, contacts("in_contact_list = 0"));

        pick(screen, "Block");
        // Block first shows an androidx AlertDialog, unlike the menu, which is a framework
        // AlertDialog; the block is stored only after its positive button is clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> contacts("is_blocked = 1") == 1);
        assertEquals(1, contacts("is_blocked = 1"));
    }

    /** Long-presses Bob's row and picks the menu item with the title. */
    private static void pick(View screen, String title) {
        // The row is waited for and found afresh on each call, so any row view from an earlier
        // call is not reused.
        waitFor(() -> find(screen, "Bob Stone") != null);
        View row = find(screen, "Bob Stone");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
        // The menu is taken to be the newest dialog, a framework AlertDialog whose ListView holds
        // the items.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items match when their toString text equals the title exactly.
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                shadowOf(items).performItemClick(i);
                return;
            }
        }
        // Reached only when no item has the title, so the failure names the missing item.
        fail("no " + title + " in the menu");
    }

    private static long contacts(String where) {
        // The given condition is appended as raw SQL to a fixed filter on contact 300, so every
        // count covers only Bob's row.
        return DatabaseUtils.queryNumEntries(DatabaseProvider.instance.getWritableDatabase(), "contact",
                "contact_user_id = '300' AND " + where);
    }
}
