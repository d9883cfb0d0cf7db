/*
 * A Runnable that asks one PeriodicEventHandler to log with event type 3 each time it runs.
 */
package com.facebook.common.errorreporting.memory.metrics.eventhandler;

import app.mlite.Logger;
import app.mlite.PeriodicEventHandler;

public final class PeriodicEventHandler$1 implements Runnable {
    public final PeriodicEventHandler handler;

    public PeriodicEventHandler$1(PeriodicEventHandler periodicEventHandler) {
        this.handler = periodicEventHandler;
    }

    @Override
    public final void run() {
        try {
            this.handler.maybeLog(3);
            return;
        } catch (RuntimeException e) {
            Logger.logError("PeriodicEventHandler", "Exception happened within maybeLog", e);
            return;
        }
    }
}
