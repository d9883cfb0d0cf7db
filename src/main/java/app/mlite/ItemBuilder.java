/*
 * Collects TextItemHolder items in insertion order and uses a set of their indexes to reject
 * duplicates. addItem checks that the index is new before adding to either collection, so a
 * repeated index fails the precondition before anything is stored.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ItemBuilder {
  public final List items = new ArrayList();
  public final Set keys = new HashSet();

  public final void addItem(int i, CharSequence charSequence, CharSequence charSequence1) {
    TextItemHolder item = new TextItemHolder(i, charSequence, charSequence1);
    Set keys = this.keys;
    Integer index = item.index;
    boolean contains = keys.contains(index);
    boolean cond = !contains;
    Preconditions.checkArgument(cond);
    this.items.add(item);
    this.keys.add(index);
  }
}
