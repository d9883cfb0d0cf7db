package app.mlite;

/**
 * The default settings the app-state logger thread runs with.
 */
public final class AppStateContextApi implements AppStateLoggerConfig {
}
