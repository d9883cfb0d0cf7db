package app.mlite;

/** Makes the list controllers that run a screen's queries on the app's core database. */
public final class ListControllerFactory {
    public AsyncListController newBuilder(DaoSource source) {
        return new AsyncListController(source, CoreDbProvider.instance);
    }

    public AsyncListController newRequest(DaoSource source) {
        return newBuilder(source);
    }

    /** A query whose controller is made with its loader id. */
    public QueryLoader forQuery(DaoSource source) {
        return new QueryLoader(source);
    }

    public static final class QueryLoader {
        public final DaoSource source;

        QueryLoader(DaoSource source) {
            this.source = source;
        }

        public AsyncListController create(int loaderId) {
            return new AsyncListController(source, CoreDbProvider.instance).withLoaderId(loaderId);
        }
    }
}
