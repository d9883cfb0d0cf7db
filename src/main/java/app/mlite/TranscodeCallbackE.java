package app.mlite;

/** The lowest video bitrate that keeps a picture of the given size watchable (2 bits a pixel a second). */
public final class TranscodeCallbackE {
    public long floorBitrate(int width, int height) {
        return 2L * width * height;
    }
}
