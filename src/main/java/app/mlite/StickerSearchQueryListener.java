/*
 * Updates the search fragment as the query text changes: it stores the query and shows the empty
 * view only while the query is non-empty. Unlike StickerSearchTextListener, it does not apply the
 * query.
 */
package app.mlite;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignSearchFragment;

public final class StickerSearchQueryListener implements QueryChangeListener {
    public final StickersM4DesignSearchFragment fragment;

    public StickerSearchQueryListener(StickersM4DesignSearchFragment stickersM4DesignSearchFragment) {
        this.fragment = stickersM4DesignSearchFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        StickersM4DesignSearchFragment stickersM4DesignSearchFragment = this.fragment;
        // 8 is View.GONE and 0 is View.VISIBLE; str must not be null, since isEmpty is called on
        // it.
        stickersM4DesignSearchFragment.emptyView.setVisibility(str.isEmpty() ? 8 : 0);
        stickersM4DesignSearchFragment.query = str;
    }
}
