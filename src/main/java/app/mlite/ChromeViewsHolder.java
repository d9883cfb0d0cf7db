package app.mlite;

import android.view.View;

/**
 * The chrome views of an activity that ActivityChromeController hides and shows: the toolbar and
 * a secondary view under it.
 */
public final class ChromeViewsHolder {
    public final Views views;

    public ChromeViewsHolder(View toolbar, View secondaryView) {
        this.views = new Views(toolbar, secondaryView);
    }

    /** The toolbar and the secondary view. */
    public static final class Views {
        public final View toolbar;
        public final View secondaryView;

        public Views(View toolbar, View secondaryView) {
            this.toolbar = toolbar;
            this.secondaryView = secondaryView;
        }
    }
}
