/*
 * Media picker listener for videos. Progress is logged as a VIDEO_PICKER analytics event. A
 * finished pick is queued on a background executor, whereas the image pickers dispatch directly on
 * the calling thread.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.mediapicker.plugins.core.videocomposerbutton.VideoComposerButtonImplementation$1$1;
import com.ralteria.mlite.util.media.MediaFileMetadata;

public final class VideoPickerSource implements MediaProgressListener {
    public final Context context;
    public final ComposerDelegate composerDelegate;

    public VideoPickerSource(Context context, ComposerDelegate delegate) {
        this.context = context;
        this.composerDelegate = delegate;
    }

    @Override
    public final void onProgress(int videoCount, boolean isCaptured) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(AnalyticsEvents.VIDEO_PICKER);
        // The count and captured flag are added and the event logged only when the logger reports
        // it loggable.
        if (event.isLoggable()) {
            event.putLong("video_count", videoCount);
            event.putBoolean("is_captured", isCaptured);
            event.log();
        }
    }

    @Override
    public final void onComplete(MediaFileMetadata metadata, boolean isCaptured) {
        String source = isCaptured ? "camera" : "gallery";
        // The runnable gets this listener, the metadata and the "camera" or "gallery" source.
        // Nothing is dispatched here; the send happens whenever BackgroundExecutors.executor runs
        // it.
        BackgroundExecutors.executor.execute(new VideoComposerButtonImplementation$1$1(this, metadata, source));
    }
}
