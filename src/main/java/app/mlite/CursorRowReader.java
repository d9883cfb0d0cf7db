/*
 * Copies columns 0 to 6 of the cursor's current row into the MessageRow2. The caller positions the
 * cursor first, and the reader keeps no state between calls.
 */
package app.mlite;

import android.database.Cursor;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

/** Fills a MessageRow2 from the current row of the notifiable messages query. */
public final class CursorRowReader {
    private CursorRowReader() {
    }

    public static void read(Cursor cursor, MessageRow2 row) {
        row.threadId = cursor.getString(0);
        row.messageId = cursor.getString(1);
        row.messageTimestamp = cursor.getLong(2);
        row.seenTimestamp = cursor.getLong(3);
        // A null column 5 counts as not muted, without asking the notification manager.
        boolean muted = !cursor.isNull(5) && MLiteMessageNotificationManager.isMuted(cursor.getLong(5), System.currentTimeMillis());
        row.shouldNotify = cursor.getInt(4) == 1 && !muted;
        row.mediaPreviewUrl = cursor.getString(6);
    }
}
