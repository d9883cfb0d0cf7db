package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Item holder that contains a list of items.
 */
public final class ItemList extends RecyclerItemHolder {
  /**
   * Starts with room for three items; the list can grow past that.
   */
  public final List items = new ArrayList<>(3);
}
