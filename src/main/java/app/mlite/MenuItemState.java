/*
 * Immutable value holding a menu item's title, picture size, and visible and enabled flags, all
 * set at construction.
 */
package app.mlite;

public final class MenuItemState {
    public final String title;
    public final PictureSize size;
    public final boolean visible;
    public final boolean enabled;

    public MenuItemState(
            String title, PictureSize size, boolean visible, boolean enabled) {
        this.title = title;
        this.size = size;
        this.visible = visible;
        this.enabled = enabled;
    }
}
