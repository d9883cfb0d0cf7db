/*
 * Runnable that delays briefly after a trace-file change and then calls notifier.notifyListeners.
 * It holds notifier.lock throughout, so the wait and the notification are serialized with any
 * other code synchronized on that lock.
 */
package com.facebook.systrace;

import com.facebook.systrace.TraceListenerNotifier;

import android.os.Build;

public final class TraceListenerNotifier$1 implements Runnable {
    public final TraceListenerNotifier notifier;
    /**
     * Modification time of the watched file, captured by the creator; the pre-API-23 branch waits
     * until the file reports a different value.
     */
    public final long lastModified;

    public TraceListenerNotifier$1(TraceListenerNotifier notifier, long lastModified) {
        this.notifier = notifier;
        this.lastModified = lastModified;
    }

    @Override
    public final void run() {
        TraceListenerNotifier notifier = this.notifier;
        synchronized (notifier.lock) {
            // On API 23 and later, a fixed 100 ms sleep is used instead of polling the file.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    // Re-sets the interrupt flag and goes on to notify listeners without
                    // completing the delay.
                    Thread.currentThread().interrupt();
                }
            } else {
                // Spin until the watched file's modification time changes.
                while (TraceListenerNotifier.watchedFile.lastModified() == lastModified) {}
            }
            notifier.notifyListeners();
            return;
        }
    }
}
