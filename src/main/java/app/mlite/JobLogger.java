package app.mlite;

/** Logs a scheduled job's runs. */
public interface JobLogger {
}
