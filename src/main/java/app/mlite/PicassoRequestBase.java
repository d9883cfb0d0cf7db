package app.mlite;

/** Base of the image loader that fetches pictures over HTTP. */
public abstract class PicassoRequestBase extends ImageLoadSource {
}
