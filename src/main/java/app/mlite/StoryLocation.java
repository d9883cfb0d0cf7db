package app.mlite;

/**
 * Where a feedback or report flow starts from. The value is stored in launch bundles as a long
 * and read back as the ordinal (FeedbackLaunchParams); 0 stands for none.
 */
public enum StoryLocation {
    UNKNOWN,
    MESSENGER_DIRECT_THREAD_DETAILS,
    MESSENGER_EMPTY_DIRECT_THREAD,
    MESSENGER_GROUP_THREAD_DETAILS;

    public long getValue() {
        return ordinal();
    }
}
