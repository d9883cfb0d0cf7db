/*
 * Builds the sticker keyboard's page of popular stickers. Passing SOURCE_POPULAR to
 * StickerGridPage picks which stickers the grid loads, and the base page does the rest.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickerGridFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

/** The keyboard's page of the popular stickers. */
public final class PopularStickersPage extends StickerGridPage {
    public PopularStickersPage(StickersM4DesignKeyboardFragment keyboard) {
        super(keyboard, StickerGridFragment.SOURCE_POPULAR);
    }
}
