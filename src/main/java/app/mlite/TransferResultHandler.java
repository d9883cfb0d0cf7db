package app.mlite;

/** Told how the sending of one chunk ended. */
public interface TransferResultHandler {
    void onResult(TransferResult result);

    void onFailure(Exception e);
}
