/*
 * Stores each new query on the search fragment and then has the fragment apply it.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignSearchFragment;

public final class StickerSearchTextListener implements QueryChangeListener {
    public final StickersM4DesignSearchFragment fragment;

    public StickerSearchTextListener(StickersM4DesignSearchFragment stickersM4DesignSearchFragment) {
        this.fragment = stickersM4DesignSearchFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        StickersM4DesignSearchFragment stickersM4DesignSearchFragment = this.fragment;
        // The field is written first, so the fragment's stored query already matches when
        // applyQuery runs.
        stickersM4DesignSearchFragment.query = str;
        StickersM4DesignSearchFragment.applyQuery(stickersM4DesignSearchFragment, str);
    }
}
