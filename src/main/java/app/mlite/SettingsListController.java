/*
 * Edits a SettingsListModel, keeping its ordered items list and its key-to-item map in step and
 * notifying the model after each structural change. Rows can be added at the end, before a named
 * existing row, or in bulk, and keyed rows must be unique. Lookups by key return SettingRow
 * instances, while setToggleChecked changes stored toggle state without any notification.
 */
package app.mlite;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.Collection;
import java.util.List;

public final class SettingsListController {
    public SettingsListModel list;
    public SettingRowBuilder listenerHolder;

    public SettingsListController( SettingsListModel settingsListModel, SettingsListCallbacks settingsListCallbacks) {
        list = settingsListModel;
        SettingRowBuilder callbackHost = new SettingRowBuilder(new RowHost(this), settingsListCallbacks);
        listenerHolder = callbackHost;
    }

    /**
     * Returns the row for a key after checking that the item is a SettingRow and then that it is
     * not null.
     */
    public static final SettingRow findSettingRow(SettingsListController settingsListController, String str) {
        SettingRow es;
        ListRowItem item = (ListRowItem) settingsListController.list.itemsByKey.get( str);
        // A missing key yields null, and null is not an instance of SettingRow, so a missing key
        // reaches this check with a false condition and the not-a-SettingRow message, before the
        // not-found check.
        Preconditions.checkArgument(
                item instanceof SettingRow,
                StringFormatUtil.formatStrLocaleSafe("List item (key = %s) is %s.", str, "not a SettingRow type")
        );
        es = (SettingRow) item;
        Preconditions.checkNotNull(
                es,
                StringFormatUtil.formatStrLocaleSafe("List item (key = %s) is %s.", str, "not found")
        );
        return es;
    }

        /**
         * Empties both the list and the key map together so they cannot disagree, then sends one
         * notification.
         */
        public final void clear() {
            SettingsListModel settingsListModel = list;
            settingsListModel.items.clear();
            settingsListModel.itemsByKey.clear();
            SettingsListModel.notifyChanged(settingsListModel);
        }

    public final void insertItem(String string, ListRowItem rowItem) {
        SettingsListModel settingsListModel = list;
        String key = rowItem.getKey();
        // Rows with a null key are allowed and skip the map, so they can never be found by key
        // later.
        if (key != null) {
            Preconditions.checkArgument(
                    !settingsListModel.itemsByKey.containsKey(key),
                    StringFormatUtil.formatStrLocaleSafe("List item with key (%s) must be unique.", new Object[]{key})
            );
            settingsListModel.itemsByKey.put(key, rowItem);
        }
        // A non-null string names an existing row, and the new row is inserted at that row's
        // index, just before it. For example, with items [a, b, c] and string b, i becomes 1 and
        // the new row lands between a and b.
        if (string != null) {
            List items = settingsListModel.items;
            int i = 0;
            // Linear scan for the first row whose key equals the string; -1 means no match. Rows
            // with null keys never match, because equals is called on the string.
            while (true) {
                if (i >= settingsListModel.items.size()) {
                    i = -1;
                    break;
                }
                if (!string.equals( (((ListRowItem) settingsListModel.items.get(i)).getKey()))) {
                    i++;
                } else {
                    break;
                }
            }
            Preconditions.checkArgument(
                    i != -1,
                    StringFormatUtil.formatStrLocaleSafe("List item with key (%s) not found", new Object[]{string})
            );
            items.add(i, rowItem);
        } else {
            settingsListModel.items.add(rowItem);
        }
        SettingsListModel.notifyChanged(settingsListModel);
    }


    /**
     * Builds a text-only row with the given subtitle and no extra, links it to the builder host's
     * controller and appends it at the end.
     */
    public final void addText(String key, CharSequence s) {
        SettingRowBuilder ru = listenerHolder;
        SettingRow es = new SettingRow(key);
        es.subtitle = s;
        es.extra = null;
        es.controller = ru.host.controller;
        insertItem((String) null, (ListRowItem) es);
    }

    /**
     * Lets the builder create the toggle row, with a null third argument, and appends the row at
     * the end.
     */
    public final void addToggle(String key, CharSequence s, boolean b) {
        insertItem(null, listenerHolder.createToggle(key, s, null, b));
    }



    /**
     * Only the toggle's stored state changes; no notifyChanged call follows.
     */
    public final void setToggleChecked(String key, boolean b) {
        SettingRow es = findSettingRow(this, key);
        ClickPredicate rx = es.control;
        Preconditions.checkArgument(
                rx instanceof ToggleRow,
                StringFormatUtil.formatStrLocaleSafe("List item (key = %s) is %s.", new Object[]{es.getKey(), "not a toggle"})
        );
        ToggleRow ek = (ToggleRow) rx;
        ek.checked = b;
        // Clearing pendingChange means ToggleChangeListener ignores a later switch event carrying
        // this same value.
        ek.pendingChange = false;
    }

    /**
     * Each key enters the map before the next key is checked, so a key repeated inside the
     * collection is caught too. All keys are handled before any item joins the list.
     */
    public final void addAll(Collection<ListRowItem> collection) {
        SettingsListModel settingsListModel = list;
        for (ListRowItem rowItem : collection) {
            String key = rowItem.getKey();
            if (key != null) {
                Preconditions.checkArgument(
                        !settingsListModel.itemsByKey.containsKey(key),
                        StringFormatUtil.formatStrLocaleSafe("List item with key (%s) must be unique.", new Object[]{key})
                );
                settingsListModel.itemsByKey.put(key, rowItem);
            }
        }
        // One notification covers the whole batch.
        settingsListModel.items.addAll(collection);
        SettingsListModel.notifyChanged(settingsListModel);
    }
}
