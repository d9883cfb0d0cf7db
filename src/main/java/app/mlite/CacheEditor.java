package app.mlite;

/** An edit in progress of one DiskCache entry. */
public final class CacheEditor {
    public final DiskCache cache;
    public final CacheEntry entry;

    public CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }
}
