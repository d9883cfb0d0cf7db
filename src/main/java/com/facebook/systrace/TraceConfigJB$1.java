/*
 * Runnable whose run method only calls TraceConfigJBHelper.refresh on whichever thread executes
 * it.
 */
package com.facebook.systrace;

import app.mlite.TraceConfigJBHelper;

public final class TraceConfigJB$1 implements Runnable {
    @Override
    public final void run() {
        TraceConfigJBHelper.refresh();
    }
}
