package com.ralteria.mlite.splitsync.msys.msysapis;

import app.mlite.CoreDbProvider;
import app.mlite.TableChangeNotifier;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.Collections;

/**
 * Marks one conversation that the sync engine keeps read in the app's database, then tells the
 * observers of the threads table (the thread list).
 */
public final class MsysMarkMessageRead$1 implements Runnable {
    public final ThreadKey threadKey;

    public MsysMarkMessageRead$1(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }

    @Override
    public void run() {
        markRead(threadKey.key);
    }

    /** Clears the unread mark of the threads with these keys; whether one of them had it. */
    public static boolean markRead(String... threadKeys) {
        SQLiteDatabase db = CoreDbProvider.instance.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("has_unread", 0);
        int changed = 0;
        for (String threadKey : threadKeys) {
            changed += db.update("threads", values, "thread_key = ? AND has_unread != 0", new String[]{threadKey});
        }
        if (changed > 0) {
            TableChangeNotifier.INSTANCE.notifyTablesChanged(Collections.singletonList("threads"));
        }
        return changed > 0;
    }
}
