package app.mlite;

/** Told when a voice clip recording starts and stops. */
public interface RecordingListener {
    void onRecordingStarted();

    void onRecordingStopped();
}
