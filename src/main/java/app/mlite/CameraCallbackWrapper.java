/*
 * Forwards each capture event to a delegate listener. On error and on capture it first resets the
 * camera's stateLock, so that state is cleared before the delegate sees the outcome; onStart is
 * passed straight through.
 */
package app.mlite;

public final class CameraCallbackWrapper implements CaptureListener {
    public final LiteCamera camera;
    public final CaptureListener delegate;

    public CameraCallbackWrapper(LiteCamera liteCamera, CaptureListener captureListener) {
        this.camera = liteCamera;
        this.delegate = captureListener;
    }

    @Override // X.CaptureListener
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override // X.CaptureListener
    public final void onError(Exception exc) {
        this.camera.stateLock.resetState();
        this.delegate.onError(exc);
    }

    @Override // X.CaptureListener
    public final void onCaptured(CaptureResult captureResult) {
        this.camera.stateLock.resetState();
        this.delegate.onCaptured(captureResult);
    }
}
