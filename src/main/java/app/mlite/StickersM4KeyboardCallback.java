package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

/** Loader callbacks that rebuild the M4 sticker keyboard from the loaded sticker packs. */
public final class StickersM4KeyboardCallback extends CursorLoaderCallbacks {
    public final StickersM4DesignKeyboardFragment fragment;

    public StickersM4KeyboardCallback(StickersM4DesignKeyboardFragment fragment) {
        this.fragment = fragment;
    }
}
