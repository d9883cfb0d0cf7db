package app.mlite;

/** The app's image loader, handed to the load callbacks; one instance over the shared HTTP client. */
public abstract class ImageLoadSource {
    /** The loads in flight, by target key (see {@link ImageRequestBase#loadInto}). */
    public final ImageCache cache = new ImageCache();

    private static ImageLoadSource instance;

    public static synchronized ImageLoadSource get() {
        if (instance == null) {
            instance = new PicassoRequestSource(HttpClientProvider.get());
        }
        return instance;
    }

    /** Runs the callback with the loader. */
    public static void load(ImageLoadCallback callback) {
        callback.onLoad(get());
    }
}
