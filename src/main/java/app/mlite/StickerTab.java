package app.mlite;

import androidx.fragment.app.Fragment;

/** A page of the sticker keyboard (a sticker pack's grid, or the search page). */
public interface StickerTab {
    Fragment getFragment();
}
