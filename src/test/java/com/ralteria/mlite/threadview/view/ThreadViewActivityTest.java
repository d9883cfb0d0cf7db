package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.coreui.view.MainActivityTest.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.ThreadOpener;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The conversation screen shows the thread's messages. */
@RunWith(ProcessPerTest.class)
public class ThreadViewActivityTest {

    @Test
    public void openingAThreadShowsItsMessages() {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        ContentValues thread = new ContentValues();
        thread.put("thread_key", "ONE_TO_ONE:100002");
        thread.put("thread_name", "Alice");
        thread.put("snippet", "see you at noon");
        thread.put("snippet_timestamp_ms", 2000L);
        db.insert("threads", null, thread);
        db.insert("messages", null, message("m1", 1000L, "lunch today?"));
        db.insert("messages", null, message("m2", 2000L, "see you at noon"));

        Intent intent = IntentFactory.create(new ThreadKey("ONE_TO_ONE:100002"), "Alice", null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX);
        ThreadViewActivity activity = Robolectric.buildActivity(ThreadViewActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !(shows(screen, "lunch today?") && shows(screen, "see you at noon")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue(shows(screen, "lunch today?"));
        assertTrue(shows(screen, "see you at noon"));
        // Newest at the bottom.
        assertTrue(top(find(screen, "lunch today?")) < top(find(screen, "see you at noon")));
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ContentValues message(String id, long timestamp, String text) {
        ContentValues values = new ContentValues();
        values.put("message_id", id);
        values.put("thread_key", "ONE_TO_ONE:100002");
        values.put("offline_threading_id", id);
        values.put("timestamp_ms", timestamp);
        values.put("text", text);
        return values;
    }
}
