/*
 * Pairs a binding runnable with a weak reference to its view. FallbackImageTarget can then clear
 * the view's loader tag without keeping the view from being garbage-collected.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.view.databinding.binders.ImageBindingUtil$3;

import java.lang.ref.WeakReference;

public final class ImageTag {

    public final ImageBindingUtil$3 loader;
    public final WeakReference<View> viewRef;

    public ImageTag(ImageBindingUtil$3 loader, WeakReference<View> viewRef) {
        this.loader = loader;
        this.viewRef = viewRef;
    }
}
