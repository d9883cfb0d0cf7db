/*
 * Runnable that starts one transfer for the listener's request. When the protocol has a transport,
 * it sends the protocol config, the request and the transfer info through it. The outcome goes to
 * a TransferResultCallback tagged with the upload collector id. That callback is wrapped in
 * CallbackOnExecutor together with the protocol's executor. With no transport, it falls back to
 * UploadProtocol.performTransfer.
 */
package com.facebook.videolite.uploader;

import app.mlite.CallbackOnExecutor;
import app.mlite.CollectorIds;
import app.mlite.TransferInfo;
import app.mlite.TransferProgressListener;
import app.mlite.TransferResultCallback;
import app.mlite.UploadProtocol;

public final class UploadProtocol$TransferProgressListener$1 implements Runnable {
    public final TransferInfo transferInfo;
    public final TransferProgressListener listener;

    public UploadProtocol$TransferProgressListener$1(TransferProgressListener transferProgressListener, TransferInfo transferInfo) {
        this.listener = transferProgressListener;
        this.transferInfo = transferInfo;
    }

    @Override
    public final void run() {
        if (this.listener.protocol.transport != null) {
            this.listener.protocol.transport.send(this.listener.protocol.config, this.listener.request, this.transferInfo, new CallbackOnExecutor(new TransferResultCallback(this.listener.protocol, CollectorIds.uploadCollectorId, this.listener.request, this.transferInfo), this.listener.protocol.executor));
            // Returning here keeps the fallback below from also running once the transport has
            // taken the transfer.
            return;
        }
        // No transport configured: let the protocol handle the transfer itself.
        UploadProtocol.performTransfer(this.listener.protocol, this.listener.request, this.transferInfo);
    }
}
