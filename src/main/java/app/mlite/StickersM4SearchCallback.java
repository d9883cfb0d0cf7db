package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignSearchFragment;

/** Loader callbacks that show the M4 sticker search results. */
public final class StickersM4SearchCallback extends CursorLoaderCallbacks {
    public final StickersM4DesignSearchFragment fragment;

    public StickersM4SearchCallback(StickersM4DesignSearchFragment fragment) {
        this.fragment = fragment;
    }
}
