/*
 * Each constant carries its event field name, and toString returns that name instead of the
 * constant's name; for example, VIDEO_ID.toString() gives "video_id", which is why call sites use
 * toString() to fill event fields.
 */
package app.mlite;

/** Field names of video playback events. */
public enum VideoLogKey {
    VIDEO_ID("video_id"),
    VIDEO_TIME_POSITION("video_time_position"),
    DEBUG_REASON("debug_reason"),
    STALL_TIME("stall_time"),
    STALL_COUNT("stall_count"),
    STREAMING_FORMAT("streaming_format"),
    ERROR_USER_INFO("error_user_info"),
    BUFFER_SIZE("buffer_size"),
    CACHE_SIZE("cache_size"),
    VIDEO_WIDTH("video_width"),
    VIDEO_HEIGHT("video_height"),
    PLAYER_ORIGIN("player_origin"),
    PLAYER_VERSION("player_version"),
    REQUEST_TIME("request_time");

    public final String value;

    VideoLogKey(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
