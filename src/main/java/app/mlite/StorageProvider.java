package app.mlite;

/**
 * Access to the app's named stores.
 */
public final class StorageProvider {
    private static final StorageProvider instance = new StorageProvider();

    public final StorageRegistry registry = new StorageRegistry();

    public static StorageProvider getInstance() {
        return instance;
    }
}
