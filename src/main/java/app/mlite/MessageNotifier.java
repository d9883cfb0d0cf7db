/*
 * Shows and clears a retry status notification for a thread, offering each call first to a weakly
 * held delegate. showRetryNotification builds its own notification only when the delegate is gone
 * or returns false. dismissNotification shows a toast, forwards to the delegate, then cancels the
 * notification. Both methods derive the notification id from the numeric thread key string.
 */
package app.mlite;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.lang.ref.WeakReference;

public final class MessageNotifier implements NotificationListener {
    /**
     * Held weakly so the notifier does not keep the delegate alive; the no-argument constructor
     * starts empty, so each call is handled locally.
     */
    public final WeakReference<NotificationListener> listenerRef;

    public MessageNotifier() {
        this.listenerRef = new WeakReference<>(null);
    }

    public MessageNotifier(NotificationListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public boolean showRetryNotification(String rawKey, String displayName, ThreadKey threadKey, boolean isGroup) {
        boolean handled = false;
        NotificationListener delegate = listenerRef.get();
        if (delegate != null) {
            handled = delegate.showRetryNotification(rawKey, displayName, threadKey, isGroup);
        }
        if (!handled) {
            // rawKey must be a decimal long; other text throws NumberFormatException before
            // anything is shown.
            long tid = Long.parseLong(rawKey);
            Context context = AppContextHolder.getContext();
            String title = context.getString(2131820545);
            int bodyRes = isGroup ? 2131820647
                                  : 2131821534;
            String body = context.getString(bodyRes, displayName);
            // The same id is computed again when the notification is cancelled in dismissNotification.
            int notifId = (int) (tid % 50000L) + 705000;
            Intent intent = IntentFactory.create(threadKey, null, null, true, true, 0);
            intent.putExtra("RETRY_BLOCK", true);
            // Using the id as the request code keeps the pending intents of different threads
            // apart.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifId, intent, 0);
            String channelId = NotificationChannelIds.instance.getStatusChannelId();
            NotificationBuilder builder = new NotificationBuilder(context, channelId);
            builder.category = "status";
            builder.notification.icon = 2131230913;
            NotificationBuilder.setFlag(builder, 16, true);
            builder.priority = 1;
            builder.contentTitle = NotificationBuilder.limitLength(title);
            builder.contentText = NotificationBuilder.limitLength(body);
            builder.notification.tickerText = NotificationBuilder.limitLength(body);
            builder.notification.when = System.currentTimeMillis();
            builder.contentIntent = pendingIntent;
            AppForegroundChecker.configure(builder);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationAssembler assembler = new NotificationAssembler(builder);
            manager.notify(notifId, assembler.build());
        }
        // Returns true whether the delegate or this method showed the notification.
        return true;
    }

    @Override
    public void dismissNotification(String rawKey, String displayName, boolean isGroup) {
        Context context = AppContextHolder.getContext();
        int bodyRes = isGroup ? 2131820658
                              : 2131821543;
        String message = context.getString(bodyRes, displayName);
        // The toast is shown even when a delegate handles the dismissal.
        ToastPresenter.show(message);
        NotificationListener delegate = listenerRef.get();
        if (delegate != null) {
            delegate.dismissNotification(rawKey, displayName, isGroup);
        }
        long tid = Long.parseLong(rawKey);
        Context ctx = AppContextHolder.getContext();
        // Example: rawKey 123456789 gives 123456789 % 50000 = 6789, so id 711789. Non-negative
        // keys map to 705000 through 754999 and negative ones to 655001 through 705000. Keys that
        // differ by a multiple of 50000 share an id.
        int notifId = (int) (tid % 50000L) + 705000;
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifId);
    }
}
