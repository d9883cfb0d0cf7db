package app.mlite;

/** How a video is to be transcoded. */
public final class TranscodePlan {
    public final VideoTargetFormat params;

    public TranscodePlan(VideoTargetFormat params) {
        this.params = params;
    }
}
