package app.mlite;

import android.telephony.PhoneStateListener;

/**
 * Passes the phone's call-state changes on to a CallStateSink.
 */
public final class PhoneStateImpl extends PhoneStateListener {
    public final CallStateSink sink;

    public PhoneStateImpl(CallStateSink sink) {
        this.sink = sink;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        sink.onCallStateChanged(state);
    }
}
