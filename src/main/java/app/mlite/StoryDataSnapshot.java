/*
 * Serves the arrays given at construction and always reports ready. The arrays are returned as
 * stored, so callers share them and can change them. indexMap is kept only as a public field.
 */
package app.mlite;

import java.util.Map;

/**
 * Fixed snapshot of data source contents.
 */
public final class StoryDataSnapshot implements StoryDataSource {
    public final StoryBucket[] buckets;
    public final StoryItem[] items;
    public final Map indexMap;

    public StoryDataSnapshot(StoryBucket[] buckets, StoryItem[] items, Map indexMap) {
        this.buckets = buckets;
        this.items = items;
        this.indexMap = indexMap;
    }

    @Override
    public final StoryItem[] getItems() {
        return items;
    }

    @Override
    public final StoryBucket[] getBuckets() {
        return buckets;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
