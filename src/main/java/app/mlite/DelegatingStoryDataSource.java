/*
 * Forwards each StoryDataSource call to StoryDataRegistry.get(), looked up again on every call, so
 * results reflect the registry's state at that moment.
 */
package app.mlite;

/**
 * Data source that delegates to {@link StoryDataRegistry}.
 */
public final class DelegatingStoryDataSource implements StoryDataSource {
    @Override
    public final StoryItem[] getItems() {
        return StoryDataRegistry.get().getItems();
    }

    @Override
    public final StoryBucket[] getBuckets() {
        return StoryDataRegistry.get().getBuckets();
    }

    @Override
    public final boolean isReady() {
        return StoryDataRegistry.get().isReady();
    }
}
