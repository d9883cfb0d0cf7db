/*
 * Page-selection listener tied to a sticker keyboard fragment. onPageSelected is empty, so page
 * changes have no effect through it even though the fragment is kept.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

public final class StickerKeyboardPageListener implements PageSelectedListener {
    public final StickersM4DesignKeyboardFragment fragment;

    public StickerKeyboardPageListener(StickersM4DesignKeyboardFragment stickersM4DesignKeyboardFragment) {
        this.fragment = stickersM4DesignKeyboardFragment;
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
