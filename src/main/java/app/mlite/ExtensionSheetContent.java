package app.mlite;

import androidx.fragment.app.Fragment;

/** Content shown in the composer's extension area (stickers, media picker...): its fragment. */
public interface ExtensionSheetContent {
    Fragment getFragment();

    /** Told when the content's area was reset (its fragment removed and the area hidden). */
    void onShown();
}
