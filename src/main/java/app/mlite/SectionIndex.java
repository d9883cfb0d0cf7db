package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a settings list, built lazily from its rows: items holds the section entries and
 * offsets maps a list position to its entry (items[position + offsets[position]]). Every row is its
 * own entry here, so the offsets are 0.
 */
public final class SectionIndex {
    public final SettingsListModel model;
    public List<ListRowItem> items;
    public int[] offsets;

    public SectionIndex(SettingsListModel model) {
        this.model = model;
    }

    public static void ensureBuilt(SectionIndex index) {
        if (index.items == null) {
            index.items = new ArrayList<>(index.model.items);
            index.offsets = new int[index.items.size()];
        }
    }

    public static void invalidate(SectionIndex index) {
        index.items = null;
        index.offsets = null;
    }
}
