package app.mlite;

/**
 * A screen that shows the app's context menus.
 */
public interface MenuHost {
}
