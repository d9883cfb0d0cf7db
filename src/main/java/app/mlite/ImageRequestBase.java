package app.mlite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Objects;

/**
 * An image request for a URI: its size, whether it is fitted inside that size, and the load itself,
 * which tells the target that it starts (with the placeholder), fetches and decodes the picture in
 * the background and hands it to the target on the main thread. Two requests for the same URI and size are equal.
 */
public abstract class ImageRequestBase implements ImageRequestHandle {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Uri uri;
    public int targetWidth;
    public int targetHeight;
    public boolean fitInside;
    public volatile boolean cancelled;

    protected ImageRequestBase(Uri uri) {
        this.uri = uri;
    }

    public ImageRequestBase resize(int width, int height) {
        targetWidth = width;
        targetHeight = height;
        return this;
    }

    public ImageRequestBase fit() {
        fitInside = true;
        return this;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    public void loadInto(ImageTarget target, IconSpec spec) {
        // The HTTP side and the display settings are the subclass's request.
        HttpRequest http = ((AnalyticsImageRequest) this).request;
        // Registered by target key until delivered, so a later bind of the view can cancel it.
        ImageCache cache = ((AnalyticsImageRequest) this).holder.cache;
        ImageTarget key = target.getKey();
        synchronized (cache) {
            cache.map.put(key, this);
        }
        target.onLoadStarted(http.placeholderDrawable);
        BackgroundExecutor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(http.execute(), http.scaleType.centerCrop, spec);
            } catch (IOException | IllegalArgumentException e) {
                // Only http and https pictures are fetched; any other fails, for the target to handle.
                Logger.warn("ImageRequest", "Could not load %s: %s", uri, e.getMessage());
            }
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                synchronized (cache) {
                    if (cache.map.get(key) == this) {
                        cache.map.remove(key);
                    }
                }
                if (cancelled) {
                    return;
                }
                if (loaded == null) {
                    target.onLoadFailed(http.errorDrawable);
                } else {
                    target.onResourceReady(new BitmapReference(loaded));
                }
            });
        });
    }

    private Bitmap decode(byte[] bytes, boolean centerCrop, IconSpec spec) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || targetWidth <= 0 || targetHeight <= 0) {
            return bitmap;
        }
        float scaleX = targetWidth / (float) bitmap.getWidth();
        float scaleY = targetHeight / (float) bitmap.getHeight();
        // Cropping fills the target and cuts the overflow; fitting keeps the whole picture inside.
        float scale = centerCrop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (centerCrop && (width > targetWidth || height > targetHeight)) {
            scaled = Bitmap.createBitmap(scaled, (width - targetWidth) / 2, (height - targetHeight) / 2,
                    Math.min(width, targetWidth), Math.min(height, targetHeight));
        }
        return spec != null && spec.round ? round(scaled) : scaled;
    }

    private static Bitmap round(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(source.getWidth(), source.getHeight()) / 2f;
        new Canvas(output).drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, radius, paint);
        return output;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageRequestBase)) {
            return false;
        }
        ImageRequestBase other = (ImageRequestBase) o;
        return uri.equals(other.uri) && targetWidth == other.targetWidth
                && targetHeight == other.targetHeight && fitInside == other.fitInside;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, targetWidth, targetHeight, fitInside);
    }
}
