package app.mlite;

/** When consent was last found not required (uptime), and the registered consent flow. */
public final class ConsentClock {
    public static volatile long lastUpdate;
    public static GdprController controller;

    private ConsentClock() {
    }
}
