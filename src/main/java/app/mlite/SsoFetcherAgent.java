package app.mlite;

import com.ralteria.mlite.sso.view.LoginActivity;

import java.util.concurrent.Executor;

/**
 * Looks for an account that the device already holds to sign in with, off the main thread; when
 * none is found, or the search takes too long (timedOut), the password form is shown.
 */
public final class SsoFetcherAgent {
    public final LoginActivity activity;
    public volatile boolean timedOut;
    public Executor executor;

    public SsoFetcherAgent(LoginActivity activity) {
        this.activity = activity;
    }
}
