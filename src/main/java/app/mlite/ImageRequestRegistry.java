package app.mlite;

/** Stops image loads that are in flight, so that their results never reach a target. */
public final class ImageRequestRegistry {
    private static final ImageRequestRegistry DEFAULT = new ImageRequestRegistry();

    public static ImageRequestRegistry getDefault() {
        return DEFAULT;
    }

    public void cancel(ImageRequestHandle request) {
        request.cancel();
    }
}
