package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** Cached kill switch of the people settings row; the value is trusted once state is 1. */
public final class PeopleGate {
    public static volatile int state;
    public static volatile Boolean value;

    private PeopleGate() {
    }

    /** Resolves the kill switch (on) under the given tracer and caches it. */
    public static boolean evaluate(AtomicInteger counter, TraceSection trace) {
        counter.getAndIncrement();
        trace.startKillSwitch("mlite.ccu.mliteccu.PeopleKillSwitch");
        try {
            value = true;
            state = 1;
        } finally {
            trace.endKillSwitch();
        }
        return value;
    }
}
