package com.ralteria.mlite.mediaupload.instance;

import app.mlite.DatabaseTransaction;
import app.mlite.MediaCursorReader;
import app.mlite.MediaSendDbHelper;
import app.mlite.MediaSendRecord;
import app.mlite.MediaSendStatement;
import app.mlite.MediaSendStore;
import app.mlite.MediaSendUpdater;
import app.mlite.MediaStatsBuilder;
import app.mlite.QueryExecutor;
import app.mlite.TransformRequest;
import app.mlite.TransformResponse;

import java.io.File;
import java.util.List;

/**
 * Keeps the media send queue in the database, so that a send queued when the app's process ends
 * is sent at its next start: the queued request in media_transform_queue (tag is the send's id,
 * folder_name its conversation) until the send ends, and its state in media_send.
 */
public final class MediaSendQueueDbPersistence implements MediaSendStore.Listener {
    public final MediaSendDbHelper dbHelper;

    public MediaSendQueueDbPersistence(MediaSendDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    private static TransformRequest request(MediaSendRecord record) {
        String path = record.request.metadata.path;
        TransformResponse response = new TransformResponse(0, 0, null, record.request.metadata.displayName, record.id, record.threadKey, path, path, null);
        MediaStatsBuilder stats = new MediaStatsBuilder(0L);
        stats.mimeType = record.request.metadata.mimeType;
        response.stats = stats.build();
        return response.build();
    }

    public void persist(MediaSendRecord record) {
        this.dbHelper.runInTransaction(new MediaSendQueueDbPersistence$1(this.dbHelper, request(record)));
    }

    /** The requests still queued, as the last run of the app left them. */
    public List<TransformRequest> pending() {
        return MediaCursorReader.readMediaItems(new QueryExecutor(this.dbHelper.openHelper));
    }

    @Override
    public void onStateChanged(MediaSendRecord record) {
        DatabaseTransaction transaction = new DatabaseTransaction(this.dbHelper.openHelper.getWritableDatabase());
        try {
            MediaSendStatement statement = (MediaSendStatement) transaction.compile(new MediaSendUpdater()).build();
            statement.writer.bindInt(0, record.state);
            statement.writer.bindString(1, record.uploadPath);
            statement.writer.bindLong(2, new File(record.request.metadata.path).length());
            statement.writer.bindLong(3, record.uploadPath == null ? 0L : new File(record.uploadPath).length());
            statement.writer.bindString(10, record.id);
            statement.writer.bindInt(11, 0);
            statement.execute();
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
        if (record.isSent() || record.state == MediaSendRecord.UPLOAD_FAIL || record.state == MediaSendRecord.TRANSFORM_FAIL) {
            this.dbHelper.runInTransaction(new MediaSendQueueDbPersistence$2(this.dbHelper, request(record)));
        }
    }
}
