/*
 * Opens the app's system settings page from the settings-guide dialog. It first logs a
 * settings_open event tagged with the requester's source.
 */
package app.mlite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsSettingsGuideDialogFragment;

public final class SettingsGuideOpenSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionsSettingsGuideDialogFragment dialogFragment;

    public SettingsGuideOpenSettingsListener(PermissionsSettingsGuideDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsNotNowListener callback = this.dialogFragment.listener;
        // With no listener set, nothing is logged and settings are not opened.
        if (callback != null) {
            ActionDispatcher state = callback.requester;
            AnalyticsEvent2 event = RuntimePermissionsLogger.createLogEntry("settings_open", state.source);
            if (event != null) {
                // All three arrays are null, so the entry carries only event_type and caller_tag.
                RuntimePermissionsLogger.logPermissionResults(event, null, null, null);
                event.log();
            }
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            FragmentActivity activity = state.activity;
            // The data URI is "package:" followed by this app's package name. The result returns
            // to the activity under request code 123.
            intent.setData(Uri.parse(StringUtils.concat("package:", activity.getPackageName())));
            activity.startActivityForResult(intent, 123);
        }
    }
}
