package app.mlite;

import java.util.List;

/** The accessory items at the end of a title bar, in order. */
public final class ThreadSettingsAccessories {
    public final List<TitleBarItem> items;

    public ThreadSettingsAccessories(List<TitleBarItem> items) {
        this.items = items;
    }
}
