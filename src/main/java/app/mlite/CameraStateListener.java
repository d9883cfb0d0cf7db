/*
 * Single-method callback that receives a CameraState through onCameraStateChanged.
 */
package app.mlite;

public interface CameraStateListener {
    void onCameraStateChanged(CameraState cameraState);
}
