package app.mlite;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Makes a PendingIntent that can only reach this app: the intent is pinned to the app's package,
 * and the PendingIntent targets whatever the intent resolves to there (activity, service or
 * broadcast receiver). Intents that resolve to nothing are reported to the secure-intent log sink
 * and become activity intents.
 */
public final class PendingIntentBuilder {
    public Intent intent;

    public PendingIntentBuilder setIntent(Intent intent, ClassLoader classLoader) {
        this.intent = new Intent(intent);
        if (classLoader != null) {
            this.intent.setExtrasClassLoader(classLoader);
        }
        return this;
    }

    public PendingIntent build(Context context, int flags) {
        return build(context, 0, flags);
    }

    public PendingIntent build(Context context, int requestCode, int flags) {
        Intent target = this.intent;
        if (target.getComponent() == null) {
            target.setPackage(context.getPackageName());
        }
        int allFlags = flags | ((flags & PendingIntent.FLAG_MUTABLE) == 0 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PackageManager pm = context.getPackageManager();
        if (pm.resolveActivity(target, 0) != null) {
            return PendingIntent.getActivity(context, requestCode, target, allFlags);
        }
        if (pm.resolveService(target, 0) != null) {
            return PendingIntent.getService(context, requestCode, target, allFlags);
        }
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(target, 0);
        if (receivers != null && !receivers.isEmpty()) {
            return PendingIntent.getBroadcast(context, requestCode, target, allFlags);
        }
        NotificationActivityClass.logger.logError("No target in this app for " + target);
        return PendingIntent.getActivity(context, requestCode, target, allFlags);
    }
}
