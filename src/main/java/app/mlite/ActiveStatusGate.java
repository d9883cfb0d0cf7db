package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the active status settings row; the value is trusted once state is 1. */
public final class ActiveStatusGate {
    public static volatile int state;
    public static volatile Boolean value;

    private ActiveStatusGate() {
    }

    /** Resolves the kill switch (on) under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        counter.getAndIncrement();
        trace.startKillSwitch("mlite.presence.core.ActiveStatusKillSwitch");
        try {
            value = true;
            state = 1;
        } finally {
            trace.endKillSwitch();
        }
        return value;
    }
}
