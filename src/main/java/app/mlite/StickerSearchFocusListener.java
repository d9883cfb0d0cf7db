/*
 * Forwards focus changes to StickerSearchFragment.onSearchFocusChanged with the held fragment and
 * whether focus was gained; the view argument is unused.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.stickers.view.StickerSearchFragment;

public final class StickerSearchFocusListener implements View.OnFocusChangeListener {
    public final StickerSearchFragment fragment;

    public StickerSearchFocusListener(StickerSearchFragment stickerSearchFragment) {
        this.fragment = stickerSearchFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        StickerSearchFragment.onSearchFocusChanged(this.fragment, z);
    }
}
