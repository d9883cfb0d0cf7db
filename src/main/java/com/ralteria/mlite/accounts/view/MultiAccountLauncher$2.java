/*
 * Background step that counts the rows in accounts, queues a refresh of accounts, and posts
 * MultiAccountLauncher$1 with that count to the main thread.
 */
package com.ralteria.mlite.accounts.view;

import app.mlite.BackgroundExecutors;
import app.mlite.DatabaseHolder;
import app.mlite.MainThreadDispatcher;

import android.content.Context;

import com.ralteria.mlite.accounts.utils.AccountsUtils$1;

public final class MultiAccountLauncher$2 implements Runnable {
    public final Context context;

    public MultiAccountLauncher$2(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        // The COUNT(*) result is a long and is narrowed to int before being passed on.
        int simpleQueryForLong = (int) DatabaseHolder.database.getWritableDatabase().compileStatement("SELECT COUNT(*) FROM accounts").simpleQueryForLong();
        BackgroundExecutors.instance.execute(new AccountsUtils$1());
        // The count is taken before the refresh is queued, so it reflects the table at that
        // moment.
        MainThreadDispatcher.post(new MultiAccountLauncher$1(simpleQueryForLong, context));
    }
}
