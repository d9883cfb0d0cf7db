package app.mlite;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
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
public class CameraSession {
    public final Object lock = new Object();
    public boolean closed = true;
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera device;
    private SurfaceHolder surface;
    private CameraVideoRecorder recorder;
    private File recordingFile;
    private RecordingResult2 recordingResult;
    /** Set while a video records; cleared when the recording ends. */
    public boolean recording;
    /** Told when the camera opens, shows its preview or closes (CameraStateListener). */
    public final ListenerSet stateListeners = new ListenerSet();
    public final ListenerSet captureListeners = new ListenerSet();
    /** Told when the current video capture starts, ends or fails; null when nobody listens. */
    public CaptureCallback captureCallback;
    /** The open camera; null while none is open. */
    public OpenedCameraInfo cameraInfo;
    /** The connection to the device camera. */
    public final CameraClient client = new DeviceClient();
    /** Whom the camera's errors are reported to. */
    public CameraOwner owner;
    public PreviewFrameListener previewListener;
    /** Gets every preview frame through frameCallback while set. */
    public PreviewFrameListener frameProcessor;
    public PreviewFrameListener frameCallback;
    /** Size of the preview surface in pixels; 0 until the surface has one. */
    public int surfaceWidth;
    public int surfaceHeight;
    /** The surface that the camera's preview runs on; null while none runs. */
    public PreviewSurface preview;

