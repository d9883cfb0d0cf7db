/*
 * Each format carries the lower-case string that toString returns, so DASH_LIVE prints as
 * "dash_live".
 */
package app.mlite;

/** How a played video is delivered. */
public enum StreamingFormat {
    PROGRESSIVE_DOWNLOAD("progressive"),
    DASH_LIVE("dash_live"),
    VIDEO_PROTOCOL("video_protocol");

    public final String value;

    StreamingFormat(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
