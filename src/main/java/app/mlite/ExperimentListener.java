package app.mlite;

/**
 * Told when an experiment parameter is read (an exposure).
 */
public final class ExperimentListener {
}
