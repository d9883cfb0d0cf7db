package app.mlite;

import android.view.View;

/**
 * Told when a list item is clicked or long-pressed, with the item's view and data.
 *
 * <p>The listeners name this event in more than one way; the names form a chain: the list calls
 * onItemClick and each default passes the call on to the next name, so a listener overrides
 * whichever name it uses.
 */
public interface MessageClickListener {
    default void onItemClick(View view, Object item) {
        onSeenClick(view, item);
    }

    default void onSeenClick(View view, Object item) {
        onViewLongPress(view, item);
    }

    default void onViewLongPress(View view, Object item) {
    }
}
