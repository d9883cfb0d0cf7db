package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_unique_key".
 */
public final class UniqueKeyQuery extends DaoFactory {
    public UniqueKeyQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_unique_key"};
    }
}
