/*
 * Keeps one CaptureSession in a final field set at construction.
 */
package app.mlite;

public final class SessionHolder2 {
    public final CaptureSession session;

    public SessionHolder2(CaptureSession captureSession) {
        this.session = captureSession;
    }
}
