package app.mlite;

/** What the power stats reporter collects, whether it logs attribution, and screen navigation. */
public final class PowerStatsParams {
    public final MetricFlags flags;
    public final AttributionConfig attributionConfig;
    public final EventRegistryFactory navigationRegistry;

    public PowerStatsParams(MetricFlags flags, AttributionConfig attributionConfig, EventRegistryFactory navigationRegistry) {
        this.flags = flags;
        this.attributionConfig = attributionConfig;
        this.navigationRegistry = navigationRegistry;
    }
}
