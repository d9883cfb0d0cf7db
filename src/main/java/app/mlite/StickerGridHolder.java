/*
 * Keeps a final reference to one sticker grid fragment, fixed at construction.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickerGridFragment;

public final class StickerGridHolder {

    public final StickerGridFragment fragment;

    public StickerGridHolder(StickerGridFragment stickerGridFragment) {
        this.fragment = stickerGridFragment;
    }
}
