package app.mlite;

/** Holds the power stats source handed to the power metrics collector. */
public final class PowerStatsHolder {
    public final PowerStatsSource powerStats;

    public PowerStatsHolder(PowerStatsSource powerStats) {
        this.powerStats = powerStats;
    }
}
