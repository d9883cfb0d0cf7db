/*
 * Tracks contact picks by row name in two string sets and turns them into numeric contact ids.
 * toggle, setSelected and isSelected all work on selectedIds. Each getter reports the ids found in
 * one set but not in the other, parsing each one to a Long.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class ContactSelectionStrategy implements SelectionStrategy {
    public final IdSet deselectedIds = new IdSet();
    public final IdSet selectedIds = new IdSet();

    /**
     * Example: selected {"5","abc","7"} with deselected {"7"} gives [5]. "7" is dropped because it
     * is in both sets, and "abc" fails to parse, so it is logged and skipped rather than failing
     * the whole call.
     */
    public final List getSelectedContactIds() {
        List arrayList = new ArrayList();
        for (String id : (IdSet<String>) this.selectedIds) {
            if (!this.deselectedIds.contains(id)) {
                try {
                    arrayList.add(Long.valueOf(Long.parseLong(id)));
                } catch (NumberFormatException e) {
                    Logger.error("StorySettingContactListMultiSelectionStrategy", "invalid contact id for participant", e);
                }
            }
        }
        return arrayList;
    }

    /**
     * Mirror of getSelectedContactIds: an id held in both sets is left out of both results.
     */
    public final List getDeselectedContactIds() {
        List arrayList = new ArrayList();
        for (String id : (IdSet<String>) this.deselectedIds) {
            if (!this.selectedIds.contains(id)) {
                try {
                    arrayList.add(Long.valueOf(Long.parseLong(id)));
                } catch (NumberFormatException e) {
                    Logger.error("StorySettingContactListMultiSelectionStrategy", "invalid contact id for participant", e);
                }
            }
        }
        return arrayList;
    }

    public final void toggle(String id) {
        IdSet idSet = this.selectedIds;
        if (idSet.contains(id)) {
            idSet.remove(id);
        } else {
            idSet.add(id);
        }
    }

    @Override
    public final boolean isSelected(RowView rowView) {
        return this.selectedIds.contains(((ContactRowView) rowView).getName());
    }

    @Override
    public final boolean setSelected(RowView rowView, boolean selected) {
        String name = ((ContactRowView) rowView).getName();
        IdSet idSet = this.selectedIds;
        return selected ? idSet.add(name) : idSet.remove(name);
    }
}
