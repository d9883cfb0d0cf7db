/*
 * Contract for a seen-heads view: its items, thread name, empty, full and visible checks, and
 * listener setup.
 */
package app.mlite;

import java.util.List;

public interface SeenHeadsView {
    List getItems();

    String getThreadName();

    boolean isEmpty();

    boolean isInboxFull();

    boolean isVisible();

    void setDataListener(UrlRow urlRow);

    void setLastUpdated(long timestamp);

    void setRenderer(FileRowApi fileRowApi);
}
