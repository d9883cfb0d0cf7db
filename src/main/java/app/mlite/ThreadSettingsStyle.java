package app.mlite;

/** A conversation title bar menu item: its menu id, its icon and its title. */
public final class ThreadSettingsStyle {
    public final int menuItemId;
    public final int icon;
    public final int titleResId;

    public ThreadSettingsStyle(int menuItemId, int icon, int titleResId) {
        this.menuItemId = menuItemId;
        this.icon = icon;
        this.titleResId = titleResId;
    }
}
