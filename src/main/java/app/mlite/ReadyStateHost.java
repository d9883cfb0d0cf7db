package app.mlite;

/**
 * An activity whose start-up the base activity instrumentation tracks until it is ready (its loads
 * done and the main thread idle).
 */
public interface ReadyStateHost {
}
