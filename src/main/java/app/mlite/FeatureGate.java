package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads the gatekeepers that the server hands out, by their index in the app's gatekeeper list.
 * The fetched values live in the "gatekeepers" preference store under the index; an index that
 * was never fetched gives the caller's default. Named kill switches live in the same store under
 * their name; one that was never fetched leaves its feature on.
 */
public final class FeatureGate {
    public static final String STORE = "gatekeepers";

    private FeatureGate() {
    }

    public static boolean check(int index, boolean defaultValue) {
        return SharedPrefsProvider.get(STORE).getBoolean(String.valueOf(index), defaultValue);
    }

    public static boolean isEnabled(int index, boolean defaultValue) {
        return check(index, defaultValue);
    }

    public static boolean getBoolean(int index, boolean defaultValue) {
        return check(index, defaultValue);
    }

    /** Reads the named kill switch from the store, counted and traced like the app's other checks. */
    public static boolean killSwitch(AtomicInteger counter, TraceSection trace, String name) {
        counter.getAndIncrement();
        trace.startKillSwitch(name);
        try {
            return SharedPrefsProvider.get(STORE).getBoolean(name, true);
        } finally {
            trace.endKillSwitch();
        }
    }
}
