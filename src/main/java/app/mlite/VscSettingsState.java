package app.mlite;

/** What the active status screen shows: where the status is shown and whether it is on. */
public final class VscSettingsState {
    public boolean showOnMessenger;
    public boolean showOnFacebook;
    public boolean vscEnabled;
}
