/*
 * Types text into a stored one-to-one thread's composer, taps send and checks three results. The
 * list shows both the new and the earlier message, the input is cleared, and the messages table
 * holds one row with that text in pending status. The test then waits for a send_latency row keyed
 * by that row's offline_threading_id and checks its message type, thread type and outcome codes.
 * The count helper runs the same keyed lookup as a COUNT so the wait has a number to test.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import app.mlite.DatabaseProvider;
import app.mlite.MessageSender;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Text typed in a conversation's composer is sent: stored as the thread's pending message and shown in the list. */
@RunWith(ProcessPerTest.class)
public class ComposerSendTest {

    @Test
    public void typedTextIsSentAndShown() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        // A received message m1 is stored first, so the test can check that the sent text is added
        // to the list rather than replacing it.
        store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100002", "offline_threading_id", "m1",
                "timestamp_ms", 1000L, "text", "lunch today?");
        // The database handle is taken once and reused for every query below.
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();

        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        View screen = activity.getWindow().getDecorView();
        EditText input = screen.findViewById(R.id.composer_edit_text);
        input.setText("see you at noon");
        screen.findViewById(R.id.composer_send_button).performClick();

        View messages = screen.findViewById(R.id.thread_message_list);
        // The send may finish later, so the list is waited on before the assertions.
        waitFor(() -> shows(messages, "see you at noon"));
        assertTrue(shows(messages, "see you at noon"));
        assertTrue(shows(messages, "lunch today?"));
        // An empty input shows the composer was cleared after the send.
        assertEquals("", input.getText().toString());
        // Stored once, waiting for the server; the send observer times it as a text ("t") send
        // in a one-to-one ("c") thread.
        String offlineThreadingId;
        // Matching on thread key and text must find exactly one row; a second match would mean the
        // message was stored twice.
        try (Cursor c = db.rawQuery("SELECT send_status_v2, offline_threading_id FROM messages WHERE thread_key = ? AND text = ?",
                new String[]{"ONE_TO_ONE:100002", "see you at noon"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(MessageSender.STATUS_PENDING, c.getInt(0));
            // This offline_threading_id links the message to its send_latency row.
            offlineThreadingId = c.getString(1);
        }
        // Copied to a final local because the lambda below can only capture effectively final
        // variables, and offlineThreadingId is assigned inside the try.
        String sent = offlineThreadingId;
        waitFor(() -> count(db, sent) > 0);
        try (Cursor c = db.rawQuery("SELECT message_type, thread_type, outcome FROM send_latency WHERE offline_threading_id = ?",
                new String[]{offlineThreadingId})) {
            // moveToFirst returning false would mean no latency row for the id, failing the test.
            assertTrue(c.moveToFirst());
            assertEquals("t", c.getString(0));
            assertEquals("c", c.getString(1));
            assertEquals("u", c.getString(2));
        }
    }

    /**
     * Returns how many send_latency rows carry the id; COUNT(*) always yields one row, so
     * moveToFirst finds a result even when the count is 0.
     */
    private static int count(SQLiteDatabase db, String offlineThreadingId) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM send_latency WHERE offline_threading_id = ?",
                new String[]{offlineThreadingId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
