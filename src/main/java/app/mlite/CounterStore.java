package app.mlite;

/** Named long counters kept in a preference store. */
public final class CounterStore {
    public final ConfigStore store;

    public CounterStore(ConfigStore store) {
        this.store = store;
    }

    public synchronized void add(String key, long delta) {
        ContentValuesBuilder editor = store.edit();
        editor.putLong(key, store.getLong(key, 0) + delta);
        editor.commit();
    }
}
