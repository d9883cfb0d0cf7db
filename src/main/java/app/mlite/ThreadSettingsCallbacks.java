package app.mlite;

/** The thread settings screen that its rows and menus call back. */
public interface ThreadSettingsCallbacks {
    /** Lets the user pick a new picture for the group. */
    void changeThreadPhoto();
}
