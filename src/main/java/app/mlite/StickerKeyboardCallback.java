package app.mlite;

import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;

/** Loader callbacks that fill in the sticker keyboard's pack tabs. */
public final class StickerKeyboardCallback extends CursorLoaderCallbacks {
    public final StickerKeyboardFragment fragment;

    public StickerKeyboardCallback(StickerKeyboardFragment fragment) {
        this.fragment = fragment;
    }
}
