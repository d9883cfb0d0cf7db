package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the plain thread click (mlite.threadlist.core.threadclick.ThreadClickImpl). */
public final class ThreadClickImplGate {
    public static volatile Boolean enabled;

    private ThreadClickImplGate() {
    }

    /** The loaded value, or null before the first load. */
    public static Boolean cachedEnabled() {
        return enabled;
    }

    public static boolean loadEnabled(AtomicInteger counter, TraceSection trace) {
        enabled = FeatureGate.killSwitch(counter, trace, "mlite.threadlist.core.threadclick.ThreadClickImplKillSwitch");
        return enabled;
    }
}
