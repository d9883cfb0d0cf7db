package app.mlite;

import android.net.Uri;

/** A running transcode of the video at uri, registered so that the send can cancel it. */
public final class TranscodeJob implements Cancelable {
    public final Uri uri;
    public final VideoTranscoder transcoder;

    public TranscodeJob(Uri uri, VideoTranscoder transcoder) {
        this.uri = uri;
        this.transcoder = transcoder;
    }

    @Override
    public void cancel() {
        transcoder.cancel();
    }
}
