package app.mlite;

/** Marker of the cached reads of the thread list (the threads table, see TableNames). */
public interface ThreadCacheKey {
}
