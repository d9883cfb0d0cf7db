/*
 * Sets the layout size to the sum of the last two ints, e.g. 10 and 20 give 30.
 */
package app.mlite;

public final class SizeUpdater implements FrameBoundsListener {
    public final LayoutInfo layoutInfo;

    public SizeUpdater(LayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final void onLayoutChanged(int i, int i2, int i3, int i4, boolean z) {
        this.layoutInfo.size = i4 + i3;
    }
}
