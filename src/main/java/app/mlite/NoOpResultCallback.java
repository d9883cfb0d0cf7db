package app.mlite;

/** A callback for calls whose outcome nobody waits for: results and errors are dropped. */
public final class NoOpResultCallback extends ResultCallback {
}
