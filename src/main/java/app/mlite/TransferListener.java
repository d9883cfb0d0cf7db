package app.mlite;

import java.util.Map;

/** Receives the progress and outcome of one media upload. */
public interface TransferListener {
    void onStart();

    /** Fraction of the file sent so far, 0 to 1. */
    void onProgress(float progress);

    void onInfo(TransferResult result);

    void onComplete();

    void onDetail(TransferInfo detail);

    void onHeaders(String name, Map headers);

    void onMessage(String message);

    void onSize(long size, boolean incremental);

    void onPath(String path, boolean fileCreated);

    void onBytesUploaded(long bytes);

    void onError(long offset, String errorCode, Exception e, boolean retryable, String message);
}
