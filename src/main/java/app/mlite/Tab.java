package app.mlite;

import androidx.fragment.app.Fragment;

/** A panel that the composer shows under its input (stickers, media picker...). */
public interface Tab {
    /** Called with the composer that shows the panel, before its fragment is taken. */
    default void attach(ComposerDelegate composer) {
    }

    Fragment getFragment();

    /** Tells whether the panel's content is scrolled away from its start. */
    ViewProvider3 createScrollChecker();

    /** Called when the panel was taken off the screen. */
    void release();
}
