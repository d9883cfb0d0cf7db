/*
 * Callback that receives a loaded list of items in one call.
 */
package app.mlite;

import java.util.List;

public interface ListResultCallback {
    void onItemsLoaded(List items);
}
