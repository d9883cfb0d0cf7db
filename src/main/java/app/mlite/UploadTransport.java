package app.mlite;

/** Sends one chunk of an upload in place of the protocol's own HTTP path. */
public interface UploadTransport {
    void send(UploadConfig config, UploadRequest request, TransferInfo info, TransferResultHandler callback);
}
