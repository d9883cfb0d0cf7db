/*
 * Main-thread step that picks a destination from a count of stored accounts. More than one account
 * opens AccountsActivity. Otherwise it starts a forced login that lists the current session's user
 * id under IgnoredSsoUsers.
 */
package com.ralteria.mlite.accounts.view;

import app.mlite.ActivityLauncher;
import app.mlite.CrudoLoginIntentBuilder;
import app.mlite.UserSession;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class MultiAccountLauncher$1 implements Runnable {
    public final int accountCount;
    public final Context context;

    public MultiAccountLauncher$1(int i, Context context) {
        this.accountCount = i;
        this.context = context;
    }

    @Override
    public final void run() {
        // For example, a count of 2 opens the account list, while a count of 1 or 0 takes the
        // login path below.
        if (this.accountCount > 1) {
            Context context = this.context;
            Intent intent = new Intent(context, AccountsActivity.class);
            ActivityLauncher.instance.getLauncher().launch(intent, context);
            return;
        }
        // Capacity 1, since it holds only the current user's id.
        ArrayList<String> arrayList = new ArrayList<>(1);
        arrayList.add(UserSession.getInstance().getUserId());
        CrudoLoginIntentBuilder crudoLoginIntentBuilder = new CrudoLoginIntentBuilder(this.context);
        Intent intent = crudoLoginIntentBuilder.intent;
        intent.putExtra("IsForceLogin", true);
        intent.putStringArrayListExtra("IgnoredSsoUsers", arrayList);
        ActivityLauncher.instance.getLauncher().launch(intent, crudoLoginIntentBuilder.context);
    }
}
