package com.ralteria.mlite.accounts.utils;

import app.mlite.AccountsChangedEvent;
import app.mlite.ClassRegistry;
import app.mlite.DatabaseHolder;
import app.mlite.Logger;
import app.mlite.UserSession;

import android.database.sqlite.SQLiteStatement;

/**
 * Keeps the accounts table in step with the signed-in account: the account that is signed in
 * always has its row (an existing row, with its nonce and counts, is kept).
 */
public final class AccountsUtils {
    private AccountsUtils() {
    }

    /** Adds the signed-in account's row when it is missing and tells the table's readers. */
    public static void refreshCurrentAccount() {
        String userId = UserSession.getUserId();
        if (userId == null) {
            Logger.info("AccountsUtils", "No signed-in account to refresh");
            return;
        }
        SQLiteStatement statement = DatabaseHolder.database.getWritableDatabase()
                .compileStatement("INSERT OR IGNORE INTO accounts (user_id) VALUES (?)");
        statement.bindString(1, userId);
        statement.executeInsert();
        ClassRegistry.instance.invalidate(AccountsChangedEvent.class);
    }

    public static void refreshAccounts() {
        refreshCurrentAccount();
    }
}
