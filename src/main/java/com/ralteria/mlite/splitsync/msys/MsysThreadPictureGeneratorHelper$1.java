/*
 * Inside one database transaction, reads the profile picture URL of the earliest-listed
 * participant, other than the current user, that has one. It then writes that URL as the thread's
 * picture with rounding turned on, unless the thread has a custom picture. Observers of threads
 * are told only when a row actually changed.
 */
package com.ralteria.mlite.splitsync.msys;

import android.content.ContentValues;

import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Gives a group conversation without a picture of its own the profile picture of its first
 * participant that has one, shown round.
 */
public final class MsysThreadPictureGeneratorHelper$1 implements Runnable {
    public final ThreadKey threadKey;

    public MsysThreadPictureGeneratorHelper$1(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public final void run() {
        // end() runs in the finally block even when the query or update throws, and setSuccessful
        // is reached only when every step has finished.
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(DatabaseProvider.instance);
        try {
            String picture = null;
            try (android.database.Cursor cursor = transaction.getDatabase().rawQuery(
                    "SELECT C.profile_picture_url FROM thread_participant AS P JOIN contact AS C"
                            + " ON C.contact_user_id = P.contact_id WHERE P.participant_thread_key = ?"
                            + " AND P.is_current_user = 0 AND C.profile_picture_url IS NOT NULL ORDER BY P._id LIMIT 1",
                    new String[]{threadKey.key})) {
                if (cursor.moveToFirst()) {
                    picture = cursor.getString(0);
                }
            }
            if (picture != null) {
                ContentValues values = new ContentValues();
                values.put("thread_picture_url", picture);
                values.put("should_round_thread_picture", 1);
                int updated = transaction.getDatabase().update("threads", values,
                        "thread_key = ? AND COALESCE(is_custom_thread_picture, 0) = 0", new String[]{threadKey.key});
                // No notice is sent when nothing was updated, so observers do not reload for a
                // no-op.
                if (updated > 0) {
                    transaction.tableChanged("threads");
                }
            }
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
