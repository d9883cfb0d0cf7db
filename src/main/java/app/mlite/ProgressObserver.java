package app.mlite;

/** Told how many bytes of a transfer are done. */
public interface ProgressObserver {
    boolean isCancellable();

    void onProgress(long bytesDone, boolean isFinal);
}
