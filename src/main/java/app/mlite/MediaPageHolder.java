package app.mlite;

import com.ralteria.mlite.sharedmediaview.view.MediaFragment;

/** The page that a media viewer shows now, if any. */
public final class MediaPageHolder {
    public MediaFragment fragment;

    public MediaFragment getFragment() {
        return fragment;
    }
}
