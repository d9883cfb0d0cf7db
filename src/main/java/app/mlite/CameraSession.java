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

    /** Zoom of the open camera; the capture button drives it while recording. */
    public final Zoom camera = new Zoom();

    public boolean isOpen() {
        synchronized (this.lock) {
            return !this.closed;
        }
    }

    public static boolean isOpen(CameraSession session) {
        return session != null && session.isOpen();
    }

    /** What the open camera offers, or null while no camera is open. */
    public static CameraCapabilities getCapabilities(CameraSession session) {
        synchronized (session.lock) {
            if (session.device == null) {
                return null;
            }
            try {
                return CameraCapabilities.of(session.device.getParameters());
            } catch (RuntimeException e) {
                AppLog.warn("CameraSession", "getParameters failed: %s", e.getMessage());
                return null;
            }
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

    /** Zoom level of the open camera, from 0 to CameraCapabilities.MAX_ZOOM. */
    public final class Zoom {
        /** The current zoom level; 0 while no camera is open. */
        public int getZoom() {
            synchronized (lock) {
                if (device == null) {
                    return 0;
                }
                try {
                    return device.getParameters().getZoom();
                } catch (RuntimeException e) {
                    return 0;
                }
            }
        }

        /** Sets the zoom level, kept within what the camera offers; then runs done, if given. */
        public void setZoom(int zoom, Runnable done) {
            synchronized (lock) {
                if (device == null) {
                    return;
                }
                try {
                    Camera.Parameters parameters = device.getParameters();
                    if (!parameters.isZoomSupported()) {
                        return;
                    }
                    parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
                    device.setParameters(parameters);
                } catch (RuntimeException e) {
                    AppLog.warn("CameraSession", "setZoom failed: %s", e.getMessage());
                    return;
                }
            }
            if (done != null) {
                done.run();
            }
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
