package app.mlite;

/**
 * Which control started a feedback or report flow. Stored in launch bundles as a long (the
 * ordinal), like StoryLocation; 0 stands for none.
 */
public enum StoryEntryPoint {
    UNKNOWN,
    REPORT_BUTTON;

    public long getValue() {
        return ordinal();
    }
}
