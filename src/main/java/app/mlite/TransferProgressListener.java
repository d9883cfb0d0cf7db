package app.mlite;

import com.facebook.videolite.uploader.UploadProtocol$TransferProgressListener$1;

/** Moves one upload forward chunk by chunk on the protocol's executor. */
public final class TransferProgressListener {
    public final UploadProtocol protocol;
    public final UploadRequest request;

    public TransferProgressListener(UploadProtocol protocol, UploadRequest request) {
        this.protocol = protocol;
        this.request = request;
    }

    /** Sends the given chunk. */
    public void transfer(TransferInfo info) {
        this.request.listener.onDetail(info);
        this.protocol.executor.execute(new UploadProtocol$TransferProgressListener$1(this, info));
    }
}
