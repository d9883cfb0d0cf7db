/*
 * Singleton holding the default ConfigSource, fetched once when the class loads.
 */
package app.mlite;

public final class SharedStore {

    public static final SharedStore INSTANCE = new SharedStore();

    public final ConfigSource store = ConfigStore.getDefault();
}
