package app.mlite;

import android.view.View;

/**
 * A row of a settings list: a title and a subtitle, and a control (a toggle) when it has one. A tap
 * on the row goes to clickListener.
 */
public final class SettingRow implements ListRowItem {
    public static final int VIEW_TYPE = 1;

    public final String key;
    public CharSequence title;
    public CharSequence subtitle;
    public Object extra;
    public SettingsListController controller;
    public ClickPredicate control;
    public View.OnClickListener clickListener;

    public SettingRow(String key) {
        this.key = key;
    }

    @Override
    public boolean isSelectable() {
        return clickListener != null;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public String getKey() {
        return key;
    }
}
