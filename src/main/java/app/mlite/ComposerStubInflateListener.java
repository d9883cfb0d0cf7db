package app.mlite;

import android.view.View;
import android.view.ViewStub;

/** Once the picker's header (camera entry point) is inflated, it takes the picker's background colour. */
public final class ComposerStubInflateListener implements ViewStub.OnInflateListener {
    public final MediaPickerComposerState composer;

    public ComposerStubInflateListener(MediaPickerComposerState composer) {
        this.composer = composer;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        inflated.setBackgroundColor(composer.config.backgroundColor);
    }
}
