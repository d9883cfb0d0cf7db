/*
 * Reports the outcome of the audio recorder's permission request as one analytics event carrying a
 * permission_granted flag. Both callbacks build the event the same way and ignore the permission
 * arrays they receive.
 */
package app.mlite;

import com.ralteria.mlite.audiorecorder.plugins.core.composerbutton.AudioRecorderFragment;

public final class AudioRecorderPermissionListener implements PermissionsResultCallback {
    public final AudioRecorderFragment fragment;

    public AudioRecorderPermissionListener(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    @Override
    public final void onPermissionsResult(String[] permissions, String[] otherPermissions) {
        // Each call creates a fresh event from AnalyticsContext2.INSTANCE. The flag is written and
        // logged only when the event reports itself enabled, so a disabled event sends nothing.
        AnalyticsEvent2 instance = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
        if (instance.isEnabled()) {
            instance.putBoolean("permission_granted", false);
            instance.log();
        }
    }

    @Override
    public final void onPermissionsCancelled() {
        AnalyticsEvent2 instance = AnalyticsLoggerFactory.create(AnalyticsContext2.INSTANCE);
        if (instance.isEnabled()) {
            instance.putBoolean("permission_granted", true);
            instance.log();
        }
    }
}
