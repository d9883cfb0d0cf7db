package app.mlite;

/** The settings list controller that rows made by a SettingRowBuilder belong to. */
public final class RowHost {
    public final SettingsListController controller;

    public RowHost(SettingsListController controller) {
        this.controller = controller;
    }
}
