package app.mlite;

/**
 * Stores the camera info that a call returns in the holder before passing it on; a camera error
 * stores the fallback instead.
 */
public final class ResultStoringCallback extends ResultCallback {
    public final Request holder;
    public final OpenedCameraInfo fallback;
    public final ResultCallback next;

    public ResultStoringCallback(Request holder, OpenedCameraInfo fallback, ResultCallback next) {
        this.holder = holder;
        this.fallback = fallback;
        this.next = next;
    }
}
