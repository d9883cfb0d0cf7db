package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.waitFor;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.ThreadOpener;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import org.robolectric.Robolectric;

/** The message tests' conversation: the user 100001 signed in, talking with Alice (100002). */
final class Conversation {
    static final String HEART = new String(Character.toChars(0x2764));

    private Conversation() {
    }

    /** Signs in and stores the thread, Alice's contact and Alice's message m1 "lunch today?". */
    static SQLiteDatabase seed() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        db.execSQL("INSERT INTO threads (thread_key, thread_name) VALUES ('ONE_TO_ONE:100002', 'Alice')");
        db.execSQL("INSERT INTO contact (contact_user_id, name) VALUES ('100002', 'Alice')");
        ContentValues message = new ContentValues();
        message.put("message_id", "m1");
        message.put("thread_key", "ONE_TO_ONE:100002");
        message.put("offline_threading_id", "m1");
        message.put("timestamp_ms", 1000L);
        message.put("text", "lunch today?");
        message.put("sender_id", "100002");
        db.insert("messages", null, message);
        return db;
    }

    /** Long-presses the message shown with the text; returns the message action dialog's view. */
    static View longPress(ThreadViewActivity activity, String text) {
        View messages = activity.findViewById(R.id.thread_message_list);
        waitFor(() -> find(messages, text) != null);
        // The text sits in the row's content frame.
        ((View) find(messages, text).getParent().getParent()).performLongClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        View actions = activity.getSupportFragmentManager().findFragmentByTag("message_action").getView();
        waitFor(() -> find(actions, "Remove") != null);
        return actions;
    }

    /** Opens the conversation as a tap in the conversation list does. */
    static ThreadViewActivity open() {
        Intent intent = IntentFactory.create(new ThreadKey("ONE_TO_ONE:100002"), "Alice", null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX);
        return Robolectric.buildActivity(ThreadViewActivity.class, intent).setup().get();
    }
}
