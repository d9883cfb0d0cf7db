package app.mlite;

/** Settings that the app-state logger thread is created with. */
public interface AppStateLoggerConfig {
}
