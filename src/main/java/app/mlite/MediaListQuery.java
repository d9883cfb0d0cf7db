package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_media_list".
 */
public final class MediaListQuery extends DaoFactory {
    public MediaListQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_media_list"};
    }
}
