/*
 * Edits the row list of a SettingsItemList in place. It notifies no adapter, so callers call the
 * list's commit or notifyChanged after their changes.
 */
package app.mlite;

import java.util.List;

/** Fills a settings screen's rows. */
public final class SettingsListBuilder {
    public final SettingsItemList items;

    public SettingsListBuilder(SettingsItemList items) {
        this.items = items;
    }

    public void clear() {
        items.items.clear();
    }

    /** Inserts the row before the row keyed beforeKey, or appends it when beforeKey is null. */
    public void addItem(String beforeKey, ListRowItem item) {
        List<ListRowItem> list = items.items;
        if (beforeKey != null) {
            for (int i = 0; i < list.size(); i++) {
                if (beforeKey.equals(list.get(i).getKey())) {
                    list.add(i, item);
                    return;
                }
            }
            // An unknown beforeKey throws and leaves the list unchanged; when several rows share a
            // key, the first one wins.
            throw new IllegalArgumentException("No settings row with key " + beforeKey);
        }
        list.add(item);
    }

    public void addToggle(String key, String title, boolean checked) {
        PreferenceItem item = new PreferenceItem(key);
        item.title = title;
        item.checked = checked;
        // Toggles and links always go at the end, in the order they are added.
        addItem(null, item);
    }

    public void addLink(String key, String title) {
        PreferenceItem item = new PreferenceItem(key);
        item.title = title;
        item.link = true;
        addItem(null, item);
    }
}
