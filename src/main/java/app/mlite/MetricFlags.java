package app.mlite;

/** Which optional metrics the power stats collect and report. */
public final class MetricFlags {
    public boolean optionalMetricEnabled;
    public boolean secondaryMetricEnabled;
    public boolean powerMetricsEnabled;
}
