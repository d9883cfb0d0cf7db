/*
 * Forwards media picker events: progress counts go to MediaPickerAnalytics.log. A finished pick
 * becomes a MediaSendRequest dispatched under action 1, with source "camera" when isCaptured is
 * true and "gallery" otherwise, exactly as ImagePickerHost does.
 */
package app.mlite;

import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class ImagePickerSource implements MediaProgressListener {
    public final ComposerDelegate composerDelegate;

    public ImagePickerSource(ComposerDelegate composerDelegate) {
        this.composerDelegate = composerDelegate;
    }

    @Override
    public final void onProgress(int photoCount, boolean isCaptured) {
        MediaPickerAnalytics.log(photoCount, isCaptured);
    }

    @Override
    public final void onComplete(MediaFileMetadata metadata, boolean isCaptured) {
        String source = isCaptured ? "camera" : "gallery";
        composerDelegate.dispatch(
                1, new MediaSendRequest(metadata, source));
    }
}
