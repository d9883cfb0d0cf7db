/*
 * Checks in three tests that the conversation screen binds its thread row. A deep link is resolved
 * through the package manager to a routing activity, and the thread screen it starts must show the
 * stored name. Accept or Delete on a thread in folder 2 must move it to folder 1 or remove it. The
 * send button must carry the thread's custom emoji and store it as a message. Each test writes its
 * rows with store and polls the database through count.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The conversation binds its thread's row: its name, its request bar, its emoji. */
@RunWith(ProcessPerTest.class)
public class ThreadRowTest {

    @Test
    public void aLinkOpensTheConversationUnderItsName() throws Exception {
        signIn();
        store("threads", "thread_key", "GROUP:555", "thread_name", "Lunch club");
        Application app = RuntimeEnvironment.getApplication();
        // The link carries only the group id 555, and the toolbar is expected to show the name
        // stored under GROUP:555.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger-lite://groupthreadfbid/555"));
        // The handler comes from whatever activity the manifest registers for this link, not from
        // a class named in the test.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        // The intent is made explicit so Robolectric builds exactly that activity with the link as
        // its intent.
        Activity router = Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity.class),
                link.setClassName(app, handler.activityInfo.name)).setup().get();
        // The router must start the thread screen; that intent is taken from the shadow and used
        // to build the thread activity.
        Intent thread = shadowOf(router).getNextStartedActivity();

        Toolbar toolbar = Robolectric.buildActivity(ThreadViewActivity.class, thread).setup().get()
                .findViewById(R.id.thread_view_toolbar);
        waitFor(() -> "Lunch club".equals(String.valueOf(toolbar.getTitle())));
        assertEquals("Lunch club", String.valueOf(toolbar.getTitle()));
    }

    @Test
    public void aPendingRequestIsAcceptedOrDeletedFromItsBar() {
        signIn();
        // Both threads start in folder 2, and the bar is expected to offer Accept and Delete
        // there.
        store("threads", "thread_key", "ONE_TO_ONE:300", "thread_name", "Bob", "folder", 2);
        store("threads", "thread_key", "ONE_TO_ONE:301", "thread_name", "Carol", "folder", 2);
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();

        View bob = openThread("ONE_TO_ONE:300", "Bob").getWindow().getDecorView();
        waitFor(() -> find(bob, "Accept") != null);
        find(bob, "Accept").performClick();
        // Accepting keeps the thread's key and sets folder 1; the write does not finish at the
        // click, so the test polls.
        waitFor(() -> count(db, "threads WHERE folder = 1 AND thread_key = 'ONE_TO_ONE:300'") == 1);
        assertEquals(1, count(db, "threads WHERE folder = 1 AND thread_key = 'ONE_TO_ONE:300'"));

        View carol = openThread("ONE_TO_ONE:301", "Carol").getWindow().getDecorView();
        waitFor(() -> find(carol, "Delete") != null);
        find(carol, "Delete").performClick();
        // Deleting removes the thread row entirely, so the count drops to 0 rather than the folder
        // changing.
        waitFor(() -> count(db, "threads WHERE thread_key = 'ONE_TO_ONE:301'") == 0);
        assertEquals(0, count(db, "threads WHERE thread_key = 'ONE_TO_ONE:301'"));
    }

    @Test
    public void theLikeButtonSendsTheThreadsEmoji() {
        // Code point 0x1f389 lies outside the BMP, so toChars yields a surrogate pair and the
        // string has length 2.
        String party = new String(Character.toChars(0x1f389));
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice", "custom_emoji_client", party);
        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        View send = activity.findViewById(R.id.composer_send_button);
        // The send button's content description becoming the emoji shows that the thread row has
        // been bound to the composer.
        waitFor(() -> party.contentEquals(String.valueOf(send.getContentDescription())));
        assertTrue(send.performClick());

        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        // Exactly one stored message must have the emoji as its text; the emoji is passed as a
        // bound argument.
        waitFor(() -> count(db, "messages WHERE text = ?", party) == 1);
        assertEquals(1, count(db, "messages WHERE text = ?", party));
    }

    /**
     * rows is pasted after FROM, so callers pass a table name with an optional WHERE clause and
     * args fill its ? marks; COUNT(*) always yields one row, so moveToFirst has a row to read.
     */
    private static int count(SQLiteDatabase db, String rows, String... args) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + rows, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
