package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_title" with
 * its fields as parameters.
 */
public final class TitleQuery extends DaoFactory {
    public final String key;
    public final String name;

    public TitleQuery(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_title"};
    }
}
