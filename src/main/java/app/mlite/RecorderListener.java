package app.mlite;

import android.media.MediaRecorder;

/** Sees the MediaRecorder of a recording when it is made and again once it is prepared. */
public interface RecorderListener {
    void onRecorderCreated(MediaRecorder recorder);

    void onRecorderPrepared(MediaRecorder recorder);
}
