package app.mlite;

/** One row of the "me" settings list, as a {@link RowBuilder} made it. */
public final class SettingsRow {
    public final String key;
    public final String title;
    public final String subtitle;
    public final ActionIcon icon;
    public final ColorToken color;
    public final SettingsNavigationCallback clickHandler;

    public SettingsRow(RowBuilder builder) {
        this.key = builder.key;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.icon = builder.icon;
        this.color = builder.color;
        this.clickHandler = builder.clickHandler;
    }
}
