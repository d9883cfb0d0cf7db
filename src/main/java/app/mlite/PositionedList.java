/*
 * Pairs a list of items with an integer position; both are fixed at construction.
 */
package app.mlite;

import java.util.List;

public final class PositionedList {
  public final List items;
  public final int position;

  public PositionedList(List list, int n) {
    this.items = list;
    this.position = n;
  }
}
