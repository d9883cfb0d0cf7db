package app.mlite;

import android.content.Context;

/**
 * Provider of the app context's state (e.g. configuration) for Profilo traces.
 */
public final class ContextTraceProvider extends ProfiloProvider {
    public final Context context;

    public ContextTraceProvider(Context context) {
        this.context = context;
    }
}
