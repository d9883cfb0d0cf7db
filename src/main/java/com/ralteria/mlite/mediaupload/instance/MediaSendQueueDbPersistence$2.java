/*
 * A transactional step that removes a transform request's rows from media_transform_queue by tag,
 * and leaves media_send untouched.
 */
package com.ralteria.mlite.mediaupload.instance;

import app.mlite.DatabaseTransaction;
import app.mlite.MediaSendDbHelper;
import app.mlite.TransformRequest;

public final class MediaSendQueueDbPersistence$2 extends MediaSendQueueDbPersistence$RunnableWithTransaction {

    public final MediaSendDbHelper dbHelper;

    public final TransformRequest transformRequest;

    public MediaSendQueueDbPersistence$2(MediaSendDbHelper dbHelper, TransformRequest transformRequest) {
        this.dbHelper = dbHelper;
        this.transformRequest = transformRequest;
    }

    /** Takes the request, whose send has ended, out of the queue. */
    @Override
    public final void run(DatabaseTransaction transaction) {
        // The tag is bound as an argument. Every row with that tag is removed, and an unknown tag
        // deletes nothing.
        transaction.getDatabase().delete("media_transform_queue", "tag = ?", new String[]{this.transformRequest.tag});
    }
}
