package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the data control (consent) settings row; the value is trusted once state is 1. */
public final class GdprKillSwitch {
    public static volatile int state;
    public static volatile Boolean value;

    private GdprKillSwitch() {
    }

    /** Reads the kill switch from the gatekeeper store under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        value = FeatureGate.killSwitch(counter, trace, "mlite.gdpr.core.GdprCoreKillSwitch");
        state = 1;
        return value;
    }
}
