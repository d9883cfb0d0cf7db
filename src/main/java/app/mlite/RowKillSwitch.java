package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the help and privacy settings rows; the value is trusted once state is 1. */
public final class RowKillSwitch {
    public static volatile int state;
    public static volatile Boolean value;

    private RowKillSwitch() {
    }

    /** Reads the kill switch from the gatekeeper store under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        value = FeatureGate.killSwitch(counter, trace, "mlite.mesettings.core.MeSettingsCoreKillSwitch");
        state = 1;
        return value;
    }
}
