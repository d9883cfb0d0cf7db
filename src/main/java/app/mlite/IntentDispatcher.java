package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Starts only the app's own activities: the interceptors see each intent first, and an intent that
 * no activity of this app handles is reported to the notifier and dropped, so nothing outside the
 * app can be opened through it.
 */
public final class IntentDispatcher {
    public final ResolverImpl resolver = new ResolverImpl();
    public final Notifier notifier;
    public final List<IntentInterceptor> interceptors;

    public IntentDispatcher(Notifier notifier, List<IntentInterceptor> interceptors) {
        this.notifier = notifier;
        this.interceptors = interceptors;
    }

    /** Same as {@link #dispatch}. */
    public void startActivity(Intent intent, Context context) {
        dispatch(intent, context);
    }

    public void dispatch(Intent intent, Context context) {
        Intent current = intent;
        for (IntentInterceptor interceptor : interceptors) {
            current = interceptor.intercept(current, context);
            if (current == null) {
                return;
            }
        }
        Intent own = resolver.resolveActivity(current, context);
        if (own == null) {
            notifier.reportRefused(current);
            return;
        }
        if (!(context instanceof Activity)) {
            own.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(own);
    }
}
