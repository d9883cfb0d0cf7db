package app.mlite;

/** The codecs or the muxer failed while transcoding a video. */
public final class VideoTranscodeException extends Exception {
    public VideoTranscodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
