/*
 * Keeps the container in step with SeenHeadsView: refresh() either shows it and binds the row's
 * images, or hides it.
 */
package app.mlite;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the seen heads' pictures in the container, or hides the container when there are none.
 */
public class StaticViewUpdater implements ViewUpdater {
    public final SeenHeadsView seenHeadsView;
    public final ViewGroup container;
    public final SeenHeadsImageRow imageRow;

    public StaticViewUpdater(Resources resources, SeenHeadsView seenHeadsView, ViewGroup container) {
        this.seenHeadsView = seenHeadsView;
        this.container = container;
        this.imageRow = new SeenHeadsImageRow(container, new SeenHeadsDimensions(resources));
    }

    @Override
    public void refresh() {
        // A hidden view and an empty view both mean nothing to show, so the container collapses
        // with GONE and takes no space.
        boolean shown = seenHeadsView.isVisible() && !seenHeadsView.isEmpty();
        container.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Images are bound only while the container is shown.
        if (shown) {
            imageRow.bindImages((List) seenHeadsView.getItems());
        }
    }
}
