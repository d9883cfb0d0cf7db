/*
 * Runnable that, inside one database transaction, walks the rows of query 7 and checks each
 * message that should notify and is not yet seen for an image attachment. Each such message is
 * reported to the shared NotificationImageTracker as either image-ready or image-requested. The
 * ConditionVariable is opened once the work finishes, releasing a thread waiting on it.
 */
package com.ralteria.mlite.notify;

import app.mlite.AnalyticsLogger3;
import app.mlite.CursorRowReader;
import app.mlite.ImageAttachment;
import app.mlite.ImageAttachmentFactory;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import app.mlite.MessageRow2;
import app.mlite.NotificationImageTracker;
import app.mlite.ServiceLocator2;

import android.content.Context;
import android.database.Cursor;
import android.os.ConditionVariable;
import android.os.SystemClock;

public final class MLiteMessageNotificationManager$10 implements Runnable {
    public final MLiteMessageNotificationManager manager;
    public final Context context;
    public final ConditionVariable done;

    public MLiteMessageNotificationManager$10(MLiteMessageNotificationManager mLiteMessageNotificationManager, Context context, ConditionVariable conditionVariable) {
        this.manager = mLiteMessageNotificationManager;
        this.context = context;
        this.done = conditionVariable;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Object transaction = ServiceLocator2.get().database.beginTransaction();
        try {
            // A single row object is reused for every cursor position; CursorRowReader overwrites
            // its fields each time.
            MessageRow2 row = new MessageRow2();
            Cursor cursor = ServiceLocator2.get().database.query(7);
            try {
                while (true) {
                    ServiceLocator2.get();
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    CursorRowReader.read(cursor, row);
                    // Example: a row with shouldNotify true and both timestamps equal to 5000 is
                    // skipped, while a message timestamp of 6000 against a seen timestamp of 5000
                    // is checked.
                    if (row.shouldNotify && row.messageTimestamp != row.seenTimestamp) {
                        ImageAttachment attachment = ImageAttachmentFactory.create(row, context);
                        // A missing or invalid attachment falls through to the request path below
                        // and increments the pic_download_requested counter.
                        if (attachment != null && attachment.isValid()) {
                            NotificationImageTracker.instance.onImageReady(SystemClock.elapsedRealtime(), row.threadId, row.messageId, attachment);
                            continue;
                        }
                        NotificationImageTracker.instance.onImageRequested(SystemClock.elapsedRealtime(), row.threadId, row.messageId);
                        AnalyticsLogger3.incrementCounter("pic_download_requested");
                    }
                }
            } catch (Throwable e) {
                // On any throwable the cursor is closed, any close error is ignored, and the
                // original is rethrown. That skips the commit, though the finally still ends the
                // transaction.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw e;
            }
            cursor.close();
            ServiceLocator2.get().database.commit(transaction);
        } finally {
            ServiceLocator2.get().database.end(transaction);
        }
        // Reached only when the work completes; an exception leaves the condition closed.
        this.done.open();
    }
}
