package app.mlite;

/**
 * Hashes experiment parameter names to their ids.
 */
public final class ExperimentNamer {
}
