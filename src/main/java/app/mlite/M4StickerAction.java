/*
 * A composer tab for the sticker keyboard. It creates the keyboard fragment on the first request,
 * hands it the composer delegate, and returns the same instance afterwards. The scroll checker is
 * made once in the constructor and reads the fragment field this class fills.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;

public final class M4StickerAction implements Tab {
    public final StickerKeyboardScrollChecker scrollChecker;
    public final ComposerDelegate params;
    public StickersM4DesignKeyboardFragment mM4DesignFragment;

    @Override
    public final void release() {
    }

    public M4StickerAction(ComposerDelegate composerDelegate) {
        this.params = composerDelegate;
        // Passing this lets the checker read mM4DesignFragment, which stays null until getFragment
        // first runs.
        this.scrollChecker = new StickerKeyboardScrollChecker(this);
    }

    @Override
    public final ViewProvider3 createScrollChecker() {
        return this.scrollChecker;
    }

    @Override
    public final Fragment getFragment() {
        StickersM4DesignKeyboardFragment stickersM4DesignKeyboardFragment = this.mM4DesignFragment;
        if (stickersM4DesignKeyboardFragment != null) {
            return stickersM4DesignKeyboardFragment;
        }
        StickersM4DesignKeyboardFragment stickersM4DesignKeyboardFragment2 = new StickersM4DesignKeyboardFragment();
        this.mM4DesignFragment = stickersM4DesignKeyboardFragment2;
        stickersM4DesignKeyboardFragment2.partial = this.params;
        return stickersM4DesignKeyboardFragment2;
    }
}
