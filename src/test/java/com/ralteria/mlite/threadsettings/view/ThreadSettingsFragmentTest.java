/*
 * Opens a conversation's settings and exercises muting, blocking, leaving a group, renaming a
 * group and changing its photo. openSettings signs in, inserts a threads row with two capability
 * bits set, opens the conversation and triggers the settings menu item, then returns the settings
 * fragment's view. The static activity field and the package-visible helpers click, db, idle,
 * waitFor and dialog are shared with the other settings tests. Each check reads the threads or
 * contact table directly and then waits for the screen text that follows from the stored change.
 */
package com.ralteria.mlite.threadsettings.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** A conversation's settings: mute for a chosen time, block the person, leave, rename a group and change its photo. */
@RunWith(ProcessPerTest.class)
public class ThreadSettingsFragmentTest {
    /** The conversation menu's settings item (the id that ThreadViewMenuClickListener handles). */
    private static final int SETTINGS_ITEM = 2131296333;
    /**
     * Holds the conversation screen from the latest openSettings call. The helpers here and the
     * other settings tests read it.
     */
    static FragmentActivity activity;

    /** Opens the conversation, then its settings from the conversation's menu. */
    static View openSettings(String threadKey, String name) {
        signIn();
        ContentValues thread = new ContentValues();
        thread.put("thread_key", threadKey);
        thread.put("thread_name", name);
        thread.put("snippet", "hello");
        thread.put("snippet_timestamp_ms", 1000L);
        // Bits 23 and 19 together make 8388608 | 524288 = 8912896.
        thread.put("capabilities", 1L << 23 | 1L << 19); // the settings item and mute are allowed
        db().insert("threads", null, thread);
        activity = openThread(threadKey, name);
        Toolbar toolbar = activity.findViewById(R.id.thread_view_toolbar);
        // performIdentifierAction returns false while the menu lacks the item, so the test first
        // polls until the item is added.
        waitFor(() -> toolbar.getMenu().findItem(SETTINGS_ITEM) != null);
        assertTrue(toolbar.getMenu().performIdentifierAction(SETTINGS_ITEM, 0));
        // Runs the queued fragment transaction, so the settings fragment can be found by its tag.
        idle();
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("thread_settings_fragment_content_tag");
        // requireView throws when the fragment has no view yet.
        return settings.requireView();
    }

    /** Clicks the settings row or action button that shows the text, scrolled to where it is. */
    static void click(View screen, String text) {
        // The screen's second child is taken to be the settings list. Each poll that misses the
        // text scrolls to the next position modulo the item count, so with 5 items the positions
        // go 0, 1, 2, 3, 4, 0. Nothing is scrolled while the adapter is empty.
        RecyclerView rows = (RecyclerView) ((ViewGroup) screen).getChildAt(1);
        int[] next = {0};
        waitFor(() -> {
            if (Screens.find(screen, text) == null && rows.getAdapter().getItemCount() > 0) {
                rows.scrollToPosition(next[0]++ % rows.getAdapter().getItemCount());
            }
            return Screens.find(screen, text) != null;
        });
        View row = Screens.find(screen, text);
        // The text view itself may not be clickable, so the click goes to the nearest ancestor
        // that has a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Lets the click's queued work, such as opening a dialog, run before the caller inspects
        // the screen.
        idle();
    }

    static SQLiteDatabase db() {
        return DatabaseProvider.instance.getWritableDatabase();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The assertion after the wait fails the test if the condition still does not hold when
     * Screens.waitFor returns.
     */
    static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the dialog of the first DialogFragment, in the fragment manager's order, whose
     * dialog exists. It throws when there is none.
     */
    static Dialog dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Both a missing row and a NULL column read as 0, so the unmute check below passes when the
     * time is cleared either way.
     */
    private static long muteExpireTime(String threadKey) {
        try (Cursor c = db().rawQuery("SELECT mute_expire_time FROM threads WHERE thread_key = ?", new String[]{threadKey})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        }
    }

    @Test
    public void muteForAnHourIsStoredAndShownThenUnmute() {
        View screen = openSettings("ONE_TO_ONE:100002", "Alice");
        waitFor(() -> shows(screen, "Alice"));
        long before = System.currentTimeMillis();
        click(screen, "Mute notifications");
        ((androidx.appcompat.app.AlertDialog) dialog()).getListView().performItemClick(null, 1, 1); // "1 hour"
        // The stored time must fall between one hour after the click and one hour after now. With
        // before = 1000000, it must be at least 4600000.
        waitFor(() -> muteExpireTime("ONE_TO_ONE:100002") >= before + 3600_000L);
        assertTrue(muteExpireTime("ONE_TO_ONE:100002") <= System.currentTimeMillis() + 3600_000L);
        waitFor(() -> shows(screen, "Unmute notifications"));

        click(screen, "Unmute notifications");
        waitFor(() -> muteExpireTime("ONE_TO_ONE:100002") == 0L);
        waitFor(() -> shows(screen, "Mute notifications"));
    }

    @Test
    public void blockingThePersonStoresIt() {
        View screen = openSettings("ONE_TO_ONE:100002", "Alice");
        // A one-to-one offers Block but no "Leave group"; the group test below checks the reverse.
        assertFalse(shows(screen, "Leave group"));
        click(screen, "Block");
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            try (Cursor c = db().rawQuery("SELECT is_blocked FROM contact WHERE contact_user_id = '100002'", null)) {
                return c.moveToFirst() && c.getInt(0) == 1;
            }
        });
        waitFor(() -> shows(screen, "Blocked"));
    }

    @Test
    public void leavingAGroupTakesItOffTheListAndClosesTheSettings() {
        View screen = openSettings("GROUP:555", "Lunch club");
        waitFor(() -> shows(screen, "Lunch club"));
        assertFalse(shows(screen, "Block"));
        click(screen, "Leave group");
        ((android.app.AlertDialog) dialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM threads WHERE thread_key = 'GROUP:555'", null)) {
                return c.moveToFirst() && c.getInt(0) == 0;
            }
        });
        // Leaving removes the settings fragment and leaves nothing on the back stack, so the
        // settings are closed, not just hidden.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("thread_settings_fragment_content_tag") == null);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aGroupIsRenamedAndGivenANewPhotoFromItsMenu() {
        View screen = openSettings("GROUP:555", "Lunch club");
        waitFor(() -> shows(screen, "Lunch club"));
        menuItem(screen, 0); // Change name
        android.app.AlertDialog rename = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("Dinner club");
        rename.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Dinner club".equals(column("thread_name")));
        waitFor(() -> shows(screen, "Dinner club"));

        menuItem(screen, 1); // Change photo
        // The photo pick is started for a result, and the test answers it with a content URI as
        // the picked image.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        // The picked URI is expected in thread_picture_url exactly as returned.
        waitFor(() -> "content://media/images/7".equals(column("thread_picture_url")));
    }

    /** Picks the item at the index in the title bar's menu. */
    private static void menuItem(View screen, int index) {
        // Finds the overflow button by its content description, then calls the newest popup menu's
        // listener directly with the item at the index, instead of tapping the item.
        ArrayList<View> more = new ArrayList<>();
        screen.findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        more.get(0).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(index));
        idle();
    }

    /**
     * Reads a column of the GROUP:555 row, or returns null when the group is gone.
     */
    private static String column(String name) {
        try (Cursor c = db().rawQuery("SELECT " + name + " FROM threads WHERE thread_key = 'GROUP:555'", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
