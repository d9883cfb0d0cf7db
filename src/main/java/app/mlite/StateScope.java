package app.mlite;

/** The scope of app state that a report step covers. */
public enum StateScope {
    /** The state of the whole process. */
    GLOBAL_APP_STATE
}
