package app.mlite;

import android.view.View;
import android.view.ViewStub;

/** The view shown while storage may not be read: a tap on it asks for the permission again. */
public final class PermissionStubInflateListener implements ViewStub.OnInflateListener {
    public final MediaPickerComposerState composer;

    public PermissionStubInflateListener(MediaPickerComposerState composer) {
        this.composer = composer;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        inflated.setOnClickListener(v -> composer.dispatcher.requestPermissions("MediaPickerGallery",
                MediaPickerComposerState.REQUESTED_PERMISSIONS, new GalleryPermissionCallback(composer)));
    }
}
