package app.mlite;

/** One row of the "me" settings list, as a {@link RowBuilder} made it. */
public final class SettingsRow {
    public final String key;
    public final String title;
    public final String subtitle;
    public final ActionIcon icon;
    public final ColorToken color;
    public final RowColor rowColor;
    /** The badge, or null for none. */
    public final BadgeCount badge;
    public final SettingsNavigationCallback clickHandler;

    public SettingsRow(RowBuilder builder) {
        this.key = builder.key;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.icon = builder.icon;
        this.color = builder.color;
        this.rowColor = builder.rowColor;
        this.badge = builder.badge;
        this.clickHandler = builder.clickHandler;
    }
}
