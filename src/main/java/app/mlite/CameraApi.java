/*
 * Contract for a camera backend. It covers listener registration with matching remove calls,
 * opening and closing a device, and preview size and orientation. It also covers capability and
 * settings queries, zoom, focus, metering, exposure, still capture to a File and video recording.
 * Calls that take a ResultCallback return void and report through that callback.
 */
package app.mlite;

import android.graphics.Matrix;

import java.io.File;

public interface CameraApi {
    /**
     * Fallback API value that CameraServiceFactory uses when its constructor receives a null api;
     * it is read from CollectorIds when the interface initializes.
     */
    Integer defaultApi = CollectorIds.defaultApi;

    void setErrorCallback(CameraOwner cameraOwner);

    void setPreviewStateListener(CameraStateListener cameraStateListener);

    void setInfoListener(CameraOwnerHolder cameraOwnerHolder);

    int getCameraId();

    /**
     * Takes a camera name and a facing value, two config objects, an int of session flags and open
     * options, plus separate callbacks for recording and for the open result.
     */
    void openCamera(String cameraName, int cameraFacing, CameraConfig cameraConfig, CameraSessionConfig cameraSessionConfig, int sessionFlags, CameraOpenOptions openOptions, RecordingCallback recordingCallback, ResultCallback resultCallback);

    void closeCamera(ResultCallback resultCallback);

    void setPreviewSize(int width, int height);

    int getDisplayOrientation();

    CameraCapabilities getCapabilities();

    int getZoomRatio(int zoomLevel);

    CameraSettings getCameraSettings();

    int getRotation();

    boolean isFeatureSupported(int feature);

    void mapCoordinates(int x, int y, int rotation, Matrix matrix);

    boolean isPreviewRunning();

    boolean fillTransformMatrix(float[] matrix);

    void applyParameters(CameraParameters cameraParameters, ResultCallback resultCallback);

    void startPreview();

    void setDisplayOrientation(int orientation);

    /**
     * The three remove methods take the same types as setErrorCallback, setPreviewStateListener
     * and setInfoListener.
     */
    void removeErrorCallback(CameraOwner cameraOwner);

    void removePreviewStateListener(CameraStateListener cameraStateListener);

    void removeInfoListener(CameraOwnerHolder cameraOwnerHolder);

    void setFocusResultListener(FocusCallback focusCallback);

    void setFaceDetectionEnabled(boolean enabled);

    void setShutterCallback(CameraOwnerRef cameraOwnerRef);

    void setExposureCompensation(int compensation, ResultCallback resultCallback);

    void setZoomLevel(int zoomLevel, ResultCallback resultCallback);

    void setFocusPoint(float x, float y);

    boolean applyMeteringRegion(int left, int top, int right, int bottom, Matrix matrix, boolean apply);

    void setPictureSize(int width, int height, ResultCallback resultCallback);

    void savePicture(File file, ResultCallback resultCallback);

    void setVideoMode(boolean enabled, ResultCallback resultCallback);

    void stopVideoRecording(ResultCallback resultCallback);

    void startVideoRecording(VideoSettings videoSettings, VideoOutput videoOutput);

    boolean isConnected();
}
