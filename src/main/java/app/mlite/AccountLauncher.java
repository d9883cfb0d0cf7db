package app.mlite;

import android.content.Context;

import com.ralteria.mlite.accounts.view.MultiAccountLauncher$2;

/** Opens the account screen: the account list, or the sign-in of a new account when there is one. */
public final class AccountLauncher {
    public static final AccountLauncher instance = new AccountLauncher();

    public void open(Context context) {
        BackgroundExecutors.instance.execute(new MultiAccountLauncher$2(context));
    }
}
