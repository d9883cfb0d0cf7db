/*
 * Byte limit shared by the disk caches; it is zero until CacheAccessor computes it from the
 * config.
 */
package app.mlite;

public final class CacheSizeConfig {
    public static volatile long maxSize;
}
