package app.mlite;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a settings list, indexed by key, and the adapter that shows them. Each row's view is
 * tagged with its row, so a listener finds the row from the view that was tapped.
 */
public final class SettingsListModel {
    public final List<ListRowItem> items = new ArrayList<>();
    public final Map<String, ListRowItem> itemsByKey = new HashMap<>();
    public final SectionIndex sections = new SectionIndex(this);
    public RecyclerView.Adapter<?> adapter;

    public static void notifyChanged(SettingsListModel model) {
        SectionIndex.invalidate(model.sections);
        if (model.adapter != null) {
            model.adapter.notifyDataSetChanged();
        }
    }

    public boolean isItemOfType(int position, int viewType) {
        return position >= 0 && position < items.size() && items.get(position).getViewType() == viewType;
    }

    /** The row shown by the given view or by one of its parents. */
    public static SettingRow findRow(View view) {
        Object current = view;
        while (current instanceof View) {
            Object tag = ((View) current).getTag();
            if (tag instanceof SettingRow) {
                return (SettingRow) tag;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        throw new IllegalArgumentException("View is not in a settings row: " + view);
    }
}
