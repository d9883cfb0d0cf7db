package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_attachment_by_attachment_fbid"; the id of a row is its
 * position.
 */
public final class AttachmentByFbidCursor extends CursorRow {
    public AttachmentByFbidCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
