/*
 * Stores an unread thread and checks that the inbox shows its name in bold. It then opens the
 * thread and waits until both the stored has_unread flag reads 0 and the inbox name is no longer
 * bold. The bold helper reads the TextView found by the text "Alice". The unread helper reads
 * has_unread for the thread key.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.mlite.DatabaseProvider;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Opening an unread conversation marks it read: the inbox row's bold name turns plain. */
@RunWith(ProcessPerTest.class)
public class MarkReadTest {

    @Test
    public void openingAnUnreadConversationMarksItRead() {
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:200", "thread_name", "Alice", "snippet", "hi",
                "snippet_timestamp_ms", 1000L, "has_unread", 1);
        View inbox = launch().getWindow().getDecorView();
        waitFor(() -> find(inbox, "Alice") != null);
        // has_unread 1 must make the row start bold, so the later plain check proves a change.
        assertTrue(bold(inbox));

        // The inbox's decor view was taken before the thread opened, so the same row is checked
        // afterwards.
        openThread("ONE_TO_ONE:200", "Alice");
        waitFor(() -> unread() == 0);
        assertEquals(0, unread());
        waitFor(() -> !bold(inbox));
        assertFalse(bold(inbox));
    }

    private static boolean bold(View inbox) {
        Typeface face = ((TextView) find(inbox, "Alice")).getTypeface();
        // A null typeface counts as not bold; otherwise only the BOLD bit of the style is tested,
        // so BOLD_ITALIC also counts as bold.
        return face != null && (face.getStyle() & Typeface.BOLD) != 0;
    }

    private static int unread() {
        try (Cursor c = DatabaseProvider.instance.getWritableDatabase().rawQuery(
                "SELECT has_unread FROM threads WHERE thread_key = ?", new String[]{"ONE_TO_ONE:200"})) {
            // With no row for the key, moveToFirst returns false and getInt throws.
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
