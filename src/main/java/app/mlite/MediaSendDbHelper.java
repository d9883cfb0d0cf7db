package app.mlite;

import android.database.sqlite.SQLiteOpenHelper;

/** Access to the database that holds the media_send table of the media send queue. */
public final class MediaSendDbHelper {
    public final SQLiteOpenHelper openHelper;

    public MediaSendDbHelper(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }
}
