/*
 * File composer button that keeps a FilePickerSource and defines one shared storage permission
 * request.
 */
package app.mlite;

import android.Manifest;
import android.content.Context;

public final class StoragePermissionLoader extends FileComposerButton {
    public final FilePickerSource mediaSource;

    public static final Permission STORAGE_PERMISSION;
    static {
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        builder.titleResId = 2131821339;
        builder.messageResId = 2131821338;
        builder.showRationale = true;
        STORAGE_PERMISSION = builder.build();
    }

    public StoragePermissionLoader(Context context,
                                   ComposerParams composerParams,
                                   ActionDispatcher dispatcher,
                                   FragmentHost fragmentHost,
                                   Integer requestCode,
                                   FilePickerSource mediaSource) {
        super(context, composerParams, dispatcher, fragmentHost, requestCode);
        // mediaSource is stored as given; the superclass receives the other five arguments.
        this.mediaSource = mediaSource;
    }
}
