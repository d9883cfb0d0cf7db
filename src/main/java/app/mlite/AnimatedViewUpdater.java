/*
 * Each refresh redraws the heads through the static updater, then fades the container in over 200
 * ms when the view's list of heads differs from the one last shown.
 */
package app.mlite;

import android.content.res.Resources;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Like the static updater, but the heads fade in when the set of heads changes.
 */
public final class AnimatedViewUpdater extends StaticViewUpdater {
    private List shownItems = new ArrayList();

    public AnimatedViewUpdater(Resources resources, SeenHeadsView seenHeadsView, ViewGroup container) {
        super(resources, seenHeadsView, container);
    }

    @Override
    public void refresh() {
        super.refresh();
        // A copy, so that later changes to the view's own list cannot alter what the next refresh
        // compares against.
        List items = new ArrayList(seenHeadsView.getItems());
        // List equality checks elements in order, so a reorder also fades; the first non-empty
        // refresh always fades, because shownItems starts empty.
        if (!items.equals(shownItems)) {
            shownItems = items;
            container.setAlpha(0f);
            container.animate().alpha(1f).setDuration(200L).start();
        }
    }
}
