package app.mlite;

/** An edit in progress of one DiskCache entry. */
public final class CacheEditor {
    public final DiskCache cache;
    public final CacheEntry entry;
    /** For a new entry, which values were written; null when the entry was already published. */
    public final boolean[] written;
    /** Set when writing a value failed; the edit is then not published. */
    public boolean hasErrors;
    public boolean committed;

    public CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        this.written = entry.readable ? null : new boolean[cache.valueCount];
    }
}
