package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The composer bar's entries (null for a button that has none). The bar picks the entries that get
 * their own button (inlineEntries, extraEntries) and caches them here; entriesFor(slot) gives the
 * entries of a slot that are left without a button of their own.
 */
public final class ComposerButtonList {
    public final List allEntries;
    public List inlineEntries;
    public List extraEntries;

    public ComposerButtonList(List allEntries) {
        this.allEntries = allEntries;
    }

    /** Slot 0 keeps 2 inline buttons under zero rating and 3 otherwise; slot 1 keeps one. */
    private static int buttonsOfSlot(int slot) {
        if (slot == 0) {
            return ZeroRatingFlags.isZeroRatingEnabled() ? 2 : 3;
        }
        return 1;
    }

    public List entriesFor(int slot) {
        List entries = new ArrayList();
        int withButton = buttonsOfSlot(slot);
        int seen = 0;
        for (Object item : allEntries) {
            ComposerEntry entry = (ComposerEntry) item;
            if (entry != null && entry.slot == slot) {
                if (seen >= withButton) {
                    entries.add(entry);
                }
                seen++;
            }
        }
        return entries;
    }
}
