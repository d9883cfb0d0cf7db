package app.mlite;

/** Work that needs the image loader: it is handed the loader (an {@link ImageLoadSource}). */
public interface ImageLoadCallback {
    void onLoad(Object source);
}
