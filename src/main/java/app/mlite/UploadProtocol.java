/*
 * Uploads a file in chunks, one after another. upload reports the start, path and size, then hands
 * the first chunk to a TransferProgressListener; each chunk's outcome comes back through
 * onChunkResult or onChunkFailure. Those either queue the next chunk from the new offset, finish,
 * retry the same chunk on the shared timer after a delay that doubles with each attempt, or report
 * an error. performTransfer and post do the HTTP work for one chunk.
 */
package app.mlite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Resumable chunked upload: each chunk is POSTed to the endpoint with its offset; a chunk that
 * fails in a way worth retrying is sent again after a growing delay, up to the configured number
 * of retries.
 */
public final class UploadProtocol {
    /**
     * One daemon thread, shared by every instance, runs all delayed retries, so pending retries do
     * not keep the process alive.
     */
    private static final ScheduledExecutorService retryTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "upload-retry");
        thread.setDaemon(true);
        return thread;
    });

    public final UploadConfig config;
    /** Sends chunks in place of the protocol's own HTTP path when set. */
    public final UploadTransport transport;
    public final Executor executor;

    public UploadProtocol(UploadConfig config, UploadTransport transport, Executor executor) {
        this.config = config;
        this.transport = transport;
        this.executor = executor;
    }

    /** Starts the upload; progress and the outcome go to the request's listener. */
    public void upload(UploadRequest request) {
        request.listener.onStart();
        request.listener.onPath(request.filePath, false);
        request.listener.onSize(request.totalBytes, false);
        new TransferProgressListener(this, request).transfer(chunkAt(request, 0L));
    }

    private TransferInfo chunkAt(UploadRequest request, long offset) {
        // Lengths follow the config's chunk size, and the last chunk takes what is left: 614400
        // bytes in 262144-byte chunks gives offsets 0, 262144 and 524288, with a final length of
        // 90112. A chunk always starts at attempt 0.
        return new TransferInfo(offset, Math.min(this.config.chunkSize, request.totalBytes - offset), 0);
    }

    /** Sends one chunk over HTTP and reports the outcome to a result callback. */
    public static void performTransfer(UploadProtocol protocol, UploadRequest request, TransferInfo info) {
        TransferResultCallback callback = new TransferResultCallback(protocol, CollectorIds.uploadCollectorId, request, info);
        try {
            // An IOException from reading the file or from the HTTP exchange goes to onFailure;
            // any status code, even an error, goes to onResult.
            callback.onResult(post(protocol.config, request, info));
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }

    private static TransferResult post(UploadConfig config, UploadRequest request, TransferInfo info) throws IOException {
        // readFully throws EOFException when the file has become shorter than offset plus length,
        // and this ends up in onFailure.
        byte[] chunk = new byte[(int) info.length];
        try (RandomAccessFile file = new RandomAccessFile(request.filePath, "r")) {
            file.seek(info.offset);
            file.readFully(chunk);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(config.endpoint + "/" + request.uploadId).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // The fixed length lets the body stream out without buffering; it must match the bytes
            // written below.
            connection.setFixedLengthStreamingMode(chunk.length);
            connection.setRequestProperty("Offset", Long.toString(info.offset));
            connection.setRequestProperty("X-Entity-Length", Long.toString(request.totalBytes));
            connection.setRequestProperty("X-Entity-Type", request.mimeType != null ? request.mimeType : "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(chunk);
            }
            int status = connection.getResponseCode();
            // For a status of 400 or above the body comes from the error stream, which can be
            // null, leaving the body empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[4096];
                    int n;
                    while ((n = stream.read(bytes)) != -1) {
                        buffer.write(bytes, 0, n);
                    }
                    body = buffer.toString("UTF-8");
                }
            }
            return new TransferResult(status, body, chunk.length);
        } finally {
            connection.disconnect();
        }
    }

    void onChunkResult(UploadRequest request, TransferInfo info, TransferResult result) {
        if (result.isSuccess()) {
            long sent = info.offset + info.length;
            request.listener.onBytesUploaded(sent);
            // For an empty file the fraction is taken as 1 to avoid dividing by zero; a
            // zero-length chunk then finishes the upload at once.
            request.listener.onProgress(request.totalBytes > 0 ? (float) sent / request.totalBytes : 1f);
            if (sent < request.totalBytes) {
                new TransferProgressListener(this, request).transfer(chunkAt(request, sent));
            } else {
                request.listener.onInfo(result);
                request.listener.onComplete();
            }
        } else if (result.isRetryable() && info.attempt < this.config.maxRetries) {
            // A failed status is retried only when the result marks it retryable and attempts
            // remain; otherwise it goes straight to onError.
            retry(request, info);
        } else {
            // The error carries the chunk's offset, the status code as text, no exception, and the
            // server's body.
            request.listener.onError(info.offset, Integer.toString(result.statusCode), null, result.isRetryable(), result.body);
        }
    }

    void onChunkFailure(UploadRequest request, TransferInfo info, Exception e) {
        // Exceptions are retried whatever their kind, up to the same attempt limit as failed
        // statuses.
        if (info.attempt < this.config.maxRetries) {
            retry(request, info);
        } else {
            // After the last attempt the failure is reported as code "network" and flagged
            // retryable; String.valueOf turns a null message into "null".
            request.listener.onError(info.offset, "network", e, true, String.valueOf(e.getMessage()));
        }
    }

    private void retry(UploadRequest request, TransferInfo info) {
        request.listener.onMessage("retrying chunk at " + info.offset);
        // With the default 1000 ms, attempts 0, 1 and 2 wait 1000, 2000 and 4000 ms.
        long delay = this.config.retryDelayMs << info.attempt;
        TransferProgressListener next = new TransferProgressListener(this, request);
        // A fresh TransferProgressListener is made for each retry, and the retried chunk comes
        // from info.retry().
        retryTimer.schedule(() -> next.transfer(info.retry()), delay, TimeUnit.MILLISECONDS);
    }
}
