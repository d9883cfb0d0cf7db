package app.mlite;

/**
 * Supplies the app-state logger's data collectors; installed once per process before the logger
 * is registered.
 */
public final class AppStateCollectorProvider {
}
