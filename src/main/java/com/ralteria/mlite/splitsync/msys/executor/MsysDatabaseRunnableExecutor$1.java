package com.ralteria.mlite.splitsync.msys.executor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.MsysContactRequest;
import app.mlite.MsysExecutor;
import app.mlite.TableChangeNotifier;

import java.util.Collections;

/**
 * Stores a picked person as a contact (a person that the user has no contact row for yet, found
 * by the server search); a contact that is already stored stays as it is.
 */
public final class MsysDatabaseRunnableExecutor$1 implements Runnable {
    public final MsysExecutor executor;
    public final MsysContactRequest request;

    public MsysDatabaseRunnableExecutor$1(MsysExecutor executor, MsysContactRequest request) {
        this.executor = executor;
        this.request = request;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("contact_user_id", String.valueOf(request.contactId));
        values.put("name", request.name);
        values.put("can_viewer_message", request.isMessengerUser ? 1 : 0);
        long rowId;
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(executor.database);
        try {
            rowId = transaction.getDatabase().insertWithOnConflict("contact", null, values,
                    SQLiteDatabase.CONFLICT_IGNORE);
            transaction.setTransactionSuccessful();
        } finally {
            transaction.endTransaction();
        }
        if (rowId != -1) {
            TableChangeNotifier.INSTANCE.notifyTablesChanged(Collections.singleton("contact"));
        }
    }
}
