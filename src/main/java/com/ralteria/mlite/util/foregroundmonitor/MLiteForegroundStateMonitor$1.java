/*
 * Runnable that calls ForegroundFlagSetter.setForeground(true) each time it is run.
 */
package com.ralteria.mlite.util.foregroundmonitor;

import app.mlite.ForegroundFlagSetter;

public final class MLiteForegroundStateMonitor$1 implements Runnable {
    @Override
    public final void run() {
        ForegroundFlagSetter.setForeground(true);
    }
}
