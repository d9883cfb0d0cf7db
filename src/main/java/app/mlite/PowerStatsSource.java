package app.mlite;

/** The process's source of power stats, one per process; the power metrics collector holds it. */
public final class PowerStatsSource {
    public static final PowerStatsSource instance = new PowerStatsSource();

    private PowerStatsSource() {
    }
}
