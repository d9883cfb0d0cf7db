/*
 * Runnable that passes a request code and intent to AlarmHandler.handleAlarm, so the receiver can
 * move that call onto BackgroundExecutor. The stored receiver is not read in run.
 */
package com.ralteria.mlite.alarm.management;

import app.mlite.AlarmHandler;

import android.content.Intent;

public final class AlarmBroadcastReceiver$1 implements Runnable {
    public final AlarmBroadcastReceiver receiver;
    public final int requestCode;
    public final Intent intent;

    public AlarmBroadcastReceiver$1(AlarmBroadcastReceiver receiver, int i, Intent intent) {
        this.receiver = receiver;
        this.requestCode = i;
        this.intent = intent;
    }

    @Override
    public final void run() {
        AlarmHandler.handleAlarm(this.requestCode, this.intent);
    }
}
