package app.mlite;

/** Told when a video capture starts, ends or fails. */
public interface CaptureCallback {
    void onCaptureStarted(CaptureResult result);

    void onCaptureEnded(CaptureResult result);

    void onCaptureError(Exception exc);
}
