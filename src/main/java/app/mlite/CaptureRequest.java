package app.mlite;

/** A captured frame waiting to be handled; release() drops its data once it is done with. */
public final class CaptureRequest {
    private byte[] data;

    public CaptureRequest(byte[] data) {
        this.data = data;
    }

    public void release() {
        this.data = null;
    }
}
