/*
 * Unchecked exception whose message puts the disconnected-state prefix before the given detail.
 */
package app.mlite;

public final class DisconnectedCameraException extends RuntimeException {
    public DisconnectedCameraException(String str) {
        super(StringUtils.concat("Cannot use CameraService in a disconnected state: ", str));
    }
}
