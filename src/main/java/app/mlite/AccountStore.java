package app.mlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Writes the rows of the accounts table (one per account that signed in on this device). */
public final class AccountStore {
    /** The sign-in values kept for the device (its machine id). */
    public final ConfigStore prefs;

    public AccountStore(ConfigStore prefs) {
        this.prefs = prefs;
    }

    /**
     * Adds the account's row, or sets the nonce of the row that exists; a null nonce means the
     * account has no saved password-less login.
     */
    public static void insert(Database database, String userId, String nonce) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nonce", nonce);
        db.beginTransaction();
        try {
            if (db.update("accounts", values, "user_id = ?", new String[]{userId}) == 0) {
                values.put("user_id", userId);
                db.insert("accounts", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
