package app.mlite;

import android.content.Context;
import android.media.AudioManager;

/**
 * Tells whether an app call would clash with a call outside the app: 0 when free, 1 while a
 * phone call rings or is under way (the reporter is told of a clash).
 */
public abstract class CallEligibilityBase {
    public final Context context;
    public final CallReporter reporter;

    public CallEligibilityBase(Context context, CallReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    public int isExternalCallConflict() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
        if (mode != AudioManager.MODE_IN_CALL && mode != AudioManager.MODE_RINGTONE) {
            return 0;
        }
        reporter.onCallConflict(1);
        return 1;
    }
}
