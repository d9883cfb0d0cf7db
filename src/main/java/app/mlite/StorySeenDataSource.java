package app.mlite;

/** Hands the loaded viewers of a story (the seen sheet query) to the sheet's adapter. */
public final class StorySeenDataSource implements CursorCallback {
    public final StorySeenAdapter adapter;

    public StorySeenDataSource(StorySeenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadFinished(Object result) {
        adapter.swapCursor(result instanceof CursorRow ? (CursorRow) result : null);
    }

    @Override
    public void onError() {
        adapter.swapCursor(null);
    }
}
