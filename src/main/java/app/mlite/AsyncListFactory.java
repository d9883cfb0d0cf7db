package app.mlite;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Makes the list controller of one query of a screen: withSortOrder names the query, build makes
 * the controller under a loader id.
 */
public final class AsyncListFactory {
    public final SQLiteOpenHelper database;
    private DaoSource source;

    public AsyncListFactory(SQLiteOpenHelper database) {
        this.database = database;
    }

    public AsyncListFactory withSortOrder(DaoSource source) {
        this.source = source;
        return this;
    }

    public AsyncListController build(int loaderId) {
        return new AsyncListController(source, database).withLoaderId(loaderId);
    }
}
