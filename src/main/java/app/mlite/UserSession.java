package app.mlite;

import android.content.Intent;
import android.text.TextUtils;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

/**
 * The signed-in session: the user id and access token saved by the login, kept in the
 * "user_session" store. Without both there is no session and the app asks the user to sign in.
 * The one instance is an AccountServiceProvider.
 */
public class UserSession {
    static final String KEY_USER_ID = "user_id";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_TOS_ACCEPTED = "tos_accepted";

    public final SessionListeners listeners = new SessionListeners();
    /** An intent to open once the user has signed in (set by the deep-link handler). */
    public Intent pendingIntent;
    /** The sign-in screen while it is open. */
    public android.app.Activity loginActivity;

    UserSession() {
    }

    public static UserSession getInstance() {
        return AccountServiceProvider.accountService;
    }

    public static UserSession get() {
        return AccountServiceProvider.accountService;
    }

    static ConfigStore store() {
        return SharedPrefsProvider.getStore("user_session");
    }

    /** The signed-in user's id, or null. */
    public static String getUserId() {
        return store().getString(KEY_USER_ID, null);
    }

    public static String currentUserId() {
        return getUserId();
    }

    public String getAccessToken() {
        return store().getString(KEY_ACCESS_TOKEN, null);
    }

    public boolean isLoggedIn() {
        ConfigStore store = store();
        return !TextUtils.isEmpty(store.getString(KEY_USER_ID, null))
            && !TextUtils.isEmpty(store.getString(KEY_ACCESS_TOKEN, null));
    }

    public boolean hasSession() {
        return isLoggedIn();
    }

    public boolean hasAcceptedTos() {
        return store().getBoolean(KEY_TOS_ACCEPTED, false);
    }

    /** Stores whether the terms of service are accepted (kept across logins). */
    public void setTosAccepted(boolean accepted) {
        PrefsEditor editor = store().edit();
        editor.putBoolean(KEY_TOS_ACCEPTED, accepted);
        editor.commit();
    }

    /**
     * Saves the account of a login or finished switch as the session; false when the state has
     * no account id or token.
     */
    public synchronized boolean saveSwitchState(AccountSwitchState state, boolean notify, String machineId) {
        if (state == null || TextUtils.isEmpty(state.accountId) || TextUtils.isEmpty(state.accessToken)) {
            return false;
        }
        PrefsEditor editor = store().edit();
        editor.putString(KEY_USER_ID, state.accountId);
        editor.putString(KEY_ACCESS_TOKEN, state.accessToken);
        editor.commit();
        if (notify) {
            listeners.notifyChanged(new SessionChangedEvent(true));
        }
        return true;
    }

    /** Ends the session; true when there was one. */
    public synchronized boolean logout() {
        boolean wasLoggedIn = isLoggedIn();
        clear();
        return wasLoggedIn;
    }

    /** Drops the saved user id and token; the listeners are told when a session ended. */
    public synchronized void clear() {
        boolean wasLoggedIn = isLoggedIn();
        PrefsEditor editor = store().edit();
        editor.remove(KEY_USER_ID);
        editor.remove(KEY_ACCESS_TOKEN);
        editor.commit();
        if (wasLoggedIn) {
            MLiteMessageNotificationManager.instance.clearOnLogout();
            listeners.notifyChanged(new SessionChangedEvent(false));
        }
    }
}
