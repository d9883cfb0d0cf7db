package app.mlite;

import android.content.Context;

/** Sends the main activity's lifecycle calls to its plugins (the main NUX launcher). */
public final class MainLifecycleDispatcher {
    public final Context context;
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    /** ExperienceRegistry.ENABLED or DISABLED once the NUX launcher's kill switch was read. */
    public Object nuxLauncherState;

    public MainLifecycleDispatcher(Context context) {
        this.context = context;
    }
}
