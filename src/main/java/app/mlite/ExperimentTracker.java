package app.mlite;

/**
 * Keeps which experiment exposures were already logged.
 */
public final class ExperimentTracker {
}
