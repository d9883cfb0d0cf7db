package app.mlite;

/**
 * Builds the display names of experiment parameters for logs.
 */
public final class ExperimentFormatter {
}
