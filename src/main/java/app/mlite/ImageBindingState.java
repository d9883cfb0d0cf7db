package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One image binding: the load as it is asked for (its view, target, size and placeholder), and
 * whether the load still pending on the view is cancelled first (shouldClearTag).
 */
public final class ImageBindingState {
    public final ImageLoadRequest request;
    public final View view;
    @Nullable public final Drawable placeholder;
    public final boolean shouldClearTag;

    public ImageBindingState(ImageLoadRequest request, boolean shouldClearTag) {
        this.request = request;
        this.view = request.view;
        this.placeholder = request.placeholder;
        this.shouldClearTag = shouldClearTag;
    }
}
