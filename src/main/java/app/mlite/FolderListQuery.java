package app.mlite;

/**
 * Query descriptor that DaoFactory runs as the engine's stored query "android_mlite_folder_list".
 */
public final class FolderListQuery extends DaoFactory {
    public FolderListQuery() {
    }

    @Override
    public Object[] getQueryParams() {
        return new Object[] {"android_mlite_folder_list"};
    }
}
