package app.mlite;

/**
 * Strategy hook that SearchTextWatcher calls after every text change.
 */
public interface SearchStrategy {
    void onSearchRequested();
}
