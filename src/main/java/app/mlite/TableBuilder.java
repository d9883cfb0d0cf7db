package app.mlite;

/**
 * Opens one of the app's named preference stores ("cold_start", "analytics", ...).
 */
public final class TableBuilder {
    private TableBuilder() {
    }

    public static ConfigStore get(String name) {
        return SharedPrefsProvider.get(name);
    }
}
