package com.ralteria.mlite.inboximpressionlogging.logger;

import app.mlite.ImpressionLogger;

/** Logs a click on an inbox thread (run on the analytics executor). */
public final class InboxImpressionLogClickHelper$1 implements Runnable {
    public final String threadId;
    public final boolean inQueue;

    public InboxImpressionLogClickHelper$1(String threadId, boolean inQueue) {
        this.threadId = threadId;
        this.inQueue = inQueue;
    }

    @Override
    public void run() {
        ImpressionLogger.logClick(threadId, inQueue);
    }
}
