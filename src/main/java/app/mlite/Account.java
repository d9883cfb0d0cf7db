package app.mlite;

import android.database.Cursor;

/**
 * Rows of the accounts table as the accounts screen lists them (AccountsSortOrder): column 0
 * user_id, 1 nonce, 2 name, 3 unseen_count.
 */
public final class Account extends CursorModel {
    public Account(Cursor cursor) {
        super(cursor);
    }

    public String getUserId() {
        return cursor.getString(0);
    }

    /** The saved password-less login of the account, or null. */
    public String getNonce() {
        return cursor.getString(1);
    }

    public String getName() {
        return cursor.getString(2);
    }

    public int getUnseenCount() {
        return cursor.getInt(3);
    }
}
