/*
 * A grid page whose source is the pack id, with the pack's label kept beside it.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

/** The keyboard's page of one sticker pack. */
public final class StickerPackPage extends StickerGridPage {
    public final String label;

    public StickerPackPage(StickersM4DesignKeyboardFragment keyboard, String label, String packId) {
        super(keyboard, packId);
        this.label = label;
    }
}
