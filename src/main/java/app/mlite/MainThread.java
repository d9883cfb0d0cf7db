package app.mlite;

/** The main thread's handler, as HandlerHolder holds it. */
public final class MainThread extends HandlerHolder {
    private MainThread() {
    }
}
