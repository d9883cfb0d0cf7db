package app.mlite;

/**
 * Passes a video recording's outcome to the delegate; after a failed recording the camera's
 * preview is started again.
 */
public final class RestartPreviewCallback extends ResultCallback {
    public final LiteCamera controller;
    public final ResultCallback delegate;

    public RestartPreviewCallback(LiteCamera controller, ResultCallback delegate) {
        this.controller = controller;
        this.delegate = delegate;
    }
}
