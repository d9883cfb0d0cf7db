package app.mlite;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a TitleBarConfig: a title, an optional navigation button and accessories, and whether a
 * divider shows under the bar.
 */
public final class ThreadSettingsConfigBuilder {
    public final Context context;
    public String title;
    public NavigationIcon navigationIcon;
    public View.OnClickListener navigationListener;
    public ThreadSettingsAccessories accessories;
    public boolean showDivider = true;

    public ThreadSettingsConfigBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Adds an item at the end of the title bar. */
    public void addButton(TitleBarItem item) {
        if (accessories == null) {
            accessories = new ThreadSettingsAccessories(new ArrayList<>());
        }
        accessories.items.add(item);
    }

    public TitleBarConfig build() {
        // A navigation listener without a named icon gets the up arrow.
        ActionIcon icon = navigationIcon != null ? navigationIcon.icon
                : navigationListener != null ? NavigationIcon.UP.icon : null;
        List<TitleBarItem> items = accessories != null ? accessories.items : new ArrayList<>();
        return new TitleBarConfig(icon, navigationListener, new TitleItem(title), items, showDivider);
    }
}
