package app.mlite;

/** Which message's media a download fetches: the message id, its thread and the media's URL. */
public final class MediaDownloadInfo {
    public final String id;
    public final String threadId;
    public final String sourceUrl;

    public MediaDownloadInfo(String id, String threadId, String sourceUrl) {
        this.id = id;
        this.threadId = threadId;
        this.sourceUrl = sourceUrl;
    }
}
