/*
 * Before a new image is bound to a view, cancels the request still pending for the target last
 * recorded in the view's loader tag. It then runs the binding runnable seeded with the state's
 * placeholder. ImageLoadRequest writes that tag and FallbackImageTarget clears it.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.view.databinding.binders.ImageBindingUtil$3;

import java.util.IdentityHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageBindingLoader implements ImageLoadCallback {

    public final ImageBindingState state;

    public ImageBindingLoader(ImageBindingState state) {
        this.state = state;
    }

    @Override
    public final void onLoad(Object o) {
        ImageLoadSource source = (ImageLoadSource) o;
        LacrimaTrace.begin("ImageBindingUtil.loadImage", -1804574592);
        if (state.shouldClearTag) {
            // Cancel the load still pending for the target previously bound to this view.
            View view = state.view;
            Object tag = view.getTag(R.id.view_binding_om_loader);
            if (tag != null) {
                view.setTag(R.id.view_binding_om_loader, null);
                ImageTarget target = (ImageTarget) tag;
                ImageCache imageCache = source.cache;
                IdentityHashMap cacheMap;
                Object obj;
                // The cache map is an IdentityHashMap, so the lookup matches only the exact key
                // object the target returns. The read and the later removal each lock the cache,
                // while the cancellation runs outside the lock.
                synchronized (imageCache) {
                    cacheMap = imageCache.map;
                    obj = cacheMap.get(target.getKey());
                }
                if (obj != null) {
                    ImageRequestCanceller.cancel(ImageRequestRegistry.getDefault(), obj);
                }
                synchronized (imageCache) {
                    cacheMap.remove(target.getKey());
                }
            }
        }
        // Runs synchronously on the calling thread, after any cancellation, whether or not a tag
        // was found.
        ImageBindingUtil$3 runnable = new ImageBindingUtil$3(new AtomicReference<>(state.placeholder), state);
        runnable.run();
        LacrimaTrace.end(179717071);
    }
}
