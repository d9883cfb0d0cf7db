package app.mlite;

import android.database.sqlite.SQLiteOpenHelper;

import com.ralteria.mlite.mediaupload.instance.MediaSendQueueDbPersistence$RunnableWithTransaction;

/** Access to the database that holds the media send queue (media_transform_queue, media_send). */
public final class MediaSendDbHelper {
    public final SQLiteOpenHelper openHelper;

    public MediaSendDbHelper(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** Runs the write in one transaction. */
    public void runInTransaction(MediaSendQueueDbPersistence$RunnableWithTransaction write) {
        DatabaseTransaction transaction = new DatabaseTransaction(this.openHelper.getWritableDatabase());
        try {
            write.run(transaction);
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
