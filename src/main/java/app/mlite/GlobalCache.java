package app.mlite;

/**
 * The process-wide cache that GlobalCacheHolder keeps once it is set.
 */
public interface GlobalCache {
}
