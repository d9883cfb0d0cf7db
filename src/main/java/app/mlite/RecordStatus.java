package app.mlite;

/** Outcome of asking a sibling app for an id. */
public enum RecordStatus {
    NEW,
    NULL,
    FAILED
}
