package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_top_banners"
 * with its fields as parameters.
 */
public final class TopBannersQuery extends DaoFactory {
    public final Long id;
    public final int count;
    public final String key;

    public TopBannersQuery(Long id, int count, String key) {
        this.id = id;
        this.count = count;
        this.key = key;
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_top_banners"};
    }
}
