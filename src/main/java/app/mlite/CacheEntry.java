package app.mlite;

import java.io.File;

/** One entry of a DiskCache: its key, the length of each value, and the edit in progress. */
public final class CacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    /** True once the entry was published (a CLEAN line). */
    public boolean readable;
    /** The edit in progress (a DIRTY line), or null. */
    public CacheEditor currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
    }

    /** The file of a finished value: "key.i". */
    public File cleanFile(int index) {
        return new File(cache.directory, key + "." + index);
    }

    /** The file that a value is written to before it is published: "key.i.tmp". */
    public File dirtyFile(int index) {
        return new File(cache.directory, key + "." + index + ".tmp");
    }
}
