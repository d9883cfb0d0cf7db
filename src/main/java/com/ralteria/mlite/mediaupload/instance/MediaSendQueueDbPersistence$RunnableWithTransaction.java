package com.ralteria.mlite.mediaupload.instance;

import app.mlite.DatabaseTransaction;

/**
 * Base of the media send queue's database writes; each subclass carries the helper and the
 * request that its write is about.
 */
public abstract class MediaSendQueueDbPersistence$RunnableWithTransaction {
    /** The write, inside the transaction that MediaSendDbHelper.runInTransaction opened. */
    public abstract void run(DatabaseTransaction transaction);
}
