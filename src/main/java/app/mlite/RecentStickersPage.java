/*
 * Sticker keyboard page that is a plain sticker grid set to the recent source, so all of its
 * behavior comes from StickerGridPage.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickerGridFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

/** The keyboard's page of the stickers sent last. */
public final class RecentStickersPage extends StickerGridPage {
    public RecentStickersPage(StickersM4DesignKeyboardFragment keyboard) {
        super(keyboard, StickerGridFragment.SOURCE_RECENT);
    }
}
