package app.mlite;

import com.ralteria.mlite.notify.MLiteMessageNotificationManager;

/**
 * Reads, on the mailbox queue, whether message notifications are on (switched on in the
 * notification settings, or their mute has run out) and sets the answer as the future's result.
 */
public final class BooleanSettingQuery implements Runnable {
    public final LocalSettingsFetcher fetcher;
    public final FutureResult future;

    public BooleanSettingQuery(LocalSettingsFetcher fetcher, FutureResult future) {
        this.fetcher = fetcher;
        this.future = future;
    }

    @Override
    public void run() {
        future.setResult(MLiteMessageNotificationManager.notificationsAllowed());
    }
}
