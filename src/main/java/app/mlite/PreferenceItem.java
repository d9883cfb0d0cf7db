package app.mlite;

/**
 * A settings row with a title and a summary. It may carry a button (action), a switch (checked is
 * not null), or open something when tapped (link); taps and switch changes reach the screen's
 * SettingsCallbacks under the row's key.
 */
public final class PreferenceItem implements ListRowItem {
    public final String key;
    public String title;
    public String summary;
    public ClickAction action;
    public Boolean checked;
    public boolean link;

    public PreferenceItem(String key) {
        this.key = key;
    }

    @Override
    public boolean isSelectable() {
        return link;
    }

    @Override
    public int getViewType() {
        return checked != null ? SettingsItemList.VIEW_TYPE_TOGGLE : SettingsItemList.VIEW_TYPE_PREFERENCE;
    }

    @Override
    public String getKey() {
        return key;
    }
}
