/*
 * Background work for confirmation id 3: it deletes every accounts row for the user id,
 * invalidates AccountsChangedEvent, and then runs AccountsCleanup for that same id.
 */
package com.ralteria.mlite.accounts.view;

import android.database.sqlite.SQLiteStatement;

import app.mlite.AccountsChangedEvent;
import app.mlite.AccountsCleanup;
import app.mlite.ClassRegistry;
import app.mlite.Database;
import app.mlite.DatabaseHolder;

public final class AccountsContextMenuManager$2 implements Runnable {
    public final String userId;

    public AccountsContextMenuManager$2(String str) {
        this.userId = str;
    }

    @Override
    public final void run() {
        Database instance = DatabaseHolder.database;
        String str = this.userId;
        // The user id is bound as a parameter rather than put into the SQL text. If no row
        // matches, the delete simply affects zero rows.
        SQLiteStatement compileStatement = instance.getWritableDatabase().compileStatement("DELETE FROM accounts WHERE user_id = ?");
        compileStatement.bindString(1, str);
        compileStatement.executeUpdateDelete();
        // Invalidation comes after the delete so listeners reload without the removed row, and
        // before cleanup of the user's other data.
        ClassRegistry.instance.invalidate(AccountsChangedEvent.class);
        AccountsCleanup.cleanup(str);
    }
}
