package app.mlite;

/** The kind of data a collector writes; its name is part of the report file's name. */
public enum SessionEventType {
    NAVIGATION,
    SOFT_ERROR,
    STARTUP
}
