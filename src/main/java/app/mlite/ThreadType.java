package app.mlite;

/** The kind of thread that an app-state event reports. */
public enum ThreadType {
    ONE_TO_ONE,
    GROUP,
    UNKNOWN
}
