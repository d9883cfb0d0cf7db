package app.mlite;

import java.util.List;

/** The nested rows of a {@link ListSectionItem}, as its section binding shows them. */
public final class ListSectionRows {
    public final List items;

    public ListSectionRows(ListSectionItem item) {
        this.items = item.items;
    }
}
