/*
 * Holds the root view and the sticker image view of a sticker message's binding, both passed in by
 * the subclass.
 */
package app.mlite;

import android.view.View;
import android.widget.ImageView;

/** Binding of a sticker message: the sticker image. */
public abstract class MessageContentStickerHolder extends BindingRoot {
    public final ImageView stickerImage;

    protected MessageContentStickerHolder(BindingComponent bindingComponent, View root, ImageView stickerImage) {
        super(bindingComponent, root);
        this.stickerImage = stickerImage;
    }
}
