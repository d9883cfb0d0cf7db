package app.mlite;

/** Videos of at most this many bytes are sent as they are: transcoding them saves too little. */
public final class MinTranscodeSize {
    public static final long MIN_SIZE = 2L * 1024 * 1024;

    private MinTranscodeSize() {
    }
}
