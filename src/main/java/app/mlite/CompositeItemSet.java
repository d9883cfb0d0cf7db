/*
 * Groups the given items into a single list item, keeping them in argument order.
 */
package app.mlite;

import java.util.ArrayList;

/**
 * Holds up to three non-null ListItemBase items.
 */
public final class CompositeItemSet extends ListItemBase {
    public final ArrayList items = new ArrayList(3);

    public CompositeItemSet(ListItemBase input, ListItemBase output, ListItemBase header) {
        // Nulls are skipped, so a position doesn't identify a role: passing (null, b, c) stores
        // [b, c] with b at index 0.
        if (input != null) this.items.add(input);
        if (output != null) this.items.add(output);
        if (header != null) this.items.add(header);
    }
}
