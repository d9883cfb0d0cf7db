/*
 * Makes a new PhoneStateMonitor on each call from the given context and sink.
 */
package app.mlite;

import android.content.Context;

/**
 * Makes plain phone-state monitors.
 */
public final class DefaultFactory implements PhoneStateMonitorFactory {
    @Override
    public PhoneStateMonitor createMonitor(Context context, CallStateSink callStateSink) {
        return new PhoneStateMonitor(context, callStateSink);
    }
}
