package com.ralteria.mlite.accounts.utils;

import app.mlite.AccountsChangedEvent;
import app.mlite.BackgroundExecutor;
import app.mlite.ClassRegistry;
import app.mlite.DatabaseHolder;
import app.mlite.HandlerHolder;
import app.mlite.Logger;
import app.mlite.RowSubscription;
import app.mlite.SettingsStore;
import app.mlite.TableChangeNotifier;
import app.mlite.UserSession;
import app.mlite.IntValueObserver;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Collections;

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

    /**
     * Follows the unseen count of the saved accounts other than the signed-in one: it is read now
     * and after each write to the accounts table, off the main thread, and each sum goes to the
     * listener on the main thread. The accounts live in the app database, not in the screen's
     * loads ({@code store}); {@code loaderId} names the load for the caller. Unregistering the
     * returned subscription ends it.
     */
    public static RowSubscription subscribe(SettingsStore store, int loaderId, IntValueObserver listener) {
        TableChangeNotifier.Observer observer = tables -> BackgroundExecutor.instance.execute(() -> {
            int count = otherAccountsUnseenCount();
            HandlerHolder.MAIN_HANDLER.post(() -> listener.onValueChanged(count));
        });
        TableChangeNotifier.INSTANCE.register(new Object[]{AccountsChangedEvent.class}, observer);
        observer.onTablesChanged(Collections.singleton("accounts"));
        return new RowSubscription(TableChangeNotifier.INSTANCE, observer);
    }

    private static int otherAccountsUnseenCount() {
        String userId = UserSession.getUserId();
        try (Cursor cursor = DatabaseHolder.database.getReadableDatabase().rawQuery(
                "SELECT TOTAL(unseen_count) FROM accounts WHERE user_id != ?",
                new String[]{userId == null ? "" : userId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
