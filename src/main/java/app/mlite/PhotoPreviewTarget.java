package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.sharedmediaview.view.photo.PhotoViewFragment;

/** Loads the small preview that a photo viewer page shows until the full photo is there. */
public final class PhotoPreviewTarget extends ButtonHolderBase {
    public final PhotoViewFragment fragment;
    public final Uri uri;

    public PhotoPreviewTarget(PhotoViewFragment fragment, Uri uri) {
        this.fragment = fragment;
        this.uri = uri;
    }
}
