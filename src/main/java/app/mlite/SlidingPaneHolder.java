/*
 * Wraps one SlidingPaneLayout as a PanelHolderBase, fixed when the holder is constructed.
 */
package app.mlite;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SlidingPaneHolder extends PanelHolderBase {
    public final SlidingPaneLayout slidingPaneLayout;

    public SlidingPaneHolder(SlidingPaneLayout layout) {
        this.slidingPaneLayout = layout;
    }
}
