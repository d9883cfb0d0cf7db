package app.mlite;

/** The kind of data a collector writes; its name is part of the report file's name. */
public enum SessionEventType {
    NAVIGATION,
    SOFT_ERROR,
    STARTUP,
    LIFECYCLE,
    JAVA_CRASH,
    APP_DEATH,
    NATIVE_CRASH,
    APP_ERROR,
    APP_EXIT,
    SESSION,
    SAMPLED,
    GATED,
    SIMPLE,
    ANR
}
