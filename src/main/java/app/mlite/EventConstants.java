package app.mlite;

/** Categories of structured log events. */
public enum EventConstants {
    DEFAULT,
    DEFAULT_LEVEL,
    CATEGORY,
    LOG_TYPE,
    REALTIME
}
