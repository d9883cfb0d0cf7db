package app.mlite;

/** Sets the switches of a settings screen by row key; store.commit() shows the change. */
public final class SettingsToggles {
    public final SettingsItemList store;

    public SettingsToggles(SettingsItemList store) {
        this.store = store;
    }

    public void setToggle(String key, boolean checked) {
        for (ListRowItem item : store.items) {
            if (item instanceof PreferenceItem && key.equals(item.getKey())) {
                ((PreferenceItem) item).checked = checked;
            }
        }
    }
}
