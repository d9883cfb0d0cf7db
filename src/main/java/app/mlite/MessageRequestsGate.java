package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the message requests settings row; the value is trusted once state is 1. */
public final class MessageRequestsGate {
    public static volatile int state;
    public static volatile Boolean value;

    private MessageRequestsGate() {
    }

    /** Reads the kill switch from the gatekeeper store under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        value = FeatureGate.killSwitch(counter, trace, "mlite.messagerequests.core.MessageRequestsKillSwitch");
        state = 1;
        return value;
    }
}
