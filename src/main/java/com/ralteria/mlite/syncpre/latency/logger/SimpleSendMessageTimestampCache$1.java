package com.ralteria.mlite.syncpre.latency.logger;

import app.mlite.TimestampCacheHolder;

/** Cleanup task of the shared send-message timestamp cache: it empties the cache. */
public final class SimpleSendMessageTimestampCache$1 implements Runnable {

    @Override
    public void run() {
        synchronized (TimestampCacheHolder.cache) {
            TimestampCacheHolder.cache.clear();
        }
    }
}
