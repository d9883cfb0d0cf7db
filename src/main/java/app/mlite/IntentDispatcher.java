package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts only the app's own activities: an intent that no activity of this app handles is logged
 * and dropped, so nothing outside the app can be opened through it.
 */
public final class IntentDispatcher {
    public final ResolverImpl resolver;

    public IntentDispatcher(ResolverImpl resolver) {
        this.resolver = resolver;
    }

    public void dispatch(Intent intent, Context context) {
        Intent own = resolver.resolveActivity(intent, context);
        if (own == null) {
            Logger.warn("IntentDispatcher", "No activity of this app for %s", intent);
            return;
        }
        if (!(context instanceof Activity)) {
            own.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(own);
    }
}
