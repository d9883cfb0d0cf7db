/*
 * Finishes a permission request when the user dismisses the settings guide dialog without opening
 * settings. It re-reads the live state of the dispatcher's requested permissions, logs a
 * settings_not_now entry, and delivers through ActionDispatcher.deliverResult, which clears the
 * callback.
 */
package app.mlite;

/** Listener attached to settings dialog */
public final class SettingsNotNowListener {

    public final ActionDispatcher requester;

    public SettingsNotNowListener(ActionDispatcher requester) {
        this.requester = requester;
    }

    public final void onSettingsNotNow() {
        ActionDispatcher requester = this.requester;
        String[] permissionsGranted = ActionDispatcher.filterGranted(requester, requester.requestedPermissions);
        String[] permissionsRationale = ActionDispatcher.filterShowRationale(requester, requester.requestedPermissions);
        String[] permissionsPermanentlyDenied = ActionDispatcher.filterPermanentlyDenied(requester, requester.requestedPermissions);

        AnalyticsEvent2 include = RuntimePermissionsLogger.createLogEntry("settings_not_now", this.requester.source);
        if (include != null) {
            RuntimePermissionsLogger.logPermissionResults(include, permissionsGranted, permissionsRationale, permissionsPermanentlyDenied);
            include.log();
        }

        // The current split is used, so a permission granted in the meantime appears in neither
        // list.
        ActionDispatcher.deliverResult(this.requester, permissionsRationale, permissionsPermanentlyDenied);
    }
}
