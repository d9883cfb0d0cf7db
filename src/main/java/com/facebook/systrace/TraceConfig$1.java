/*
 * Runnable that, when run, calls TraceEnabler.updateTracing with true.
 */
package com.facebook.systrace;

import app.mlite.TraceEnabler;

public final class TraceConfig$1 implements Runnable {
    @Override
    public final void run() {
        TraceEnabler.updateTracing(true);
    }
}
