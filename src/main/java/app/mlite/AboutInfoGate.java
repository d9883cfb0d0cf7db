package app.mlite;

/** Cached value of the about-info kill switch; the value is trusted once state is 1. */
public final class AboutInfoGate {
    public static volatile int state;
    public static volatile Boolean value;

    private AboutInfoGate() {
    }
}
