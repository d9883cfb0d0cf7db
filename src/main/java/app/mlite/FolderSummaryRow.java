package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_folder"; the id of a row is its position.
 */
public final class FolderSummaryRow extends CursorRow {
    public FolderSummaryRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
