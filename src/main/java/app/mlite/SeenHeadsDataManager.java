/*
 * Stores a boolean per subclass in the seen_heads_prefs store. When a stored value flips, it
 * rewrites the seen-heads data in one database transaction and then saves the new value. The first
 * call for a key only records the value and does no database work. The whole step runs inside a
 * trace section that is closed on both normal and exceptional exit.
 */
package app.mlite;

public abstract class SeenHeadsDataManager {
    public static final ConfigStore prefs = SharedPrefsProvider.getPrefs("seen_heads_prefs");
    public final String prefKey;

    public SeenHeadsDataManager(String prefKey) {
        this.prefKey = prefKey;
    }

    public final void setEnabled(boolean enabled) {
        LacrimaTrace.begin("SeenHeadsExperimentDataManager.execute", 904351223);
        try {
            ConfigStore configStore = prefs;
            String key = this.prefKey;
            if (configStore.contains(key)) {
                // Stored data is rebuilt only when the flag actually changes
                if (configStore.getBoolean(key, enabled) != enabled) {
                    ServiceLocator2.get();
                    DatabaseTransaction transaction = DatabaseProvider.open(new DatabaseProvider(CoreDbProvider.instance));
                    try {
                        // SeenHeadsThreadWriteManager instances run ThreadWriteOperation and all
                        // others run InboxWriteOperation. If the operation throws, the transaction
                        // closes without setSuccessful and the stored flag stays unchanged.
                        transaction.execute(this instanceof SeenHeadsThreadWriteManager ? new ThreadWriteOperation() : new InboxWriteOperation()).build().run();
                        transaction.setSuccessful();
                    } finally {
                        transaction.close();
                    }
                    PrefsEditor editor = configStore.edit();
                    editor.putBoolean(key, enabled);
                    editor.apply();
                }
            } else {
                PrefsEditor editor = configStore.edit();
                editor.putBoolean(key, enabled);
                editor.apply();
            }
        } catch (Throwable e) {
            LacrimaTrace.end(296602150);
            throw e;
        }
        LacrimaTrace.end(881223294);
    }
}
