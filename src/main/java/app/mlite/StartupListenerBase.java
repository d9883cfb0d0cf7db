package app.mlite;

/**
 * Base of the start-up listeners.
 */
public abstract class StartupListenerBase {
}
