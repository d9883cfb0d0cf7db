package app.mlite;

import com.ralteria.mlite.mediaupload.mediaqueue.MediaSendState;

/**
 * One media item on its way into a conversation. The state is an index into
 * MediaSendState.stateNames, e.g. 0 CREATED, 5 UPLOADING, 11 COMPLETE.
 */
public final class MediaSendRecord {
    public static final int CREATED = 0;
    public static final int SCHEDULED = 1;
    public static final int TRANSFORMING = 2;
    public static final int TRANSFORM_SUCCESS = 3;
    public static final int TRANSFORM_FAIL = 4;
    public static final int UPLOADING = 5;
    public static final int UPLOAD_SUCCESS = 6;
    public static final int UPLOAD_FAIL = 7;
    public static final int UPLOAD_RETRY = 9;
    public static final int COMPLETE = 11;

    public final String id;
    public final String threadKey;
    public final MediaSendRequest request;
    public volatile int state = CREATED;
    /** The file that is uploaded: the original, or its resized copy. */
    public volatile String uploadPath;
    /** Fraction uploaded, 0 to 1. */
    public volatile float progress;
    /** What the upload server answered once the upload finished. */
    public volatile String serverResponse;
    public volatile String error;

    public MediaSendRecord(String id, String threadKey, MediaSendRequest request) {
        this.id = id;
        this.threadKey = threadKey;
        this.request = request;
    }

    public String stateName() {
        return MediaSendState.stateNames[this.state];
    }

    /** Sent: uploaded and complete. */
    public boolean isSent() {
        return this.state == COMPLETE;
    }

    @Override
    public String toString() {
        return "MediaSendRecord{id=" + this.id + ", state=" + stateName() + ", path=" + this.request.metadata.path + "}";
    }
}
