package app.mlite;

/** A progress observer that is told the length of the whole body before the copy starts. */
public abstract class LengthAwareObserver implements ProgressObserver {
    /** The body's length in bytes, -1 when unknown. */
    public long contentLength = -1;
}
