package app.mlite;

import com.ralteria.mlite.stickers.view.StickerSearchFragment;

/** Loader callbacks that show the sticker search results. */
public final class StickerSearchCallback extends CursorLoaderCallbacks {
    public final StickerSearchFragment fragment;

    public StickerSearchCallback(StickerSearchFragment fragment) {
        this.fragment = fragment;
    }
}
