/*
 * Describes a list row by whether it can be selected, its view type and an identifying key.
 */
package app.mlite;

public interface ListRowItem {
    boolean isSelectable();
    int getViewType();
    String getKey();
}
