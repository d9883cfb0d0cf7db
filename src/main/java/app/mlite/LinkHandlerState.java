package app.mlite;

import android.content.Context;

/**
 * State of a link handler plugin: the context that links open from, the tracer of the plugin
 * calls and the implementation chosen on the first call (ExperienceRegistry.lock when the default
 * browser handler is on, secondaryLock when it is off; null until chosen).
 */
public final class LinkHandlerState {
    public final Context context;
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    public Object state;

    public LinkHandlerState(Context context) {
        this.context = context;
    }
}
