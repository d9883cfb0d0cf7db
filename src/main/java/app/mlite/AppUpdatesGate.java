package app.mlite;

/** Cached kill switch of the app updates settings row; the value is trusted once state is 1. */
public final class AppUpdatesGate {
    public static volatile int state;
    public static volatile Boolean value;

    private AppUpdatesGate() {
    }
}
