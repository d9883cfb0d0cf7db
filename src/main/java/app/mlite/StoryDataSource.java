package app.mlite;

/** Where the story viewer gets its stories from. */
public interface StoryDataSource {
    StoryItem[] getItems();

    StoryBucket[] getBuckets();

    /** Whether the stories have been loaded. */
    boolean isReady();
}
