package app.mlite;

/** Time of the process: uptime and real time, in ms. */
public final class ScreenEvent extends StatsMetric {
    public static final int UPTIME_MS = 0;
    public static final int REALTIME_MS = 1;

    public ScreenEvent() {
        super(2);
    }
}
