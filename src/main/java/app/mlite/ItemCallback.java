/*
 * Callback that exposes a string key and receives a DatabaseSession in onItem.
 */
package app.mlite;

public interface ItemCallback {
    String getKey();

    void onItem(DatabaseSession session);
}
