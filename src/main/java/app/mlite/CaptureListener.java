package app.mlite;

/** Told when a photo capture starts, fails, or has captured its picture. */
public interface CaptureListener {
    void onStart();

    void onError(Exception exc);

    void onCaptured(CaptureResult captureResult);
}
