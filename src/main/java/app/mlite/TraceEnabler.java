package app.mlite;

import com.facebook.systrace.Systrace;

/** Switches tracing on (reading the system's tags) or off. */
public final class TraceEnabler {
    public static void updateTracing(boolean enabled) {
        if (enabled) {
            TraceConfigJBHelper.refresh();
        } else {
            Systrace.enabledTags = 0;
        }
    }
}
