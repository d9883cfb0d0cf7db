package app.mlite;

/**
 * Opens the app's named preference stores (SharedPrefsProvider::getStore is one).
 */
public interface ConfigSource {
    ConfigStore getStore(String name);
}
