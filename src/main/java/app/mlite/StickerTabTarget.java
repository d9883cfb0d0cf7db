package app.mlite;

import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;

/** Loads a sticker pack's icon onto its tab; key is the tab's entry in the fragment's tabIcons. */
public final class StickerTabTarget extends ButtonHolderBase {
    public final StickerKeyboardFragment fragment;
    public final StickerTabAdapter adapter;
    public final int position;
    public final Integer key;

    public StickerTabTarget(StickerKeyboardFragment fragment, StickerTabAdapter adapter, int position, Integer key) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.key = key;
    }
}
