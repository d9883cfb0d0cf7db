package app.mlite;

/** Told how a camera operation ended: done, or failed with the error. */
public interface OperationCallback {
    void onError(Exception exc);

    void onSuccess();
}
