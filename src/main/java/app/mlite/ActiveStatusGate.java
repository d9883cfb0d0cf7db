package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the active status settings row; the value is trusted once state is 1. */
public final class ActiveStatusGate {
    public static volatile int state;
    public static volatile Boolean value;

    private ActiveStatusGate() {
    }

    /** Reads the kill switch from the gatekeeper store under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        value = FeatureGate.killSwitch(counter, trace, "mlite.presence.core.ActiveStatusKillSwitch");
        state = 1;
        return value;
    }
}
