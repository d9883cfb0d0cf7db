package app.mlite;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The open device camera showing its preview on a surface. Opened on start, released on stop and
 * close; a camera that cannot be opened leaves the session closed.
 */
public final class CameraSession {
    public final Object lock = new Object();
    public boolean closed = true;
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera device;
    private SurfaceHolder surface;

    public boolean isOpen() {
        synchronized (this.lock) {
            return !this.closed;
        }
    }

    /** Opens the camera and starts its preview on the surface once the surface exists. */
    public void open() {
        synchronized (this.lock) {
            if (this.device != null) {
                return;
            }
            try {
                this.device = Camera.open(cameraId(this.facing));
            } catch (RuntimeException e) {
                AppLog.error("CameraSession", "Camera unavailable", e);
                return;
            }
            this.closed = false;
            startPreview();
        }
    }

    public void setSurface(SurfaceHolder surface) {
        synchronized (this.lock) {
            this.surface = surface;
            startPreview();
        }
    }

    private void startPreview() {
        if (this.device == null || this.surface == null) {
            return;
        }
        try {
            this.device.setPreviewDisplay(this.surface);
            this.device.startPreview();
        } catch (IOException | RuntimeException e) {
            AppLog.error("CameraSession", "Preview failed", e);
        }
    }

    /** Stops the preview and releases the camera so other apps can use it. */
    public void close() {
        synchronized (this.lock) {
            if (this.device != null) {
                try {
                    this.device.stopPreview();
                } catch (RuntimeException e) {
                    AppLog.warn("CameraSession", "stopPreview failed: %s", e.getMessage());
                }
                this.device.release();
                this.device = null;
            }
            this.closed = true;
        }
    }

    private static int cameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }
}
