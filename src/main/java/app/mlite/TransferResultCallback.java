package app.mlite;

/** Takes the outcome of one chunk back to the protocol, which sends the next chunk or retries. */
public final class TransferResultCallback implements TransferResultHandler {
    public final UploadProtocol protocol;
    public final int collectorId;
    public final UploadRequest request;
    public final TransferInfo info;

    public TransferResultCallback(UploadProtocol protocol, int collectorId, UploadRequest request, TransferInfo info) {
        this.protocol = protocol;
        this.collectorId = collectorId;
        this.request = request;
        this.info = info;
    }

    @Override
    public void onResult(TransferResult result) {
        this.protocol.onChunkResult(this.request, this.info, result);
    }

    @Override
    public void onFailure(Exception e) {
        this.protocol.onChunkFailure(this.request, this.info, e);
    }
}
