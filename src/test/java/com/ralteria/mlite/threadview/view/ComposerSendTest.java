package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.waitFor;
import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.ThreadOpener;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Text typed in a conversation's composer is sent: stored as the thread's pending message and shown in the list. */
@RunWith(ProcessPerTest.class)
public class ComposerSendTest {

    @Test
    public void typedTextIsSentAndShown() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        ContentValues thread = new ContentValues();
        thread.put("thread_key", "ONE_TO_ONE:100002");
        thread.put("thread_name", "Alice");
        db.insert("threads", null, thread);
        ContentValues earlier = new ContentValues();
        earlier.put("message_id", "m1");
        earlier.put("thread_key", "ONE_TO_ONE:100002");
        earlier.put("offline_threading_id", "m1");
        earlier.put("timestamp_ms", 1000L);
        earlier.put("text", "lunch today?");
        db.insert("messages", null, earlier);

        Intent intent = IntentFactory.create(new ThreadKey("ONE_TO_ONE:100002"), "Alice", null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX);
        ThreadViewActivity activity = Robolectric.buildActivity(ThreadViewActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        EditText input = screen.findViewById(R.id.composer_edit_text);
        input.setText("see you at noon");
        screen.findViewById(R.id.composer_send_button).performClick();

        View messages = screen.findViewById(R.id.thread_message_list);
        waitFor(() -> shows(messages, "see you at noon"));
        assertTrue(shows(messages, "see you at noon"));
        assertTrue(shows(messages, "lunch today?"));
        assertEquals("", input.getText().toString());
        // Stored once, waiting for the server; the send observer times it as a text ("t") send
        // in a one-to-one ("c") thread.
        String offlineThreadingId;
        try (Cursor c = db.rawQuery("SELECT send_status_v2, offline_threading_id FROM messages WHERE thread_key = ? AND text = ?",
                new String[]{"ONE_TO_ONE:100002", "see you at noon"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(4, c.getInt(0));
            offlineThreadingId = c.getString(1);
        }
        String sent = offlineThreadingId;
        waitFor(() -> count(db, sent) > 0);
        try (Cursor c = db.rawQuery("SELECT message_type, thread_type, outcome FROM send_latency WHERE offline_threading_id = ?",
                new String[]{offlineThreadingId})) {
            assertTrue(c.moveToFirst());
            assertEquals("t", c.getString(0));
            assertEquals("c", c.getString(1));
            assertEquals("u", c.getString(2));
        }
    }

    private static int count(SQLiteDatabase db, String offlineThreadingId) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM send_latency WHERE offline_threading_id = ?",
                new String[]{offlineThreadingId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
