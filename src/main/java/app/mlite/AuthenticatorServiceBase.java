/*
 * Serves the app's device account type through Android's AccountManager. onBind returns the binder
 * of one lazily made Authenticator, and each of its callbacks that needs a user answers with the
 * same result, built by loginIntentResult: an intent to the sign-in screen for the account manager
 * to start. getAuthToken answers with the session's access token directly while a user is signed
 * in.
 */
package app.mlite;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The service behind the app's device account type. Adding an account opens the sign-in screen;
 * a token request answers with the signed-in session's access token, or with the sign-in screen
 * when there is no session.
 */
public abstract class AuthenticatorServiceBase extends Service {
    /**
     * The action of the sign-in screen's intent; loginIntentResult limits it to this app's
     * package.
     */
    public static final String LOGIN_ACTION = "com.facebook.crudo.login.action.CrudoLoginActivity";

    private Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // Only the account manager's authenticator intent gets a binder; any other bind is
        // answered with null.
        if (!AccountManager.ACTION_AUTHENTICATOR_INTENT.equals(intent.getAction())) {
            return null;
        }
        // The authenticator is made on the first matching bind and reused for later ones.
        if (authenticator == null) {
            authenticator = new Authenticator(this);
        }
        return authenticator.getIBinder();
    }

    /**
     * The bundle holds the intent under KEY_INTENT, and the intent carries the caller's response
     * so the sign-in screen can answer that caller.
     */
    static Bundle loginIntentResult(Context context, AccountAuthenticatorResponse response) {
        Intent intent = new Intent(LOGIN_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    static final class Authenticator extends AbstractAccountAuthenticator {
        private final Context context;

        Authenticator(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            return loginIntentResult(context, response);
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            UserSession session = UserSession.getInstance();
            // With no session there is no token to give, so the caller is sent to the sign-in
            // screen.
            if (!session.isLoggedIn()) {
                return loginIntentResult(context, response);
            }
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            // The token is the session's current token as is; nothing here checks whether it is
            // still valid.
            result.putString(AccountManager.KEY_AUTHTOKEN, session.getAccessToken());
            return result;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return loginIntentResult(context, response);
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return loginIntentResult(context, response);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Editing account properties is not offered; the call fails.
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            Bundle result = new Bundle();
            // Answers false for any list of features, even an empty one.
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
            return result;
        }
    }
}
