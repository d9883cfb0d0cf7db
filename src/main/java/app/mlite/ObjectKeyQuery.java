package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_object_key"
 * with its fields as parameters.
 */
public final class ObjectKeyQuery extends DaoFactory {
    public final Object value;
    public final String key;

    public ObjectKeyQuery(Object value, String key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_object_key"};
    }
}
