/*
 * Finishes a permission request when the user declines the rationale dialog shown by
 * ActionDispatcher. It logs a rationale_deny entry with the live granted, rationale and
 * permanently denied split of the dispatcher's requested permissions, then delivers through
 * ActionDispatcher.deliverResult, which clears the callback and the settings flag.
 */
package app.mlite;

/** Listener attached to permissions dialog */
public final class RationaleDenyListener {

    public final String[] permissions;
    public final ActionDispatcher requester;

    public RationaleDenyListener(
            ActionDispatcher requester, String[] permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    public final void onRationaleDenied() {
        ActionDispatcher requester = this.requester;
        final String[] permissionGranted = ActionDispatcher.filterGranted(requester, requester.requestedPermissions);
        final String[] permissionsRationale = ActionDispatcher.filterShowRationale(requester, requester.requestedPermissions);
        final String[] permissionsPermanentlyDenied = ActionDispatcher.filterPermanentlyDenied(requester, requester.requestedPermissions);

        AnalyticsEvent2 include = RuntimePermissionsLogger.createLogEntry("rationale_deny", this.requester.source);
        if (include != null) {
            RuntimePermissionsLogger.logPermissionResults(include, permissionGranted, permissionsRationale, permissionsPermanentlyDenied);
            include.log();
        }

        // Every still-missing permission of the captured array is reported as denied, and none as
        // permanently denied. Example: captured {CAMERA, RECORD_AUDIO} with CAMERA held gives
        // denied {RECORD_AUDIO} and an empty second array.
        ActionDispatcher.deliverResult(this.requester, ActionDispatcher.filterNotGranted(requester, this.permissions), new String[0]);
    }
}
