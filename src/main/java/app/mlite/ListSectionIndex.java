/*
 * Builds a list of sections and queues a header item and a content item for each one, giving every
 * queued item the next lower order key.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class ListSectionIndex {
    public final List items = new ArrayList();
    public final AccountsAdapter queue = new AccountsAdapter(3);
    // Each added item takes the next lower order key
    public int nextOrder = Integer.MAX_VALUE;

    public final void addSection(SectionHeader section) {
        if (section.title != null) {
            queue.add(new SectionHeaderItem2(section.title, nextOrder--));
        } else if (queue.adapters.size() > 0) {
            throw new IllegalArgumentException("Section header is missing");
        }
        items.add(section);
        // A titled first section uses MAX_VALUE for its header and MAX_VALUE-1 for its content.
        queue.add(new SectionContentItem(section.body.model, nextOrder--));
    }
}
