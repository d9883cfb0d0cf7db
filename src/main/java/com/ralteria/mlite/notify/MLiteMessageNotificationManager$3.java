/*
 * Runnable that, inside one database transaction, stores the min_message_time preference when
 * needed. It reads a boolean setting through the mailbox. If that setting is false, or no
 * non-negative min_message_time is stored, it also reads a long setting. A positive long is saved
 * as min_message_time, and when the boolean was false it is also written as the time of the
 * ONE_TO_ONE thread keyed "0".
 */
package com.ralteria.mlite.notify;

import app.mlite.BooleanSettingQuery;
import app.mlite.ConfigStore;
import app.mlite.FutureResult;
import app.mlite.LocalSettingsFetcher;
import app.mlite.LongSettingQuery;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import com.facebook.msys.mca.Mailbox;
import app.mlite.MailboxMliteSyncHolder;
import app.mlite.PrefsEditor;
import app.mlite.ServiceLocator2;
import app.mlite.SharedPrefsProvider;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.concurrent.ExecutionException;

public final class MLiteMessageNotificationManager$3 implements Runnable {
    public final MLiteMessageNotificationManager manager;

    public MLiteMessageNotificationManager$3(MLiteMessageNotificationManager mLiteMessageNotificationManager) {
        this.manager = mLiteMessageNotificationManager;
    }

    @Override
    public final void run() {
        Object currentTransaction = ServiceLocator2.get().database.beginTransaction();
        try {
            ServiceLocator2.get();
            boolean notificationsEnabled;
            try {
                LocalSettingsFetcher syncHolder = MailboxMliteSyncHolder.getInstance();
                Mailbox mailbox = syncHolder.mailbox;
                FutureResult future = new FutureResult(mailbox);
                mailbox.post(new BooleanSettingQuery(syncHolder, future));
                // future.get blocks this thread until the mailbox runs the posted query and sets
                // its result.
                notificationsEnabled = (Boolean) future.get();
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted query is rethrown unchecked, which skips the commit; the
                // finally still ends the transaction.
                throw new IllegalStateException(e);
            }
            ConfigStore notificationPrefs = SharedPrefsProvider.get("notify_prefs");
            // The default of -1 marks a missing value, and any negative stored value is treated
            // the same way.
            long minMessageTime = notificationPrefs.getLong("min_message_time", -1L);
            // Example: a true boolean with a stored value of 1500 skips the second query, while a
            // false boolean always runs it, even when a time is stored.
            if (!notificationsEnabled || minMessageTime < 0L) {
                ServiceLocator2.get();
                long initialMessageTime;
                try {
                    LocalSettingsFetcher syncHolder = MailboxMliteSyncHolder.getInstance();
                    Mailbox mailbox = syncHolder.mailbox;
                    FutureResult future = new FutureResult(mailbox);
                    mailbox.post(new LongSettingQuery(syncHolder, future));
                    initialMessageTime = (Long) future.get();
                } catch (ExecutionException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                // A zero or negative result leaves both the preference and the thread untouched,
                // so a later run with no stored time queries again.
                if (initialMessageTime > 0L) {
                    if (!notificationsEnabled) {
                        ThreadKey key = ThreadKey.create("ONE_TO_ONE:", "0");
                        ServiceLocator2.get().database.updateThreadTime(key, initialMessageTime);
                    }
                    PrefsEditor editor = notificationPrefs.edit();
                    editor.putLong("min_message_time", initialMessageTime);
                    editor.apply();
                }
            }
            ServiceLocator2.get().database.commit(currentTransaction);
        } finally {
            ServiceLocator2.get().database.end(currentTransaction);
        }
    }
}
