package app.mlite;

/** The loads of a screen's settings and rows (it runs the screen's queries). */
public class SettingsStore {
    public final ComposerCallbacks callbacks;

    public SettingsStore(ComposerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** A list of the query's rows, loaded on the screen's database. */
    public AsyncListController createList(DaoSource query) {
        return callbacks.createController(query);
    }

    /** One run of a load of the query's rows, set up before its start(). */
    public QueryRequest createRequest(DaoSource query) {
        return new QueryRequest(createList(query));
    }

    /** The error reporting settings, when this store serves the Lacrima collectors. */
    public SharedSettings sharedSettings;

    public SettingsStore(SharedSettings sharedSettings) {
        this.callbacks = null;
        this.sharedSettings = sharedSettings;
    }
}
