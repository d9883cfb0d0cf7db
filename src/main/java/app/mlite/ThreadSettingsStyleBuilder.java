package app.mlite;

/** Collects the menu id, icon and title of a ThreadSettingsStyle. */
public final class ThreadSettingsStyleBuilder {
    public int viewId;
    public int iconRes;
    public int titleRes;

    public ThreadSettingsStyle build() {
        return new ThreadSettingsStyle(viewId, iconRes, titleRes);
    }
}
