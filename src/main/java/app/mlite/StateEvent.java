package app.mlite;

/** CPU time that the process has used, in ms. */
public final class StateEvent extends StatsMetric {
    public static final int CPU_MS = 0;

    public StateEvent() {
        super(1);
    }
}
