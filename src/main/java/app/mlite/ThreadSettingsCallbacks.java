package app.mlite;

/** The thread settings screen that its rows and menus call back. */
public interface ThreadSettingsCallbacks {
}
