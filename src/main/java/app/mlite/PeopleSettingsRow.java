package app.mlite;

/** The rows that the people settings plugin adds to the people settings screen. */
public final class PeopleSettingsRow {
    public final PeopleSettingsRowInterface plugin;

    public PeopleSettingsRow(PeopleSettingsRowInterface plugin) {
        this.plugin = plugin;
    }
}
