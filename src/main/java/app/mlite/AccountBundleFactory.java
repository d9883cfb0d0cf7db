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

    public static Bundle createBundle(Account account, String nonce) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", account.getUserId());
        bundle.putString("nonce", nonce);
        return bundle;
    }

    /** Switches at once, as a confirmed switch (dialog id 1) of the screen. */
    public static void switchToAccount(Context context, FragmentManager fragmentManager, Account account, String nonce) {
        ((ConfirmationCallback) context).onConfirm(1, createBundle(account, nonce));
    }
}
