package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_block_group_member_query"; the id of a row is its
 * position.
 */
public final class BlockGroupMemberCursor extends CursorRow {
    public BlockGroupMemberCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
