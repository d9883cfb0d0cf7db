/*
 * Turns transfer callbacks into state changes of one MediaSendRecord through the store. It runs
 * onFinished when the upload completes or fails. Progress and the server response are written on
 * the record directly, with no state change.
 */
package app.mlite;

import java.util.Map;

/** Follows the upload of one media send and moves its record to sent or failed. */
public final class MediaUploadListener implements TransferListener {
    public final MediaSendStore store;
    public final MediaSendRecord record;
    public final Runnable onFinished;

    public MediaUploadListener(MediaSendStore store, MediaSendRecord record, Runnable onFinished) {
        this.store = store;
        this.record = record;
        this.onFinished = onFinished;
    }

    @Override
    public void onStart() {
        this.store.setState(this.record, MediaSendRecord.UPLOADING);
    }

    @Override
    public void onProgress(float progress) {
        this.record.progress = progress;
    }

    @Override
    public void onInfo(TransferResult result) {
        this.record.serverResponse = result.body;
    }

    @Override
    public void onComplete() {
        this.record.progress = 1f;
        // UPLOAD_SUCCESS is set before COMPLETE, so the store sees both states in that order, and
        // onFinished runs only after both.
        this.store.setState(this.record, MediaSendRecord.UPLOAD_SUCCESS);
        this.store.setState(this.record, MediaSendRecord.COMPLETE);
        this.onFinished.run();
    }

    @Override
    public void onDetail(TransferInfo detail) {
    }

    @Override
    public void onHeaders(String name, Map headers) {
    }

    @Override
    public void onMessage(String message) {
        // Only messages starting with "retrying" move the record to UPLOAD_RETRY; any other
        // message is ignored.
        if (message != null && message.startsWith("retrying")) {
            this.store.setState(this.record, MediaSendRecord.UPLOAD_RETRY);
        }
    }

    @Override
    public void onSize(long size, boolean incremental) {
    }

    @Override
    public void onPath(String path, boolean fileCreated) {
    }

    @Override
    public void onBytesUploaded(long bytes) {
    }

    @Override
    public void onError(long offset, String errorCode, Exception e, boolean retryable, String message) {
        // For example, code "408" and message "timeout" give "408: timeout", and a null part is
        // written as "null".
        this.record.error = errorCode + ": " + message;
        this.store.setState(this.record, MediaSendRecord.UPLOAD_FAIL);
        this.onFinished.run();
    }
}
