/*
 * Mutable list holder; its initial capacity of 3 does not limit how many items it holds.
 */
package app.mlite;

import java.util.ArrayList;

public final class ItemList3 {
    public ArrayList items = new ArrayList<>(3);
}
