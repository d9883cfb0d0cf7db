/*
 * Supplies seen-heads items and loading state, and takes error and item listeners.
 */
package app.mlite;

import java.util.List;

public interface SeenHeadsSource {
    List getItems();

    boolean isLoading();

    void setErrorListener(TimedRow timedRow);

    void setItemListener(KeyRow keyRow);
}
