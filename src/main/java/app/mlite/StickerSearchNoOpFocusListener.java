/*
 * Holds a search fragment but ignores every focus change, so attaching it gives a view a listener
 * that never affects the fragment.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignSearchFragment;

public final class StickerSearchNoOpFocusListener implements View.OnFocusChangeListener {
    public final StickersM4DesignSearchFragment fragment;

    public StickerSearchNoOpFocusListener(StickersM4DesignSearchFragment stickersM4DesignSearchFragment) {
        this.fragment = stickersM4DesignSearchFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
    }
}
