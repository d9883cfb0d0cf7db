package com.ralteria.mlite.mediaupload.instance;

import app.mlite.MediaSendDbHelper;
import app.mlite.TransformRequest;

/**
 * Only captures the helper and request; this class adds no behaviour of its own.
 */
public final class MediaSendQueueDbPersistence$1 extends MediaSendQueueDbPersistence$RunnableWithTransaction {

    public final MediaSendDbHelper dbHelper;

    public final TransformRequest transformRequest;

    public MediaSendQueueDbPersistence$1(MediaSendDbHelper dbHelper, TransformRequest transformRequest) {
        this.dbHelper = dbHelper;
        this.transformRequest = transformRequest;
    }
}
