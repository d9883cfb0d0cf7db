// Stand-in for the outside camera core's capture result task: hands the photo to the result handler and reports success.
package com.facebook.cameracore.litecamera.photocapture.internal;

import app.mlite.CameraCaptureCallback;
import app.mlite.CaptureResult;

public final class PhotoCaptureControllerImpl$3$1 implements Runnable {
    public final CameraCaptureCallback callback;
    public final CaptureResult result;

    public PhotoCaptureControllerImpl$3$1(CameraCaptureCallback callback, CaptureResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.callback.resultHandler != null) {
            this.callback.resultHandler.onResult(this.result);
        }
        if (this.callback.callback != null) {
            this.callback.callback.onSuccess();
        }
    }
}
