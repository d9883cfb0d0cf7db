package app.mlite;

/**
 * Runtime permissions asked for together, with the title and message of the rationale dialog.
 * When awaitingSettings is set and some permission stays denied for good, the user is guided to
 * the app's system settings.
 */
public final class Permission {
    public final String[] permissions;
    /** The (first) permission asked for, as Android names it. */
    public final String name;
    public final int titleId;
    public final int messageId;
    public final boolean awaitingSettings;

    public Permission(String[] permissions, int titleId, int messageId, boolean awaitingSettings) {
        this.permissions = permissions;
        this.name = permissions.length > 0 ? permissions[0] : null;
        this.titleId = titleId;
        this.messageId = messageId;
        this.awaitingSettings = awaitingSettings;
    }
}
