/*
 * Wraps a camera callback so that errors first clear the controller's in-progress flag and are
 * then forwarded, while results are forwarded unchanged.
 */
package app.mlite;

public final class ChainedCallback extends ResultCallback {
    public final ResultCallback callback;
    public final CameraController cameraController;

    public ChainedCallback(CameraController cameraController, ResultCallback resultCallback) {
        this.cameraController = cameraController;
        this.callback = resultCallback;
    }

    @Override // app.mlite.ResultCallback
    public final void onError(Exception obj) {
        // The flag is cleared before forwarding, so it is already false when the wrapped callback
        // runs.
        this.cameraController.inProgress = false;
        ResultCallback resultCallback = this.callback;
        // A null wrapped callback is allowed, and the call then ends here.
        if (resultCallback != null) {
            resultCallback.onError(obj);
        }
    }

    @Override // app.mlite.ResultCallback
    public final void onResult(Object r2) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(r2);
        }
    }
}
