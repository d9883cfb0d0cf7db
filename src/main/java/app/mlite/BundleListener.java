/*
 * Photo composer button class that passes all its arguments to ThreadLoaderBase and defines three
 * storage and camera permission requests, built once when the class loads.
 */
package app.mlite;

import android.Manifest;
import android.content.Context;

/**
 * The photo composer buttons (gallery, camera, or both): the picked or captured photos go to its
 * MediaProgressListener.
 */
public final class BundleListener extends ThreadLoaderBase {
    public static final Permission GALLERY = permission(Manifest.permission.READ_EXTERNAL_STORAGE);
    public static final Permission CAMERA = permission(Manifest.permission.CAMERA);
    /**
     * Asks for both permissions in a single request.
     */
    public static final Permission PICKER_AND_CAMERA = permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    public BundleListener(Context context, ComposerParams composerParams, ActionDispatcher dispatcher,
            FragmentHost fragmentHost, Integer requestCode, MediaProgressListener helper) {
        super(context, composerParams, dispatcher, fragmentHost, requestCode, helper);
    }

    /**
     * Each request uses the same rationale title and message resources and asks to show the
     * rationale; only the permission names differ.
     */
    static Permission permission(String... names) {
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = names;
        builder.titleResId = 2131821339;
        builder.messageResId = 2131821338;
        builder.showRationale = true;
        return builder.build();
    }
}
