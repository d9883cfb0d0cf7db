package app.mlite;

/**
 * Calls the implementations of mlite.syncpre.dispatch.MLiteExperienceInterfaceSpec; its one
 * implementation, the power analytics, counts sent messages into PowerMetrics.
 */
public final class ExperienceDispatcher {
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;

    /** The power analytics implementation runs while power metrics are collected. */
    public static boolean isEnabled(ExperienceDispatcher dispatcher) {
        PowerMetrics metrics = PowerMetrics.instance;
        synchronized (metrics) {
            return metrics.enabled;
        }
    }
}
