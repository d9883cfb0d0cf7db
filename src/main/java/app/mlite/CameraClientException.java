package app.mlite;

/** A call on the camera client that failed, e.g. because no camera is connected. */
public final class CameraClientException extends Exception {
    public CameraClientException(String message) {
        super(message);
    }
}
