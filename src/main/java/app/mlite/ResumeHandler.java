package app.mlite;

import android.app.Activity;

/**
 * Holds a DeviceLockState token for an activity while it is resumed (the activity releases it
 * when it pauses).
 */
public final class ResumeHandler {
    public final Activity activity;
    public DeviceLockState.Token lock;

    public ResumeHandler(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        DeviceLockState.release(lock);
        lock = DeviceLockState.acquire();
    }
}
