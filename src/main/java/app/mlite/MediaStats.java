/*
 * Holds fixed facts about one media item plus mutable send-progress fields. The constructor sets
 * only the eight final fields; the progress fields start at zero or null until they are assigned.
 */
package app.mlite;

public final class MediaStats {

    public final long id;
    public final long sizeValue;
    public final long createdAt;
    public final long modifiedAt;
    public final String codec;
    public final String mimeType;
    public final long durationMs;
    public final long bitrate;
    /** Send progress of the media, filled in by the send flow. */
    public long localFileSize;
    public long uploadFileSize;
    public long startTimestamp;
    public String outcome;
    public long uploadStartTimestamp;
    public long uploadEndTimestamp;
    public String iterations;

    /**
     * MediaStatsBuilder.build passes its values positionally in exactly this order.
     */
    public MediaStats(long id, long size, long createdAt, long modifiedAt, String codec, String mimeType, long durationMs, long bitrate) {
        this.id = id;
        this.sizeValue = size;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.codec = codec;
        this.mimeType = mimeType;
        this.durationMs = durationMs;
        this.bitrate = bitrate;
    }
}
