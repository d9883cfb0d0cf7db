package com.facebook.errorreporting.lacrima.detector.broadcast;

import android.content.Context;
import android.content.Intent;

import app.mlite.SecureReceiverBase;
import app.mlite.ValueStores;

import java.io.File;

/**
 * Notes when the device shuts down ("last_device_shutdown_s", in seconds), so that the next start
 * can tell a process that died with the device from a crash.
 */
public final class SecureShutdownBootBroadcastReceiver extends SecureReceiverBase {
    /** The report directory of the session that the receiver was registered in. */
    public static File sessionDir;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
            ValueStores.forContext(context).putValue("last_device_shutdown_s",
                    Long.toString(System.currentTimeMillis() / 1000));
        }
    }
}