    /** Gets the file that a capture wrote, or null when the capture failed. */
    public interface PictureCallback {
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
            int id = cameraId(this.facing);
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                Camera.getCameraInfo(id, info);
                this.device = Camera.open(id);
            } catch (RuntimeException e) {
                AppLog.error("CameraSession", "Camera unavailable", e);
                return;
            }
            this.closed = false;
            ((DeviceClient) this.client).updatePreviewCallback();
            startPreview();
            onOpened(new OpenedCameraInfo(id, info.facing, info.orientation));
        }
    }

    /** The camera opened and shows its preview. */
    protected void onOpened(OpenedCameraInfo info) {
        applyCameraInfo(this, info);
    }

    /** The camera was released. */
    protected void onClosed() {
        this.cameraInfo = null;
    }

    /** A video recording started. */
    protected void onRecordingStarted(RecordingResult2 result) {
    }

    /** The video recording ended. */
    protected void onRecordingEnded(RecordingResult2 result) {
        this.recording = false;
    }

    /** Keeps the info of the open camera and turns its preview upright on a portrait screen. */
    public static void applyCameraInfo(CameraSession session, OpenedCameraInfo info) {
        synchronized (session.lock) {
            session.cameraInfo = info;
            if (session.device == null || info == null) {
                return;
            }
            int degrees = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation % 360) % 360 : info.orientation % 360;
            try {
                session.device.setDisplayOrientation(degrees);
            } catch (RuntimeException e) {
                AppLog.warn("CameraSession", "setDisplayOrientation failed: %s", e.getMessage());
            }
        }
    }

    /** Starts the preview of the open camera again, on a surface of the given size. */
    public static void startPreview(CameraSession session, OpenedCameraInfo info, int width, int height) {
        synchronized (session.lock) {
            session.surfaceWidth = width;
            session.surfaceHeight = height;
            applyCameraInfo(session, info);
            session.startPreview();
        }
    }

    public void setSurface(SurfaceHolder surface) {
        synchronized (this.lock) {
            this.surface = surface;
            if (surface != null) {
                Rect frame = surface.getSurfaceFrame();
                this.surfaceWidth = frame.width();
                this.surfaceHeight = frame.height();
            }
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
            this.preview = new PreviewSurface(this.surface.getSurface());
            this.preview.camera = this.device;
        } catch (IOException | RuntimeException e) {
            AppLog.error("CameraSession", "Preview failed", e);
        }
    }

    /**
     * Takes a picture and writes its JPEG to the file, then starts the preview again (taking a
     * picture stops it). The callback gets the file, or null when no camera is open or the
     * picture could not be taken or written.
     */
    public void takePicture(final File file, final PictureCallback callback) {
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

    /**
     * Starts recording a video (without sound) from the open camera into the file, with the
     * camera's high-quality camcorder profile, through CameraVideoRecorder; false when it cannot.
     */
    public boolean startRecording(File file) {
        synchronized (this.lock) {
            if (this.device == null || this.recorder != null || this.cameraInfo == null) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            CameraVideoRecorder videoRecorder = new CameraVideoRecorder(false, new RecorderListener() {
                @Override
                public void onRecorderCreated(MediaRecorder mediaRecorder) {
                    device.unlock();
                    mediaRecorder.setCamera(device);
                    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                    if (surface != null) {
                        mediaRecorder.setPreviewDisplay(surface.getSurface());
                    }
                }

                @Override
                public void onRecorderPrepared(MediaRecorder mediaRecorder) {
                }
            });
            try {
                CamcorderProfile profile = CamcorderProfile.get(this.cameraInfo.cameraId, CamcorderProfile.QUALITY_HIGH);
                this.recordingResult = videoRecorder.startRecordingPath(profile, file.getPath(), this.facing, this.cameraInfo.orientation, true, null, false);
            } catch (IOException | RuntimeException e) {
                AppLog.error("CameraSession", "Recording could not start", e);
                if (videoRecorder.recorder != null) {
                    videoRecorder.recorder.release();
                }
                relock();
                return false;
            }
            this.recorder = videoRecorder;
            this.recordingFile = file;
            this.recording = true;
            onRecordingStarted(this.recordingResult);
            return true;
        }
    }

    /** Stops the recording; returns its file, or null when nothing was recorded. */
    public File stopRecording() {
        synchronized (this.lock) {
            CameraVideoRecorder videoRecorder = this.recorder;
            if (videoRecorder == null) {
                return null;
            }
            this.recorder = null;
            File file = this.recordingFile;
            this.recordingFile = null;
            try {
                videoRecorder.stopRecording();
            } catch (RuntimeException e) {
                // Stopped right after starting: no frame was recorded.
                AppLog.warn("CameraSession", "stop recording failed: %s", e.getMessage());
                file = null;
            } finally {
                relock();
            }
            onRecordingEnded(file == null ? null : this.recordingResult);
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
                    // The preview shows the sensor turned by the display orientation (and mirrored
                    // for the front camera); turn the point back into sensor axes.
                    int viewX = x * 2000 / viewWidth - 1000;
                    int viewY = y * 2000 / viewHeight - 1000;
                    OpenedCameraInfo info = this.cameraInfo;
                    boolean front = info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                    int degrees = info == null ? 0 : front
                            ? (360 - info.orientation % 360) % 360 : info.orientation % 360;
                    int cos = (int) Math.round(Math.cos(Math.toRadians(degrees)));
                    int sin = (int) Math.round(Math.sin(Math.toRadians(degrees)));
                    int centerX = viewX * cos + viewY * sin;
                    int centerY = -viewX * sin + viewY * cos;
                    if (front) {
                        centerX = -centerX;
                    }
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
                this.preview = null;
            }
            this.closed = true;
            onClosed();
        }
    }

    /** The device camera as a CameraClient: its errors go to the owner, its frames to the listeners. */
    private final class DeviceClient implements CameraClient {
        private PreviewFrameListener previewFrameListener;
        private PreviewFrameListener frameListener;

        @Override
        public boolean isConnected() {
            synchronized (lock) {
                return device != null;
            }
        }

        @Override
        public int getSensorOrientation() {
            OpenedCameraInfo info = cameraInfo;
            return info == null ? 0 : info.orientation;
        }

        /** On a portrait screen: the orientation rounded to quarter turns, from 0 to 270. */
        @Override
        public int mapRotation(int sensorOrientation) {
            return (Math.round(sensorOrientation / 90f) * 90 % 360 + 360) % 360;
        }

        @Override
        public void addOwner(CameraOwner cameraOwner) {
            synchronized (lock) {
                owner = cameraOwner;
                if (device != null) {
                    device.setErrorCallback((error, camera) -> CameraEvents.dispatchError(
                            new CameraException("Camera error " + error), cameraOwner.camera.stateListeners.listeners));
                }
            }
        }

        @Override
        public void setPreviewListener(PreviewFrameListener listener) {
            synchronized (lock) {
                this.previewFrameListener = listener;
                updatePreviewCallback();
            }
        }

        @Override
        public void setFrameCallback(PreviewFrameListener listener) throws CameraClientException {
            synchronized (lock) {
                if (device == null) {
                    throw new CameraClientException("No camera is connected");
                }
                this.frameListener = listener;
                updatePreviewCallback();
            }
        }

        private void updatePreviewCallback() {
            if (device == null) {
                return;
            }
            if (this.previewFrameListener == null && this.frameListener == null) {
                device.setPreviewCallback(null);
                return;
            }
            device.setPreviewCallback((data, camera) -> {
                Camera.Size size = camera.getParameters().getPreviewSize();
                PreviewFrame frame = new PreviewFrame(data, size.width, size.height, System.nanoTime());
                PreviewFrameListener shown = this.previewFrameListener;
                PreviewFrameListener processor = this.frameListener;
                if (shown != null) {
                    shown.onPreviewFrame(frame);
                }
                if (processor != null) {
                    processor.onPreviewFrame(frame);
                }
            });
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
