package app.mlite;

/** The connection to the device camera that a camera session drives. */
public interface CameraClient extends CameraConnection {
    /** Registers the owner that the camera's errors are reported to. */
    void addOwner(CameraOwner owner);

    /** Sets the listener of the frames shown in the preview; null removes it. */
    void setPreviewListener(PreviewFrameListener listener);

    /** Sets the listener that gets every preview frame for processing; null removes it. */
    void setFrameCallback(PreviewFrameListener listener) throws CameraClientException;
}
