package app.mlite;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the app's FCM token registered with the servers: a refresh pass asks each provider for its
 * token and sends it; a pass that asks for it runs again after a back-off.
 */
public final class FcmTokenManager {
    public static final long RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(1);
    public static final long MAX_RETRY_DELAY_MS = TimeUnit.HOURS.toMillis(1);

    public final TokenRegistry tokenRegistry;
    public final WorkQueueState workQueue;
    private int nextJobId;
    private long retryDelayMs = RETRY_DELAY_MS;

    public FcmTokenManager(Context context) {
        ProviderStateStore stateStore = new ProviderStateStore(SharedPrefsProvider.getStore("push_token_state"));
        this.tokenRegistry = new TokenRegistry(stateStore, false);
        this.tokenRegistry.addProvider(TokenRegistry.FCM, new FcmTokenProvider(context));
        this.workQueue = new WorkQueueState(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "PushTokenRefresher");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public TokenRegistry getTokenRegistry() {
        return tokenRegistry;
    }

    public static ProviderStateStore getStateStore(FcmTokenManager manager) {
        return manager.tokenRegistry.stateStore;
    }

    /** Starts a refresh pass now (cancelling one that is running). */
    public static void requestTokenRefresh(final FcmTokenManager manager) {
        int jobId;
        synchronized (manager) {
            jobId = ++manager.nextJobId;
        }
        manager.workQueue.start(new JobHandle2(jobId, SystemClock.elapsedRealtime()), needsReschedule -> {
            long delay;
            synchronized (manager) {
                if (!needsReschedule) {
                    manager.retryDelayMs = RETRY_DELAY_MS;
                    return;
                }
                delay = manager.retryDelayMs;
                manager.retryDelayMs = Math.min(delay * 2, MAX_RETRY_DELAY_MS);
            }
            MainThreadDispatcher.getScheduledExecutor().schedule(() -> requestTokenRefresh(manager), delay, TimeUnit.MILLISECONDS);
        });
    }
}
