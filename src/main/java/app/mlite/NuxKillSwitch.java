package app.mlite;

/** Cached value of the NUX kill switch; the value is trusted once state is 1. */
public final class NuxKillSwitch {
    public static volatile int state;
    public static volatile Boolean cachedValue;

    private NuxKillSwitch() {
    }
}
