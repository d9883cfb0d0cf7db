/*
 * Runnable that reads every user_id from the accounts table and passes each one, in cursor order,
 * to AccountsCleanup.cleanAccount.
 */
package com.ralteria.mlite.notify;

import app.mlite.AccountsCleanup;
import app.mlite.DatabaseHolder2;

import android.database.Cursor;

public final class MLiteUnseenMessageCountNotificationManager$1 implements Runnable {
    @Override
    public final void run() {
        // The cursor is closed after the loop. On any throwable it is closed first, any close
        // error is ignored, and the original is rethrown.
        Cursor cursor = DatabaseHolder2.instance.getDatabase().rawQuery("SELECT user_id FROM accounts", null);
        try {
            while (cursor.moveToNext()) {
                AccountsCleanup.cleanAccount(cursor.getString(0));
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
            throw th;
        }
        cursor.close();
    }
}
