package app.mlite;

/** Takes photos on a camera session; the session is dropped when a capture fails. */
public final class CaptureController {
    /** The session that photos are taken on; null once a capture failed. */
    public CameraSession session;
    /** The thread that capture results are handled on. */
    public final ThreadHandlerProvider threadPool = new ThreadHandlerProvider(true);

    public CaptureController(CameraSession session) {
        this.session = session;
    }

    public static void clearSession(CaptureController controller) {
        synchronized (controller) {
            controller.session = null;
        }
    }
}
