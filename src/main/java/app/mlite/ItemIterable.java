package app.mlite;

import java.util.Iterator;

/**
 * A group of items that can be walked in order.
 */
public interface ItemIterable extends Iterable {
    @Override
    Iterator iterator();
}
