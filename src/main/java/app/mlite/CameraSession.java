package app.mlite;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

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
    private MediaRecorder recorder;
    private File recordingFile;

    /** Gets the file that a capture wrote, or null when the capture failed. */
    public interface CaptureCallback {
        void onCaptured(File file);
    }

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

    /**
     * Takes a picture and writes its JPEG to the file, then starts the preview again (taking a
     * picture stops it). The callback gets the file, or null when no camera is open or the
     * picture could not be taken or written.
     */
    public void takePicture(final File file, final CaptureCallback callback) {
        synchronized (this.lock) {
            if (this.device == null || this.recorder != null) {
                callback.onCaptured(null);
                return;
            }
            try {
                this.device.takePicture(null, null, (data, camera) -> {
                    File written = data == null ? null : write(data, file);
                    synchronized (this.lock) {
                        if (this.device == camera) {
                            startPreview();
                        }
                    }
                    callback.onCaptured(written);
                });
            } catch (RuntimeException e) {
                AppLog.error("CameraSession", "takePicture failed", e);
                callback.onCaptured(null);
            }
        }
    }

    private static File write(byte[] data, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            AppLog.warn("CameraSession", "Cannot create %s", dir);
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            AppLog.error("CameraSession", "Could not write the picture", e);
            return null;
        }
    }

    /** Starts recording a video (without sound) from the open camera into the file; false when it cannot. */
    public boolean startRecording(File file) {
        synchronized (this.lock) {
            if (this.device == null || this.recorder != null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            MediaRecorder mediaRecorder = new MediaRecorder();
            try {
                this.device.unlock();
                mediaRecorder.setCamera(this.device);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mediaRecorder.setOutputFile(file.getPath());
                if (this.surface != null) {
                    mediaRecorder.setPreviewDisplay(this.surface.getSurface());
                }
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                AppLog.error("CameraSession", "Recording could not start", e);
                mediaRecorder.release();
                relock();
                return false;
            }
            this.recorder = mediaRecorder;
            this.recordingFile = file;
            return true;
        }
    }

    /** Stops the recording; returns its file, or null when nothing was recorded. */
    public File stopRecording() {
        synchronized (this.lock) {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder == null) {
                return null;
            }
            this.recorder = null;
            File file = this.recordingFile;
            this.recordingFile = null;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped right after starting: no frame was recorded.
                AppLog.warn("CameraSession", "stop recording failed: %s", e.getMessage());
                file = null;
            } finally {
                mediaRecorder.release();
                relock();
            }
            return file;
        }
    }

    private void relock() {
        if (this.device != null) {
            try {
                this.device.reconnect();
            } catch (IOException | RuntimeException e) {
                AppLog.warn("CameraSession", "reconnect failed: %s", e.getMessage());
            }
        }
    }

    /**
     * Focuses the open camera on a point of the preview (in pixels of a view of the given size).
     * The callback gets 1 when the camera focused, 0 when it could not, and the point.
     */
    public void focusAt(int x, int y, int viewWidth, int viewHeight, final FocusCallback callback) {
        synchronized (this.lock) {
            if (this.device == null || viewWidth <= 0 || viewHeight <= 0) {
                return;
            }
            try {
                Camera.Parameters parameters = this.device.getParameters();
                if (parameters.getMaxNumFocusAreas() > 0) {
                    // Camera areas run from -1000 to 1000 across the preview.
                    int centerX = x * 2000 / viewWidth - 1000;
                    int centerY = y * 2000 / viewHeight - 1000;
                    Rect area = new Rect(clampArea(centerX - 100), clampArea(centerY - 100),
                            clampArea(centerX + 100), clampArea(centerY + 100));
                    parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                    List<String> modes = parameters.getSupportedFocusModes();
                    if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                    this.device.setParameters(parameters);
                }
                this.device.cancelAutoFocus();
                final Point point = new Point(x, y);
                this.device.autoFocus((success, camera) -> callback.onFocusResult(success ? 1 : 0, point));
            } catch (RuntimeException e) {
                AppLog.warn("CameraSession", "focus failed: %s", e.getMessage());
            }
        }
    }

    /** Drops a focus point and lets the camera focus on its own again. */
    public void resetFocus() {
        synchronized (this.lock) {
            if (this.device == null) {
                return;
            }
            try {
                this.device.cancelAutoFocus();
                Camera.Parameters parameters = this.device.getParameters();
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(null);
                }
                List<String> modes = parameters.getSupportedFocusModes();
                if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                this.device.setParameters(parameters);
            } catch (RuntimeException e) {
                AppLog.warn("CameraSession", "focus reset failed: %s", e.getMessage());
            }
        }
    }

    private static int clampArea(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /** Stops the preview and releases the camera so other apps can use it. */
    public void close() {
        synchronized (this.lock) {
            if (this.recorder != null) {
                stopRecording();
            }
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
