/*
 * Checks composing a first message to two stored contacts. The main screen's floating action
 * button starts ComposerActivity, and picking both contacts fills the recipient field. Sending
 * opens a local group thread, finishes the composer, and stores the message and three participant
 * rows, after which the main list shows the group. The contacts are inserted straight into the
 * contact table after signIn and before the main screen launches. The local helpers find a view by
 * class or exact text, climb from it to a RecyclerView row, and run a COUNT(*) query with one
 * argument.
 */
package com.ralteria.mlite.composer.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The main screen's button opens the new-message screen; a first message to two people starts a group. */
@RunWith(ProcessPerTest.class)
public class ComposerActivityTest {

    @Test
    public void aFirstMessageToTwoPeopleStartsTheirConversation() {
        signIn();
        // The contacts are written before the main screen launches, so the composer's list can
        // include them.
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        db.insert("contact", null, contact("200", "Alice"));
        db.insert("contact", null, contact("300", "Bob"));

        MainActivity main = launchMain();
        // Each call removes one recorded start, and the loop empties the queue so that the next
        // read returns the button's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the launch itself started
        }
        View fab = find(main.getWindow().getDecorView(), FloatingActionButton.class);
        assertNotNull(fab);
        // performClick returns true only when a click listener ran.
        assertTrue(fab.performClick());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ComposerActivity.class.getName(), open.getComponent().getClassName());

        // The recorded intent is only stored, not run, so it is used to build the composer here.
        ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class, open).setup().get();
        View screen = composer.getWindow().getDecorView();
        // The rows appear after an asynchronous load, so the test waits before clicking them.
        waitFor(() -> shows(screen, "Alice") && shows(screen, "Bob"));
        assertTrue(shows(screen, "Bob"));
        assertTrue(row(screen, "Alice").performClick());
        assertTrue(row(screen, "Bob").performClick());
        // Each picked row joins the recipients in pick order, separated by a comma and a space.
        assertEquals("Alice, Bob", composer.recipientsView.getText().toString());
        // With recipients chosen but no message text, send stays disabled.
        assertFalse(composer.sendButton.isEnabled());
        composer.messageView.setText("hi both");
        assertTrue(composer.sendButton.performClick());

        Intent thread = shadowOf(composer).getNextStartedActivity();
        assertEquals(IntentFactory.THREAD_VIEW_ACTIVITY, thread.getComponent().getClassName());
        ThreadKey key = thread.getParcelableExtra(IntentFactory.THREAD_KEY_EXTRA);
        // Two recipients give a local group key rather than a one-to-one key.
        assertTrue(key.isLocalGroup());
        assertTrue(composer.isFinishing());
        // The message is stored asynchronously, so the count is polled instead of read once.
        waitFor(() -> count(db, "SELECT COUNT(*) FROM messages WHERE thread_key = ? AND text = 'hi both'", key.key) == 1);
        assertEquals(1, count(db, "SELECT COUNT(*) FROM messages WHERE thread_key = ? AND text = 'hi both'", key.key));
        // Three participant rows exist for the new key, one more than the number of recipients
        // picked.
        assertEquals(3, count(db, "SELECT COUNT(*) FROM thread_participant WHERE participant_thread_key = ?", key.key));

        // A new launch of the main screen is expected to list the group by its members' names,
        // together with its message.
        View list = launchMain().getWindow().getDecorView();
        waitFor(() -> shows(list, "Alice, Bob"));
        assertTrue(shows(list, "Alice, Bob"));
        assertTrue(shows(list, "hi both"));
    }

    /**
     * Idling after the launch lets the posted startup work run before the screen is used.
     */
    private static MainActivity launchMain() {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ContentValues contact(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("contact_user_id", id);
        values.put("name", name);
        values.put("can_viewer_message", 1);
        return values;
    }

    /**
     * COUNT(*) always returns exactly one row, so the first column of the first row is the count.
     */
    private static long count(SQLiteDatabase db, String sql, String arg) {
        try (Cursor cursor = db.rawQuery(sql, new String[]{arg})) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    /** The list row that shows the text. */
    private static View row(View screen, String text) {
        // The text must already be shown, since find returns null when nothing matches; callers
        // wait for it first.
        View view = find(screen, text);
        // Climbs from the text view to the RecyclerView's direct child, which is the row that
        // takes clicks.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Searches depth-first, checking each view before its children. A Class matches any instance
     * of it, and any other value matches a TextView whose text equals it exactly. The first match
     * in child order is returned, and null means no view matched.
     */
    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
