/*
 * Immutable snapshot of a list's items with active and pinned flags and a total count. EMPTY is
 * the inactive, unpinned default with no items and a count of zero.
 */
package app.mlite;

import java.util.Collections;
import java.util.List;

public final class ItemsState {
    public static final ItemsState EMPTY = new ItemsState(false, Collections.emptyList(), false, 0);
    public final boolean isActive;
    public final boolean isPinned;
    public final List items;
    public final int totalCount;

    public ItemsState(boolean isActive, List items, boolean isPinned, int totalCount) {
        this.isActive = isActive;
        this.items = items;
        this.isPinned = isPinned;
        this.totalCount = totalCount;
    }
}
