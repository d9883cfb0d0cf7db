package com.ralteria.mlite.accounts.utils;

import app.mlite.AccountsChangedEvent;
import app.mlite.AsyncListController;
import app.mlite.AsyncListFactory;
import app.mlite.ClassRegistry;
import app.mlite.DatabaseHolder;
import app.mlite.Logger;
import app.mlite.OtherAccountsUnseenCountQuery;
import app.mlite.RowSubscription;
import app.mlite.SettingsStore;
import app.mlite.UnseenCountCallback;
import app.mlite.UserSession;
import app.mlite.IntValueObserver;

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

    /**
     * Follows the unseen count of the saved accounts other than the signed-in one: the accounts
     * are loaded now and after each write to the accounts table, and UnseenCountCallback hands each
     * sum to the listener on the main thread. The accounts live in the app database, not in the
     * screen's loads ({@code store}); {@code loaderId} names the load. Unregistering the returned
     * subscription ends it.
     */
    public static RowSubscription subscribe(SettingsStore store, int loaderId, IntValueObserver listener) {
        AsyncListController controller = new AsyncListFactory(DatabaseHolder.database)
                .withSortOrder(new OtherAccountsUnseenCountQuery()).build(loaderId);
        controller.listeners.add(new UnseenCountCallback(listener::onValueChanged));
        return controller.start();
    }
}
