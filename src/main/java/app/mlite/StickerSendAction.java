/*
 * A composer tab that builds a StickerKeyboardFragment on the first request and reuses it
 * afterwards. The fragment gets the thread key and a fixed list of two sticker pack ids as
 * arguments. attach hands the composer delegate to that fragment, creating it first if needed.
 * Every createScrollChecker call returns a new DefaultScrollChecker.
 */
package app.mlite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;

import java.util.ArrayList;
import java.util.Arrays;

public final class StickerSendAction implements Tab {
    /**
     * Static, so every instance puts this same list into its keyboard's arguments.
     */
    public static final ArrayList STICKER_PACK_IDS = new ArrayList(Arrays.asList("126361870881943", "350357561732812"));
    public StickerKeyboardFragment mFragment;
    public final ThreadKey threadKey;

    @Override
    public final ViewProvider3 createScrollChecker() {
        return new DefaultScrollChecker();
    }

    @Override
    public final void release() {
    }

    /**
     * Going through getFragment makes attach work even before the fragment has been requested.
     */
    @Override
    public final void attach(ComposerDelegate composer) {
        ((StickerKeyboardFragment) getFragment()).partial = composer;
    }

    public StickerSendAction(ThreadKey threadKey2) {
        this.threadKey = threadKey2;
    }

    @Override
    public final Fragment getFragment() {
        StickerKeyboardFragment stickerKeyboardFragment = this.mFragment;
        if (stickerKeyboardFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ThreadKey.key", this.threadKey);
            bundle.putStringArrayList("stickerPackIds", STICKER_PACK_IDS);
            StickerKeyboardFragment stickerKeyboardFragment2 = new StickerKeyboardFragment();
            // mFragment is assigned only after the arguments are set, so if the check fails,
            // mFragment stays null and the next call tries again.
            if (bundle.containsKey("ThreadKey.key") && bundle.containsKey("stickerPackIds")) {
                stickerKeyboardFragment2.setArguments(bundle);
                this.mFragment = stickerKeyboardFragment2;
                return stickerKeyboardFragment2;
            }
            throw new IllegalStateException("ThreadKey and StickerPackIds must be set to create StickerKeyboardFragment.");
        }
        return stickerKeyboardFragment;
    }
}
