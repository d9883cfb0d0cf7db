package app.mlite;

/** A settings row of plain text, such as the footer under a screen's rows. */
public final class TextItem implements ListRowItem {
    public final String key;
    public final String text;

    public TextItem(String key, String text) {
        this.key = key;
        this.text = text;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getViewType() {
        return SettingsItemList.VIEW_TYPE_TEXT;
    }

    @Override
    public String getKey() {
        return key;
    }
}
