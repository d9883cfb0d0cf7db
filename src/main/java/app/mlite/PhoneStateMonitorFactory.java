/*
 * Creates PhoneStateMonitor instances; DEFAULT is a shared DefaultFactory instance.
 */
package app.mlite;

import android.content.Context;

public interface PhoneStateMonitorFactory {
    public static PhoneStateMonitorFactory DEFAULT = new DefaultFactory();

    PhoneStateMonitor createMonitor(Context context, CallStateSink callStateSink);
}
