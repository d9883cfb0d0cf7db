package app.mlite;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * The data that the accounts screen's dialogs carry about an account (user_id, nonce), and the
 * switch to an account.
 */
public final class AccountBundleFactory {
    private AccountBundleFactory() {
    }

    /** The account was loaded for this one action: its row is read here and its cursor closed. */
    public static Bundle createBundle(Account account, String nonce) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", account.getUserId());
        bundle.putString("nonce", nonce);
        account.close();
        return bundle;
    }

    /** Switches to the account on the current row of an accounts cursor (column 1 user_id). */
    public static void switchAccount(Context context, FragmentManager fragmentManager, Account2 account, String nonce) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", account.query.getString(1));
        bundle.putString("nonce", nonce);
        ((ConfirmationCallback) context).onConfirm(1, bundle);
    }

    /** Switches at once, as a confirmed switch (dialog id 1) of the screen. */
    public static void switchToAccount(Context context, FragmentManager fragmentManager, Account account, String nonce) {
        ((ConfirmationCallback) context).onConfirm(1, createBundle(account, nonce));
    }
}
