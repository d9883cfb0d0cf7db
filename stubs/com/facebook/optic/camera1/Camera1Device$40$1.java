// Stand-in for the outside camera engine's error report task: hands a photo capture error to the capture listener.
package com.facebook.optic.camera1;

import app.mlite.CaptureErrorCallback;

public final class Camera1Device$40$1 implements Runnable {
    public final CaptureErrorCallback callback;
    public final Exception error;

    public Camera1Device$40$1(CaptureErrorCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.callback.captureListener != null) {
            this.callback.captureListener.onError(this.error);
        }
    }
}
