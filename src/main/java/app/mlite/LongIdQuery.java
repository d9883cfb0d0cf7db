package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_long_id" with
 * its fields as parameters.
 */
public final class LongIdQuery extends DaoFactory {
    public final long id;

    public LongIdQuery(long id) {
        this.id = id;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_long_id"};
    }
}
