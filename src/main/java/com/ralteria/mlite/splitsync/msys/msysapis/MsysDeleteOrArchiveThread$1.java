package com.ralteria.mlite.splitsync.msys.msysapis;

import app.mlite.CoreDbProvider;
import app.mlite.TableChangeNotifier;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Arrays;

/**
 * Archives or deletes one conversation in the app's database, then tells the observers of the
 * changed tables (the thread list). Archiving moves the thread to the archived folder (4);
 * deleting removes the thread row and its messages.
 */
public final class MsysDeleteOrArchiveThread$1 implements Runnable {
    public static final int ARCHIVE = 1;
    public static final int DELETE = 2;
    /** The folder of archived threads (see FolderTypeParser). */
    public static final int FOLDER_ARCHIVED = 4;

    public final int action;
    public final ThreadKey threadKey;

    public MsysDeleteOrArchiveThread$1(int action, ThreadKey threadKey) {
        this.action = action;
        this.threadKey = threadKey;
    }

    @Override
    public void run() {
        SQLiteDatabase db = CoreDbProvider.instance.getWritableDatabase();
        String[] args = new String[]{threadKey.toString()};
        db.beginTransaction();
        try {
            if (action == ARCHIVE) {
                ContentValues values = new ContentValues();
                values.put("folder", FOLDER_ARCHIVED);
                values.put("is_archived", 1);
                db.update("threads", values, "thread_key = ?", args);
            } else {
                db.delete("messages", "thread_key = ?", args);
                db.delete("threads", "thread_key = ?", args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        TableChangeNotifier.INSTANCE.notifyTablesChanged(
                action == ARCHIVE ? Arrays.asList("threads") : Arrays.asList("threads", "messages"));
    }
}
