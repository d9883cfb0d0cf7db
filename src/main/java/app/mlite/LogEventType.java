package app.mlite;

/** The kind of an analytics event. */
public enum LogEventType {
    CLIENT_EVENT
}
