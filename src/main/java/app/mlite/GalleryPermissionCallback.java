package app.mlite;

import android.view.View;

/** Once storage may be read, the picker hides its permission view and loads the device's media. */
public final class GalleryPermissionCallback implements PermissionsResultCallback {
    public final MediaPickerComposerState composer;

    public GalleryPermissionCallback(MediaPickerComposerState composer) {
        this.composer = composer;
    }

    @Override
    public void onPermissionsResult(String[] grantedPermissions, String[] deniedPermissions) {
        if (deniedPermissions.length == 0) {
            load();
        }
    }

    @Override
    public void onPermissionsCancelled() {
        // Every permission was granted already.
        load();
    }

    private void load() {
        if (composer.permissionStub != null) {
            // Once inflated, the stub passes its visibility on to the permission view.
            composer.permissionStub.setVisibility(View.GONE);
        }
        composer.loader.load();
    }
}
