package app.mlite;

import android.database.Cursor;

/**
 * Row view over the rows of a stored search result (SearchAllResultsQuery's columns).
 */
public final class SearchAllResultsRow extends CursorModel {
    public SearchAllResultsRow(Cursor cursor) {
        super(cursor);
    }
}
