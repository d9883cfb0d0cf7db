/*
 * A transactional step that records a transform request. It adds the request's file details to
 * media_transform_queue, then writes a media_send row keyed by the same tag with upload_state
 * SCHEDULED.
 */
package com.ralteria.mlite.mediaupload.instance;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.mlite.DatabaseTransaction;
import app.mlite.MediaSendDbHelper;
import app.mlite.MediaSendRecord;
import app.mlite.TransformRequest;

public final class MediaSendQueueDbPersistence$1 extends MediaSendQueueDbPersistence$RunnableWithTransaction {

    public final MediaSendDbHelper dbHelper;

    public final TransformRequest transformRequest;

    public MediaSendQueueDbPersistence$1(MediaSendDbHelper dbHelper, TransformRequest transformRequest) {
        this.dbHelper = dbHelper;
        this.transformRequest = transformRequest;
    }

    /** Keeps the request in the queue and starts its media_send row. */
    @Override
    public final void run(DatabaseTransaction transaction) {
        ContentValues values = new ContentValues();
        values.put("tag", this.transformRequest.tag);
        values.put("folder_name", this.transformRequest.folderName);
        values.put("display_name", this.transformRequest.displayName);
        values.put("type", this.transformRequest.type);
        values.put("path", this.transformRequest.path);
        values.put("file_bytes", this.transformRequest.fileBytes);
        values.put("mime_type", this.transformRequest.stats.mimeType);
        // insertOrThrow raises an exception if the row cannot be inserted, so the media_send write
        // below is not reached in that case.
        transaction.getDatabase().insertOrThrow("media_transform_queue", null, values);
        ContentValues send = new ContentValues();
        send.put("offline_threading_id", this.transformRequest.tag);
        // Media index 0 marks the first media of the message identified by the tag.
        send.put("media_idx", 0);
        send.put("upload_state", MediaSendRecord.SCHEDULED);
        // CONFLICT_REPLACE overwrites any row that clashes on a unique key. Queueing the same tag
        // again therefore resets its state to SCHEDULED rather than failing.
        transaction.getDatabase().insertWithOnConflict("media_send", null, send, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
