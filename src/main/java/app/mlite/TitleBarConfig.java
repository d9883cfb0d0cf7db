package app.mlite;

import android.view.View;

import java.util.List;

/** What a mig title bar shows: navigation button, title, accessory items and divider. */
public final class TitleBarConfig {
    /** Icon of the navigation button at the start, or null for none. */
    public final ActionIcon navigationIcon;
    public final View.OnClickListener navigationListener;
    public final TitleBarTitle title;
    public final List<TitleBarItem> accessories;
    public final boolean showDivider;

    public TitleBarConfig(ActionIcon navigationIcon, View.OnClickListener navigationListener, TitleBarTitle title,
            List<TitleBarItem> accessories, boolean showDivider) {
        this.navigationIcon = navigationIcon;
        this.navigationListener = navigationListener;
        this.title = title;
        this.accessories = accessories;
        this.showDivider = showDivider;
    }
}
