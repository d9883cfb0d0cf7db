/*
 * Fetches the FCM token by blocking on Firebase Messaging's token task; a missing Firebase setup
 * is a permanent failure, while request failures, timeouts and interruptions become a plain
 * TokenProviderException.
 */
package app.mlite;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Gets the Firebase Cloud Messaging token. Without a configured FirebaseApp there is no token,
 * which is a permanent failure.
 */
public final class FcmTokenProvider extends TokenProvider {
    public FcmTokenProvider(Context context) {
        super(context);
    }

    @Override
    public String getToken() throws TokenProviderException {
        if (FirebaseApp.getApps(context).isEmpty()) {
            throw new PermanentTokenException("FirebaseApp is not configured");
        }
        try {
            // Tasks.await blocks the calling thread for up to 30 seconds, so this must run off the
            // main thread.
            return Tasks.await(FirebaseMessaging.getInstance().getToken(), 30, TimeUnit.SECONDS);
        } catch (ExecutionException | TimeoutException e) {
            throw new TokenProviderException("FCM token request failed", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared, so code further up still sees it.
            Thread.currentThread().interrupt();
            throw new TokenProviderException("FCM token request interrupted", e);
        }
    }
}
