/*
 * Lazily builds one StickerGridFragment per page, with the page's source as its argument.
 */
package app.mlite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickerGridFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

/** A page of the M4 sticker keyboard that shows a grid of stickers from one source. */
public abstract class StickerGridPage implements StickerTab {
    public final StickersM4DesignKeyboardFragment keyboard;
    public final String source;
    private Fragment fragment;

    protected StickerGridPage(StickersM4DesignKeyboardFragment keyboard, String source) {
        this.keyboard = keyboard;
        this.source = source;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is made on the first request and cached, so later calls return the same
        // instance and the pager never gets a second fragment for this page.
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putString(StickerGridFragment.ARG_SOURCE, source);
            fragment = new StickerGridFragment();
            // Arguments are set before the fragment is handed out, so it has its source from the
            // start.
            fragment.setArguments(args);
        }
        return fragment;
    }
}
