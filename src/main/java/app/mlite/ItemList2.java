/*
 * Mutable item collection exposed as an ItemIterable; iteration reads the backing list directly.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemList2 implements ItemIterable {
    public final List items = new ArrayList();

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
