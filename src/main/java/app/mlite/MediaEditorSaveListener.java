package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.mediaedit.view.MediaEditorFragment;

import java.io.File;

/**
 * Keeps an in-memory image of the media editor across state saves: once the image is written to
 * a file, the editor's arguments point at that file.
 */
public final class MediaEditorSaveListener implements ImageSaveListener {
    public final MediaEditorFragment fragment;

    public MediaEditorSaveListener(MediaEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaved(File file) {
        this.fragment.launchParams.extras.putString("PARAM_MEDIA_URI", Uri.fromFile(file).toString());
    }

    @Override
    public void onSaveFailed(Exception exc) {
        AppLog.error("MediaEditorFragment", "Could not keep the edited image", exc);
    }
}
