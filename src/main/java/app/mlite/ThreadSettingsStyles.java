/*
 * Builds one shared title bar style at class load by setting the button's view ID, icon and title
 * resources on a builder. STYLE never changes afterwards.
 */
package app.mlite;

/**
 * Represents a thread settings style.
 */
public final class ThreadSettingsStyles {
    public static final ThreadSettingsStyle STYLE;

    static {
        final ThreadSettingsStyleBuilder builder = new ThreadSettingsStyleBuilder();
        builder.viewId = R.id.title_bar_button;
        builder.iconRes = R.drawable.titlebar_profile_settings_icon_24;
        builder.titleRes = R.string.title_bar_title_settings_border;
        STYLE = builder.build();
    }
}
