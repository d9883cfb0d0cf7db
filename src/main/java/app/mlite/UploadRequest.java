package app.mlite;

import java.io.File;

/** One file to upload under an id, with the listener told of its progress. */
public final class UploadRequest {
    public final String uploadId;
    public final String filePath;
    public final String mimeType;
    public final long totalBytes;
    public final TransferListener listener;

    public UploadRequest(String uploadId, String filePath, String mimeType, TransferListener listener) {
        this.uploadId = uploadId;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.totalBytes = new File(filePath).length();
        this.listener = listener;
    }
}
