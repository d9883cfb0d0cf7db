package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_folder".
 */
public final class FolderQuery extends DaoFactory {
    public FolderQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_folder"};
    }
}
