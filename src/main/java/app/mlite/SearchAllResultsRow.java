package app.mlite;

import android.database.Cursor;

/**
 * Row view over the rows of a stored search result (SearchAllResultsQuery's columns).
 */
public final class SearchAllResultsRow extends CursorModel implements SearchResult {
    public SearchAllResultsRow(Cursor cursor) {
        super(cursor);
    }

    private String string(String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private boolean flag(String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return !cursor.isNull(index) && cursor.getLong(index) != 0;
    }

    /** The contact's user id or the conversation's thread key. */
    @Override
    public String getId() {
        return string("result_key");
    }

    @Override
    public String getDisplayName() {
        return string("result_name");
    }

    /** Results carry no user name of their own. */
    @Override
    public String getUniqueName() {
        return null;
    }

    @Override
    public boolean isMessengerUser() {
        return flag("can_viewer_message");
    }

    /** Stored results are never pending. */
    @Override
    public boolean isPending() {
        return false;
    }

    /** Results don't say whether the person is in an unread group. */
    @Override
    public boolean isInUnreadGroup() {
        return false;
    }

    /** 1 for a contact, 2 for a conversation. */
    @Override
    public int getThreadType() {
        return cursor.getInt(cursor.getColumnIndexOrThrow("result_type"));
    }

    @Override
    public boolean isContact() {
        return flag("is_friend");
    }

    @Override
    public boolean isLocal() {
        return flag("is_local_result");
    }

    @Override
    public boolean isBlocked() {
        return flag("is_blocked");
    }

    /** Results don't say whether the person is verified. */
    @Override
    public boolean isVerified() {
        return false;
    }
}
