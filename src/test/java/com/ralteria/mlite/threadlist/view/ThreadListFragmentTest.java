/*
 * Works the conversation list in MainActivity. launchWithThread seeds two threads, and row climbs
 * from a name's text view to that name's RecyclerView item. menuItem long-presses Alice's row and
 * picks a menu entry by position, answer presses a button of the confirmation dialog, and column
 * reads one column of Alice's thread row. The tests follow the same order: long-press, pick,
 * answer, then wait until the database and the screen agree. The looper is idled after each click
 * so the dialogs exist before they are read.
 */
package com.ralteria.mlite.threadlist.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.BackgroundExecutors;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

import java.util.Collections;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The conversation list: its order, a tap opens the conversation; the long-press menu's archive, delete and mute. */
@RunWith(ProcessPerTest.class)
public class ThreadListFragmentTest {
    /**
     * Alice's thread key, which column queries and the open-conversation intent must carry.
     */
    private static final String KEY = "ONE_TO_ONE:200";

    /** Signs in, stores conversations with Alice and (newer) Bob and opens the launcher until her row shows. */
    private static MainActivity launchWithThread() {
        signIn();
        store("threads", "thread_key", KEY, "thread_name", "Alice", "snippet", "see you at noon",
                "snippet_timestamp_ms", 1000L);
        store("threads", "thread_key", "ONE_TO_ONE:300", "thread_name", "Bob", "snippet", "later",
                "snippet_timestamp_ms", 2000L);
        MainActivity activity = launch();
        waitFor(() -> find(activity.getWindow().getDecorView(), "Alice") != null);
        return activity;
    }

    /** The list row that shows the name. */
    private static View row(MainActivity activity, String name) {
        View row = find(activity.getWindow().getDecorView(), name);
        // Climbs until the parent is the RecyclerView, giving the item view whose index, click and
        // long-press the tests use.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void theListShowsNewestFirstAndATapOpensAConversation() {
        MainActivity activity = launchWithThread();
        View alice = row(activity, "Alice");
        RecyclerView list = (RecyclerView) alice.getParent();
        // Bob's snippet at 2000 ms is newer than Alice's at 1000 ms, so his row must come earlier
        // in the list.
        assertTrue(list.indexOfChild(row(activity, "Bob")) < list.indexOfChild(alice));
        // Drains the activities that launching already started, so the next one read after the tap
        // is the conversation.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        assertTrue(alice.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralteria.mlite.threadview.view.ThreadViewActivity", next.getComponent().getClassName());
        // The extra under THREAD_KEY_EXTRA is a ThreadKey parcelable, and its key must equal
        // "ONE_TO_ONE:200".
        assertEquals(KEY, ((ThreadKey) next.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA)).key);
    }

    @Test
    public void archiveFromTheMenuTakesTheConversationOffTheList() {
        MainActivity activity = launchWithThread();
        assertEquals("Archive", menuItem(activity, 0));
        answer(DialogInterface.BUTTON_POSITIVE);
        // column returns text, so the archived flag is compared as "1"; the wait ends only when
        // the database and the screen both show the change.
        waitFor(() -> "1".equals(column("is_archived")) && find(activity.getWindow().getDecorView(), "Alice") == null);
        assertTrue("1".equals(column("is_archived")) && find(activity.getWindow().getDecorView(), "Alice") == null);
        assertNotNull(find(activity.getWindow().getDecorView(), "Bob"));
    }

    @Test
    public void deleteFromTheMenuAsksFirstAndCancelKeepsTheConversation() throws InterruptedException {
        MainActivity activity = launchWithThread();
        assertEquals("Delete", menuItem(activity, 1));
        // The negative button cancels the delete.
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Lets the background threads (where a delete runs) finish what they were given.
        CyclicBarrier allThreads = new CyclicBarrier(4);
        BackgroundExecutors.executor.invokeAll(Collections.nCopies(4, () -> allThreads.await(5, TimeUnit.SECONDS)));
        // A non-null thread_key means Alice's row is still in the database after the cancel.
        assertEquals(KEY, column("thread_key"));
        assertNotNull(find(activity.getWindow().getDecorView(), "Alice"));
        // The second long-press repeats the Delete pick; its label was already checked above.
        menuItem(activity, 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> column("thread_key") == null && find(activity.getWindow().getDecorView(), "Alice") == null);
        assertTrue(column("thread_key") == null && find(activity.getWindow().getDecorView(), "Alice") == null);
    }

    @Test
    public void theLongPressMenuMutesTheConversation() {
        MainActivity activity = launchWithThread();
        assertEquals("Mute", menuItem(activity, 2));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitFor(() -> column("mute_expire_time") != null);
        // The stored expiry, read back as text, must count as muted at the current time.
        assertTrue(MLiteMessageNotificationManager.isMuted(Long.parseLong(column("mute_expire_time")), System.currentTimeMillis()));
    }

    @Test
    public void aClosedScreensListNoLongerLoads() {
        MainActivity activity = launchWithThread();
        // Builds a second MainActivity from the launcher intent; setup() takes it through create,
        // start and resume.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class,
                activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName())).setup();
        waitFor(() -> find(closed.get().getWindow().getDecorView(), "Alice") != null);
        // Keeps the second screen's adapter so it can be read after that screen is destroyed.
        RecyclerView.Adapter<?> closedRows = ((RecyclerView) row(closed.get(), "Alice").getParent()).getAdapter();
        int shown = closedRows.getItemCount();
        // The second screen is destroyed before Alice is archived from the first, so the closed
        // screen's row count must stay at the value it had.
        closed.pause().stop().destroy();
        menuItem(activity, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> find(activity.getWindow().getDecorView(), "Alice") == null);
        assertEquals(shown, closedRows.getItemCount());
    }

    /** Long-presses Alice's row, picks the menu's item at the position and gives its label. */
    private static String menuItem(MainActivity activity, int position) {
        assertTrue(row(activity, "Alice").performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position doubles as the item id passed to performItemClick.
        menu.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns the adapter's item into its label text, for example "Archive" at
        // position 0.
        return String.valueOf(menu.getAdapter().getItem(position));
    }

    /** Presses a button of the confirmation dialog that shows. */
    private static void answer(int button) {
        // The confirmation is cast to the platform AlertDialog, unlike the androidx menu dialog in
        // menuItem, so it must be a platform dialog.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String column(String name) {
        try (Cursor c = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT " + name + " FROM threads WHERE thread_key = ?", new String[]{KEY})) {
            // Returns null when Alice's row is gone or the column is NULL, which the delete and
            // mute tests rely on.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
