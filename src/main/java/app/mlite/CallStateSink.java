package app.mlite;

/**
 * Told when the phone's call state changes (TelephonyManager.CALL_STATE_IDLE, RINGING or
 * OFFHOOK), e.g. to hold an app call during a phone call.
 */
public interface CallStateSink {
    void onCallStateChanged(int state);
}
