package app.mlite;

/**
 * One kind of power-stats values of the process (time, CPU, battery, network), held as longs:
 * values can be copied, added and subtracted, so two snapshots give the use between them.
 */
public abstract class StatsMetric {
    public final long[] values;

    protected StatsMetric(int count) {
        values = new long[count];
    }

    /** Copies the values of {@code other}, a metric of the same class. */
    public void set(StatsMetric other) {
        System.arraycopy(other.values, 0, values, 0, values.length);
    }

    /** Writes this plus {@code other} into {@code out}; all three are of the same class. */
    public void sum(StatsMetric other, StatsMetric out) {
        for (int i = 0; i < values.length; i++) {
            out.values[i] = values[i] + other.values[i];
        }
    }

    /** Writes this minus {@code other} into {@code out}; all three are of the same class. */
    public void diff(StatsMetric other, StatsMetric out) {
        for (int i = 0; i < values.length; i++) {
            out.values[i] = values[i] - other.values[i];
        }
    }
}
