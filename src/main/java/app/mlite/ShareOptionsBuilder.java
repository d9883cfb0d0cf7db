package app.mlite;

/** Builds a Permission: the permissions, the rationale's string resources, and whether to guide to settings. */
public final class ShareOptionsBuilder {
    public String[] permissions = new String[0];
    public int titleResId;
    public int messageResId;
    public boolean showRationale;

    public Permission build() {
        return new Permission(this.permissions, this.titleResId, this.messageResId, this.showRationale);
    }
}
