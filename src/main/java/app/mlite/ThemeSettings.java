package app.mlite;

/** Whether the last loaded thread allows custom themes; read by all thread screens. */
public final class ThemeSettings {
    public static final ThemeSettings INSTANCE = new ThemeSettings();

    public volatile boolean customThemeEnabled;
}
