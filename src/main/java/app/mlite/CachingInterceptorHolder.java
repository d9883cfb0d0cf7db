package app.mlite;

/**
 * This class is responsible for holding a reference to a {@link CacheEvictionListener}.
 */
public final class CachingInterceptorHolder {

    public static final CacheEvictionListener INSTANCE;

    static {
        // The instance is created once, at class initialization, inside a trace section.
        LacrimaTrace.begin("CachingInterceptorInstance.init", 1260762790);
        INSTANCE = new CacheEvictionListener();
        LacrimaTrace.end(1452547752);
    }
}
