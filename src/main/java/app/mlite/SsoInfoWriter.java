package app.mlite;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the signed-in user's details (user id, token, name) into the app's system account as
 * user data, so that sibling apps can sign in with it; keys not set are cleared.
 */
public final class SsoInfoWriter {
    private static final String[] KEYS = {"userId", "accessToken", "name", "userName"};

    public boolean enabled;
    public final Map<String, String> values = new LinkedHashMap<>();

    public static void set(SsoInfoWriter writer, String key, String value) {
        writer.values.put(key, value);
    }

    public void write(Context context, Account account) {
        if (!enabled) {
            return;
        }
        AccountManager accountManager = AccountManager.get(context);
        for (String key : KEYS) {
            accountManager.setUserData(account, key, values.get(key));
        }
    }
}
