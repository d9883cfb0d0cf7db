package app.mlite;

import android.content.Context;

/**
 * Provider of activity and fragment lifecycle events for Profilo traces.
 */
public final class LifecycleTraceProvider extends ProfiloProvider {
    public final Context context;

    public LifecycleTraceProvider(Context context) {
        this.context = context;
    }
}
