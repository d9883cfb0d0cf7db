package app.mlite;

/** Made before the app's cache directory is cleared (see CacheUtils.clearCacheDir). */
public final class CacheClearer {
}
