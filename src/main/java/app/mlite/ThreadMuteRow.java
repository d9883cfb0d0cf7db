package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Rows of the stored query "android_mlite_thread_mute"; the id of a row is its position.
 */
public final class ThreadMuteRow extends CursorRow {
    public ThreadMuteRow(CQLResultSet resultSet) {
        super(resultSet);
    }
}
