package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings screen. The adapter that shows them is attached by SettingsRecyclerSetup
 * and redraws on notifyChanged.
 */
public final class SettingsItemList {
    public static final int VIEW_TYPE_PREFERENCE = 0;
    public static final int VIEW_TYPE_TOGGLE = 1;
    public static final int VIEW_TYPE_TEXT = 2;

    public final List<ListRowItem> items = new ArrayList<>();
    public final SettingsCallbacks callbacks;
    public RecyclerView.Adapter<?> adapter;

    public SettingsItemList(SettingsCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Shows the rows as they now are. */
    public void commit() {
        notifyChanged();
    }

    public void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
