package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_folder_list"; the id of a row is its position.
 */
public final class FolderListCursor extends CursorRow {
    public FolderListCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
