package com.ralteria.mlite.mediaupload.instance;

/**
 * Base of the media send queue's database writes; each subclass carries the helper and the
 * request that its write is about.
 */
public abstract class MediaSendQueueDbPersistence$RunnableWithTransaction {
}
