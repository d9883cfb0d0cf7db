package app.mlite;

/**
 * The registry of experiments the app knows about.
 */
public final class ExperimentRegistryImpl {
}
