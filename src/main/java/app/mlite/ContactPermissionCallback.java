/*
 * Receives the outcome of the contacts permission request made by CcuNuxController and acts on
 * that controller's settings and pager.
 */
package app.mlite;

import android.content.Context;

/**
 * Callback for the contacts runtime permission request: turns contact upload on or off.
 */
public final class ContactPermissionCallback implements PermissionsResultCallback {
    public final CcuNuxController controller;

    public ContactPermissionCallback(CcuNuxController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPermissionsResult(String[] permissions, String[] deniedPermissions) {
        // Only an array of exactly one entry triggers skipUpload. An empty array, or one with two
        // or more entries, leaves the controller untouched. The request itself asks for one
        // permission.
        if (deniedPermissions.length == 1) {
            this.controller.skipUpload();
        }
    }

    @Override
    public final void onPermissionsCancelled() {
        CcuNuxController controller = this.controller;
        // Repeats the check in CcuNuxController.skipUpload, because this path also needs the
        // attached context and logger.
        if (controller.callbacks == null || controller.context == null) {
            throw new IllegalStateException("NuxController and Context show be non-null");
        }
        Context context = controller.context;
        ContactUploadSettings settings = (ContactUploadSettings) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_ccu_plugins_interfaces_contactuploadsettings_ContactUploadSettingsInterfaceSpec", "CcuSetting", new Object[]{context});
        new ContactUploadSettingsUpdater(settings).setUploadEnabled(true);
        // The NUX_CI preference is written only when the feature gate check passes; the toast and
        // the pager advance run either way.
        if (FeatureGate.isEnabled(40, true)) {
            Logger.info("CcuNuxItem", "Upload contacts now!");
            AppSettings.instance.preferences.putBoolean("NUX_CI", true);
        }
        ToastPresenter.show(2131820683);
        controller.callbacks.pager.advance();
    }
}
