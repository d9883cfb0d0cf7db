package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_unique_id".
 */
public final class UniqueIdQuery extends DaoFactory {
    public UniqueIdQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_unique_id"};
    }
}
