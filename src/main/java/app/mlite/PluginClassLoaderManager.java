package app.mlite;

/**
 * Sets up the class loader of the app's plugins. The app ships its plugins in the main dex, so
 * there is no manager and getInstance returns null.
 */
public final class PluginClassLoaderManager {
    private static PluginClassLoaderManager instance;
    public PluginClassLoaderConfig config;

    public static PluginClassLoaderManager getInstance() {
        return instance;
    }

    public void init(PluginClassLoaderConfig config) {
        this.config = config;
    }
}
