package app.mlite;

import com.ralteria.mlite.share.view.ShareActivity;

/**
 * The answer to the storage permission that reading shared images needs: without it the share
 * ends; with it (onPermissionsCancelled: every permission is granted) the share goes on.
 */
public final class ShareRequestCallback implements PermissionsResultCallback {
    public final ShareActivity activity;

    public ShareRequestCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsResult(String[] grantedPermissions, String[] deniedPermissions) {
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            if (activity.logger.isSampled()) {
                activity.logger.addString("failed_reason", "storage permission denied");
            }
            activity.finish();
        }
    }

    @Override
    public void onPermissionsCancelled() {
    }
}
