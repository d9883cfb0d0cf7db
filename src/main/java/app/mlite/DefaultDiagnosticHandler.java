package app.mlite;

/** Supplies the store where error reporting keeps its diagnostic values (the "lacrima" store). */
public final class DefaultDiagnosticHandler implements StartupListenerProvider {
    private ValueStore store;

    @Override
    public synchronized Object get() {
        if (store == null) {
            store = new PreferenceValueStore(SharedPrefsProvider.getStore("lacrima"));
        }
        return store;
    }
}
