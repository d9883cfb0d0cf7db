/*
 * Runnable that asks the shared SendLatencyTimeoutHandler to process timeouts, passing false.
 */
package com.ralteria.mlite.splitsync.msys.send.logger;

import app.mlite.SendLatencyTimeoutHandler;

public final class MsysSendLatencyTimeoutScheduler$1 implements Runnable {
    @Override 
    public final void run() {
        SendLatencyTimeoutHandler.INSTANCE.handleTimeouts(false);
    }
}
