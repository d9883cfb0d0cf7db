package app.mlite;

/**
 * Collects the parts of one settings row: its key, title, subtitle, icon, colour (a ColorToken or
 * a RowColor), badge and tap handler.
 */
public final class RowBuilder {
    public String key;
    public String title;
    public String subtitle;
    public ActionIcon icon;
    public ColorToken color;
    public RowColor rowColor;
    public BadgeCount badge;
    public SettingsNavigationCallback clickHandler;

    public RowBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public RowBuilder setIcon(ActionIcon icon) {
        this.icon = icon;
        return this;
    }

    public RowBuilder setColor(ColorToken color) {
        this.color = color;
        return this;
    }

    public RowBuilder setColor(RowColor color) {
        this.rowColor = color;
        return this;
    }

    public RowBuilder setListener(SettingsNavigationCallback clickHandler) {
        return setClickHandler(clickHandler);
    }

    public RowBuilder setClickHandler(SettingsNavigationCallback clickHandler) {
        this.clickHandler = clickHandler;
        return this;
    }
}
