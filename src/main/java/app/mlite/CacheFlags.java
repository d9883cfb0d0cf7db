/*
 * Maps collector ids to single-bit flags and tests cache masks: the read and write checks pass
 * when their bit is clear, the offline check when its bit is set.
 */
package app.mlite;

public final class CacheFlags {
    /**
     * Id 1 gives 2, id 2 gives 4 and any other id gives 1; a null id throws on unboxing.
     */
    public static int toFlag(Integer collectorId) {
        switch (collectorId) {
            case 1:
                return 2;
            case 2:
                return 4;
            default:
                return 1;
        }
    }

    public static boolean shouldReadFromDiskCache(int cacheFlags) {
        return (cacheFlags & toFlag(CollectorIds.DISK_CACHE_READ)) == 0;
    }

    public static boolean shouldWriteToDiskCache(int cacheFlags) {
        return (cacheFlags & toFlag(CollectorIds.DISK_CACHE_WRITE)) == 0;
    }

    public static boolean isOfflineOnly(int cacheFlags) {
        return (cacheFlags & toFlag(CollectorIds.OFFLINE_ONLY)) != 0;
    }
}
