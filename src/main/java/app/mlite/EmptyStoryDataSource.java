/*
 * Returns new zero-length arrays rather than null on every call, and always reports not ready.
 */
package app.mlite;

/**
 * Data source stub that provides no items.
 */
public final class EmptyStoryDataSource implements StoryDataSource {
    @Override
    public final StoryItem[] getItems() {
        return new StoryItem[0];
    }

    @Override
    public final StoryBucket[] getBuckets() {
        return new StoryBucket[0];
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}
