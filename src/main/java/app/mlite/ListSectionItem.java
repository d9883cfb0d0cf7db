/*
 * Holds an untyped list of items for a section row, tied to the layout id of ListSectionBinder.
 */
package app.mlite;

import java.util.List;

public final class ListSectionItem implements ThreadListItem {
    public final List items;

    @Override
    public int getLayoutRes() {
        return 2131493193;
    }

    public ListSectionItem(List list) {
        this.items = list;
    }
}
