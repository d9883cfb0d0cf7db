package app.mlite;

/** Makes the rows of a settings list, wired to the list's callbacks. */
public final class SettingRowBuilder {
    public final RowHost host;
    public final SettingsListCallbacks callbacks;

    public SettingRowBuilder(RowHost host, SettingsListCallbacks callbacks) {
        this.host = host;
        this.callbacks = callbacks;
    }

    /** A row with a switch; a tap on the row flips it too. */
    public SettingRow createToggle(String key, CharSequence title, CharSequence subtitle, boolean checked) {
        SettingRow row = new SettingRow(key);
        row.title = title;
        row.subtitle = subtitle;
        row.controller = host.controller;
        ToggleRow toggle = new ToggleRow();
        toggle.checked = checked;
        toggle.checkedListener = callbacks.checkedListener;
        row.control = toggle;
        row.clickListener = callbacks.clickListener;
        return row;
    }
}
