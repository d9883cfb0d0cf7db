package app.mlite;

/**
 * Reports errors of the experiment store (a bad index or value).
 */
public final class ExperimentLogger {
}
