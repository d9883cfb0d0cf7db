package app.mlite;

/**
 * The conversation menu's plugin as the title bar last built it; its click listener asks the same
 * plugin which items it handles.
 */
public final class MenuPluginHolder {
    public final ThreadViewMenuItemPlugin holder;

    public MenuPluginHolder(ThreadViewMenuItemPlugin holder) {
        this.holder = holder;
    }
}
