package app.mlite;

import com.ralteria.mlite.share.view.ShareActivity;

/** The answer to the storage permission that reading shared images needs: without it the share ends. */
public final class ShareRequestCallback implements PermissionsResultCallback {
    public final ShareActivity activity;

    public ShareRequestCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsResult(String[] grantedPermissions, String[] deniedPermissions) {
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            onPermissionsCancelled();
        }
    }

    @Override
    public void onPermissionsCancelled() {
        if (activity.logger.isSampled()) {
            activity.logger.addString("failed_reason", "storage permission denied");
        }
        activity.finish();
    }
}
