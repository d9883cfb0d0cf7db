/*
 * Holds the system telephony manager, fetched by the "phone" service name, and a PhoneStateImpl
 * listener built around the given call state sink.
 */
package app.mlite;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class PhoneStateMonitor {
    public final PhoneStateListener phoneStateListener;
    public final TelephonyManager telephonyManager;

    public PhoneStateMonitor(Context context, CallStateSink callStateSink) {
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.phoneStateListener = new PhoneStateImpl(callStateSink);
    }
}
