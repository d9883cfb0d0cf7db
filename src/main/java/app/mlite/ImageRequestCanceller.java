package app.mlite;

/** Cancels an in-flight image load (an entry of {@link ImageCache}) through a registry. */
public final class ImageRequestCanceller {
    private ImageRequestCanceller() {
    }

    public static void cancel(ImageRequestRegistry registry, Object request) {
        registry.cancel((ImageRequestHandle) request);
    }
}
