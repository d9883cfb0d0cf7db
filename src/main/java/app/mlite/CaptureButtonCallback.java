package app.mlite;

import com.ralteria.mlite.camera.capturebutton.CaptureButton;

/** How a capture button agent reaches the button that it drives. */
public final class CaptureButtonCallback {
    public final CaptureButton button;

    public CaptureButtonCallback(CaptureButton button) {
        this.button = button;
    }
}
